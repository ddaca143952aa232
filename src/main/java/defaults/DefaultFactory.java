package defaults;

import java.util.Map;

/** The names of the view-model classes that the graph builds. */
public final class DefaultFactory {
    public final Map<String, Boolean> keys;

    public DefaultFactory(Map<String, Boolean> keys) {
        this.keys = keys;
    }
}
