/*
 * Names the Room service interface that broadcasts table invalidations to other clients.
 */
package app.audio.loader;

import android.os.IInterface;

public interface MultiInstanceInvalidationService
        extends IInterface {
    /**
     * Replacing each '$' with '.' gives the dotted interface name.
     */
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(int clientId, String[] tables);
}
