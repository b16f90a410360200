package app.workorder

import app.network.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Delivers the error to collectors as a value instead of rethrowing it.
 */
suspend fun FlowCollector<Any?>.myAssignedListError(e: Throwable) {
    emit(Result.Failure(e))
}
