package com.drabetor.simpledrumkit.ui.loops;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import callbacks.ResultCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drabetor.simpledrumkit.R;

import components.GeneratedComponentManager;

import defaults.DefaultFactory;

import app.component.RootComponent;

import factory.ActivityEntryPoint;
import factory.ActivityViewModelFactory;

import java.util.Objects;

import listeners.ContextListener;

import lookup.EntryPointLookup;

import app.loops.LoopsActivityClickListener;
import app.loops.ActivityLoopsBinding;
import app.loops.LoopsActivityProvider;
import app.loops.LoopsUiCollector;
import loopscreen.LoopsPagerAdapter;
import app.loops.LoopsViewModel;

import managers.ActivityComponents;
import managers.SavedStateHolder;

import kotlin.jvm.internal.Reflection;

import settings.SoundSettings;

import viewutil.ViewUtils;

import sound.ExoPlayerSource;

public final class LoopsActivity extends BaseActivity implements GeneratedComponentManager {

public static final int STYLE_RES_LOADING;

public volatile ActivityComponents component;

public final Object component$lock = new Object();
public boolean savedInstanceStateHandled = false;
   public final ActivityResultLauncher launcher;
  public final ViewModelLazy viewModel$delegate;

 public ExoPlayerSource audioEngineHolder;

  public ActivityLoopsBinding binding;

  static {
    STYLE_RES_LOADING = 0;
  }

  public LoopsActivity() {
    this.addOnContextAvailableListener(new ContextListener(this, 2));
    LoopsActivityProvider factoryProducer = new LoopsActivityProvider(this, 0);
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoopsViewModel.class), new LoopsActivityProvider(this, 1), factoryProducer, new LoopsActivityProvider(this, 2));
    ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();

    // The launcher is created in the constructor, before the activity reaches any lifecycle state.
    this.launcher = this.registerForActivityResult(contract, new ResultCallback(this, 19));
  }

    public final ActivityComponents getComponent() {
    if (this.component == null) {
      Object lock = this.component$lock;
      synchronized(lock) {
        if (this.component == null) {
          this.component = new ActivityComponents(this);
        }
      }
    }

    return this.component;
  }

  @Override
    public final Object generatedComponent() {
    return this.getComponent().generatedComponent();
  }

    public final void inject(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getComponent().injectActivity();
  }

  @Override
    public final void onCreate(Bundle savedInstanceState) {

    inject(savedInstanceState);
    // The layout is inflated without a parent and not attached, so `setContentView` later adds it
    // as the root.
    View view = getLayoutInflater().inflate(R.layout.activity_loops, null, false);
    // `missingId` always holds the ID of the view being looked up. If a lookup fails, the error
    // message names that exact view. The order of lookups fixes which ID is reported.
    int missingId = R.id.appBarLayout;
    if ((AppBarLayout) view.findViewById(R.id.appBarLayout) != null) {
      missingId = R.id.button_back;
      AppCompatImageButton backButton = (AppCompatImageButton) view.findViewById(R.id.button_back);
      if (backButton != null) {
        missingId = R.id.button_device_player;
        AppCompatImageButton devicePlayerButton = (AppCompatImageButton) view.findViewById(R.id.button_device_player);
        if (devicePlayerButton != null) {
          missingId = R.id.button_stop;
          AppCompatImageButton stopButton = (AppCompatImageButton) view.findViewById(R.id.button_stop);
          if (stopButton != null) {
            missingId = R.id.tabLayout;
            TabLayout tabs = (TabLayout) view.findViewById(R.id.tabLayout);
            if (tabs != null) {
              missingId = R.id.viewPager;
              ViewPager2 pager = (ViewPager2) view.findViewById(R.id.viewPager);
              if (pager != null) {
                // The layout root must be a `ConstraintLayout`; otherwise this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                // The binding takes the views in this order: root, back, device player, stop,
                // tabs, pager.
                this.binding = new ActivityLoopsBinding(root, backButton, devicePlayerButton, stopButton, tabs, pager);
                setContentView(root);
                this.binding.buttonBack.setOnClickListener(new LoopsActivityClickListener(this, 0));
                this.binding.buttonStop.setOnClickListener(new LoopsActivityClickListener(this, 1));
                this.binding.buttonDevicePlayer.setOnClickListener(new LoopsActivityClickListener(this, 2));
                this.binding.viewPager.setAdapter(new LoopsPagerAdapter(this));
                TabLayout tabLayout = this.binding.tabLayout;
                ViewPager2 viewPager = this.binding.viewPager;
                // Links the tabs to the pager and keeps them in sync with the adapter's data.
                new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(position == 0 ? R.string.loops_tab_loops : R.string.loops_tab_songs)).attach();
                // Collection starts only after the views and tabs exist: each permission request
                // of the view model launches the system's permission dialog.
                ViewUtils.collect(((LoopsViewModel) this.viewModel$delegate.getValue()).eventFlow, this, new LoopsUiCollector(this, 6));
                // Returning here skips the missing-view error at the end of the method.
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is missing. `missingId` names the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHolder holder = this.getComponent().stateHolder;
    if (holder != null) {
      holder.state = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    SoundSettings result = ((RootComponent) (ActivityEntryPoint) EntryPointLookup.get(this, ActivityEntryPoint.class))
            .buildModules();
    // The base factory must be non-null; otherwise `requireNonNull` throws.
    return new ActivityViewModelFactory((DefaultFactory) result.factory, Objects.requireNonNull(factory), (SoundSettings) result.defaults);
  }
}
