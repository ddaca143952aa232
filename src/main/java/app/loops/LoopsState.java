/*
 * Immutable snapshot of the loops screen: the loop list, the song list, an optional error message
 * and whether permission was permanently denied. Changes are made by building a new instance with
 * copy and publishing it.
 */
package app.loops;

import java.util.List;
import java.util.Objects;

public final class LoopsState{
    public final List loops;
    public final List songs;

    public final String error;
    public final boolean permissionPermanentlyDenied;

    public LoopsState(String str, List list, List list2, boolean z) {
        this.loops = list;
        this.songs = list2;
        this.error = str;
        this.permissionPermanentlyDenied = z;
    }

    /**
     * Each set bit in i keeps the old field instead of the argument: 1 keeps loops, 2 songs, 8
     * error and 16 the permission flag, while bit 4 changes nothing. For example, 29 is 1+4+8+16,
     * so only songs comes from list2; 30 keeps everything but loops.
     */
    public static LoopsState copy(LoopsState loopsState, List list, List list2, String str, boolean z, int i) {
        List loops = (i & 1) != 0 ? loopsState.loops : list;
        List songs = (i & 2) != 0 ? loopsState.songs : list2;
        loopsState.getClass();
        String error = (i & 8) != 0 ? loopsState.error : str;
        boolean permissionPermanentlyDenied = (i & 16) != 0 ? loopsState.permissionPermanentlyDenied : z;

        loopsState.getClass();
        return new LoopsState(error, loops, songs, permissionPermanentlyDenied);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoopsState)) {
            return false;
        }
        LoopsState loopsState = (LoopsState) obj;

        return Objects.equals(this.loops, loopsState.loops) && Objects.equals(this.songs, loopsState.songs) && Objects.equals(this.error, loopsState.error) && this.permissionPermanentlyDenied == loopsState.permissionPermanentlyDenied;
    }

    public final int hashCode() {
        int i;
        // loops and songs are dereferenced without a null check, so they must not be null, while
        // error may be. 1237 is the hash of false and stands for the always-false loading flag
        // that toString also prints.
        int hashCode = ((this.loops.hashCode() * 31 + this.songs.hashCode()) * 31 + 1237) * 31;
        String str = this.error;
        if (str == null) {
            i = 0;
        }
        else {
            i = str.hashCode();
        }

        return ((hashCode + i) * 31) + (this.permissionPermanentlyDenied ? 1231 : 1237);
    }

    public final String toString() {
        return "LoopsState(loops=" + this.loops + ", songs=" + this.songs + ", isLoading=false, error=" + this.error + ", isPermissionPermanentlyDenied=" + this.permissionPermanentlyDenied + ")";
    }
}
