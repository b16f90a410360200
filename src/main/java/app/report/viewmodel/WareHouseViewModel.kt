/*
 * Feeds the four warehouse-level pickers and checks whether a work order may report into storage.
 * bindLayout ties an OptionLayout to one list of the shared WareHouseUiState, chosen by type.
 * checkWareHouse runs when storage reporting on the last step is configured. It loads the
 * warehouse list together with a check of the order's material code, then writes that list into
 * the state the bound layouts read. checkJob keeps it to one check at a time.
 */
package app.report.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.base.StateStore
import app.base.StoreDelegate
import app.base.ViewEvent
import app.mes.steps.ClickHandler
import app.base.UiState
import app.mes.steps.collectPartial
import app.network.Result
import app.network.withState

import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.module.scm.supply.data.bean.RepositoryInfo

import factory.repository.FactoryRepository
import factory.repository.WarehouseCheckCodeLambda
import factory.repository.WarehouseListLambda
import factory.repository.WarehouseMerger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WareHouseViewModel : ViewModel() {

    data class WareHouseUiState(
        val wareHouseList: List<RepositoryInfo> = emptyList(),
        val areaList: List<RepositoryInfo> = emptyList(),
        val shelvesList: List<RepositoryInfo> = emptyList(),
        val locationList: List<RepositoryInfo> = emptyList()
    ) : UiState

    /**
     * State lives in viewModelScope. checkWareHouse writes it through stateFlow.updateState, and
     * bindLayout observes it.
     */
    private val stateHolder = StoreDelegate<WareHouseUiState, ViewEvent>(WareHouseUiState(), viewModelScope)

    val stateFlow: StateStore<WareHouseUiState, ViewEvent> = stateHolder.store

    private var checkJob: Job? = null

    /**
     * Material code of the last check that returned a non-empty warehouse list; it is set only on
     * that success.
     */
    private var lastCheckedCode = ""

    fun bindLayout(owner: LifecycleOwner, option: OptionLayout, type: Int) {
        option.setOptionComparator(RepositoryOptionLabeler(type))
        // Picks the list this layout observes. For example, type 2 reads areaList, and any type
        // other than 1 to 3 reads locationList.
        val filter = when (type) {
            1 -> WareHouseUiState::wareHouseList
            2 -> WareHouseUiState::areaList
            3 -> WareHouseUiState::shelvesList
            else -> WareHouseUiState::locationList
        }
        stateFlow
            .collectPartial(owner, Lifecycle.State.STARTED, filter, SelectionCallback(option, type))

        option.setOnClickListener(ClickHandler(option, 0))
        option.choiceListener = WareHouseChoiceListener(type, this)
    }

    /**
     * Each call returns a new LiveData starting at false. It turns true only from the cached-code
     * match or from a successful check started by this same call.
     */
    fun checkWareHouse(workOrder: WorkOrderInfo): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>(false)
        if (ReportManager.config.isReportLastStepInStorage) {
            // Only an order with a material code that sits on its last step is checked. Otherwise
            // any running check is cancelled and false is returned.
            if (workOrder.materialCode.isNullOrBlank() || workOrder.currentStep == null ||
                workOrder.currentStep?.stepId() != workOrder.steps?.lastOrNull()?.stepId()
            ) {
                checkJob?.cancel()
                return liveData
            }

            val code = workOrder.materialCode ?: ""
            // A code that already passed answers true at once, without a new request.
            if (lastCheckedCode == code) {
                liveData.value = true
                return liveData
            }

            // A check is still running, so no new one is started.
            if (checkJob?.isActive == true && checkJob?.isCancelled == false && checkJob?.isCompleted == false) {
                return liveData
            }

            checkJob = viewModelScope.launch {
                val checkCodeFlow = flow(WarehouseCheckCodeLambda(code))
                val warehouseListFlow = flow(WarehouseListLambda())
                // The warehouse list flow goes first into WarehouseMerger. In a Success, the
                // second member of the merged pair is read as the warehouse list.
                val statusFlow = combine(
                    warehouseListFlow, checkCodeFlow,
                    WarehouseMerger()
                ).withState()

                statusFlow.collectLatest { result ->
                    when (result) {
                        is Result.Failure -> {
                            liveData.value = false
                        }

                        is Result.Success -> {
                            val warehouselist = result.data.second
                            if (warehouselist.isNotEmpty()) {
                                liveData.value = true
                                lastCheckedCode = code
                                // Replacing the warehouse list also empties the area, shelves and
                                // location lists, so layouts bound to those levels drop entries
                                // tied to the previous list.
                                stateFlow.updateState {
                                    it.copy(
                                        wareHouseList = warehouselist,
                                        areaList = emptyList(),
                                        shelvesList = emptyList(),
                                        locationList = emptyList()
                                    )
                                }
                            } else {
                                // An empty list, like a Failure, leaves state and lastCheckedCode
                                // untouched, so a later call checks again.
                                liveData.value = false
                            }
                        }

                        Result.Loading -> {}
                    }
                }
            }
        } else {
            // With storage reporting off, a running check is stopped and false is returned.
            checkJob?.cancel()
        }
        return liveData
    }
}
