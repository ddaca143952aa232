package com.drabetor.simpledrumkit.ui.loops;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.q_2;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import callbacks.ResultCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.drabetor.simpledrumkit.R;

import components.GeneratedComponentManager;

import contracts.ResultContract;

import defaults.DefaultFactory;

import app.component.RootComponent;

import errors.Errors;

import factory.ActivityEntryPoint;
import factory.ActivityViewModelFactory;

import java.util.ArrayList;
import java.util.Objects;

import listeners.ContextListener;

import lookup.EntryPointLookup;

import app.loops.LoopsActivityClickListener;
import app.loops.LoopsActivityProvider;
import loopscreen.LoopsPagerAdapter;
import app.loops.LoopsViewModel;

import managers.ActivityComponents;
import managers.SavedStateHolder;

import playback.DrumKitConfig;

import recycler.RecyclerAdapter;

import result.ResultLauncher;

import runtime.Reflection;

import settings.SoundSettings;

import media.snapshot.Logger;

import tabhelpers.TabDataObserver;
import tabhelpers.TabPageCallback;
import tabhelpers.TabSelectedListener;

import tabmediator.TabLayoutMediator;

import viewutil.ViewUtils;

public final class LoopsActivity extends BaseActivity implements GeneratedComponentManager {

public static final int STYLE_RES_LOADING;

public volatile ActivityComponents component;

public final Object component$lock = new Object();
public boolean savedInstanceStateHandled = false;
   public final ResultLauncher launcher;
  public final a1_2 viewModel$delegate;

 public DrumKitConfig jaltaRexConfig;

  public a1_2 binding;

  static {
    STYLE_RES_LOADING = 0;
  }

  public LoopsActivity() {
    this.e(new ContextListener(this, 2));
    LoopsActivityProvider factoryProducer = new LoopsActivityProvider(this, 0);
    this.viewModel$delegate = new a1_2(Reflection.getOrCreateKotlinClass(LoopsViewModel.class), new LoopsActivityProvider(this, 1), factoryProducer, new LoopsActivityProvider(this, 2));
    ResultContract contract = new ResultContract(2);

    // The launcher is created in the constructor, before the activity reaches any lifecycle state.
    this.launcher = this.l(new ResultCallback(this, 19), contract);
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
    if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.appBarLayout) != null) {
      missingId = R.id.button_back;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewUtils.findChildViewById(view, R.id.button_back);
      if (backButton != null) {
        missingId = R.id.button_device_player;
        AppCompatImageButton devicePlayerButton = (AppCompatImageButton) ViewUtils.findChildViewById(view,
                R.id.button_device_player);
        if (devicePlayerButton != null) {
          missingId = R.id.button_stop;
          AppCompatImageButton stopButton = (AppCompatImageButton) ViewUtils.findChildViewById(view, R.id.button_stop);
          if (stopButton != null) {
            missingId = R.id.tabLayout;
            TabLayout tabs = (TabLayout) ViewUtils.findChildViewById(view, R.id.tabLayout);
            if (tabs != null) {
              missingId = R.id.viewPager;
              ViewPager2 pager = (ViewPager2) ViewUtils.findChildViewById(view, R.id.viewPager);
              if (pager != null) {
                // The layout root must be a `ConstraintLayout`; otherwise this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                // The binding takes the views in this order: root, back, device player, stop,
                // tabs, pager.
                this.binding = new a1_2(root, backButton, devicePlayerButton, stopButton, tabs, pager);
                setContentView(root);
                ((AppCompatImageButton) this.binding.o).setOnClickListener(new LoopsActivityClickListener(this, 0));
                ((AppCompatImageButton) this.binding.q).setOnClickListener(new LoopsActivityClickListener(this, 1));
                ((AppCompatImageButton) this.binding.p).setOnClickListener(new LoopsActivityClickListener(this, 2));
                ((ViewPager2) this.binding.s).setAdapter(new LoopsPagerAdapter(this));
                TabLayout tabLayout = (TabLayout) this.binding.r;
                ViewPager2 viewPager = (ViewPager2) this.binding.s;
                Logger tabConfigurationStrategy = new Logger(14);
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy);
                // Links the tabs to the pager and keeps them in sync with the adapter's data.
                if (!mediator.attached) {
                  // The pager adapter is set just above, so this check passes on the normal path.
                  if ((mediator.adapter = viewPager.getAdapter()) != null) {
                    // This is marked before listeners are added, so a second attach reaches the
                    // "already attached" failure instead of registering twice.
                    mediator.attached = true;
                    // Moves the tab selection as the pager is swiped.
                    TabPageCallback pageCallback = new TabPageCallback(tabLayout);
                    ((ArrayList) viewPager.q.b).add(pageCallback);
                    // Changes the pager page when a tab is selected.
                    TabSelectedListener selectedListener = new TabSelectedListener(viewPager);
                    ArrayList selectedListeners = tabLayout.c0;
                    // Skips adding a listener equal to one already registered, so a page change is
                    // not delivered twice.
                    if (!selectedListeners.contains(selectedListener)) {
                      selectedListeners.add(selectedListener);
                    }
                    // Rebuilds the tabs whenever the adapter's data changes.
                    TabDataObserver dataObserver = new TabDataObserver(mediator, 0);
                    ((RecyclerAdapter) mediator.adapter).observable.registerObserver(dataObserver);
                    // Creates the initial tabs from the adapter's current pages.
                    mediator.populateTabsFromPagerAdapter();
                    tabLayout.h(viewPager.getCurrentItem(), 0.0F, true, true, true);
                    // State collection starts only after the views and tabs exist, so updates
                    // never reach unbound views.
                    ViewUtils.collect(((LoopsViewModel) this.viewModel$delegate.getValue()).state, this, new q_2(this, null, 6));
                    // Returning here skips the missing-view error at the end of the method.
                    return;
                  }
                  Logger.fail("TabLayoutMediator attached before ViewPager2 has an adapter");
                  return;
                }
                Logger.fail("TabLayoutMediator is already attached");
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is missing. `missingId` names the first view that was not
    // found.
    Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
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
  public final c1_2 i() {
    c1_2 factory = super.i();
    SoundSettings result = ((RootComponent) (ActivityEntryPoint) EntryPointLookup.get(this, ActivityEntryPoint.class))
            .buildModules();
    // The base factory must be non-null; otherwise `requireNonNull` throws.
    return new ActivityViewModelFactory((DefaultFactory) result.factory, Objects.requireNonNull(factory), (SoundSettings) result.defaults);
  }
}
