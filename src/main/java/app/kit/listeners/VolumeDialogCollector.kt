package app.kit.listeners

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/** Shows each kit state in the volume dialog: the switches, the main volume (as percent) and the pad volumes. */
class VolumeDialogCollector(private val fragment: VolumeDialogFragment) : FlowCollector<KitState> {
    override suspend fun emit(value: KitState) {
        val binding = fragment.binding ?: return
        binding.switchReverb.isChecked = value.isReverbEnabled
        binding.switchRimshot.isChecked = value.isRimshotEnabled
        binding.sbMainVolume.progress = (value.mainVolume * 100).roundToInt()
        val kit = value.kit ?: return
        // A pad without a saved volume plays at 1.0 (see PadTouchListener).
        fragment.volumeAdapter.submitList(kit.pads.map { pad -> Pair(pad, value.volumes[kit.id + '_' + pad.id] ?: 1.0f) })
    }
}
