/*
 * Builds the app's fixed catalogue of four drum kits (blues, jazz, metal and rock) entirely from
 * constants. Each kit pairs an id and a display name with two layout resources and a list of
 * DrumSample entries. Each entry binds a string id and a label to one view id, one or two asset
 * paths and a DrumPart category. Nothing is read or cached here: asset paths are stored as plain
 * strings and are not checked by this class.
 */
package app.jaltarex;

import com.drabetor.simpledrumkit.R;

import drums.DrumKit;
import drums.DrumPart;
import drums.DrumSample;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The kit catalogue. The library code that was merged into this class stands in
 * JaltaRexFactoryInternals.java, outside the build.
 */
public class JaltaRexFactory {
    /**
     * Builds new DrumKit and DrumSample objects on every call, so a caller that needs one shared
     * set should call it once and keep the result. The returned order is blues, jazz, metal, rock,
     * and any selection of a kit by index depends on that order.
     */
    public static List<DrumKit> createDrumKits() {
        // Blues has fourteen entries on imageView2 to 6, 9 to 14, 16, 17 and 20. Only the snare,
        // kick, both toms and both rimshots carry a second _rvb path; the hi-hats, cymbals,
        // sidestick, choke and bell pass null there. The kick plays drums/common/kick_j1_c.wav,
        // the same file as the jazz kick, while its _rvb file comes from drums/blues. The two
        // rimshot entries share one pair of files and differ only in id and view.
        final List<DrumSample> bluesSamples = CollectionsKt.listOf(new DrumSample[]{
                new DrumSample("snare", "Snare", R.id.imageView12,
                        "drums/blues/snare_1_b.wav", "drums/blues/snare_1_b_rvb.wav", DrumPart.SNARE),
                new DrumSample("kick", "Bass Drum", R.id.imageView20,
                        "drums/common/kick_j1_c.wav", "drums/blues/kick_1_b_rvb.wav", DrumPart.KICK),

                new DrumSample("tom_1", "Tom 1", R.id.imageView4,
                        "drums/blues/tom_1_b.wav", "drums/blues/tom_1_b_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_2", "Tom 2", R.id.imageView17,
                        "drums/blues/tom_2_b.wav", "drums/blues/tom_2_b_rvb.wav", DrumPart.TOM),

                new DrumSample("hihat_close", "HiHat Close", R.id.imageView10,
                        "drums/common/hihat_closed_c.wav", null, DrumPart.HIHAT_CLOSE),
                new DrumSample("hihat_open", "HiHat Open", R.id.imageView9,
                        "drums/common/hihat_open_c.wav", null, DrumPart.HIHAT_OPEN),

                new DrumSample("crash_1", "Crash 1", R.id.imageView3,
                        "drums/common/crash_1_c.wav", null, DrumPart.CRASH),
                new DrumSample("crash_2", "Crash 2", R.id.imageView14,
                        "drums/common/crash_2_c.wav", null, DrumPart.CRASH),

                new DrumSample("ride", "Ride", R.id.imageView5,
                        "drums/common/ride_1_c.wav", null, DrumPart.RIDE),
                new DrumSample("sidestick", "SideStick", R.id.imageView16,
                        "drums/common/sidestick_1_c.wav", null, DrumPart.SIDESTICK),

                new DrumSample("rimshot_left", "Rimshot", R.id.imageView11,
                        "drums/blues/rimshot_1_b.wav", "drums/blues/rimshot_1_b_rvb.wav", DrumPart.RIMSHOT),
                new DrumSample("rimshot_right", "Rimshot", R.id.imageView13,
                        "drums/blues/rimshot_1_b.wav", "drums/blues/rimshot_1_b_rvb.wav", DrumPart.RIMSHOT),

                new DrumSample("choke", "Choke", R.id.imageView2,
                        "drums/common/choke_1_c.wav", null, DrumPart.CHOKE),
                new DrumSample("bell", "Bell", R.id.imageView6,
                        "drums/common/bell_1_c.wav", null, DrumPart.BELL)});

        // The DrumKit arguments are the id, the display name, the main layout, the _left layout,
        // the sample list and two boolean flags. Blues, metal and rock pass true, true. Jazz alone
        // passes false, false, and it is also the only kit whose samples all have a null second
        // path.
        final DrumKit bluesKit = new DrumKit("blues", "Blues", R.layout.drumset_blues, R.layout.drumset_blues_left, bluesSamples, true, true);

        // Jazz uses exactly the same fourteen view ids as blues, with each part on the same view
        // number, so the two lists differ only in files and entry order. Every file comes from
        // drums/jazz except the kick, which shares drums/common/kick_j1_c.wav with blues. No entry
        // has a second path.
        final List<DrumSample> jazzSamples = CollectionsKt.listOf(new DrumSample[]{
                new DrumSample("snare", "Snare", R.id.imageView12,
                        "drums/jazz/snare_brush_j.wav", null, DrumPart.SNARE),
                new DrumSample("kick", "Bass Drum", R.id.imageView20,
                        "drums/common/kick_j1_c.wav", null, DrumPart.KICK),

                new DrumSample("tom_1", "Tom 1", R.id.imageView4,
                        "drums/jazz/tom_brush1_j.wav", null, DrumPart.TOM),
                new DrumSample("tom_2", "Tom 2", R.id.imageView17,
                        "drums/jazz/tom_brush2_j.wav", null, DrumPart.TOM),

                new DrumSample("sidestick", "SideStick", R.id.imageView16,
                        "drums/jazz/sidestick_brush_j.wav", null, DrumPart.SIDESTICK),
                new DrumSample("rimshot_left", "Rimshot", R.id.imageView11,
                        "drums/jazz/rimshot_brush_j.wav", null, DrumPart.RIMSHOT),
                new DrumSample("rimshot_left", "Rimshot", R.id.imageView13,
                        "drums/jazz/rimshot_brush_j.wav", null, DrumPart.RIMSHOT),

                new DrumSample("hihat_open", "HiHat Open", R.id.imageView9,
                        "drums/jazz/hihat_open_j.wav", null, DrumPart.HIHAT_OPEN),
                new DrumSample("hihat_close", "HiHat Close", R.id.imageView10,
                        "drums/jazz/hihat_closed_j.wav", null, DrumPart.HIHAT_CLOSE),

                new DrumSample("crash_1", "Crash 1", R.id.imageView3,
                        "drums/jazz/crash_brush_j.wav", null, DrumPart.CRASH),
                new DrumSample("crash_2", "Crash 2", R.id.imageView14,
                        "drums/jazz/crash_brush_2.wav", null, DrumPart.CRASH),

                new DrumSample("ride", "Ride", R.id.imageView5,
                        "drums/jazz/ride_brush_j.wav", null, DrumPart.RIDE),

                new DrumSample("choke", "Choke", R.id.imageView2,
                        "drums/jazz/choke_1_j.wav", null, DrumPart.CHOKE),
                new DrumSample("bell", "Bell", R.id.imageView6,
                        "drums/jazz/ride_bell_j.wav", null, DrumPart.BELL)});

        // Both flags are false here. The layouts follow the same name and name_left pattern that
        // all four kits use.
        final DrumKit jazzKit = new DrumKit("jazz", "Jazz", R.layout.drumset_jazz, R.layout.drumset_jazz_left, jazzSamples, false, false);

        // Metal has twenty entries and uses each view from imageView1 to imageView20 exactly once.
        // Two Bass Drum entries share the id kick and the same files, on imageView16 and
        // imageView18, so the string id is not a unique key within this list while the view id is.
        // The snare, the kicks and crash_2 (drums/metal/crash_1_m.wav) come from drums/metal, and
        // everything else comes from drums/common. Second paths are given only for the snare, the
        // kicks, the five toms and the rimshots.
        final List<DrumSample> metalSamples = CollectionsKt.listOf(new DrumSample[]{
                new DrumSample("snare", "Snare", R.id.imageView11,
                        "drums/metal/snare_1_m.wav", "drums/metal/snare_1_m_rvb.wav", DrumPart.SNARE),
                new DrumSample("kick", "Bass Drum", R.id.imageView16,
                        "drums/metal/kick_1_m.wav", "drums/metal/kick_1_m_rvb.wav", DrumPart.KICK),
                new DrumSample("kick", "Bass Drum", R.id.imageView18,
                        "drums/metal/kick_1_m.wav", "drums/metal/kick_1_m_rvb.wav", DrumPart.KICK),

                new DrumSample("tom_1", "Tom 1", R.id.imageView9,
                        "drums/common/tom_1_c.wav", "drums/common/tom_1_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_2", "Tom 2", R.id.imageView3,
                        "drums/common/tom_2_c.wav", "drums/common/tom_2_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_3", "Tom 3", R.id.imageView4,
                        "drums/common/tom_3_c.wav", "drums/common/tom_3_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_4", "Tom 4", R.id.imageView13,
                        "drums/common/tom_4_c.wav", "drums/common/tom_4_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_5", "Tom 5", R.id.imageView19,
                        "drums/common/tom_5_c.wav", "drums/common/tom_5_c_rvb.wav", DrumPart.TOM),

                new DrumSample("sidestick", "SideStick", R.id.imageView17,
                        "drums/common/sidestick_1_c.wav", null, DrumPart.SIDESTICK),
                new DrumSample("rimshot_left", "Rimshot", R.id.imageView10,
                        "drums/common/rimshot_1_c.wav", "drums/common/rimshot_1_c_rvb.wav", DrumPart.RIMSHOT),
                new DrumSample("rimshot_left", "Rimshot", R.id.imageView12,
                        "drums/common/rimshot_1_c.wav", "drums/common/rimshot_1_c_rvb.wav", DrumPart.RIMSHOT),

                new DrumSample("hihat_open", "HiHat Open", R.id.imageView15,
                        "drums/common/hihat_open_c.wav", null, DrumPart.HIHAT_OPEN),
                new DrumSample("hihat_close", "HiHat Close", R.id.imageView20,
                        "drums/common/hihat_closed_c.wav", null, DrumPart.HIHAT_CLOSE),

                new DrumSample("crash_1", "Crash 1", R.id.imageView2,
                        "drums/common/crash_1_c.wav", null, DrumPart.CRASH),
                new DrumSample("crash_2", "Crash 2", R.id.imageView5,
                        "drums/metal/crash_1_m.wav", null, DrumPart.CRASH),
                new DrumSample("crash_3", "Crash 3", R.id.imageView14,
                        "drums/common/crash_2_c.wav", null, DrumPart.CRASH),

                new DrumSample("ride", "Ride", R.id.imageView6,
                        "drums/common/ride_1_c.wav", null, DrumPart.RIDE),

                new DrumSample("china", "China", R.id.imageView8,
                        "drums/common/china_1_c.wav", null, DrumPart.CHINA),
                new DrumSample("choke", "Choke", R.id.imageView1,
                        "drums/common/choke_1_c.wav", null, DrumPart.CHOKE),
                new DrumSample("bell", "Bell", R.id.imageView7,
                        "drums/common/bell_1_c.wav", null, DrumPart.BELL)});

        // Metal passes true, true, like blues and rock.
        final DrumKit metalKit = new DrumKit("metal", "Metal", R.layout.drumset_metal, R.layout.drumset_metal_left, metalSamples, true, true);

        // Rock covers the same twenty view ids as metal and puts the same part on most of them,
        // but not all. imageView4 is Splash here and Tom 3 in metal, imageView5 is Tom 3 here and
        // Crash 2 in metal, and imageView14 is Cowbell here and Crash 3 in metal. A view id
        // therefore identifies a part only within one kit. The snare's second path comes from
        // drums/common rather than drums/rock.
        final List<DrumSample> rockSamples = CollectionsKt.listOf(new DrumSample[]{
                new DrumSample("snare", "Snare", R.id.imageView11,
                        "drums/rock/snare_1_r.wav", "drums/common/snare_r1_c_rvb.wav", DrumPart.SNARE),
                new DrumSample("kick", "Bass Drum", R.id.imageView16,
                        "drums/rock/kick_1_r.wav", "drums/rock/kick_1_r_rvb.wav", DrumPart.KICK),
                new DrumSample("kick", "Bass Drum", R.id.imageView18,
                        "drums/rock/kick_1_r.wav", "drums/rock/kick_1_r_rvb.wav", DrumPart.KICK),

                new DrumSample("tom_1", "Tom 1", R.id.imageView9,
                        "drums/common/tom_1_c.wav", "drums/common/tom_1_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_2", "Tom 2", R.id.imageView3,
                        "drums/common/tom_2_c.wav", "drums/common/tom_2_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_3", "Tom 3", R.id.imageView5,
                        "drums/common/tom_3_c.wav", "drums/common/tom_3_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_4", "Tom 4", R.id.imageView13,
                        "drums/common/tom_4_c.wav", "drums/common/tom_4_c_rvb.wav", DrumPart.TOM),
                new DrumSample("tom_5", "Tom 5", R.id.imageView19,
                        "drums/common/tom_5_c.wav", "drums/common/tom_5_c_rvb.wav", DrumPart.TOM),

                new DrumSample("sidestick", "SideStick", R.id.imageView17,
                        "drums/common/sidestick_1_c.wav", null, DrumPart.SIDESTICK),
                new DrumSample("rimshot_left", "Rimshot", R.id.imageView10,
                        "drums/common/rimshot_1_c.wav", "drums/common/rimshot_1_c_rvb.wav", DrumPart.RIMSHOT),
                new DrumSample("rimshot_left", "Rimshot", R.id.imageView12,
                        "drums/common/rimshot_1_c.wav", "drums/common/rimshot_1_c_rvb.wav", DrumPart.RIMSHOT),

                new DrumSample("hihat_open", "HiHat Open", R.id.imageView15,
                        "drums/common/hihat_open_c.wav", null, DrumPart.HIHAT_OPEN),
                new DrumSample("hihat_close", "HiHat Close", R.id.imageView20,
                        "drums/common/hihat_closed_c.wav", null, DrumPart.HIHAT_CLOSE),

                new DrumSample("splash", "Splash", R.id.imageView4,
                        "drums/rock/splash_1_r.wav", null, DrumPart.SPLASH),
                new DrumSample("crash_1", "Crash 1", R.id.imageView2,
                        "drums/common/crash_1_c.wav", null, DrumPart.CRASH),

                new DrumSample("ride", "Ride", R.id.imageView6,
                        "drums/common/ride_1_c.wav", null, DrumPart.RIDE),

                new DrumSample("cowbell", "Cowbell", R.id.imageView14,
                        "drums/rock/cowbell_1_r.wav", null, DrumPart.COWBELL),
                new DrumSample("china", "China", R.id.imageView8,
                        "drums/common/china_1_c.wav", null, DrumPart.CHINA),
                new DrumSample("choke", "Choke", R.id.imageView1,
                        "drums/common/choke_1_c.wav", null, DrumPart.CHOKE),
                new DrumSample("bell", "Bell", R.id.imageView7,
                        "drums/common/bell_1_c.wav", null, DrumPart.BELL)});

        // The rock kit is built inline in the returned list and also passes true, true. Kotlin's
        // listOf over an array gives a list that cannot grow, so a new kit has to be added to this
        // array.
        return CollectionsKt.listOf(new DrumKit[]{bluesKit, jazzKit, metalKit,
                new DrumKit("rock", "Rock", R.layout.drumset_rock, R.layout.drumset_rock_left, rockSamples, true, true)});
    }
}
