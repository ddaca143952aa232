/*
 * Wraps a native audio library, loaded by name in the constructor, behind Java methods that load
 * samples, play and stop sounds by index, set their volume, and drive the stream through setup,
 * start, pause, resume, stop and unload. Each public method forwards to one native method inside a
 * try block. That block logs any Exception and swallows it, so callers never see a failure, and
 * the two boolean queries return false instead. Volumes pass through FloatUtils.normalize before
 * they reach native code. The stored context is used only by isStreamActive, for the package name.
 */
package com.drabetor.simpledrumkit.core.audio;

import android.content.Context;

import logging.Logs;

import mathutils.FloatUtils;

public final class AudioEngine {

    public final Context context;

    public AudioEngine(Context context) {
        this.context = context;
        // Must run before any native method is called. A missing library makes the constructor
        // throw UnsatisfiedLinkError, and the runtime ignores repeated loads of the same library
        // in the same class loader.
        System.loadLibrary("audio-engine");

    }

    private final native void nativeLoad(byte[] path, int jaltaRexSize);

    private final native void nativePlay(int index, float volume);

    private final native void nativeStopSound(int index);

    private final native void nativeSetVolume(int index, float level);

    private final native boolean nativeSetup();

    private final native void nativeStart();

    private final native void nativePause();

    private final native void nativeResume();

    private final native void nativeUnload();

    private final native void nativeStop();

    private final native void nativeSetKit(String kit);

    private final native boolean nativeIsActive(String packageName);


    // Lets callers outside the class hand sample data to the native engine.
    public static final void load(AudioEngine engine, byte[] data, int size) {
        // The `size` argument goes to the native `jaltaRexSize` parameter.
        engine.nativeLoad(data, size);
    }

    /**
     * The volume comes first here but second in the native call, which takes the index first.
     */
    public final void playSound(float value, int soundId) {
        try {
            nativePlay(soundId, FloatUtils.normalize(value));
        } catch (Exception e) {
            // Only Exception is caught, so an Error such as UnsatisfiedLinkError from the native
            // call still propagates to the caller.
            Logs.AppLog.error(e, textutils.Messages.format(soundId, "Failed to play sound at index "));
        }
    }

    public final void stopSound(int soundId) {
        try {
            nativeStopSound(soundId);
        } catch (Exception e) {
            Logs.AppLog.error(e, textutils.Messages.format(soundId, "Failed to stop sound at index "));
        }
    }

    /**
     * Same argument order as playSound: volume first here, index first in the native call.
     */
    public final void setVolume(float volume, int soundId) {
        try {
            nativeSetVolume(soundId, FloatUtils.normalize(volume));
        } catch (Exception e) {
            Logs.AppLog.error(e, textutils.Messages.format(soundId, "Failed to set volume for index "));
        }
    }

    /**
     * False means either that native setup reported failure or that it threw; only the log tells
     * the two apart.
     */
    public final boolean setupStream() {
        try {
            return nativeSetup();
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to setup audio stream");
            return false;
        }
    }

    public final void startStream() {
        try {
            nativeStart();
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to start audio stream");
        }
    }

    public final void pauseStream() {
        try {
            nativePause();
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to pause audio stream");
        }
    }

    public final void resumeStream() {
        try {
            nativeResume();
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to resume audio stream");
        }
    }

    public final void stopStream() {
        try {
            nativeStop();
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to stop audio stream");
        }
    }

    public final void setKit(String kitName) {
        try {
            nativeSetKit(kitName);
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to set kit: " + kitName);
        }
    }

    public final void unloadAssets() {
        try {
            nativeUnload();
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to unload assets");
        }
    }

    /**
     * A thrown Exception also gives false, so a failed check reads the same as an inactive stream.
     */
    public final boolean isStreamActive() {
        try {
            String packageName = context.getPackageName();
            return nativeIsActive(packageName);
        } catch (Exception e) {
            Logs.AppLog.error(e, "Failed to check audio stream status");
            return false;
        }
    }
}
