/*
 * Holds the main screen's state as flows, built once in the constructor. It exposes the screen
 * state, a DrumKitState flow that starts as Locked, and an event flow, each as a read-only view
 * over a mutable flow. It also forwards billing purchase-state changes to a PurchaseStateCollector
 * in the view model scope. At the end it loads the drum kits, keeps the first four, wraps each one
 * as a MainJaltaRex, and publishes them while keeping the current loading flag and error.
 */
package app.jaltarex.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.jaltarex.JaltaRexFactory;
import app.screen.Screen;

import settings.SettingsStore;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import purchase.Locked;

import drums.DrumKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainViewModel extends ViewModel {
    public final Screen billing;
    public final SettingsStore preferences;
    public final MutableStateFlow state;
    public final Flow stateFlow;
    public final MutableStateFlow consentState;
    public final Flow consentStateFlow;
    public final MutableSharedFlow events;
    public final Flow eventFlow;
    /** Whether ads may be requested, as the consent form left it; null until the form was dismissed. */
    public final MutableStateFlow canRequestAds = StateFlowKt.MutableStateFlow(null);

    public MainViewModel(JaltaRexFactory jaltaRexFactory, Screen screen, SettingsStore preferences) {
        super();
        screen.getClass();
        this.billing = screen;
        this.preferences = preferences;

        List empty = CollectionsKt.emptyList();

        // Starts empty, not loading and with no error, so observers see a valid state before the
        // kits are set.
        MutableStateFlow MutableStateFlow0 = StateFlowKt.MutableStateFlow(new MainState(empty, false, null));
        this.state = MutableStateFlow0;
        this.stateFlow = FlowKt.asStateFlow(MutableStateFlow0);

        MutableStateFlow MutableStateFlow1 = StateFlowKt.MutableStateFlow(Locked.INSTANCE);
        this.consentState = MutableStateFlow1;
        this.consentStateFlow = FlowKt.asStateFlow(MutableStateFlow1);

        // No replay and no buffer. An emit with collectors waiting suspends until they take the
        // event, and an event emitted while nothing collects is dropped.
        MutableSharedFlow MutableSharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.events = MutableSharedFlow;
        this.eventFlow = FlowKt.asSharedFlow(MutableSharedFlow);


        // The collector is launched in the view model scope, so it stops when the view model is
        // cleared.
        MutableStateFlow screenStateFlow = screen.purchaseState;
        Flow screenState = FlowKt.asStateFlow(screenStateFlow);
        PurchaseStateCollector collector = new PurchaseStateCollector(this, null);
        Flow screenStateFlow2 = FlowKt.onEach(screenState, collector);
        FlowKt.launchIn(screenStateFlow2, ViewModelKt.getViewModelScope(this));

        List dkits = JaltaRexFactory.createDrumKits();
        List limited;

        // Take only 4 drum kits
        if (4 >= dkits.size()) {
            limited = CollectionsKt.toList(dkits);
        } else {
            ArrayList result = new ArrayList(4);
            Iterator i_0 = dkits.iterator();
            int i_1 = 0;
            while (i_0.hasNext()) {
                result.add(i_0.next());
                final int i_2 = i_1 + 1;
                boolean z = true;

                if (i_1 != 4 - 1) {
                    z = false;
                }
                if (z) {
                    break;
                }
                i_1 = i_2;
            }

            int i3 = result.size();
            switch (i3) {
                case 0:
                    limited = empty;
                    break;
                case 1:
                    limited = CollectionsKt.listOf(result.get(0));
                    break;
                default:
                    limited = result;
            }
        }

        // Sizes the list from the kept kits, or 10 if the count is unknown, and wraps each DrumKit
        // in a MainJaltaRex.
        ArrayList mainDKits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limited, 10));
        for(Object v : limited){
            mainDKits.add(new MainJaltaRex((DrumKit) v));
        }

        MutableStateFlow mutableState = this.state;
        MainState mainState = (MainState) mutableState.getValue();
        // Only the kit list is replaced; isLoading and error are carried over from the current
        // state.
        mutableState.setValue(new MainState(mainDKits, mainState.isLoading, mainState.error));
    }
}
