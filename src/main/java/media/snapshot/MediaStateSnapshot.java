/*
 * Holds one immutable record of a media event: its time, plus the timeline, window index and media
 * period for the event and for a previous state, plus current and content positions. Equality and
 * hashing both read all ten fields, so two snapshots built from equal values compare equal and
 * hash alike.
 */
package media.snapshot;

import androidx.annotation.Nullable;

import java.util.Objects;

import l1.p0_2;

import z1.a0_2;

public final class MediaStateSnapshot {
    public final long eventTimeUs;
    public final p0_2 eventTimeline;
    public final int eventWindowIndex;
    public final a0_2 eventMediaPeriodId;
    public final long previousPositionUs;
    public final p0_2 previousTimeline;
    public final int previousWindowIndex;
    public final a0_2 previousMediaPeriodId;
    public final long currentPositionUs;
    public final long contentPositionUs;

    public MediaStateSnapshot(long eventTimeUs, p0_2 eventTimeline, int eventWindowIndex, a0_2 eventMediaPeriodId, long previousPositionUs, p0_2 previousTimeline, int previousWindowIndex, a0_2 previousMediaPeriodId, long currentPositionUs, long contentPositionUs) {
        this.eventTimeUs = eventTimeUs;
        this.eventTimeline = eventTimeline;
        this.eventWindowIndex = eventWindowIndex;
        this.eventMediaPeriodId = eventMediaPeriodId;
        this.previousPositionUs = previousPositionUs;
        this.previousTimeline = previousTimeline;
        this.previousWindowIndex = previousWindowIndex;
        this.previousMediaPeriodId = previousMediaPeriodId;
        this.currentPositionUs = currentPositionUs;
        this.contentPositionUs = contentPositionUs;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this != o) {
            if (o != null) {
                final Class otherClass = o.getClass();
                // An exact class match is used rather than instanceof; because the class is final,
                // the two tests accept the same objects.
                if (MediaStateSnapshot.class == otherClass) {
                    MediaStateSnapshot other = (MediaStateSnapshot)o;
                    // The primitive fields are compared first, so most mismatches return before
                    // any object equals runs. eventTimeline is dereferenced directly and must be
                    // non-null on this instance, while the other three object fields may be null
                    // on either side.
                    if (this.eventTimeUs == ((MediaStateSnapshot)o).eventTimeUs && this.eventWindowIndex == ((MediaStateSnapshot)o).eventWindowIndex && this.previousPositionUs == ((MediaStateSnapshot)o).previousPositionUs && this.previousWindowIndex == ((MediaStateSnapshot)o).previousWindowIndex && this.currentPositionUs == ((MediaStateSnapshot)o).currentPositionUs && this.contentPositionUs == ((MediaStateSnapshot)o).contentPositionUs && this.eventTimeline.equals(other.eventTimeline) && Objects.equals(this.eventMediaPeriodId, other.eventMediaPeriodId) && Objects.equals(this.previousTimeline, other.previousTimeline) && Objects.equals(this.previousMediaPeriodId, other.previousMediaPeriodId)) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        final Long eventTime = this.eventTimeUs;
        final Integer eventWindow = this.eventWindowIndex;
        final Long previousPosition = this.previousPositionUs;
        final Integer previousWindow = this.previousWindowIndex;
        final Long currentPosition = this.currentPositionUs;
        final Long contentPosition = this.contentPositionUs;
        // The primitives are boxed and all ten values are hashed in constructor order;
        // Objects.hash accepts null for any of them.
        return Objects.hash(eventTime, this.eventTimeline, eventWindow, this.eventMediaPeriodId, previousPosition, this.previousTimeline, previousWindow, this.previousMediaPeriodId, currentPosition, contentPosition);
    }
}
