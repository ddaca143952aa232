package app.component;

import androidx.lifecycle.y0_2;

import audio.EngineBridge;
import audio.SoundHelper;
import common.Holder;
import dao.SongDao;
import device.DeviceInfo;
import events.EventSink;
import features.Mapper;
import javax.inject.Provider;
import kit.DrumKitStore;
import repository.EngineRepository;
import app.screen.Screen;
import app.jaltarex.JaltaRexFactory;
import app.jaltarex.main.MainViewModel;
import app.kit.listeners.l_2;
import settings.SettingsStore;
import storage.KeyValueStore;
import app.loops.m_2;

/** View model bindings. */
public final class ComponentFactory implements Provider<Object> {
    public final AppComponent appComponent;
    /**
     * Case 0 uses it to reach the activity's owner.
     */
    public final ActivityComponent holder;
    public final int index;

    public ComponentFactory(AppComponent appComponent, ActivityComponent holder, int index) {
        this.appComponent = appComponent;
        this.holder = holder;
        this.index = index;
    }

    /**
     * Indexes 0, 1 and 2 match the three providers in ActivityComponent; any other index throws
     * AssertionError.
     */
    public Object get() {
        AppComponent appComponent = this.appComponent;
        ActivityComponent holder = this.holder;
        switch (index) {
            case 0:
                // createViewModelFactory runs twice here, so the repository and l_2 each get a
                // separate instance.
                return new l_2(new EngineRepository((EngineBridge) appComponent.audioBridgeProvider.get(), appComponent.createViewModelFactory()), appComponent.createViewModelFactory(), new EventSink(), holder.owner);

            case 1:
                return new m_2(new Holder(new Mapper(), (SoundHelper) appComponent.helperProvider.get(), appComponent.createScheduler()),
                        new y0_2((DrumKitStore) appComponent.jaltaRexProvider.get(), (SongDao) appComponent.drumDaoProvider.get(), (SoundHelper) appComponent.helperProvider.get()),
                        new DeviceInfo(appComponent.appModule.context, false));

            case 2:
                // Uses loaderProvider, the index 11 store, with SettingsStore argument 0.
                return new MainViewModel(new JaltaRexFactory(), (Screen) appComponent.repositoryProvider.get(), new SettingsStore((KeyValueStore) appComponent.loaderProvider.get(), 0));

            default:
                throw new AssertionError(index);
        }
    }
}
