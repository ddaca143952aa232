/*
 * Shows a full-screen volume settings dialog over the host activity and connects its controls to
 * the activity's KitViewModel and the system audio service. onCreateView inflates the layout,
 * checks that every required child view exists, builds the binding and adjusts the dialog window.
 * onViewCreated runs after it and reads that binding to attach the list adapter, seek bars,
 * switches and buttons, and to start collecting the view model's uiState. onDismiss makes the
 * host's hidden view visible again, and onDestroyView clears the binding, so binding is usable
 * only between onCreateView and onDestroyView.
 */
package app.kit.listeners;

import app.audio.loader.BoundMethodReference;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.singleton.ViewHelpers;
import viewutil.ViewUtils;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentInformation;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import databinding.VolumeSettingsBinding;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.StateFlow;

import adapter.KitPadAdapter;

public final class VolumeDialogFragment extends DialogFragment {
    /**
     * Holds the inflated views; it is non-null only from a successful onCreateView until
     * onDestroyView.
     */
    public VolumeSettingsBinding binding;
    /**
     * Resolves the KitViewModel lazily from the host activity's store, so the dialog and the
     * activity get the same instance; nothing is created until getViewModel is first called.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Built in onViewCreated around two view-model method references and set on the recycler view.
     */
    public KitPadAdapter volumeAdapter;

    /**
     * The first call creates the view model and needs the fragment attached, because each supplier
     * calls requireActivity(), which throws otherwise.
     */
    public final KitViewModel getViewModel() {
        return (KitViewModel)viewModel$delegate.getValue();
    }

    /**
     * Only builds the lazy holder and touches no activity, which matters because a fragment is
     * constructed before it is attached.
     */
    public VolumeDialogFragment() {
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(KitViewModel.class);
        // The suppliers use selectors 0, 2 and 1 in that order, so the second argument reads
        // the activity's factory and the third its extras; swapping the numbers swaps what each slot supplies.
        viewModel$delegate = new ViewModelLazy(viewModelClass, new DialogSourceFunction(this, 0), new DialogSourceFunction(this, 2), new DialogSourceFunction(this, 1));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Both references are bound to this dialog's KitViewModel, onVolumePreview first and
        // onVolumeChanged second, each taking a String and a float as its signature string shows;
        // this call is where the view model is usually first created.
        volumeAdapter = new KitPadAdapter(
                new BoundMethodReference(2, getViewModel(), KitViewModel.class, "onVolumePreview", "onVolumePreview(Ljava/lang/String;F)V", 0, 0, 2),
                new BoundMethodReference(2, getViewModel(), KitViewModel.class, "onVolumeChanged", "onVolumeChanged(Ljava/lang/String;F)V", 0, 0, 3)
        );

        // Setup RecyclerView
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.recyclerView).setAdapter(((KitPadAdapter) volumeAdapter));

        // Initial State (stream 3 is the music stream)
        Object audioService = requireContext().getSystemService(Context.AUDIO_SERVICE);
        // The seek bar range is taken from the stream's own maximum, so each progress step is one
        // stream volume step; a maximum of 15, for example, gives progress values 0 to 15.
        AudioManager audioManager = (AudioManager) audioService;
        ((SeekBar) binding.volBar0).setMax(audioManager.getStreamMaxVolume(3));
        ((SeekBar) binding.volBar0).setProgress(audioManager.getStreamVolume(3));

        ((SeekBar) binding.volBar0).setOnSeekBarChangeListener(new VolumeSeekBarListener(audioManager, 0));
        ((SeekBar) binding.sbMainVolume).setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 1));

        StateFlow<KitState> flow = getViewModel().uiState;
        // The failure message ties a missing view lifecycle owner to having no view. In that case none of the switch,
        // button or state wiring below is attached.
        LifecycleOwner owner = getViewLifecycleOwnerLiveData().getValue();
        if (owner != null) {
            VolumeDialogCollector collector = new VolumeDialogCollector(this);
            // Each emitted value is cast to KitState and handed to the collector, and collection
            // is scoped to the view's lifecycle owner rather than the fragment's.
            ViewUtils.collect(flow, owner, (value, continuation) -> collector.emit((KitState) value, continuation));
            ((SwitchMaterial) binding.switchReverb).setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
            ((SwitchMaterial) binding.switchRimshot).setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));
            ((Button) binding.buttonClose).setOnClickListener(new ConsentClickListener(this, 0));
            ((Button) binding.dismiss).setOnClickListener(new ConsentClickListener(this, 1));

            // The privacy button is shown and given a click listener only when the status read
            // through zza for this context is REQUIRED; for any other status it is GONE and gets
            // no listener here.
            if (zza.zza(requireContext()).zzb().getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED ) {
                ((Button) binding.buttonPrivacy).setVisibility(View.VISIBLE);
                ((Button) binding.buttonPrivacy).setOnClickListener(new ConsentClickListener(this, 2));
            } else {
                ((Button) binding.buttonPrivacy).setVisibility(View.GONE);
            }
        } else {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // The host activity's hiddenView is made visible again. Nothing happens when there is no
        // host, the host is not a KitActivity, or hiddenView is null.
        // hiddenView is the host's banner (adView), hidden while the dialog is open.
        super.onDismiss(dialog);

        KitActivity activity = null;
        Activity hostActivity = getActivity();

        if (hostActivity instanceof KitActivity) {
            activity = (KitActivity) hostActivity;
        }

        if(activity != null) {
            View hiddenView = activity.adView;
            if (hiddenView != null) {
                hiddenView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; when none are set the kit_id lookup is skipped.
        BaseBundle args = getArguments();
        if(args != null) {
            args.getString("kit_id");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view, not
        // this method.
        final View rootView = inflater.inflate(R.layout.dialog_volume_settings, container, false);
        // missingId always names the view about to be looked up, so the first lookup that returns
        // null drops out of the nested checks with missingId still naming it; if button_close is
        // absent, for example, the exception below names button_close.
        int missingId = R.id.VolBar0;
        SeekBar volBar0 = (SeekBar) ViewHelpers.findChildView(rootView, R.id.VolBar0);
        if (volBar0 != null) {
            missingId = R.id.button_close;
            Button buttonClose = (Button) ViewHelpers.findChildView(rootView, R.id.button_close);
            if (buttonClose != null) {
                missingId = R.id.button_privacy;
                Button buttonPrivacy = (Button) ViewHelpers.findChildView(rootView, R.id.button_privacy);
                if (buttonPrivacy != null) {
                    missingId = R.id.dismiss;
                    Button dismissButton = (Button) ViewHelpers.findChildView(rootView, R.id.dismiss);
                    if (dismissButton != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewHelpers.findChildView(rootView, R.id.recyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.sb_main_volume;
                            SeekBar mainVolumeBar = (SeekBar) ViewHelpers.findChildView(rootView, R.id.sb_main_volume);
                            if (mainVolumeBar != null) {
                                missingId = R.id.switch_reverb;
                                SwitchMaterial reverbSwitch = (SwitchMaterial) ViewHelpers.findChildView(rootView, R.id.switch_reverb);
                                if (reverbSwitch != null) {
                                    missingId = R.id.switch_rimshot;
                                    SwitchMaterial rimshotSwitch = (SwitchMaterial) ViewHelpers.findChildView(rootView, R.id.switch_rimshot);
                                    if (rimshotSwitch != null) {
                                        // The three text views are only checked for presence; they
                                        // are not passed into the binding.
                                        missingId = R.id.textView07;
                                        if ((TextView) ViewHelpers.findChildView(rootView, R.id.textView07) != null) {
                                            missingId = R.id.textView22;
                                            if ((TextView) ViewHelpers.findChildView(rootView, R.id.textView22) != null) {
                                                missingId = R.id.textView3;
                                                if ((TextView) ViewHelpers.findChildView(rootView, R.id.textView3) != null) {
                                                    // The root is cast to NestedScrollView, so the
                                                    // layout's root must be of that type or this line
                                                    // throws ClassCastException.
                                                    this.binding = new VolumeSettingsBinding((NestedScrollView) rootView, volBar0, buttonClose, buttonPrivacy, dismissButton, recyclerView, mainVolumeBar, reverbSwitch, rimshotSwitch);
                                                    // The window changes apply only when getDialog()
                                                    // returns a dialog that has a window; otherwise the
                                                    // whole block is skipped and the view is still
                                                    // returned.
                                                    Dialog dialog = getDialog();
                                                    if (dialog != null) {
                                                        Window window = dialog.getWindow();
                                                        if (window != null) {
                                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                                            window.setFlags(8, 8);
                                                            View decorView = window.getDecorView();
                                                            Window activityWindow = requireActivity().getWindow();
                                                            // The dialog's decor view copies the activity's
                                                            // system UI visibility flags, so the system bars
                                                            // keep the same state while the dialog is open.
                                                            decorView.setSystemUiVisibility(activityWindow.getDecorView().getSystemUiVisibility());
                                                            WindowManager.LayoutParams attributes = window.getAttributes();
                                                            attributes.height = -1;
                                                            attributes.width = -1;
                                                            if (Build.VERSION.SDK_INT >= 28) {
                                                                // The dialog may also lie under a display cutout.
                                                                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                                                            }
                                                        }
                                                    }

                                                    // Without a dialog, no show listener is registered.
                                                    Dialog shownDialog = getDialog();
                                                    if (shownDialog != null) {
                                                        shownDialog.setOnShowListener(new VolumeDialogShowListener(this));
                                                    }

                                                    // Returns the same inflated root that the binding
                                                    // holds.
                                                    return (NestedScrollView) binding.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs only when a lookup above returned null; the ID is turned into its resource name for
        // the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped here, so any code that uses binding after onDestroyView() finds null.
        this.binding = null;
    }
}
