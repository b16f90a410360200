/*
 * Emits the Result.Loading marker to the flow's collector, taking no input.
 */
package app.workorder

import app.network.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Nothing>>.myAssignedListLoading() {
    emit(Result.Loading)
}
