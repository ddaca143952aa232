package factory;

import settings.SoundSettings;

/** What an activity's view-model factory needs from its component. */
public interface ActivityEntryPoint {
    SoundSettings buildModules();
}
