package drums;

/** The kind of drum a pad stands for; PadTouchListener branches on the ordinals of HIHAT_CLOSE and HIHAT_OPEN. */
public enum DrumPart {
    SNARE, KICK, TOM, HIHAT_CLOSE, HIHAT_OPEN, CRASH, RIDE, SIDESTICK, RIMSHOT, CHOKE, BELL, CHINA, SPLASH, COWBELL
}
