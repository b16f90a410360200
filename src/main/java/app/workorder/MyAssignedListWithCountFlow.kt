/*
 * Turns a flow of ContentResult into a flow of Result, where success pairs a WorkOrderInfo list
 * with a content string. The returned flow does nothing until collected. It then collects the
 * upstream through a wrapping collector, which converts each item and passes it downstream, one
 * result per upstream item.
 */
package app.workorder

import app.network.ApiException
import app.network.Result
import com.renberia.lib.network.ContentResult
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<ContentResult>.myAssignedListWithCountFlow(): Flow<Result<Pair<List<WorkOrderInfo>, String>>> =
    MyAssignedListWithCountFlow(
        upstream = this,
    )

private class MyAssignedListWithCountFlow(
    private val upstream: Flow<ContentResult>,
) : Flow<Result<Pair<List<WorkOrderInfo>, String>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<Pair<List<WorkOrderInfo>, String>>>,
    ) {
        upstream.collect(
            MyAssignedListWithCountCollector(
                collector = collector,
            )
        )
    }

    private class MyAssignedListWithCountCollector(
        private val collector: FlowCollector<Result<Pair<List<WorkOrderInfo>, String>>>,
    ) : FlowCollector<ContentResult> {

        override suspend fun emit(value: ContentResult) {
            val result = when {
                // Success needs both code 200 and non-null data. For example, code 200 with null
                // data, or code 500 with data, becomes a Failure carrying that code and msg. A
                // null content is replaced with "".
                value.code == 200 && value.data != null -> Result.Success(
                    Pair(
                        first = value.data!!,
                        second = value.content ?: "",
                    )
                )

                else -> Result.Failure(
                    ApiException(
                        value.code,
                        value.msg,
                    )
                )
            }

            // Runs in the upstream's emit call, so an exception thrown downstream propagates back
            // out of upstream.collect.
            collector.emit(result)
        }
    }
}
