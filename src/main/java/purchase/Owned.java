package purchase;

/** The purchase state is known: owned is whether remove-ads was bought. */
public final class Owned extends DrumKitState {
    public final boolean owned;

    public Owned(boolean owned) {
        this.owned = owned;
    }
}
