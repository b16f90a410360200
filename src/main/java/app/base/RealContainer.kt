/*
 * Keeps UI state in a MutableStateFlow and one-off events in a MutableSharedFlow with no replay,
 * and exposes both through StateStore.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RealContainer<STATE: UiState, EVENT: ViewEvent>(
    initialState: STATE,
    private val scope: CoroutineScope,
) : StateStore<STATE, EVENT> {

    private val stateFlow = MutableStateFlow(initialState)
    private val eventChannel = MutableSharedFlow<EVENT>()

    override fun eventFlow(): Flow<EVENT> = eventChannel

    override fun updateState(update: STATE.() -> STATE) {
        stateFlow.update { stateFlow.value.update() }
    }

    override fun stateFlow(): StateFlow<STATE>  = stateFlow

    /**
     * emit runs in scope, so callers need not suspend. Because nothing is replayed, an event
     * dispatched while nothing collects eventFlow is not delivered later.
     */
    override fun dispatch(event: EVENT) {
        scope.launch {
            eventChannel.emit(event)
        }
    }
}
