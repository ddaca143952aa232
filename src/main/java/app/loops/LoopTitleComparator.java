package app.loops;

import app.audio.loader.MediaEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Both variants run the same code: the wrapped comparator decides, and only a tie falls back to
 * the titles. The elements must be MediaEntry, or the
 * casts throw.
 */
public final class LoopTitleComparator implements Comparator {
    /** The songs' first sort key: favourites before the others. */
    public static final Comparator FAVORITES_FIRST = (a, b) -> Boolean.compare(((MediaEntry) b).isFavorite, ((MediaEntry) a).isFavorite);

    public final int variant;
    public final Comparator comparator;

    public LoopTitleComparator(Comparator comparator, int i) {
        this.variant = i;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int compare = this.comparator.compare(obj, obj2);
                return compare != 0 ? compare : ComparisonsKt.compareValues(((MediaEntry) obj).title, ((MediaEntry) obj2).title);
            }
            default: {
                int compare = this.comparator.compare(obj, obj2);
                return compare != 0 ? compare : ComparisonsKt.compareValues(((MediaEntry) obj).title, ((MediaEntry) obj2).title);
            }
        }
    }
}
