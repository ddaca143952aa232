/*
 * Filters the songs as the user types. On each text change it reads the view model's sorted base
 * list, keeps the titles that contain the query, re-sorts them favourites first and then by title,
 * and publishes the result as the state's songs.
 */
package app.loops;

import android.text.Editable;
import android.text.TextWatcher;

import app.audio.loader.MediaEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTextWatcher implements TextWatcher {
    public final SongsFragment fragment;

    public SearchTextWatcher(SongsFragment songsFragment) {
        this.fragment = songsFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LoopsViewModel viewModel = this.fragment.getViewModel();
        String query = String.valueOf(editable);

        List list = viewModel.loops;
        // When the query is blank, the whole base list is published unfiltered and
        // unsorted again.
        if (!StringsKt.isBlank(query)) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                // This is a case-insensitive substring match, so the query beat keeps a title such
                // as Big Beat.
                if (StringsKt.contains(((MediaEntry) obj).title, query, true)) {
                    arrayList.add(obj);
                }
            }
            LoopTitleComparator sortedWith = new LoopTitleComparator(LoopTitleComparator.FAVORITES_FIRST, 1);
            list = CollectionsKt.sortedWith(arrayList, sortedWith);
        }
        MutableStateFlow state = viewModel.state;
        do {
            Object value = state.getValue();
            // Mask 29 replaces only songs. If compareAndSet fails, the loop rereads the state and
            // retries, so a concurrent change is kept.
            if (state.compareAndSet(value, LoopsState.copy((LoopsState) value, null, list, null, false, 29))) {
                return;
            }
        } while (true);
    }

    /**
     * Only the final text matters, so the other two callbacks are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
