/*
 * Builds the invalidation plumbing around one RoomDatabase: a tracker wired to a function
 * reference and a check for when the database cannot be used, a map of observers, a lock, a
 * monitor object and two lookup functions.
 */
package app.audio.loader;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseHolder {
    public final RoomDatabase database;
    public final InvalidationTracker tracker;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final ReflectiveLookup servedViewLookup;
    public final ReflectiveLookup nextServedViewLookup;
    public final Object monitor;

    public DatabaseHolder(RoomDatabase roomDatabase, HashMap primaryMap, HashMap secondaryMap, String... tableNames) {
        this.database = roomDatabase;
        // The tracker runs on the database's query executor and reports through an ActionHandler
        // that targets this holder's notifyInvalidatedObservers.
        this.tracker = new InvalidationTracker(roomDatabase, primaryMap, secondaryMap, tableNames, roomDatabase.queryExecutor, new ActionHandler(1, this, DatabaseHolder.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0, 0));
        this.observers = new LinkedHashMap<Object, InvalidationObserver>();
        this.lock = new ReentrantLock();
        this.servedViewLookup = new ReflectiveLookup(this);
        this.nextServedViewLookup = new ReflectiveLookup(this);
        // the created set is not kept
        Collections.newSetFromMap(new IdentityHashMap<>());
        this.monitor = new Object();
        // Assigned last, after every field is set: kind 0 makes the supplier report true when the
        // database is closed or inside a transaction.
        this.tracker.unusableCheck = new DelegatingSupplier(this, 0);
    }
}
