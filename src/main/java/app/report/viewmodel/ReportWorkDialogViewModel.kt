/*
 * Backs the report work dialog: on creation it updates the report configuration and starts the
 * worker and device list loads as separate coroutines. It also exposes the remaining count for a
 * step and id as a read-only flow.
 */
package app.report.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.mes.steps.BaseCommonViewModel
import app.mes.steps.getDeviceList
import app.mes.steps.getWorkerList
import app.network.Result
import app.network.state
import app.report.data.ReportRepository
import com.renberia.module.mes.report.manager.ReportManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ReportWorkDialogViewModel(handle: SavedStateHandle) : BaseCommonViewModel(handle) {

    init {
        ReportManager.updateConfig(true)
        viewModelScope.launch { getWorkerList() }
        viewModelScope.launch { getDeviceList() }
    }

    /**
     * Starts at 0 until a fetch succeeds; loading and failure results keep the last value.
     */
    private val mutableRemainCount = MutableStateFlow(0f)

    val remainCount: StateFlow<Float> = mutableRemainCount

    private var fetchJob: Job? = null

    fun fetchRemainCount(stepId: String, id: String) {
        // Cancelling the previous fetch stops an older, slower request from overwriting the count
        // for a newer selection.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            ReportRepository.fetchRemainCount(stepId, id).state().collect {
                when (it) {
                    is Result.Success -> mutableRemainCount.value = it.data
                    else -> Unit
                }
            }
        }
    }
}
