package purchase;

/** The purchase state is not known yet. */
public final class Locked extends DrumKitState {
    public static final Locked INSTANCE = new Locked();

    private Locked() {
    }
}
