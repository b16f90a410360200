package app.work.manager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class WorkOrderUpdateWithCallback(
    private val flow: MutableSharedFlow<WorkOrderService>,
    private val onUpdate: (WorkOrderService) -> Unit
) {

    suspend operator fun invoke() {
        // Consecutive orders with the same id are skipped even if other fields changed, so
        // onUpdate runs only when the id changes.
        flow.distinctUntilChanged(IdEquality)
            .collectLatest(UpdateCallbackCollector(onUpdate))
    }

    object IdEquality : Function2<WorkOrderService, WorkOrderService, Boolean> {

        override fun invoke(old: WorkOrderService, new: WorkOrderService): Boolean {
            return old.id == new.id
        }
    }

    class UpdateCallbackCollector(private val onUpdate: (WorkOrderService) -> Unit) : suspend (WorkOrderService) -> Unit {

        override suspend fun invoke(value: WorkOrderService) {
            // onUpdate does not suspend, so collectLatest cannot interrupt it once it starts.
            onUpdate(value)
        }
    }
}
