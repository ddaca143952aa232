package app.audio.loader;

import coroutines.Coroutines;
import coroutines.ErrorSink;
import runtime.Unit;
import collections.CollectionUtils;
import model.KitSelection;
import model.MediaEntry;
import app.loops.LoopsFragment;
import app.loops.LoopsViewModel;
import app.loops.OpenUriJob;
import app.loops.SongsFragment;
import functions.Function1;
import reflection.FunctionReference;

import androidx.lifecycle.s0_2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Function reference whose behaviour is selected by kind; receiver must match the type each kind
 * casts to.
 */
public final class ActionHandler
        extends FunctionReference
        implements Function1 {
    public final int kind;

    public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                MediaEntry entry = (MediaEntry) value;
                LoopsViewModel viewModel = ((SongsFragment) this.receiver).getViewModel();
                // This branch and kind 3 differ only in the final OpenUriJob argument, 0 here and
                // 1 there.
                Coroutines.launch(s0_2.g(viewModel), null, new OpenUriJob(viewModel, entry, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                MediaEntry entry = (MediaEntry) value;
                LoopsViewModel viewModel = ((SongsFragment) this.receiver).getViewModel();
                Coroutines.launch(s0_2.g(viewModel), null, new OpenUriJob(viewModel, entry, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                KitSelection selection = (KitSelection) value;
                LoopsViewModel loopsViewModel = (LoopsViewModel) ((LoopsFragment) this.receiver).viewModelLazy.getValue();
                Coroutines.launch(s0_2.g(loopsViewModel), null, new SampleLoadBlock(loopsViewModel, selection, null, 20), 3);
                return Unit.INSTANCE;
            }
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
