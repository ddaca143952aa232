package textutils;

/** Builds the engine's log messages. */
public final class Messages {
    private Messages() {
    }

    /** The message followed by the value, e.g. "Failed to play sound at index 3". */
    public static String format(int value, String message) {
        return message + value;
    }
}
