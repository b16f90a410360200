/*
 * Runs the start-work request with the given parameters and passes its state flow to
 * SubmitWorkCollector. The step is only passed on for the success message.
 */
package app.mes.ui

import app.network.state
import app.report.data.StartWorkLambda
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.flow

class SubmitReportWorker(
    private val fragment: StartWorkDialogFragment,
    private val workParams: Map<String, String>,
    private val step: Step,
) {
    suspend fun run() {
        // makes sure the view model is created before the request
        fragment.viewModel
        val flow = flow(StartWorkLambda(workParams)).state()
        flow.collect(SubmitWorkCollector(fragment, step))
    }
}
