/*
 * Immutable snapshot of the kit screen: the loaded kit, layout and sound toggles, per-pad volumes,
 * the main volume, and the loading and error values. KitViewModel holds it in a MutableStateFlow,
 * and the listeners here replace it through copy rather than mutating it. Because StateFlow drops
 * values equal to the current one, the field-by-field equals decides whether a new state is
 * emitted at all.
 */
package app.kit.listeners;

import java.util.Map;

import drums.DrumKit;

public final class KitState {
    public final DrumKit kit;
    public final boolean isHiHatLeft;
    public final boolean isPremium;
    public final boolean isReverbEnabled;
    public final boolean isRimshotEnabled;
    public final Map<String, Float> volumes;
    public final float mainVolume;
    public final boolean isLoading;
    public final String error;

    public KitState(final DrumKit kit, final boolean isHiHatLeft, final boolean isPremium, final boolean isReverbEnabled, final boolean isRimshotEnabled, final Map<String, Float> volumes, final float mainVolume, final boolean isLoading, final String error) {
        // A null volumes map throws NullPointerException here; kit and error may be null.
        volumes.getClass();
        this.kit = kit;
        this.isHiHatLeft = isHiHatLeft;
        this.isPremium = isPremium;
        this.isReverbEnabled = isReverbEnabled;
        this.isRimshotEnabled = isRimshotEnabled;
        this.volumes = volumes;
        this.mainVolume = mainVolume;
        this.isLoading = isLoading;
        this.error = error;
    }

    // Bits of mask select which fields are taken from jaltaRex instead of the arguments
    public static KitState copy(KitState jaltaRex, DrumKit kit, boolean newHiHatLeft, boolean newPremium, boolean newReverbEnabled, boolean newRimshotEnabled, Map volumes, float newMainVolume, int mask) {
        DrumKit jaltaRex2;
        // Each bit from 0x1 to 0x40 keeps one field of jaltaRex, and a clear bit takes the
        // matching argument. Mask 447 (0x1BF) has only 0x40 clear, so the result equals jaltaRex
        // except for mainVolume.
        if ((mask & 0x1) != 0) {
            jaltaRex2 = jaltaRex.kit;
        } else {
            jaltaRex2 = kit;
        }
        boolean hiHatLeft;
        if ((mask & 0x2) != 0) {
            hiHatLeft = jaltaRex.isHiHatLeft;
        } else {
            hiHatLeft = newHiHatLeft;
        }
        boolean premium;
        if ((mask & 0x4) != 0) {
            premium = jaltaRex.isPremium;
        } else {
            premium = newPremium;
        }
        boolean reverbEnabled;
        if ((mask & 0x8) != 0) {
            reverbEnabled = jaltaRex.isReverbEnabled;
        } else {
            reverbEnabled = newReverbEnabled;
        }
        boolean rimshotEnabled;
        if ((mask & 0x10) != 0) {
            rimshotEnabled = jaltaRex.isRimshotEnabled;
        } else {
            rimshotEnabled = newRimshotEnabled;
        }
        Map volumes2;
        if ((mask & 0x20) != 0) {
            volumes2 = jaltaRex.volumes;
        } else {
            volumes2 = volumes;
        }
        float mainVolume;
        if ((mask & 0x40) != 0) {
            mainVolume = jaltaRex.mainVolume;
        } else {
            mainVolume = newMainVolume;
        }
        // isLoading and error never come from the arguments. A clear 0x80 sets isLoading to false
        // and a clear 0x100 sets error to "Kit not found". Masks 447, 479, 495 and 503 all set
        // both bits, so they keep the current values.
        boolean loading = (mask & 0x80) != 0 ? jaltaRex.isLoading : false;
        String error = (mask & 0x100) != 0 ? jaltaRex.error : "Kit not found";
        jaltaRex.getClass();
        // If the volumes map chosen above is null, this throws NullPointerException before any
        // state is built.
        volumes2.getClass();
        return new KitState(jaltaRex2, hiHatLeft, premium, reverbEnabled, rimshotEnabled, (Map) volumes2, mainVolume, loading, error);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof KitState) {
            KitState jaltaRex = (KitState) o;
            // Float.compare treats two NaN main volumes as equal and 0.0f as different from -0.0f,
            // which agrees with floatToIntBits in hashCode.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.kit, jaltaRex.kit) && this.isHiHatLeft == jaltaRex.isHiHatLeft && this.isPremium == jaltaRex.isPremium && this.isReverbEnabled == jaltaRex.isReverbEnabled && this.isRimshotEnabled == jaltaRex.isRimshotEnabled && kotlin.jvm.internal.Intrinsics.areEqual(this.volumes, jaltaRex.volumes) && Float.compare(this.mainVolume, jaltaRex.mainVolume) == 0 && this.isLoading == jaltaRex.isLoading && kotlin.jvm.internal.Intrinsics.areEqual(this.error, jaltaRex.error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final DrumKit kit = this.kit;
        // Uses the 31-multiplier scheme with 1231/1237 for booleans, as Boolean.hashCode does; a
        // null kit or error contributes 0.
        final int n = (((((kit == null ? 0 : kit.hashCode()) * 31 + (this.isHiHatLeft ? 1231 : 1237)) * 31 + (this.isPremium ? 1231 : 1237)) * 31
                + (this.isReverbEnabled ? 1231 : 1237)) * 31 + (this.isRimshotEnabled ? 1231 : 1237)) * 31;
        final int n1 = (this.volumes.hashCode() + n) * 31;
        final int n2 = ((Float.floatToIntBits(this.mainVolume) + n1) * 31 + (this.isLoading ? 1231 : 1237)) * 31;
        final String error = this.error;
        return n2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KitState(kit=" + this.kit + ", isHiHatLeft=" + this.isHiHatLeft + ", isPremium=" + this.isPremium + ", isReverbEnabled=" + this.isReverbEnabled + ", isRimshotEnabled=" + this.isRimshotEnabled + ", volumes=" + this.volumes + ", mainVolume=" + this.mainVolume + ", isLoading=" + this.isLoading + ", error=" + this.error + ')';
    }
}
