/*
 * Fetches the worker list and, on success, publishes it to the view model's workers value; other
 * results leave the previous list in place.
 */
package app.report.viewmodel

import app.network.Result
import app.network.state
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.collect

internal class ReportWorkerListLoader(
    private val viewModel: ReportViewModel
) {
    suspend fun run() {
        FactoryRepository.fetchWorkerList().state().collect {
            when (it) {
                is Result.Success -> {
                    viewModel.workers.value = it.data
                }
                else -> Unit
            }
        }
    }
}
