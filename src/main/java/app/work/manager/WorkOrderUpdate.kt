/*
 * Streams work-order extra-field updates for a token. Invoking it collects the repository flow,
 * wrapped with withState. Each successful result replaces the shared extraFieldCache value and is
 * offered to the given flow; other results are dropped.
 */
package app.work.manager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import work.repo.WorkRepository
import app.network.Result
import app.network.withState
import kotlinx.coroutines.CoroutineScope

class WorkOrderUpdate(private val token: String, val flow: MutableSharedFlow<ExtraFieldMap>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        WorkRepository.flow(token).withState().collectLatest(UpdateCollector(flow))
    }

    class UpdateCollector(private val target: MutableSharedFlow<ExtraFieldMap>) : suspend (Result<ExtraFieldMap>) -> Unit {

        override suspend fun invoke(value: Result<ExtraFieldMap>) {
            if (value is Result.Success) {
                WorkOrderExtraFields.extraFieldCache.value = value.data
                // tryEmit never suspends and may drop the value when the flow has no room.
                target.tryEmit(value.data)
            }
        }
    }

}
