package app.loops;

import java.util.Comparator;

/**
 * Both variants run the same code: the wrapped comparator decides, and only a tie falls back to
 * l7.f.o on titles. The comparator must be an f4.e_2 and the elements must be MediaEntry, or the
 * casts throw.
 */
public final class LoopTitleComparator implements Comparator {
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
                int compare = ((f4.e_2) this.comparator).compare(obj, obj2);
                return compare != 0 ? compare : l7.f.o(((r9.MediaEntry) obj).title, ((r9.MediaEntry) obj2).title);
            }
            default: {
                int compare2 = ((f4.e_2) this.comparator).compare(obj, obj2);
                return compare2 != 0 ? compare2 : l7.f.o(((r9.MediaEntry) obj).title, ((r9.MediaEntry) obj2).title);
            }
        }
    }
}
