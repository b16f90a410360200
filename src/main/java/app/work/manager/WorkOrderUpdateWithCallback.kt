/*
 * Calls onUpdate for each extra-field configuration arriving on the shared flow, and skips
 * consecutive ones that IdEquality treats as equal. Because it uses collectLatest, a newer value
 * cancels any unfinished handling of the previous one.
 */
package app.work.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class WorkOrderUpdateWithCallback(
    private val flow: MutableSharedFlow<ExtraFieldMap>,
    private val onUpdate: (ExtraFieldMap) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Consecutive configs with the same fields are skipped, so onUpdate runs only when the
        // fields change.
        flow.distinctUntilChanged(IdEquality)
            .collectLatest(UpdateCallbackCollector(onUpdate))
    }

    object IdEquality : Function2<ExtraFieldMap, ExtraFieldMap, Boolean> {

        override fun invoke(old: ExtraFieldMap, new: ExtraFieldMap): Boolean {
            // Only extraFields is compared, so a configuration that differs only in other
            // properties never reaches onUpdate.
            return old.extraFields == new.extraFields
        }
    }

    class UpdateCallbackCollector(private val onUpdate: (ExtraFieldMap) -> Unit) : suspend (ExtraFieldMap) -> Unit {

        override suspend fun invoke(value: ExtraFieldMap) {
            onUpdate(value)
        }
    }
}
