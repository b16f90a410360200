/*
 * Acts as a suspend function taking a coroutine scope and sends a quality-testing request. The
 * flow built around qualityTesting is cast to ApiResult values, passed through state(), and
 * collected by a QualityTestingResultCollector bound to the same activity and dialog.
 */
package app.report.search

import com.afollestad.materialdialogs.MaterialDialog
import app.network.state
import app.workorder.qualityTesting
import com.renberia.lib.network.ApiResult
import com.renberia.report.ui.quality.QualityTestingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class QualityTestingCoroutine(
    private val activity: QualityTestingActivity,
    private val searchParams: Map<String, String>,
    private val dialog: MaterialDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow<Any?> { qualityTesting(searchParams) }.map { it as ApiResult<Boolean?> }.state()
            .collect(QualityTestingResultCollector(activity, dialog))
    }
}
