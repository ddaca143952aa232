/*
 * Drum kit screen whose dependency component is built once, on demand, under a lock. onCreate runs
 * the superclass setup and injection, then launches a SuspendTask on the lifecycle scope and loads
 * the pad animation. Its view model is created lazily through a factory assembled from an entry
 * point. The view model's audio holder links the screen to the native engine: the stream is paused
 * in onPause and resumed in onResume. On destroy the component's saved-state holder is cleared.
 */
package com.drabetor.simpledrumkit.ui.kit;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.drabetor.simpledrumkit.R;

import components.GeneratedComponentManager;


import database.SuspendTask;

import defaults.DefaultFactory;

import app.component.RootComponent;

import factory.ActivityEntryPoint;
import factory.ActivityViewModelFactory;

import java.util.Objects;

import app.kit.listeners.KitActivityAction;
import app.kit.listeners.KitViewModel;

import com.google.android.gms.ads.AdView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.ContextListener;

import lookup.EntryPointLookup;

import managers.ActivityComponents;
import managers.SavedStateHolder;

import settings.SoundSettings;

import sound.DrumKitConfig;
import sound.ExoPlayerSource;

public final class KitActivity extends BaseActivity implements GeneratedComponentManager {

public static final int CLASS_INIT;

/**
 * Volatile so that the unlocked first check in getComponent sees a fully built component published
 * by another thread.
 */
public volatile ActivityComponents component;

public final Object component$lock = new Object();
public boolean savedInstanceStateHandled = false;
  public final ViewModelLazy viewModelLazy;

  public ExoPlayerSource exoPlayerSource;
  
  public Animation padAnimation;

  public AdView adView;

  static {
    CLASS_INIT = 0;
  }

  public KitActivity() {
    // The listener runs once the activity's context becomes available.
    this.addOnContextAvailableListener(new ContextListener(this, 1));
    KitActivityAction factoryProducer = new KitActivityAction(this, 0);
    // ViewModelLazy takes the class, then producers for the store, the factory and the creation
    // extras. The view model is created only on the first getValue.
    this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KitViewModel.class), new KitActivityAction(this, 1), factoryProducer, new KitActivityAction(this, 2));
    this.currentLayout = -1;
  }

  public int currentLayout;

    public final ActivityComponents getComponent() {
    if (this.component == null) {
      Object lock = this.component$lock;
      synchronized(lock) {
        // This second check inside the lock stops two threads that both saw null from each
        // creating a component.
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
      // onCreate calls this method in place of super.onCreate, so the framework's onCreate runs
      // here, before injection.
      super.onCreate(savedInstanceState);
      this.getComponent().injectActivity();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
      inject(savedInstanceState);
    // The task runs in lifecycleScope, so it is cancelled when the activity is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this));
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bass);
    this.padAnimation = animation;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHolder holder = this.getComponent().stateHolder;
    if (holder != null) {
      // Drops the held state so it does not outlive this activity instance.
      holder.state = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    SoundSettings result = ((RootComponent) (ActivityEntryPoint) EntryPointLookup.get(this, ActivityEntryPoint.class))
            .buildModules();
    // Wraps the framework's default factory together with the built factory and defaults.
    // requireNonNull throws if the default factory is null.
    return new ActivityViewModelFactory((DefaultFactory) result.factory, Objects.requireNonNull(factory), (SoundSettings) result.defaults);
  }

  @Override
  public final void onPause() {
    // The native stream pauses whenever the activity leaves the foreground. This assumes the
    // audio holder's receiver is the engine wrapper (`DrumKitConfig`); any other type fails the cast.
    super.onPause();
    ((DrumKitConfig) ((KitViewModel) this.viewModelLazy.getValue()).audioHolder.receiver).engine.pauseStream();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ((DrumKitConfig) ((KitViewModel) this.viewModelLazy.getValue()).audioHolder.receiver).engine.resumeStream();
  }

}
