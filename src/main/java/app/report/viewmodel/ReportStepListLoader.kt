/*
 * Loads the step list into the view model: it replaces fallbackSteps and points the current view
 * state's step at the first entry, ignoring results other than Success.
 */
package app.report.viewmodel

import app.network.Result
import app.network.state
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.collect

internal class ReportStepListLoader(
        private val viewModel: ReportViewModel
) {

    suspend fun run() {
        FactoryRepository.fetchStepList().state().collect {
            when (it) {
                is Result.Success -> {
                    viewModel.fallbackSteps.clear()
                    viewModel.fallbackSteps.addAll(it.data)
                    val state = viewModel.mutableViewState.value
                    // A null view state stays null, and an empty list sets step to null.
                    viewModel.mutableViewState.value = state?.copy(step = it.data.firstOrNull())
                }
                else -> Unit
            }
        }
    }
}
