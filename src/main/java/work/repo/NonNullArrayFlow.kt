/*
 * Forwards each upstream array to downstream unchanged only when its first four slots are all
 * non-null, and silently skips every other array.
 */
package work.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 对 `Array<Any?>` 仅放行前四个元素均非空的结果。 */
class NonNullArrayFlow(
    private val upstream: Flow<Array<Any?>>,
) : Flow<Array<Any?>> {
    override suspend fun collect(collector: FlowCollector<Array<Any?>>) {
        upstream.collect(NonNullArrayCollector(collector))
    }

    /** 四元素均非空时向下游传递原数组。 */
    private class NonNullArrayCollector(
        private val collector: FlowCollector<Array<Any?>>,
    ) : FlowCollector<Array<Any?>> {
        override suspend fun emit(value: Array<Any?>) {
            val arr = value
            // Slots past index 3 are not checked, and an array with fewer than four elements
            // throws here.
            if (arr[0] != null &&
                arr[1] != null &&
                arr[2] != null &&
                arr[3] != null
            ) {
                collector.emit(value)
            }
        }
    }
}
