/*
 * Loads the shelves of one warehouse area into WareHouseViewModel's state. Each success replaces
 * shelvesList and clears locationList, failures show an error toast, and loading results change
 * nothing. collectLatest cancels handling of an older emission when a newer one arrives.
 */
package app.report.viewmodel

import app.errors.ErrorToasts
import app.network.Result
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import factory.repository.FactoryRepository
import kotlinx.coroutines.flow.collectLatest

internal class SelectAreaCoroutine(
    private val repositoryInfo: RepositoryInfo,
    private val viewModel: WareHouseViewModel,
) {
    suspend fun run() {
        FactoryRepository.getShelvesListFlow(repositoryInfo.repositoryAreaId)
            .collectLatest(SelectAreaCollector(viewModel)::emit)
    }

    internal class SelectAreaCollector(
        private val viewModel: WareHouseViewModel,
    ) {
        suspend fun emit(value: Result<List<RepositoryInfo>>) {
            when (value) {
                is Result.Success -> viewModel.stateFlow.updateState {
                    it.copy(shelvesList = value.data.run {
                        if (isNotEmpty()) {
                            // A non-empty list gets RepositoryInfo.EMPTY prepended: shelves [A, B]
                            // become [EMPTY, A, B], sized size + 1. An empty list is stored as it
                            // is, with no EMPTY entry.
                            ArrayList<RepositoryInfo>(size + 1).apply {
                                add(RepositoryInfo.EMPTY)
                                addAll(value.data)
                            } // ArrayList
                        } else {
                            this
                        } // if-else
                    }, locationList = emptyList())
                }
                is Result.Failure -> ErrorToasts.show(value.exception)
                is Result.Loading -> {}
            } // when
        } // emit
    } // SelectAreaCollector
}
