/*
 * Builds one of three view models on each get call, chosen by index, pulling shared services from
 * the app component's providers and the SavedStateHandle from the holder. Objects built with new
 * here, such as JaltaRexFactory and DeviceInfo, are fresh for each view model.
 */
package app.component;

import app.audio.loader.LoopRepository;
import app.audio.loader.SoundSource;
import app.kit.listeners.KitViewModel;
import app.loops.LoopsViewModel;
import app.loops.SongsRepository;
import app.screen.ScreenMonitor;

import androidx.datastore.core.DataStore;

import dao.SongDao;
import device.DeviceInfo;
import inject.Provider;
import app.screen.Screen;
import app.jaltarex.JaltaRexFactory;
import app.jaltarex.main.MainViewModel;
import settings.SettingsStore;
import sound.DrumKitConfig;
import sound.ExoPlayerSource;

/** View model bindings. */
public final class ComponentFactory implements Provider {
    public final AppComponent appComponent;
    public final ActivityComponent holder;
    public final int index;

    public ComponentFactory(AppComponent appComponent, ActivityComponent holder, int index) {
        this.appComponent = appComponent;
        this.holder = holder;
        this.index = index;
    }

    public Object get() {
        AppComponent appComponent = this.appComponent;
        ActivityComponent holder = this.holder;
        switch (index) {
            case 0:
                // createViewModelFactory runs twice here, so the repository and KitViewModel each get a
                // separate instance.
                return new KitViewModel(new ScreenMonitor((DrumKitConfig) appComponent.audioBridgeProvider.get(), appComponent.createViewModelFactory()), appComponent.createViewModelFactory(), new JaltaRexFactory(), holder.owner);

            // The LoopRepository and the SongsRepository both take the ExoPlayerSource from
            // helperProvider, and the SongsRepository also gets the SoundSource and the SongDao.
            case 1:
                return new LoopsViewModel(new LoopRepository((ExoPlayerSource) appComponent.helperProvider.get()),
                        new SongsRepository((SoundSource) appComponent.jaltaRexProvider.get(), (SongDao) appComponent.drumDaoProvider.get(), (ExoPlayerSource) appComponent.helperProvider.get()),
                        new DeviceInfo(appComponent.appModule.context, false));

            case 2:
                // Screen comes from index 7, and this SettingsStore wraps the index 11 DataStore
                // with 0, whereas createScheduler wraps the index 3 store with 1.
                return new MainViewModel(new JaltaRexFactory(), (Screen) appComponent.repositoryProvider.get(), new SettingsStore((DataStore) appComponent.loaderProvider.get(), 0));

            default:
                // ActivityComponent only creates indices 0 to 2, so any other value means the
                // wiring is inconsistent.
                throw new AssertionError(index);
        }
    }
}
