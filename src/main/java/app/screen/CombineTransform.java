package app.screen;

import app.audio.loader.LoadResult;
import app.audio.loader.MediaEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import entity.MediaRecord;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Joins the device songs with the rows of favorite_songs: each song is marked when its id is among
 * theirs. A failed songs load gives an empty list.
 */
public final class CombineTransform implements Function3<LoadResult<? extends List<MediaEntry>>, List<MediaRecord>, Continuation<? super List<MediaEntry>>, Object> {

    @Override
    public Object invoke(LoadResult<? extends List<MediaEntry>> songs, List<MediaRecord> favorites, Continuation<? super List<MediaEntry>> continuation) {
        // Duplicate ids collapse into one set entry.
        Set<Long> favoriteIds = new HashSet<>();
        for (MediaRecord favorite : favorites) {
            favoriteIds.add(favorite.id);
        }
        List<MediaEntry> entries = new ArrayList<>();
        if (songs instanceof LoadResult.LoadSuccess) {
            for (MediaEntry song : ((LoadResult.LoadSuccess<? extends List<MediaEntry>>) songs).getData()) {
                entries.add(new MediaEntry(song.id, song.title, song.uri, favoriteIds.contains(song.id)));
            }
        }
        return entries;
    }
}
