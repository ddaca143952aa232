/*
 * Lazily builds a single process-wide AdCache on the first getCache call, under a lock on
 * INSTANCE.
 */
package app.singleton;

import android.content.Context;

import cache.AdCache;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    public AdCache cache = null;

    public static AdCache getCache(final Context ctx) {
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                // Prefers the application context when one exists. ctx must not be null, and
                // contexts passed after the first call are ignored.
                final Context safe = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                INSTANCE.cache = new AdCache(safe, false);
            }

            return INSTANCE.cache;
        }
    }
}
