/*
 * Holds a screen state in a StateFlow and one-off events in a SharedFlow for StateHolder users.
 */
package app.mes.steps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class StateContainer<STATE : BaseState, EVENT : StateEvent>(
    initialState: STATE,
    private val scope: CoroutineScope
) : StateHolder<STATE, EVENT> {

    private val stateFlow = MutableStateFlow(initialState)
    private val eventFlow = MutableSharedFlow<EVENT>()

    override val state: StateFlow<STATE> = stateFlow
    override val events: Flow<EVENT> = eventFlow

    override fun updateState(update: STATE.() -> STATE) {
        // Retry until no concurrent update changed the state in between
        while (true) {
            val prevValue = stateFlow.value
            val nextValue = update(stateFlow.value)
            // compareAndSet compares by equality and fails if the value changed meanwhile, so
            // update may run more than once.
            if (stateFlow.compareAndSet(prevValue, nextValue)) break
        }
    }

    override fun sendEvent(event: EVENT) {
        // Emitting in a new coroutine keeps sendEvent non-suspending; with no replay, an event
        // emitted while nobody collects is lost.
        scope.launch {
            eventFlow.emit(event)
        }
    }
}
