/*
 * Acts as the root object graph, in which each provider field pairs this component with a
 * SingletonFactory index and is wrapped by Providers.cached. SingletonFactory reads sibling
 * providers from this instance when it builds. Several field names do not match what is built, so
 * the comments below give the built type.
 */
package app.component;

import androidx.datastore.core.DataStore;

import appcontext.ContextModule;
import appentry.ApplicationEntryPoint;
import entries.SingletonEntryPoint;
import generated.GeneratedComponent;
import inject.Provider;
import inject.Providers;
import settings.SettingsStore;

/** Root singleton component. */
public final class AppComponent implements AppGraph, ApplicationEntryPoint, SingletonEntryPoint, GeneratedComponent {
    public final AppComponent self;
    public final ContextModule appModule;
    /**
     * Index 0 builds the ExoPlayerSource used by both activities.
     */
    public final Provider helperProvider;
    /**
     * Index 2 builds the AudioEngine, which index 1 wraps.
     */
    public final Provider audioEngineProvider;
    /**
     * Index 1 builds a DrumKitConfig over the audio engine.
     */
    public final Provider audioBridgeProvider;
    /**
     * Index 3 builds a preferences DataStore that createScheduler reads.
     */
    public final Provider sampleRepositoryProvider;
    /**
     * Index 4 builds a SoundSource.
     */
    public final Provider jaltaRexProvider;
    public final Provider databaseProvider;
    public final Provider drumDaoProvider;
    /**
     * Index 8 builds a PurchaseVerifier.
     */
    public final Provider trackerProvider;
    public final Provider dispatcherProvider;
    public final Provider coroutineScopeProvider;
    /**
     * Index 7 builds the Screen.
     */
    public final Provider repositoryProvider;
    /**
     * Index 11 builds a second preferences DataStore, used for MainViewModel.
     */
    public final Provider loaderProvider;

    public AppComponent(ContextModule appModule) {
        AppComponent self = this;
        this.self = self;
        this.appModule = appModule;
        // SingletonFactory reads provider fields only inside get, not when it is constructed, so
        // assignment order need not follow dependency order as long as no get runs during
        // construction.
        this.helperProvider = Providers.cached(new SingletonFactory(self, 0));
        this.audioEngineProvider = Providers.cached(new SingletonFactory(self, 2));
        this.audioBridgeProvider = Providers.cached(new SingletonFactory(self, 1));
        this.sampleRepositoryProvider = Providers.cached(new SingletonFactory(self, 3));
        this.jaltaRexProvider = Providers.cached(new SingletonFactory(self, 4));
        this.databaseProvider = Providers.cached(new SingletonFactory(self, 6));
        this.drumDaoProvider = Providers.cached(new SingletonFactory(self, 5));
        this.trackerProvider = Providers.cached(new SingletonFactory(self, 8));
        this.dispatcherProvider = Providers.cached(new SingletonFactory(self, 10));
        this.coroutineScopeProvider = Providers.cached(new SingletonFactory(self, 9));
        this.repositoryProvider = Providers.cached(new SingletonFactory(self, 7));
        this.loaderProvider = Providers.cached(new SingletonFactory(self, 11));
    }

    public SettingsStore createScheduler() {
        return new SettingsStore((DataStore) this.sampleRepositoryProvider.get(), 1);
    }

    /**
     * Each call returns a fresh SettingsStore, so every caller gets its own.
     */
    public SettingsStore createViewModelFactory() {
        return this.createScheduler();
    }
}
