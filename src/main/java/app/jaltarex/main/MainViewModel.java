package app.jaltarex.main;

import androidx.lifecycle.q_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.z0_2;

import app.jaltarex.JaltaRexFactory;
import app.screen.Screen;

import support.Preferences;

import collections.CollectionUtils;
import collections.EmptyList;
import collections.ListUtils;

import flow.EventStream;
import flow.Flows;
import flow.ProductDetailsParamsBuilder;
import flow.ReadonlyFlow;
import flow.StateHolder;

import purchase.Locked;

import shapes.ArcShapeBase;

import model.DrumKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * state starts with no kits, not loading and no error. consentState starts as Locked.
 */
public final class MainViewModel extends z0_2 {
    public final Screen billing;
    public final Preferences preferences;
    public final StateHolder state;
    public final ReadonlyFlow stateFlow;
    public final StateHolder consentState;
    public final ReadonlyFlow consentStateFlow;
    public final EventStream events;
    public final ReadonlyFlow eventFlow;

    public MainViewModel(JaltaRexFactory jaltaRexFactory, Screen screen, Preferences preferences) {
        super();
        screen.getClass();
        this.billing = screen;
        this.preferences = preferences;

        List empty = EmptyList.INSTANCE;

        StateHolder MutableStateFlow0 = Flows.mutableStateFlow(new MainState(empty, false, null));
        this.state = MutableStateFlow0;
        this.stateFlow = new ReadonlyFlow(MutableStateFlow0, 1);

        StateHolder MutableStateFlow1 = Flows.mutableStateFlow(Locked.INSTANCE);
        this.consentState = MutableStateFlow1;
        this.consentStateFlow = new ReadonlyFlow(MutableStateFlow1, 1);

        EventStream MutableSharedFlow = Flows.mutableSharedFlow();
        this.events = MutableSharedFlow;
        this.eventFlow = new ReadonlyFlow(MutableSharedFlow, 0);


        // Purchase-state collection starts before the kits are filled in, so it can emit while the
        // kit list is still empty.
        StateHolder screenStateFlow = screen.purchaseState;
        ReadonlyFlow screenState = new ReadonlyFlow(screenStateFlow, 1);
        q_2 collector = new q_2(this, null, 9);
        ProductDetailsParamsBuilder screenStateFlow2 = new ProductDetailsParamsBuilder(screenState, collector);
        Flows.launchIn(screenStateFlow2, s0_2.g(this));

        List dkits = JaltaRexFactory.createDrumKits();
        List limited;

        // Take only 4 drum kits
        if (4 >= dkits.size()) {
            limited = ListUtils.toList(dkits);
        } else {
            ArrayList result = new ArrayList(4);
            Iterator i_0 = dkits.iterator();
            int i_1 = 0;
            while (i_0.hasNext()) {
                result.add(i_0.next());
                final int i_2 = i_1 + 1;
                boolean z = true;

                // The loop stops right after adding index 3, which is the fourth kit.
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
                    limited = ArcShapeBase.listOf(result.get(0));
                    break;
                default:
                    limited = result;
            }
        }

        ArrayList mainDKits = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(limited));
        for(Object v : limited){
            mainDKits.add(new MainJaltaRex((DrumKit) v));
        }

        StateHolder mutableState = this.state;
        MainState mainState = (MainState) mutableState.getValue();
        // This replaces only the kits and keeps the current isLoading and error.
        // MainClickListener's name lookups can only find kits among these four.
        mutableState.updateState(null, new MainState(mainDKits, mainState.isLoading, mainState.error));
    }
}
