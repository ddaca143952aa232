package mathutils;

/** Volumes handed to the audio engine lie in 0..1. */
public final class FloatUtils {
    private FloatUtils() {
    }

    public static float normalize(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
