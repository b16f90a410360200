package app.report.viewmodel

import app.network.Result
import app.network.toResultFlow
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.collect

class ReportWorkerListLoader(
    private val viewModel: ReportViewModel
) {
    private suspend fun invokeSuspend() {
        FactoryRepository.fetchWorkerList().toResultFlow().collect {
            when (it) {
                is Result.Success -> {
                    // Only a success replaces workers. Failure and loading keep the previous list.
                    viewModel.workers.value = it.data
                }
                else -> Unit
            }
        }
    }
}
