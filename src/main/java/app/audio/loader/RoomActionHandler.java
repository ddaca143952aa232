package app.audio.loader;

import coroutines.Coroutines;
import coroutines.ErrorSink;
import runtime.Unit;
import collections.CollectionUtils;
import functions.Function1;
import reflection.FunctionReference;

import androidx.lifecycle.s0_2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Library code (Room's invalidation and error callbacks, kinds 0 and 1) moved out of ActionHandler.java;
 * it stays out of the build.
 *
 * Function reference whose behaviour is selected by kind; receiver must match the type each kind
 * casts to.
 */
public final class RoomActionHandler
        extends FunctionReference
        implements Function1 {
    public final int kind;

    public RoomActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1: {
                Throwable throwable = (Throwable) value;
                ((ErrorSink) this.receiver).report(throwable);
                return Unit.INSTANCE;
            }
            case 0:
        }
        // Kind 0 is the invalidation callback built by DatabaseHolder; the value passed in is not
        // read.
        DatabaseHolder databaseHolder = (DatabaseHolder) this.receiver;
        ReentrantLock reentrantLock = databaseHolder.lock;
        reentrantLock.lock();
        Iterable iterable;
        try {
            // snapshot the observers while holding the lock
            iterable = CollectionUtils.toList(databaseHolder.observers.values());
        } finally {
            // Releasing in finally keeps the lock from staying held if the copy throws.
            reentrantLock.unlock();
        }
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            // any registered observer ends in a NullPointerException
            ((InvalidationObserver) iterator.next()).getClass();
            throw null;
        }
        return Unit.INSTANCE;
    }
}
