/*
 * Shows a list of songs in a RecyclerView, with a search field and a storage-permission prompt,
 * all wired to a LoopsViewModel that is obtained lazily. onCreateView inflates the layout and
 * builds the binding that onViewCreated later reads. onViewCreated then attaches the adapter,
 * collects the view model's state flow for the view's lifetime, and registers the button and text
 * listeners. On each resume the fragment checks the storage permission for the running platform
 * level and either loads favourite songs or updates the view model's state. Context wrapping and
 * lazy component creation support the injection done in onAttach.
 */
package app.loops;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import components.GeneratedComponentManager;
import device.DeviceInfo;
import viewutil.ViewUtils;
import flow.SearchViewBinding;
import app.kit.listeners.KitButtonClickListener;
import app.audio.loader.ActionHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import tasks.ViewModelTask;

public final class SongsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Written once under componentLock and read without it; volatile makes the unlocked read in
     * generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until onCreateView succeeds; onViewCreated dereferences it without a check.
     */
    public FragmentSongsBinding binding;
    /**
     * Created lazily by initializeContext and reused afterwards, so every getContext call after
     * attach returns the same wrapper.
     */
    public FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix = false;
    /**
     * Shared by both onAttach overloads so the component is fetched and cast only on the first
     * attach.
     */
    public boolean injected = false;
    public final SongAdapter songAdapter;
    public final ViewModelLazy viewModel;

    public SongsFragment() {

        // ViewModelLazy builds nothing here; the view model is resolved on the first getValue
        // call, which getViewModel makes.
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoopsViewModel.class);
        SearchFragmentProvider viewModelStoreOwner = new SearchFragmentProvider(this, 0);
        SearchFragmentProvider initializer = new SearchFragmentProvider(this, 1);
        SearchFragmentProvider factoryProducer = new SearchFragmentProvider(this, 2);
        this.viewModel = new ViewModelLazy(viewModelClass, viewModelStoreOwner, factoryProducer, initializer);

        // Each ActionHandler is bound to this fragment and names a click method by name and
        // signature; the adapter receives both, in this order.
        ActionHandler kFunction = new ActionHandler(
                1,
                this,
                SongsFragment.class,
                "onSongClicked",
                "onSongClicked(Lcom/drabetor/simpledrumkit/model/Song;)V",
                0,
                0,
                3);

        ActionHandler kFunction2 = new ActionHandler(
                1,
                this,
                SongsFragment.class,
                "onFavoriteSongClicked",
                "onFavoriteSongClicked(Lcom/drabetor/simpledrumkit/model/Song;)V",
                0,
                0,
                4);
        this.songAdapter = new SongAdapter(kFunction, kFunction2);
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and later calls keep it, so the base context
        // captured here is the one from the first attach.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, so this returns null rather than building a
        // wrapper around a null base.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        Context context = this.contextWrapper;
        if (context != null) {
            // Strips wrapper layers until an Activity or a non-wrapper is reached, so the check
            // below compares the Activity the existing wrapper was built on with the new one.
            while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            z = context == activity;
        } else {
            // With no wrapper yet, this is the first attach and there is nothing to compare.
            z = true;
        }
        // checkState throws IllegalStateException when a re-attach brings a different Activity,
        // because the cached wrapper would still point at the old one.
        Preconditions.checkState(z,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            // The flag is set before the cast, so a later attach skips this block; the cast throws
            // ClassCastException if the component is not a DialogInjector.
            this.injected = true;
            ((DialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((DialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // RecyclerView
        RecyclerView recyclerView = binding.songsRecyclerView;
        // songAdapter is built in the constructor, so the same adapter instance is reattached
        // whenever the view is recreated.
        recyclerView.setAdapter(songAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Collection is tied to the view's lifecycle owner, not the fragment's, so it stops when
        // the view is destroyed and starts again with a new view.
        ViewUtils.collect(getViewModel().stateFlow, getViewLifecycleOwner(), new LoopsUiCollector(this, 8));

        // Permission Button
        binding.permissionButton.setOnClickListener(new KitButtonClickListener(this, 3));

        // Search View
        binding.searchView.editText.addTextChangedListener(new SearchTextWatcher(this));
    }

    public final LoopsViewModel getViewModel() {
        return (LoopsViewModel) viewModel.getValue();
    }

    //  Inflater
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(com.drabetor.simpledrumkit.R.layout.fragment_songs, container, false);
        // i2 always holds the ID of the view just looked up, so the throw at the end names the
        // first required view that was missing; e.g. if permissionTextView is absent, i2 equals
        // its ID and the message gives its resource name.
        int i2 = com.drabetor.simpledrumkit.R.id.permissionButton;
        Button button = (Button) ViewUtils.findChildViewById(inflate, com.drabetor.simpledrumkit.R.id.permissionButton);
        if (button != null) {
            i2 = com.drabetor.simpledrumkit.R.id.permissionGroup;
            Group group = (Group) ViewUtils.findChildViewById(inflate, com.drabetor.simpledrumkit.R.id.permissionGroup);
            if (group != null) {
                i2 = com.drabetor.simpledrumkit.R.id.permissionTextView;
                TextView textView = (TextView) ViewUtils.findChildViewById(inflate, com.drabetor.simpledrumkit.R.id.permissionTextView);
                if (textView != null) {
                    i2 = com.drabetor.simpledrumkit.R.id.search_view;
                    View findChildViewById = ViewUtils.findChildViewById(inflate, com.drabetor.simpledrumkit.R.id.search_view);
                    if (findChildViewById != null) {
                        // The search view's children are looked up inside it, and a missing one
                        // throws at once with its own ID instead of falling through to the final
                        // throw.
                        int i3 = com.drabetor.simpledrumkit.R.id.image_search;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewUtils.findChildViewById(findChildViewById, com.drabetor.simpledrumkit.R.id.image_search);
                        if (appCompatImageView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById.getResources().getResourceName(i3)));
                        }
                        // The cast assumes the search_view root is a ConstraintLayout; any other
                        // type throws ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) findChildViewById;
                        EditText editText = (EditText) ViewUtils.findChildViewById(findChildViewById, com.drabetor.simpledrumkit.R.id.searchViewEditText);
                        if (editText == null) {
                            i3 = com.drabetor.simpledrumkit.R.id.searchViewEditText;
                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById.getResources().getResourceName(i3)));
                        }
                        SearchViewBinding searchViewBinding = new SearchViewBinding(constraintLayout, editText);
                        int i4 = com.drabetor.simpledrumkit.R.id.songsRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, com.drabetor.simpledrumkit.R.id.songsRecyclerView);
                        if (recyclerView != null) {
                            // The binding is stored only when every required view was found.
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            binding = new FragmentSongsBinding(root, button, group, textView, searchViewBinding, recyclerView);

                            root.getClass();
                            return root;
                        }
                        // Records the recycler view's ID so the final throw reports it.
                        i2 = i4;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a FragmentContextWrapper gives views inflated through this inflater the
        // wrapped context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final LoopsViewModel viewModel = getViewModel();
        DeviceInfo adCache = viewModel.repository;

        // From API 33, audio access is governed by READ_MEDIA_AUDIO; lower levels use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";

        // The check runs on every resume against the repository's context, so returning after the
        // permission is granted elsewhere loads favourites with no other step.
        if (ContextCompat.checkSelfPermission(adCache.context,
                permission) == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadFavoriteSongs();
            return;
        }

        // The first resume without permission asks for it and sets initialized.
        // Later resumes only put the permission message into the state.
        if (viewModel.initialized) {

            // compareAndSet succeeds only if the state still equals the value just read, so a
            // concurrent update between the read and the write makes it fail instead of being
            // overwritten.
            MutableStateFlow mutableStateFlow = viewModel.state;
            boolean compareAndSet;

            // Retry until the permission message is stored in the state
            do {
                Object value;

                value = mutableStateFlow.getValue();
                compareAndSet = mutableStateFlow.compareAndSet(value, LoopsState.copy((LoopsState) value, null, null,
                        "Storage permission is required to access and play local songs.", false, 23));
            } while (!compareAndSet);

        } else {
            viewModel.initialized = true;
            // The flag is set before launching, so a resume while the task runs takes the other
            // branch; the task runs in viewModelScope and is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel, null, 6));
        }
    }
}
