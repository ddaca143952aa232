/*
 * Wraps one DrumKit as a main-screen list entry, with value equality on the kit alone.
 */
package app.jaltarex.main;

import drums.DrumKit;

import kotlin.jvm.internal.Intrinsics;

public final class MainJaltaRex {
    public final DrumKit kit;

    public MainJaltaRex(DrumKit jaltaRex) {
        // Throws a NullPointerException at once on a null kit, so later calls can dereference kit
        // freely.
        jaltaRex.getClass();
        this.kit = jaltaRex;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof MainJaltaRex) && Intrinsics.areEqual(this.kit, ((MainJaltaRex) obj).kit)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1237 is Boolean.hashCode(false), matching the fixed isLocked=false shown by toString.
        return this.kit.hashCode() * 31 + 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MainJaltaRex(kit=" + this.kit + ", isLocked=false)";
    }
}
