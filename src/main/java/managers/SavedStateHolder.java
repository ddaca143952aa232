package managers;

/** Holds the activity's view-model creation extras while the activity lives. */
public final class SavedStateHolder {
    public Object state;
}
