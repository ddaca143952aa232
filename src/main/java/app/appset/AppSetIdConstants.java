package app.appset;

import features.Feature;

/**
 * Constants for App Set ID feature.
 *
 */
public abstract class AppSetIdConstants {

    public static final Feature APP_SET_ID =
            new Feature("app_set_id", 1L);

    /**
     * Array form of the feature list; it holds APP_SET_ID only.
     */
    public static final Feature[] APP_SET_ID_KEYS = {APP_SET_ID};
}
