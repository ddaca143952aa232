/*
 * Collects two flows with one class, the kind deciding what is emitted and what the held object
 * is. For kind 1 the held object is a KitViewModel, and each emitted number becomes the new
 * mainVolume. For any other kind it is a KitActivity. A state with a kit re-inflates the layout
 * and rewires pad and button listeners only when the chosen layout id changes. The banner is then
 * shown and loaded, or hidden, on every such emission.
 */
package app.kit.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import drums.DrumKit;
import drums.DrumSample;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind 0 receives a KitState and rebuilds the KitActivity screen. Kind 1 receives a Number and
 * stores it as mainVolume. (A DataStore internal merged in as a third kind stands in
 * KitStateCollectorParts.java, outside the build.)
 */
public final class KitStateCollector implements FlowCollector<Object> {
    public final int kind;
    public final Object activity;

    public KitStateCollector(final Object kit, final int state) {
        this.kind = state;
        this.activity = kit;
    }

    @Override
    public final Object emit(Object o, final Continuation<? super Unit> continuation) {
        final int kind = this.kind;
        final Object activity = this.activity;
        // Nothing here suspends, so Unit is returned in every case.
        Object instance = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                final float value = ((Number) o).floatValue();
                final KitViewModel vm = (KitViewModel) activity;
                final MutableStateFlow<KitState> state = vm.state;
                // Mask 447 leaves only bit 0x40 clear, so only mainVolume is replaced and the null
                // and false arguments are ignored. For example, an emitted 0.5 gives a copy with
                // mainVolume 0.5 and everything else unchanged.
                state.setValue(KitState.copy(state.getValue(), null, false, false, false, false, null, value, 447));
                return instance;
            }
            default: {
                final KitState kitState = (KitState) o;
                final DrumKit kit = kitState.kit;
                // States without a kit, such as the loading state KitViewModel starts with, change
                // nothing on screen.
                if (kit != null) {
                    final KitActivity this_ = (KitActivity) activity;
                    // isHiHatLeft picks the kit's alternate layout. Comparing with currentLayout
                    // skips re-inflation when only volumes or toggles changed, keeping the
                    // existing views and listeners.
                    final int firstPadId = kitState.isHiHatLeft ? kit.hiHatLeftLayout : kit.layout;
                    if (firstPadId != this_.currentLayout) {
                        this_.getWindow().getDecorView().getRootView().clearFocus();
                        // setContentView discards the previous views, so every listener below must
                        // be bound again to the new ones.
                        this_.setContentView(firstPadId);
                        this_.currentLayout = firstPadId;
                        for (DrumSample pad : (List<DrumSample>) kit.pads) {
                            // A pad whose view id is absent from this layout simply gets no touch
                            // listener.
                            final ImageView imageView = this_.findViewById(pad.viewId);
                            if (imageView != null) {
                                imageView.setOnTouchListener(new PadTouchListener(this_, pad));
                            }
                        }
                        final Button button = this_.findViewById(R.id.button7);
                        if (button != null) {
                            button.setOnClickListener(new KitButtonClickListener(this_, 0));
                        }
                        final Button button2 = this_.findViewById(R.id.button1);
                        if (button2 != null) {
                            button2.setOnClickListener(new KitButtonClickListener(this_, 1));
                        }
                        final Button button3 = this_.findViewById(R.id.button2);
                        if (button3 != null) {
                            button3.setOnClickListener(new KitButtonClickListener(this_, 2));
                        }
                        final Button button4 = this_.findViewById(R.id.button6);
                        if (button4 != null) {
                            button4.setOnClickListener(new KitVolumeClickListener(0, this_, kit));
                        }
                    }
                    final boolean isPremium = kitState.isPremium;
                    final AdView adView = this_.findViewById(R.id.adView);
                    // adView is refreshed on every emission, so KitVolumeClickListener hides the
                    // banner that belongs to the current layout.
                    this_.adView = adView;
                    if (!isPremium) {
                        if (adView != null) {
                            adView.setVisibility(0);
                        }
                        final AdView banner = this_.adView;
                        if (banner != null) {
                            final AdRequest.Builder builder = new AdRequest.Builder();
                            // A fresh ad request is loaded each time a non-premium state with a
                            // kit arrives, not only after a layout change.
                            banner.loadAd(builder.build());
                        }
                    }
                    else if (adView != null) {
                        adView.setVisibility(8);
                    }
                }
                return instance;
            }
        }
    }
}
