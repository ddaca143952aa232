/*
 * Plays a pad's sound on the first touch of its view and animates the view. On a down event it
 * finds the pad in the kit held by KitViewModel's state and reads its stored volume. It then finds
 * the pad again in the audio holder's kit and plays through the engine in that DrumKitConfig.
 * chokeSoundId on the config is state shared across hits and is also reset by
 * KitViewModel.onCleared. Every other action returns false and is left to the view.
 */
package app.kit.listeners;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.drabetor.simpledrumkit.core.audio.AudioEngine;
import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import drums.DrumKit;
import drums.DrumPart;
import drums.DrumSample;

import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.screen.ScreenMonitor;

import sound.DrumKitConfig;

public final class PadTouchListener implements View.OnTouchListener {
    public final KitActivity activity;
    public final DrumSample pad;

    public PadTouchListener(final KitActivity activity, final DrumSample pad) {
        this.activity = activity;
        this.pad = pad;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int init = KitActivity.CLASS_INIT;
        // Only ACTION_DOWN (0) triggers a hit; returning true below keeps this view as the
        // receiver of the rest of the gesture.
        if (event.getAction() == 0) {
            if (Build.VERSION.SDK_INT >= 29) {
                // Asks for touch events without batching so the hit is handled sooner; the call is
                // made only on API 29 and above.
                v.requestUnbufferedDispatch(event);
            }
            final KitActivity activity = this.activity;
            final KitViewModel state = (KitViewModel) activity.viewModelLazy.getValue();
            final DrumSample drumSample = this.pad;
            final String s = drumSample.id;
            final MutableStateFlow<KitState> uiState = state.state;
            final DrumKit kit = ((KitState) uiState.getValue()).kit;
            if (kit != null) {
                // Linear search of the state's kit for a pad with the same id. With no match, next
                // ends as null and nothing plays, but the animation below still runs.
                final Iterator iterator = kit.pads.iterator();
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!((DrumSample) next).id.equals(s));
                final DrumSample kitPad = (DrumSample) next;
                if (kitPad != null) {
                    final Float o = ((KitState) uiState.getValue()).volumes.get(state.kitId + '_' + s);
                    // A pad whose volume was never changed has no entry and plays at 1.0.
                    final float p2 = (o == null) ? 1.0f : o;
                    final ScreenMonitor audioHolder = state.audioHolder;
                    final String padId = kitPad.id;
                    final DrumKitConfig config = (DrumKitConfig) audioHolder.receiver;
                    // The audio holder keeps its own kit in context, and the pad must exist there
                    // too or no sound plays.
                    final DrumKit kit2 = (DrumKit) audioHolder.context;
                    if (kit2 != null) {
                        final Iterator iterator2 = kit2.pads.iterator();
                        Object next2;
                        do {
                            if (!iterator2.hasNext()) {
                                next2 = null;
                                break;
                            }
                            next2 = iterator2.next();
                        } while (!((DrumSample) next2).id.equals(padId));
                        final DrumSample drumSample3 = (DrumSample) next2;
                        if (drumSample3 != null) {
                            String s2;
                            // When screenOn is false and the pad's part is RIMSHOT, the sound
                            // looked up is the one stored under "snare"; in every other case it is
                            // the pad's own id.
                            if (!audioHolder.screenOn) {
                                final DrumKit kit4 = (DrumKit) audioHolder.context;
                                DrumPart drumPart;
                                if (kit4 != null) {
                                    final Iterator iterator3 = kit4.pads.iterator();
                                    Object next3;
                                    do {
                                        if (!iterator3.hasNext()) {
                                            next3 = null;
                                            break;
                                        }
                                        next3 = iterator3.next();
                                    } while (!((DrumSample) next3).id.equals(padId));
                                    final DrumSample drumSample4 = (DrumSample) next3;
                                    if (drumSample4 != null) {
                                        drumPart = drumSample4.part;
                                    }
                                    else {
                                        drumPart = null;
                                    }
                                }
                                else {
                                    drumPart = null;
                                }
                                if (drumPart == DrumPart.RIMSHOT) {
                                    s2 = "snare";
                                }
                                else {
                                    s2 = padId;
                                }
                            }
                            else {
                                s2 = padId;
                            }
                            // These two pad kinds stop the sound kept from the previous hit
                            final int n2 = drumSample3.part.ordinal();
                            if (n2 != 3) {
                                // Ordinal 4 stops the kept sound, plays its own and records it.
                                // For example, with sound id 5 and chokeSoundId -1, nothing stops
                                // and 5 plays and is stored; the next hit stops 5, then plays it
                                // again. A pad with no loaded sound stops and stores nothing.
                                if (n2 == 4) {
                                    final AudioEngine a = config.engine;
                                    final Integer soundId = (Integer) config.soundIds.get(padId);
                                    if (soundId != null) {
                                        final int intValue = soundId;
                                        final int current = config.chokeSoundId;
                                        if (current != -1) {
                                            a.stopSound(current);
                                        }
                                        a.playSound(p2, intValue);
                                        config.chokeSoundId = intValue;
                                    }
                                }
                            }
                            else {
                                // Ordinal 3 stops any kept sound and resets chokeSoundId to -1
                                // before playing, so a following ordinal-4 hit has nothing to
                                // stop.
                                final AudioEngine a2 = config.engine;
                                final int current = config.chokeSoundId;
                                if (current != -1) {
                                    a2.stopSound(current);
                                    config.chokeSoundId = -1;
                                }
                                final Integer soundId = (Integer) config.soundIds.get(padId);
                                if (soundId != null) {
                                    a2.playSound(p2, soundId);
                                }
                            }
                            config.getClass();
                            // This runs for every other part, at the same volume; the hi-hats have played above. An id with no loaded
                            // sound plays nothing.
                            final Integer n3 = (Integer) config.soundIds.get(s2);
                            if (n3 != null && n2 != 3 && n2 != 4) {
                                final int intValue = n3;
                                config.engine.playSound(p2, intValue);
                            }
                        }
                    }
                }
            }
            final int n4 = this.pad.part.ordinal();
            // Ordinals 3, 9, 12 and 13 get no press animation. All others start padAnimation,
            // which must be initialised on the activity or the Kotlin uninitialized-property
            // exception is thrown.
            if (n4 != 3 && n4 != 9 && n4 != 12 && n4 != 13) {
                final Animation t = activity.padAnimation;
                if (t == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("padAnimation");
                    throw null;
                }
                v.startAnimation(t);
            }
            return true;
        }
        return false;
    }
}
