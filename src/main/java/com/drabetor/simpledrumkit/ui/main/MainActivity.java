/*
 * onCreate inflates the layout, gives each of the six buttons a MainClickListener with its own
 * index, and starts collecting three flows of MainViewModel, each through a MainUiCollector of a
 * different kind. The view model comes from viewModelLazy, whose factory is the one built here
 * from the graph. openKit hands the chosen kit's id on to KitActivity.
 */
package com.drabetor.simpledrumkit.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.component.RootComponent;
import app.jaltarex.main.MainActivityProvider;
import app.jaltarex.main.MainClickListener;
import app.jaltarex.main.MainJaltaRex;
import app.jaltarex.main.MainUiCollector;
import app.jaltarex.main.MainViewModel;

import base.BaseActivity;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import components.GeneratedComponentManager;
import databinding.ActivityMainBinding;
import defaults.DefaultFactory;
import factory.ActivityEntryPoint;
import factory.ActivityViewModelFactory;
import kotlin.jvm.JvmClassMappingKt;
import lookup.EntryPointLookup;
import managers.ActivityComponents;
import settings.SoundSettings;
import viewutil.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/** The launcher screen: the four kits, the store links and the remove-ads or share button. */
public final class MainActivity extends BaseActivity implements GeneratedComponentManager {
    public List kits = new ArrayList();
    public ActivityMainBinding binding;
    public final ActivityComponents component = new ActivityComponents(this);
    /**
     * ViewModelLazy takes the class, then the store, factory and extras producers, so the three
     * providers fill those roles in that order. The model is built on the first getViewModel call
     * and is read back from the store after that.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(MainViewModel.class),
            new MainActivityProvider(this, 0), new MainActivityProvider(this, 1), new MainActivityProvider(this, 2));

    @Override
    public Object generatedComponent() {
        return component.generatedComponent();
    }

    public MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    public ViewModelStore viewModelStore() {
        return getViewModelStore();
    }

    public ViewModelProvider.Factory viewModelFactory() {
        return getDefaultViewModelProviderFactory();
    }

    public CreationExtras creationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Each call looks up the entry point again and builds a fresh SoundSettings. Its factory
        // and defaults go to ActivityViewModelFactory together with the platform's default
        // factory.
        SoundSettings result = ((RootComponent) EntryPointLookup.get(this, ActivityEntryPoint.class)).buildModules();
        return new ActivityViewModelFactory((DefaultFactory) result.factory, super.getDefaultViewModelProviderFactory(), (SoundSettings) result.defaults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and the listener calls below, which all
        // read it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The listeners differ only by their index: 0 to 3 for the four kit buttons in this order,
        // and 4 and 5 for the other two.
        binding.rockButton.setOnClickListener(new MainClickListener(this, 0));
        binding.metalButton.setOnClickListener(new MainClickListener(this, 1));
        binding.bluesButton.setOnClickListener(new MainClickListener(this, 2));
        binding.jazzButton.setOnClickListener(new MainClickListener(this, 3));
        binding.moreAppsButton.setOnClickListener(new MainClickListener(this, 4));
        binding.rateButton.setOnClickListener(new MainClickListener(this, 5));
        MainViewModel viewModel = getViewModel();
        // The kind number, 0, 1 or 2, is the only thing that tells the three collectors apart, so
        // each must stay paired with its flow.
        ViewUtils.collect(viewModel.stateFlow, this, new MainUiCollector(this, null, 0));
        ViewUtils.collect(viewModel.consentStateFlow, this, new MainUiCollector(this, null, 1));
        ViewUtils.collect(viewModel.eventFlow, this, new MainUiCollector(this, null, 2));
    }

    public void openKit(MainJaltaRex kit) {
        // Only the kit's id is passed, under the extra key kit_id.
        startActivity(new Intent(this, KitActivity.class).putExtra("kit_id", kit.kit.id));
    }
}
