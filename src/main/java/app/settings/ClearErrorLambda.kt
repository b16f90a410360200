/*
 * Emits false into the given collector for a failure and ignores the cause.
 */
package app.settings

import kotlinx.coroutines.flow.FlowCollector

internal class ClearErrorLambda {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, cause: Throwable) {
        collector.emit(false)
    }
}
