/*
 * Sends the rollback request for the adapter's selected steps and passes its state flow to
 * BackGxCollector, which drives the dialogs.
 */
package app.mes.ui

import app.network.state
import app.report.data.BackGxLambda
import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.flow.Flow
import com.renberia.module.mes.report.BackWorkActivity
import kotlinx.coroutines.flow.flow

class BackWorkCoroutine(
    private val activity: BackWorkActivity,
) {
    suspend fun run() {
        // makes sure the view model is created before the request
        activity.viewModel
        val adapter = activity.adapter
        // The selected ids are copied, then comma-joined; for example, ids 3 and 7 give "3,7".
        val stepIds: List<Long> = adapter.selectedIds.toList()
        val materialcode = stepIds.joinToString(",")
        val flow = (flow { BackGxLambda(materialcode) } as Flow<ApiResult<Any?>>).state()
        flow.collect(BackGxCollector(activity))
    }
}
