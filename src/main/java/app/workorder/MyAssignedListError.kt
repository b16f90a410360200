/*
 * Wraps the given throwable in Result.Failure and emits it to the flow's collector.
 */
package app.workorder

import app.network.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Nothing>>.myAssignedListError(e: Throwable) {
    emit(Result.Failure(e))
}
