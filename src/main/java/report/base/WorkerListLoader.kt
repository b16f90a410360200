/*
 * Loads the worker list from FactoryRepository as Result states and stores the successful data in
 * the view model's UiState.workerList. collectLatest cancels an invoke that is still suspended
 * when a newer Result arrives.
 */
package report.base

import com.renberia.module.mes.common.data.bean.Worker
import kotlinx.coroutines.flow.collectLatest
import app.network.Result
import app.network.state
import com.blankj.utilcode.util.LogUtils
import factory.repository.FactoryRepository
import report.base.CommonViewModel.UiState

/**
 * 生产人员数据加载器
 */
class WorkerListLoader(private val viewModel: CommonViewModel) {

    suspend fun load() {
        FactoryRepository.getWorkerList().state().collectLatest(WorkerListCollector(viewModel))
    }

    /**
     * 数据处理
     */
    class WorkerListCollector(private val viewModel: CommonViewModel) : suspend (Result<List<Worker>?>) -> Unit {

        override suspend fun invoke(value: Result<List<Worker>?>) {
            when (value) {
                // Loading and Failure leave the state untouched. Failure is only logged, so any
                // earlier workerList stays in place.
                Result.Loading -> return
                is Result.Success -> viewModel.stateStore.updateState(WorkerListStateUpdate(value))
                is Result.Failure ->  LogUtils.e(value.exception)
            }
        }

        class WorkerListStateUpdate(private val result: Result.Success<List<Worker>?>) : (UiState) -> UiState {

            override fun invoke(oldState: UiState): UiState {
                // 修改生产人员数据
                return oldState.copy(workerList = result.data)
            }
        }
    }
}
