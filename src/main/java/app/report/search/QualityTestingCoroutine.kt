package app.report.search

import app.dialog.PickerDialog
import app.network.state
import app.workorder.qualityTesting
import com.renberia.lib.network.ApiResult
import com.renberia.report.ui.quality.QualityTestingActivity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class QualityTestingCoroutine(
    private val activity: QualityTestingActivity,
    private val searchParams: Map<String, String>,
    private val dialog: PickerDialog,
) {
    suspend operator fun invoke() {
        // Plain collect handles every emission in order, so Loading, then Success or Failure, are
        // never skipped.
        flow<Any?> { qualityTesting(searchParams) }.map { it as ApiResult<Boolean?> }.state()
            .collect(QualityTestingResultCollector(activity, dialog))
    }
}
