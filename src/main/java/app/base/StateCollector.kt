/*
 * Lets a screen react to one property of a UiState flow, collecting only while the lifecycle is at
 * least minState.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class StateCollector<T : UiState>(
    val flow: Flow<T>,
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State
) {
    /**
     * Each call launches its own coroutine, so repeated calls add more collectors.
     */
    fun <A> collectPartial(property: KProperty1<T, A>, action: (A) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(minState) {
                // distinctUntilChanged uses equals, so values 1, 1, 2 trigger action twice. It
                // resets on each restart, so action fires again on resume.
                val mapped = flow.map { property.get(it) }.distinctUntilChanged()
                mapped.collect { action(it) }
            }
        }

    }
}
