package com.drabetor.simpledrumkit.ui.kit;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.s0_2;

import base.BaseActivity;

import com.drabetor.simpledrumkit.R;

import components.GeneratedComponentManager;

import coroutines.Coroutines;

import database.SuspendTask;

import defaults.DefaultFactory;

import app.component.RootComponent;

import factory.ActivityEntryPoint;
import factory.ActivityViewModelFactory;

import java.util.Objects;

import kitscreen.KitActivityProvider;
import app.kit.listeners.KitViewModel;

import listeners.ContextListener;

import lookup.EntryPointLookup;

import managers.ActivityComponents;
import managers.SavedStateHolder;

import playback.DrumKitConfig;
import playback.ExoPlayerSource;

import runtime.Reflection;

import settings.SoundSettings;

public final class KitActivity extends BaseActivity implements GeneratedComponentManager {

public static final int STYLE_RES_LOADING;

/**
 * `volatile` is needed so the unlocked null check in `getComponent` sees a fully built component.
 */
public volatile ActivityComponents component;

public final Object component$lock = new Object();
public boolean savedInstanceStateHandled = false;
  public final a1_2 viewModel$delegate;

  public DrumKitConfig jaltaRexConfig;
  
  public Animation bassAnimation;

  static {
    STYLE_RES_LOADING = 0;
  }

  public KitActivity() {
    this.e(new ContextListener(this, 1));
    KitActivityProvider factoryProducer = new KitActivityProvider(this, 0);
    this.viewModel$delegate = new a1_2(Reflection.getOrCreateKotlinClass(KitViewModel.class), new KitActivityProvider(this, 1), factoryProducer, new KitActivityProvider(this, 2));
    // Starts at -1 until a drum index is assigned.
    this.currentIndexDrum = -1;
  }

  public int currentIndexDrum;

    /**
     * Double-checked locking means only one `ActivityComponents` is ever created, even under
     * concurrent first calls.
     */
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
      // `super.onCreate` runs before injection, and `onCreate` calls this first, so injected
      // fields are set before anything else in `onCreate` uses them.
      super.onCreate(savedInstanceState);
      this.getComponent().injectActivity();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
      inject(savedInstanceState);
    Coroutines.launch(s0_2.e(this), null, new SuspendTask(this, null, 4), 3);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bass);
    this.bassAnimation = animation;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // This drops the saved state reference when the activity is destroyed. The holder may be null.
    SavedStateHolder holder = this.getComponent().stateHolder;
    if (holder != null) {
      holder.state = null;
    }
  }

  @Override
  public final c1_2 i() {
    // The base factory must be non-null; otherwise `requireNonNull` throws.
    c1_2 factory = super.i();
    SoundSettings result = ((RootComponent) (ActivityEntryPoint) EntryPointLookup.get(this, ActivityEntryPoint.class))
            .buildModules();
    return new ActivityViewModelFactory((DefaultFactory) result.factory, Objects.requireNonNull(factory), (SoundSettings) result.defaults);
  }

  @Override
  public final void onPause() {
    // The native stream pauses whenever the activity leaves the foreground. This assumes the
    // repository source is an `ExoPlayerSource`; any other type fails the cast.
    super.onPause();
    ((ExoPlayerSource) ((KitViewModel) this.viewModel$delegate.getValue()).repository.source).engine.pauseStream();
  }

  @Override
  public final void onResume() {
    // Resumes the native stream paused in `onPause`.
    super.onResume();
    ((ExoPlayerSource) ((KitViewModel) this.viewModel$delegate.getValue()).repository.source).engine.resumeStream();
  }

}
