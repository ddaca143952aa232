/*
 * Acts as a coroutine context element that is also its own key, via the shared INSTANCE. Lookup,
 * removal and combining go through CoroutineUtils, while fold applies the operation once to this
 * single element.
 */
package app.audio.loader;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Element;
import coroutinecontext.Key;
import contextutil.CoroutineUtils;
import functions.Function2;

// A context element that serves as its own key.
public final class SelfKeyedElement
        implements Element,
        Key {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final Element get(Key key) {
        return CoroutineUtils.get(this, key);
    }

    @Override
    public final Key getKey() {
        // Returning the singleton lets get and minusKey match this element by its own identity.
        return SelfKeyedElement.INSTANCE;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return CoroutineUtils.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineUtils.plus(this, coroutineContext);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds as one step: operation(initial, this).
        return operation.invoke(initial, this);
    }
}
