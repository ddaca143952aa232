// Out of the build: a DataStore internal (a collector that closes the store) that R8 merged into
// KitStateCollector as its default kind, moved here unchanged.
package app.kit.listeners;

import u0.c0_2;
import u0.l0_2;

            default: {
                final c0_2 dataStore = (c0_2) activity;
                if (!(dataStore.g.b() instanceof l0_2)) {
                    final Object result = c0_2.f(dataStore, true, continuation);
                    if (result == ma.a_2.COROUTINE_SUSPENDED) {
                        instance = result;
                    }
                }
                return instance;
            }
