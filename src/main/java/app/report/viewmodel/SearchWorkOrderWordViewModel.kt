/*
 * Searches work orders that match typed text and publishes the matches as LiveData, with each new
 * query cancelling the one before it.
 */
package app.report.viewmodel

import app.errors.showToast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.Result
import app.network.state
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import work.repo.WorkRepository

class SearchWorkOrderWordViewModel : ViewModel() {

    private var searchJob: Job? = null

    @JvmField
    val searchResults = MutableLiveData<List<WorkOrderInfo>>()

    fun search(text: String) {
        // Blank input clears the results without a request and cancels any pending search, so a
        // late response cannot refill the list.
        if (text.isBlank()) {
            searchJob?.cancel()
            searchResults.value = emptyList()
            return
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            WorkRepository.fetchLikeWorkOrderList(text)
                    .state()
                    .collectLatest {
                        // Failures show a toast and keep the previous results; loading emissions
                        // change nothing.
                        when (it) {
                            is Result.Failure -> it.exception.showToast()
                            Result.Loading -> Unit
                            is Result.Success -> searchResults.value = it.data
                        }
                    }
        }
    }
}
