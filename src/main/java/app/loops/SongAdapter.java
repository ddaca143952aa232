package app.loops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumkit.R;

import java.util.ArrayList;
import java.util.List;

import app.audio.loader.ActionHandler;
import app.audio.loader.MediaEntry;

/** The device songs list: a row click plays the song, the star adds it to or removes it from the favourites. */
public final class SongAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();
    public final ActionHandler onSongClick;
    public final ActionHandler onSongMenuClick;

    public SongAdapter(ActionHandler onSongClick, ActionHandler onSongMenuClick) {
        this.onSongClick = onSongClick;
        this.onSongMenuClick = onSongMenuClick;
    }

    public final void submit(List songs) {
        items.clear();
        items.addAll(songs);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SongsViewHolder holder = (SongsViewHolder) viewHolder;
        MediaEntry song = (MediaEntry) items.get(i);
        holder.binding.textTitle.setText(song.title);
        holder.binding.buttonFavorite.setImageResource(song.isFavorite ? android.R.drawable.star_on : android.R.drawable.star_off);
        holder.binding.root.setOnClickListener(new LoopActionClickListener(holder, song, 0));
        holder.binding.buttonFavorite.setOnClickListener(new LoopActionClickListener(holder, song, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_song, viewGroup, false);
        int id = R.id.text_title;
        TextView title = (TextView) inflate.findViewById(id);
        if (title != null) {
            id = R.id.button_favorite;
            ImageButton favorite = (ImageButton) inflate.findViewById(id);
            if (favorite != null) {
                return new SongsViewHolder(new ItemSongBinding((LinearLayout) inflate, title, favorite), onSongClick, onSongMenuClick);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
