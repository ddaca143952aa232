package app.loops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetor.simpledrumkit.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.audio.loader.ActionHandler;
import app.audio.loader.DrumLoop;
import app.kit.listeners.KitVolumeClickListener;

/**
 * The adapter starts empty and reads items by position. Every element must be a DrumLoop or the
 * cast in onBindViewHolder throws.
 */
public final class LoopAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final ActionHandler clickHandler;

    public LoopAdapter(ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LoopViewHolder holder = (LoopViewHolder) viewHolder;
        DrumLoop loop = (DrumLoop) this.items.get(i);
        ItemLoopBinding binding = holder.binding;
        binding.textTitle.setText(loop.title);
        binding.root.setOnClickListener(new KitVolumeClickListener(1, holder, loop));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_loop;

        View inflate = from.inflate(i, viewGroup, false);

        int i3 = R.id.text_title;
        TextView textView = (TextView) inflate.findViewById(i3);
        // If item_loop has no text_title, no holder is built. The message names the missing
        // resource.
        if (textView != null) {
            return new LoopViewHolder(new ItemLoopBinding((LinearLayout) inflate, textView), this.clickHandler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
