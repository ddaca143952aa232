// Out of the build: the parts of PrefsMapper that are not the kit settings, moved here unchanged.
// Mode 0 (favourite ids, loops screen) and the else branch (DataStore's internal state mapper).
package app.screen

import library.SampleItem
import store.ClosedState
import store.PendingState
import store.ReadFailure
import store.StoreData
import store.StoreState
import store.Uninitialized

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<SampleItem>
                // Duplicate ids collapse into one set entry.
                downstream.emit(items.map { item -> item.id }.toSet())
            }
            else -> {
                // A read failure is rethrown to the collector.
                when (val state = value as StoreState) {
                    is ReadFailure -> throw state.error
                    is StoreData -> downstream.emit(state.value)
                    is Uninitialized, is ClosedState, is PendingState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
