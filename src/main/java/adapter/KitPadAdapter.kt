/*
 * Rows come from lists of (pad, volume) pairs handed to submitList, and each bind wires that row's
 * seek bar to that row's pad id. Diffing treats two pairs as the same row when their pads share a
 * viewId. It then redraws the row only when the pair itself differs.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drabetor.simpledrumkit.R
import drums.DrumSample

/**
 * The volume dialog's pad list: one row per pad with its volume (0..1) on a 0..100 bar. Dragging a bar
 * previews the pad at that volume; letting go changes it. Both callbacks get the pad id.
 */
class KitPadAdapter(
    private val onPreview: (String, Float) -> Unit,
    private val onChanged: (String, Float) -> Unit,
) : ListAdapter<Pair<DrumSample, Float>, KitPadAdapter.PadViewHolder>(DIFF) {

    class PadViewHolder(val row: ViewGroup) : RecyclerView.ViewHolder(row) {
        val name: TextView = row.findViewById<TextView>(R.id.pad_name)!!
        val volume: SeekBar = row.findViewById<SeekBar>(R.id.pad_volume)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PadViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pad_volume, parent, false) as ViewGroup
    )

    override fun onBindViewHolder(holder: PadViewHolder, position: Int) {
        val (pad, volume) = getItem(position)
        holder.name.text = pad.label
        // A recycled row still holds the previous pad's listener, so it is cleared before the
        // progress is set programmatically.
        holder.volume.setOnSeekBarChangeListener(null)
        // The stored volume becomes a bar position. For example, 0.5 gives 50 and 0.42 gives 42.
        holder.volume.progress = Math.round(volume * 100)
        holder.volume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags preview. Progress 37 previews at 0.37f.
                if (fromUser) onPreview(pad.id, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // This fires once when the finger lifts and sends the final position, even if it did
            // not move.
            override fun onStopTrackingTouch(seekBar: SeekBar) = onChanged(pad.id, seekBar.progress / 100f)
        })
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Pair<DrumSample, Float>>() {
            // Identity is the pad's viewId, so a new volume for the same pad updates its row in
            // place.
            override fun areItemsTheSame(old: Pair<DrumSample, Float>, new: Pair<DrumSample, Float>) = old.first.viewId == new.first.viewId
            // Pair equality compares both the pad and its volume.
            override fun areContentsTheSame(old: Pair<DrumSample, Float>, new: Pair<DrumSample, Float>) = old == new
        }
    }
}
