/*
 * Walks from start to end by step and relies on end being exactly reachable, as IntProgression's
 * normalized last is. hasNextValue drops to false once the value equal to end has been returned.
 */
package app.range;

import java.util.Iterator;

import markers.MappedMarker;
import support.Failures;

/** Iterator over an integer progression. */
public final class IntProgressionIterator implements Iterator, MappedMarker {
    public final int step;
    public final int end;
    public boolean hasNextValue;
    public int nextValue;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasNextValue;
        if (step > 0) {
            hasNextValue = start <= end;
        } else {
            hasNextValue = start >= end;
        }
        this.hasNextValue = hasNextValue;
        // An empty range parks nextValue at end, so next goes straight to the no-element branch.
        this.nextValue = this.hasNextValue ? start : end;
    }

    public boolean hasNext() {
        return this.hasNextValue;
    }

    public Object next() {
        int n = this.nextValue;
        if (n == this.end) {
            if (!this.hasNextValue) {
                Failures.throwNoSuchElement();
                return null;
            }
            this.hasNextValue = false;
        } else {
            // Adding step only when not at end avoids overflow when end lies near the int limits.
            this.nextValue = n + this.step;
        }
        return n;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
