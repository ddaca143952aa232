package purchase;

/** What is known of the remove-ads purchase: Locked until it is known, then Owned. */
public abstract class DrumKitState {
}
