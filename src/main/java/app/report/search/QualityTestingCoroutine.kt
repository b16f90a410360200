package app.report.search

import app.dialog.PickerDialog
import app.network.state
import app.workorder.QualityTesting
import com.renberia.report.ui.quality.QualityTestingActivity

class QualityTestingCoroutine(
    private val activity: QualityTestingActivity,
    private val searchParams: Map<String, String>,
    private val dialog: PickerDialog,
) {
    suspend operator fun invoke() {
        // Plain collect handles every emission in order, so Loading, then Success or Failure, are
        // never skipped.
        activity.viewModel.state(QualityTesting(searchParams))
            .collect(QualityTestingResultCollector(activity, dialog))
    }
}
