/*
 * Immutable snapshot of the main screen: the kit list, a loading flag and an optional error
 * message, with value-based equality so state flows can tell when it changed.
 */
package app.jaltarex.main;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainState {
    public final List kits;
    public final boolean isLoading;
    public final String error;

    public MainState(List list, boolean z, String str) {
        // The kit list must be non-null, or getClass throws here; error may be null.
        list.getClass();
        this.kits = list;
        this.isLoading = z;
        this.error = str;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainState)) {
            return false;
        }
        MainState state = (MainState) obj;
        if (!Intrinsics.areEqual(this.kits, state.kits)) {
            return false;
        }
        if (this.isLoading != state.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        int hashCode = this.kits.hashCode();
        // 1231 and 1237 are Boolean.hashCode for true and false. The result is (kits.hashCode()*31
        // + flag)*31 + errorHash, and a null error adds 0.
        int i = 1231;
        if (!this.isLoading) {
            i = 1237;
        }
        int i3 = ((hashCode * 31) + i) * 31;
        String str = this.error;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        return i3 + hashCode;
    }

    @Override 
    public final String toString() {
        return "MainState(kits=" + this.kits + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }
}
