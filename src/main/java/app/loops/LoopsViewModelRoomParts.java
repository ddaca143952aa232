/*
 * Assembles a query flow over the favorite_songs table. The requested name is expanded through the
 * tracker's view map, and each resulting table name is turned into its tracker id. Names and ids
 * then go together into an observer whose invalidations feed a buffered flow, and that flow, the
 * database and a mapper make the query.
 */
package app.loops;

import app.audio.loader.c0_2;
import app.audio.loader.d0_2;
import app.audio.loader.e1_2;
import app.audio.loader.t0_2;

import androidx.lifecycle.y0_2;

import m9.FavoriteSongDao;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Library code (Room's generated flow query and its invalidation tracker, as the compiler inlined
 * them) moved unchanged out of LoopsViewModel.loadFavoriteSongs(); SongDao.getAll() does this job.
 * It stays out of the build.
 */
final class LoopsViewModelRoomParts {
    final void favoritesQuery(y0_2 owner) {
        c0_2 database = ((FavoriteSongDao) owner.q).database;
        String[] tables = {"favorite_songs"};
        t0_2 mapper = new t0_2(3);
        a4.j_2 trackerHolder = database.i();
        String[] requested = Arrays.copyOf(tables, 1);
        e1_2 tracker = trackerHolder.b;
        ja.i resolved = new ja.i();
        int index = 0;
        // Expand view names into the tables they depend on
        for (String name : requested) {
            Map viewTables = tracker.c;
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
        // ids is filled in the same order as names, so names[i] and ids[i] describe one table.
        int[] ids = new int[length];
        ha.e_2 lookup;
        while (true) {
            if (index >= length) {
                lookup = new ha.e_2(names, ids);
                break;
            }
            String name = names[index];
            LinkedHashMap tableIds = tracker.f_2;
            // Lookups in both maps use the name lowercased with Locale.ROOT, so matching ignores
            // case without depending on the device locale.
            String key = name.toLowerCase(Locale.ROOT);
            Integer tableId = (Integer) tableIds.get(key);
            // A name with no id ends the loop after the message, with lookup left null.
            if (tableId == null) {
                a2.c_2.h("There is no table with name ".concat(name));
                lookup = null;
                break;
            }
            ids[index] = tableId;
            index++;
        }
        String[] resolvedNames = (String[]) lookup.o;
        int[] resolvedIds = (int[]) lookup.p;
        d0_2 observer = new d0_2(tracker, resolvedIds, resolvedNames, null, 1);
        a2.e_2 invalidations = new a2.e_2(observer);
        // Both branches get the same context, capacity 0 and DROP_OLDEST overflow; they differ
        // only in how the buffered flow is made.
        boolean fusible = invalidations instanceof jb.m_2;
        la.h_2 context = la.h_2.o;
        hb.a_2 overflow = hb.a_2.DROP_OLDEST;
        ib.b_2 buffered = fusible ? ((jb.m_2) invalidations).i(context, 0, overflow) : new jb.f(invalidations, context, 0, overflow);
        y0_2 favoritesQuery = new y0_2(buffered, database, mapper, 1);
        y4.h_2 favorites = new y4.h_2(favoritesQuery);
    }
}
