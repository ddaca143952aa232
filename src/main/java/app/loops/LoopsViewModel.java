/*
 * Holds the loops screen state in a MutableStateFlow that the UI sees read-only through stateFlow.
 * Building the view model starts collecting the loop catalogue into the state's loops.
 * loadFavoriteSongs starts collecting songs, combined with the favourites query, into the state's
 * songs. Both run in viewModelScope, so they end when the view model is cleared.
 */
package app.loops;

import app.audio.loader.LoopRepository;
import app.audio.loader.SampleLoadBlock;
import app.audio.loader.SoundSource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dao.SongDao;
import device.DeviceInfo;
import app.screen.CombineTransform;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoopsViewModel extends ViewModel {

    public boolean initialized;

    public final LoopRepository handle;

    public final DeviceInfo repository;

    public final MutableStateFlow state;
    public final StateFlow stateFlow;
    public final MutableSharedFlow<Object> events;
    public final SharedFlow eventFlow;
    /**
     * The sorted song list from the latest combined emission, which search filters from. It starts
     * empty, so a search before any songs arrive finds nothing.
     */
    public List loops;

    public final SongsRepository storeOwner;

    public Job songsJob;

    public LoopsViewModel(LoopRepository handle, SongsRepository storeOwner, DeviceInfo repository) {
        this.handle = handle;
        this.storeOwner = storeOwner;
        this.repository = repository;
        List empty = CollectionsKt.emptyList();
        this.state = StateFlowKt.MutableStateFlow(new LoopsState(null, empty, empty, false));
        this.stateFlow = FlowKt.asStateFlow(this.state);
        // No replay and no buffer: an emit suspends until a collector takes the value, and a late
        // subscriber gets nothing that was already sent.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
        this.loops = empty;

        // Collection starts here, at construction, so the loops begin loading as soon as the view
        // model exists.
        Flow loopsFlow = new SampleLoadBlock().loopCatalog(this.handle);

        LoopsStateCollector collector = new LoopsStateCollector(this, null, 0);
        FlowKt.launchIn(FlowKt.onEach(loopsFlow, collector), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Combines the songs source with a favorites query that reruns when favorite_songs changes.
     * Each call replaces the collection the call before started, so a stale one cannot overwrite
     * the songs.
     */
    public final void loadFavoriteSongs() {
        SongsRepository owner = this.storeOwner;
        SongDao database = owner.songDao;
        // The favourites query reruns whenever favorite_songs changes.
        Flow favorites = database.getAll();
        SoundSource gate = owner.songsSource;
        Flow songsFlow = new SampleLoadBlock().getMediaEntries(gate);
        CombineTransform combiner = new CombineTransform();
        // combine emits once both flows have emitted, and again whenever either one emits; the
        // combiner builds each merged value from the latest pair.
        Flow combined = FlowKt.combine(songsFlow, favorites, combiner);
        LoopsStateCollector collector = new LoopsStateCollector(this, null, 1);
        if (songsJob != null) {
            songsJob.cancel((CancellationException) null);
        }
        songsJob = FlowKt.launchIn(FlowKt.onEach(combined, collector), ViewModelKt.getViewModelScope(this));
    }
}
