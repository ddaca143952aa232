package com.drabetor.simpledrumkit.core.audio;

/** Reads the state of the audio-engine stand-in (stubs/native/audio_engine.c) for the tests. */
public final class EngineProbe {
    static {
        System.loadLibrary("audio-engine");
    }

    private EngineProbe() {
    }

    /** "closed", "open", "started" or "paused". */
    public static native String state();

    /** The kit last named by setKit. */
    public static native String kit();

    /** Frames held in the slot, -1 when empty. */
    public static native int frames(int slot);

    /** The slot's level (setVolume). */
    public static native float level(int slot);

    /** The playing voices, oldest first, as "slot@volume" joined by spaces. */
    public static native String voices();
}
