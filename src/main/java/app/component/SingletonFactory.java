/*
 * Builds the app's shared services, one kind per index, for the providers that AppComponent
 * creates. Several cases call back into the component's providers, so the objects form a chain.
 * The Song DAO comes from the database, and the DrumKitConfig wraps the AudioEngine. The Screen
 * uses the PurchaseVerifier and the coroutine scope, and that scope runs on the dispatcher from
 * index 10. Each call to get builds a new object, so any sharing depends on the wrapper around
 * this factory.
 */
package app.component;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import app.audio.loader.SoundSource;

import app.billing.PurchaseVerifier;

import com.drabetor.simpledrumkit.core.audio.AudioEngine;
import com.drabetor.simpledrumkit.data.source.local.db.AppDatabase;

import androidx.room.Room;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dao.SongDao;
import device.DeviceInfo;
import inject.Provider;
import app.screen.Screen;
import sound.DrumKitConfig;
import sound.ExoPlayerSource;
import store.FileSource;
import java.util.Objects;

/** Singleton scoped bindings. */
public final class SingletonFactory implements Provider {
    public final AppComponent component;
    public final int index;

    public SingletonFactory(AppComponent component, int index) {
        this.component = component;
        this.index = index;
    }

    public Object get() {
        AppComponent component = this.component;
        switch (index) {
            case 0:
                return new ExoPlayerSource(component.appModule.context);

            case 1:
                return new DrumKitConfig((AudioEngine) component.audioEngineProvider.get());

            case 2:
                return new AudioEngine(component.appModule.context);

            case 3:
                // Each preferences store gets its own IO scope with a SupervisorJob, so one failed
                // child job does not cancel the store's other work; index 11 differs only in the
                // FileSource argument.
                return PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), new FileSource(component.appModule.context, 0));

            case 4:
                return new SoundSource(component.appModule.context, new DeviceInfo(component.appModule.context, false));

            case 5: {
                SongDao dao = ((AppDatabase) component.databaseProvider.get()).getSongDao();
                // Throws NullPointerException at creation if the database returns no DAO, rather
                // than handing null to callers.
                Objects.requireNonNull(dao);
                return dao;
            }

            case 6:
                return (AppDatabase) Room.databaseBuilder(component.appModule.context, AppDatabase.class, "simple-drum-kit-db").build();

            case 7:
                // createViewModelFactory gives this Screen, and separately the PurchaseVerifier in
                // case 8, a SettingsStore of its own over the index 3 store.
                return new Screen((PurchaseVerifier) component.trackerProvider.get(), component.createViewModelFactory(), (CoroutineScope) component.coroutineScopeProvider.get());

            case 8:
                return new PurchaseVerifier(component.appModule.context, component.createViewModelFactory());

            case 9:
                // The SupervisorJob keeps sibling coroutines running when one of them fails.
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus((CoroutineDispatcher) component.dispatcherProvider.get()));

            case 10: {
                CoroutineDispatcher io = Dispatchers.getIO();
                Objects.requireNonNull(io);
                return io;
            }

            case 11:
                return PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), new FileSource(component.appModule.context, 1));

            default:
                throw new AssertionError(this.index);
        }
    }
}
