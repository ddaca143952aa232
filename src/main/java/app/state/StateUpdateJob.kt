package app.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Applies [delegate] to the state, sets the flag of the returned state and returns it.
 */
class StateUpdateJob(
    private val state: StateMap,
    private val delegate: suspend (StateMap) -> StateMap,
) {

    suspend fun run(): StateMap {
        val result = delegate(state)
        (result.updateFlag.value as AtomicBoolean).set(true)
        return result
    }
}

/**
 * Runs [delegate] on a copy of the state and returns that copy.
 */
class StateRecomposeJob(
    private val state: StateMap,
    private val delegate: suspend (StateMap) -> Unit,
) {
    suspend fun run(): StateMap {
        // delegate works on a new LinkedHashMap that keeps the original's entry order.
        val copy = StateMap(LinkedHashMap(state.asMap()), false)
        delegate(copy)
        return copy
    }
}
