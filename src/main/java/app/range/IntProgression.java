/*
 * Represents an arithmetic run of ints from first towards a bound with a non-zero step. The
 * constructor rounds the bound to the last value the run actually hits. This lets equality and
 * hashing compare first and last directly, and lets the iterator stop on an exact match.
 */
package app.range;

import java.util.Iterator;

import markers.MappedMarker;
import support.Failures;

/** A progression of integers with a fixed step. */
public final class IntProgression implements Iterable, MappedMarker {
    public final int first;
    public final int last;
    public final int stepValue;

    static {
        new IntProgression(1, 0, 1);
    }

    public IntProgression(int start, int end, int step) {
        if (step == 0) {
            Failures.throwIllegalArgument("Step must be non-zero.");
            throw null;
        }
        // Integer.MIN_VALUE has no positive counterpart, so the -step below would overflow.
        if (step == Integer.MIN_VALUE) {
            Failures.throwIllegalArgument("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        }
        this.first = start;
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the sign of the dividend, so negative remainders are shifted into
                // 0..step-1 before they are compared.
                int rem = end % step;
                if (rem < 0) {
                    rem += step;
                }
                int start2 = start % step;
                if (start2 < 0) {
                    start2 += step;
                }
                int diff = (rem - start2) % step;
                // Pulls end back to the last reachable value: for 1, 9, 3 the remainders are 0 and
                // 1, diff is -1 and becomes 2, so last is 7.
                end -= diff < 0 ? diff + step : diff;
            }
        } else if (step < 0) {
            if (start > end) {
                int abs = -step;
                int rem = start % abs;
                if (rem < 0) {
                    rem += abs;
                }
                int end2 = end % abs;
                if (end2 < 0) {
                    end2 += abs;
                }
                int diff = (rem - end2) % abs;
                // The mirror case moves end up: for 10, 2, -3 the remainders are 1 and 2, diff
                // becomes 2, so last is 4 and the run is 10, 7, 4.
                end += diff < 0 ? diff + abs : diff;
            }
        } else {
            Failures.throwIllegalArgument("Step is zero.");
            throw null;
        }
        this.last = end;
        this.stepValue = step;
    }

    /**
     * All empty progressions are equal whatever their bounds; otherwise first and last must match,
     * and so must step.
     */
    public boolean equals(Object other) {
        if (other instanceof IntProgression) {
            if (!this.isEmpty() || !((IntProgression) other).isEmpty()) {
                IntProgression that = (IntProgression) other;
                if (this.first != that.first || this.last != that.last || this.stepValue != that.stepValue) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        if (this.isEmpty()) {
            // Every empty progression shares -1 so that it agrees with equals; step is left out,
            // so runs that differ only by step collide.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public boolean isEmpty() {
        if (this.stepValue < 0) {
            return this.first < this.last;
        }
        return this.first > this.last;
    }

    public Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.stepValue);
    }

    public String toString() {
        return this.first + ".." + this.last;
    }
}
