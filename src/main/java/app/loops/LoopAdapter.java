package app.loops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetor.simpledrumkit.R;

import java.util.ArrayList;

import app.singleton.b_2;
import r9.Loop;
import app.kit.listeners.KitVolumeClickListener;
import z3.f1_2;
import z3.i0_2;

/**
 * The adapter starts empty and reads items by position. Every element must be a Loop or the cast
 * in d throws.
 */
public final class LoopAdapter extends i0_2 {

    public final ArrayList items;
    public final a4.h_2 clickHandler;

    public LoopAdapter(a4.h_2 clickHandler) {
        this.clickHandler = clickHandler;
        this.items = new ArrayList();
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(f1_2 viewHolder, int i) {
        LoopViewHolder holder = (LoopViewHolder) viewHolder;
        Loop loop = (Loop) this.items.get(i);
        ib.k_2 binding = holder.binding;
        ((TextView) binding.q).setText(loop.title);
        ((LinearLayout) binding.p).setOnClickListener(new KitVolumeClickListener(1, holder, loop));
    }

    @Override
    public final f1_2 e(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_loop;

        View inflate = from.inflate(i, viewGroup, false);

        int i3 = R.id.text_title;
        TextView textView = (TextView) b_2.F(inflate, i3);
        // If item_loop has no text_title, no holder is built. The message names the missing
        // resource and null is returned.
        if (textView != null) {
            return new LoopViewHolder(new ib.k_2(17, (LinearLayout) inflate, textView), this.clickHandler);
        }
        a2.c_2.v("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        return null;
    }
}
