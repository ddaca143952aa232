package app.loops;

import app.audio.loader.c0_2;
import app.audio.loader.d0_2;
import app.audio.loader.e1_2;
import app.audio.loader.f0_2;
import app.audio.loader.t0_2;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;

import d9.AdCache;
import app.screen.CombineTransform;
import m9.FavoriteSongDao;
import o9.PermissionGate;

import ib.b0_2;
import ib.w_2;
import ib.x_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the loops screen state. Loops are collected from construction on, but songs only after
 * loadFavoriteSongs is called.
 */
public final class LoopsViewModel extends z0_2 {

    public boolean loading;

    public final a0.i handle;

    public final AdCache repository;

    public final b0_2 state;
    public final ib.s_2 stateFlow;
    public final w_2 events;
    public final ib.s_2 eventFlow;
    public List loops;

    public final y0_2 storeOwner;

    public LoopsViewModel(a0.i handle, y0_2 storeOwner, AdCache repository) {
        this.handle = handle;
        this.storeOwner = storeOwner;
        this.repository = repository;
        ia.r_2 empty = ia.r_2.o;
        // Starts with empty loops and songs, no error and the permission flag cleared.
        this.state = x_2.b(new LoopsState(null, empty, empty, false));
        this.stateFlow = new ib.s_2(this.state, 1);
        this.events = x_2.a();
        this.eventFlow = new ib.s_2(this.events, 0);
        this.loops = empty;

        f0_2 loopsSource = new f0_2(this.handle, null, 8);
        a2.e_2 loopsFlow = new a2.e_2(loopsSource);

        LoopsStateCollector collector = new LoopsStateCollector(this, null, 0);
        x_2.i(new ib.k_2(loopsFlow, collector), s0_2.g(this));
    }

    /**
     * Combines the songs source with a favorites query that reruns when favorite_songs changes.
     * Every call starts a new collection of its own.
     */
    public final void loadFavoriteSongs() {
        y0_2 owner = this.storeOwner;
        c0_2 database = ((FavoriteSongDao) owner.q).database;
        String[] tables = {"favorite_songs"};
        t0_2 mapper = new t0_2(3);
        a4.j_2 trackerHolder = database.i();
        // The loop below works on this copy, not on the tables array.
        String[] requested = Arrays.copyOf(tables, 1);
        e1_2 tracker = trackerHolder.b;
        ja.i resolved = new ja.i();
        int index = 0;
        // Expand view names into the tables they depend on
        for (String name : requested) {
            Map viewTables = tracker.c;
            // Keys are lowercased with Locale.ROOT, so matching does not depend on name case or
            // device locale.
            String key = name.toLowerCase(Locale.ROOT);
            Set set = (Set) viewTables.get(key);
            if (set != null) {
                resolved.addAll(set);
            } else {
                resolved.add(name);
            }
        }
        String[] names = (String[]) ob.b_2.e(resolved).toArray(new String[0]);
        int length = names.length;
        int[] ids = new int[length];
        ha.e_2 lookup;
        while (true) {
            if (index >= length) {
                lookup = new ha.e_2(names, ids);
                break;
            }
            String name = names[index];
            LinkedHashMap tableIds = tracker.f_2;
            String key = name.toLowerCase(Locale.ROOT);
            Integer tableId = (Integer) tableIds.get(key);
            if (tableId == null) {
                a2.c_2.h("There is no table with name ".concat(name));
                lookup = null;
                break;
            }
            // ids lines up index for index with names. Every name needs a registered id.
            ids[index] = tableId;
            index++;
        }
        String[] resolvedNames = (String[]) lookup.o;
        int[] resolvedIds = (int[]) lookup.p;
        d0_2 observer = new d0_2(tracker, resolvedIds, resolvedNames, null, 1);
        a2.e_2 invalidations = new a2.e_2(observer);
        boolean fusible = invalidations instanceof jb.m_2;
        la.h_2 context = la.h_2.o;
        // Capacity 0 with DROP_OLDEST keeps only the newest pending invalidation, so a burst of
        // table changes can collapse into one re-query.
        hb.a_2 overflow = hb.a_2.DROP_OLDEST;
        // A fusible flow takes these buffer settings itself. Any other flow is wrapped.
        ib.b_2 buffered = fusible ? ((jb.m_2) invalidations).i(context, 0, overflow) : new jb.f(invalidations, context, 0, overflow);
        y0_2 favoritesQuery = new y0_2(buffered, database, mapper, 1);
        y4.h_2 favorites = new y4.h_2(favoritesQuery);
        PermissionGate gate = (PermissionGate) owner.p;
        f0_2 songsSource = new f0_2(gate, null, 10);
        a2.e_2 songsFlow = new a2.e_2(songsSource);
        CombineTransform combiner = new CombineTransform(3, null);
        // CombineTransform merges songs with favorites, and collector variant 1 then sorts the
        // result and writes it as songs.
        y0_2 combined = new y0_2(songsFlow, favorites, combiner, 6);
        LoopsStateCollector collector = new LoopsStateCollector(this, null, 1);
        x_2.i(new ib.k_2(combined, collector), s0_2.g(this));
    }
}
