/*
 * Collects the main view model's flows into the activity, with kind choosing the item type: 0
 * takes MainState, 1 takes DrumKitState, 2 takes StoreLink. Each emission goes through invoke,
 * which builds a fresh instance with create, stores the item in value, and runs invokeSuspend
 * straight through. MainState updates the activity's cached kit list. DrumKitState restyles the
 * action button, rewires its click listener and may request a consent update. StoreLink opens the
 * link's URL.
 */
package app.jaltarex.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.ui.main.MainActivity;

import kotlin.NoWhenBranchMatchedException;

import purchase.DrumKitState;
import purchase.Locked;
import purchase.Owned;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import media.snapshot.ConsentUpdateCallback;
import media.snapshot.Logger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import databinding.ActivityMainBinding;

import com.google.android.ump.ConsentRequestParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MainUiCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MainActivity activity;


    public MainUiCollector(MainActivity mainActivity, Continuation continuation, int ordinal) {
        super(2, continuation);
        this.kind = ordinal;
        this.activity = mainActivity;
    }

    /**
     * The emitted item for this run, set by create before invokeSuspend reads it.
     */
    public Object value;

    @Override // suspend.ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch copies this collector's kind and activity; the three cases differ only in
        // the kind they pass.
        switch (this.kind) {
            case 0:
                MainUiCollector mainUiCollector = new MainUiCollector(this.activity, continuation, 0);
                mainUiCollector.value = obj;
                return mainUiCollector;
            case 1:
                MainUiCollector mainUiCollector2 = new MainUiCollector(this.activity, continuation, 1);
                mainUiCollector2.value = obj;
                return mainUiCollector2;
            default:
                MainUiCollector mainUiCollector3 = new MainUiCollector(this.activity, continuation, 2);
                mainUiCollector3.value = obj;
                return mainUiCollector3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // invokeSuspend has no suspension point, so the work finishes within this call and
                // Unit is returned directly.
                MainUiCollector mainUiCollector = (MainUiCollector) create((MainState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                mainUiCollector.invokeSuspend(unit);
                return unit;
            case 1:
                MainUiCollector mainUiCollector2 = (MainUiCollector) create((DrumKitState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                mainUiCollector2.invokeSuspend(unit2);
                return unit2;
            default:
                MainUiCollector mainUiCollector3 = (MainUiCollector) create((StoreLink) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                mainUiCollector3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // suspend.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;

        switch (i) {
            case 0:
                MainState mainState = (MainState) this.value;
                // Rethrows if the continuation was resumed with a failure result, before any UI is
                // touched.
                ResultKt.throwOnFailure(obj);
                // MainClickListener searches this list on each click, so the kit buttons always
                // act on the latest state.
                mainActivity.kits = mainState.kits;
                return unit;
            case 1:
                DrumKitState jaltaRexState = (DrumKitState) this.value;
                ResultKt.throwOnFailure(obj);
                // Locked shows the remove-ads drawable but leaves the button's existing click
                // listener in place.
                if (jaltaRexState instanceof Locked) {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding != null) {
                        ((Button) binding.actionButton).setBackgroundResource(R.drawable.custom_rem);
                    } else {
                        // Throws if binding was never assigned, the same as reading an
                        // uninitialized lateinit property.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (jaltaRexState instanceof Owned) {
                    // When owned is true, the button becomes a share button wired to kind 6, which
                    // opens store link index 2. When owned is false, it becomes a remove-ads
                    // button wired to kind 7, the purchase flow, and a consent update is
                    // requested.
                    boolean z = ((Owned) jaltaRexState).owned;
                    if (z) {
                        ActivityMainBinding binding2 = mainActivity.binding;
                        if (binding2 != null) {
                            ((Button) binding2.actionButton).setBackgroundResource(R.drawable.custom_share);
                            ActivityMainBinding binding3 = mainActivity.binding;
                            if (binding3 != null) {
                                ((Button) binding3.actionButton).setOnClickListener(new MainClickListener(mainActivity, 6));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityMainBinding binding4 = mainActivity.binding;
                        if (binding4 != null) {
                            ((Button) binding4.actionButton).setBackgroundResource(R.drawable.custom_rem);
                            ActivityMainBinding binding5 = mainActivity.binding;
                            if (binding5 != null) {
                                ((Button) binding5.actionButton).setOnClickListener(new MainClickListener(mainActivity, 7));

                                // Get consent info
                                ConsentRequestParameters info = new ConsentRequestParameters.Builder().build();
                                // Consent info is taken from the activity. ConsentUpdateCallback
                                // gets the activity and this same consentInformation, and
                                // Logger(15) is passed as the failure listener.
                                zzj consentInformation = zza.zza(mainActivity).zzb();
                                consentInformation.requestConsentInfoUpdate(mainActivity, info,
                                        new ConsentUpdateCallback(2, mainActivity, consentInformation), new Logger(15)
                                );

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                } else {
                    // Any DrumKitState that is neither Locked nor Owned fails loudly here.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;

            default:
                StoreLink storeLink = (StoreLink) this.value;
                ResultKt.throwOnFailure(obj);
                // A null link is treated as an unmatched case and throws.
                if (storeLink == null) {
                    throw new NoWhenBranchMatchedException();
                }
                try {
                    // An ACTION_VIEW intent lets the system choose a handler for the URL.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeLink.url)));
                } catch (ActivityNotFoundException unused) {
                    storeLink.getClass();
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.browser_not_found), 1).show();
                }
                return unit;
        }
    }
}
