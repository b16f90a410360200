/*
 * Collects a ViewEvent flow in the owner's lifecycleScope. Collection restarts each time the
 * lifecycle reaches minState and is cancelled when it drops below, so handler only runs in that
 * window.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collect [events] with [handler] while [lifecycleOwner] is at least in [minState].
 */
fun collectSingleEvent(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    events: Flow<ViewEvent>,
    handler: (ViewEvent) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(minState) {
            events.collect { handler(it) }
        }
    }
}
