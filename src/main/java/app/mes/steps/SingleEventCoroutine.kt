/*
 * Hands each event of a one-shot event flow to a callback, but only while a lifecycle owner is at
 * least a given state.
 */
package app.mes.steps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectSingleEvent(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    events: Flow<SingleEvent>,
    onEvent: (SingleEvent) -> Unit
) {
    // Collection is cancelled below minState and restarted on return; this call suspends until the
    // owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(minState) {
        events.collect(SingleEventConsumer(onEvent))
    }
}

private class SingleEventConsumer<T>(
    private val onEvent: (T) -> Unit
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        onEvent(value)
    }
}
