package settings;

/** A pair of the graph's parts: the view-model key set and the builder parts, or the two parent components. */
public final class SoundSettings {
    public final Object factory;
    public final Object defaults;

    public SoundSettings(Object factory, Object defaults) {
        this.factory = factory;
        this.defaults = defaults;
    }
}
