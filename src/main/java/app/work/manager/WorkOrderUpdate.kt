package app.work.manager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import work.repo.WorkRepository
import app.network.Result
import result.asResult

class WorkOrderUpdate(private val token: String, val flow: MutableSharedFlow<WorkOrderService>) {

    suspend operator fun invoke() {
        // collectLatest cancels an unfinished handler call when a newer value arrives.
        WorkRepository.flow(token).asResult().collectLatest(UpdateCollector(flow))
    }

    class UpdateCollector(private val target: MutableSharedFlow<WorkOrderService>) : suspend (Result<WorkOrderService>) -> Unit {

        override suspend fun invoke(value: Result<WorkOrderService>) {
            // Only Success results are forwarded; all others are dropped.
            if (value is Result.Success) {
                WorkOrderExtraFields.instance.value = value.data
                // tryEmit never suspends; without free buffer space the value does not reach
                // subscribers.
                target.tryEmit(value.data)
            }
        }
    }

}
