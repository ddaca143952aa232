/*
 * Holds one kit as an immutable value: its ids, two layout ints, its pads and two feature flags.
 * Equality covers all seven fields, so two kits built from the same data compare equal.
 */
package drums;

import java.util.List;
import java.util.Objects;

/** A kit: its layouts (hi-hat right and left) and its pads; jazz has neither reverb samples nor a rimshot switch. */
public final class DrumKit {
    public final String id;
    public final String name;
    public final int layout;
    public final int hiHatLeftLayout;
    public final List<DrumSample> pads;
    public final boolean hasReverb;
    public final boolean hasRimshot;

    public DrumKit(String id, String name, int layout, int hiHatLeftLayout, List<DrumSample> pads, boolean hasReverb, boolean hasRimshot) {
        this.id = id;
        this.name = name;
        this.layout = layout;
        this.hiHatLeftLayout = hiHatLeftLayout;
        this.pads = pads;
        this.hasReverb = hasReverb;
        this.hasRimshot = hasRimshot;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DrumKit)) return false;
        DrumKit kit = (DrumKit) other;
        // This kit's id, name and pads must be non-null or equals throws; the other kit's fields
        // may be null and then simply fail to match. pads compares element by element in order, so
        // the same pads in another order make a different kit.
        return id.equals(kit.id) && name.equals(kit.name) && layout == kit.layout && hiHatLeftLayout == kit.hiHatLeftLayout
                && pads.equals(kit.pads) && hasReverb == kit.hasReverb && hasRimshot == kit.hasRimshot;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal kits get equal hashes.
        return Objects.hash(id, name, layout, hiHatLeftLayout, pads, hasReverb, hasRimshot);
    }
}
