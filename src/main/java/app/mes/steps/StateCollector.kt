/*
 * Lets a lifecycle owner observe one property of a UI state flow. collectPartial maps each state
 * to that property through MappedFlow, drops repeated values and passes the rest to the callback
 * through ConsumerCollector. Collection runs in the owner's lifecycleScope and only while the
 * owner is at least minState.
 */
package app.mes.steps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.StateEventSource
import app.base.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class StateCollector<T : UiState>(
    flow: Flow<T>,
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State
) {
    val flow: Flow<T> = flow

    fun <A> collectPartial(transform: KProperty1<T, A>, onValue: (A) -> Unit) {
        val scope = lifecycleOwner.lifecycleScope
        // The work is launched rather than suspended, so the call returns at once and the
        // collection ends with the lifecycleScope.
        scope.launch {
            lifecycleOwner.repeatOnLifecycle(minState) {
                // Only hand on the selected property when it actually changes
                MappedFlow(flow, transform).distinctUntilChanged().collect(ConsumerCollector(onValue))
            }
        }
    }

    private class MappedFlow<T, A>(
        private val flow: Flow<T>,
        private val transform: KProperty1<T, A>
    ) : Flow<A> {
        override suspend fun collect(collector: FlowCollector<A>) {
            flow.collect(MappingCollector(collector, transform))
        }

        private class MappingCollector<T, A>(
            private val collector: FlowCollector<A>,
            private val transform: KProperty1<T, A>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(transform.get(value))
            }
        }
    }

    private class ConsumerCollector<A>(
        private val onValue: (A) -> Unit
    ) : FlowCollector<A> {
        override suspend fun emit(value: A) {
            onValue(value)
        }
    }
}

/**
 * Collects one property of the store's state while [owner] is at least [minState].
 */
fun <T : UiState, A> StateEventSource<T, *>.collectPartial(owner: LifecycleOwner, minState: Lifecycle.State, property: KProperty1<T, A>, onValue: (A) -> Unit) =
    StateCollector(stateFlow(), owner, minState).collectPartial(property, onValue)
