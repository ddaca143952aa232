package helpers;

import java.util.Map;

import ui.BaseDrumActivity;

public final class SoundMapHelper {
    /** Loads sound i of the kit and puts it under key. */
    public static void putSound(BaseDrumActivity kit, int i, Map<Integer, Integer> soundMap, int key) {
        soundMap.put(key, kit.getSound(i));
    }
}
