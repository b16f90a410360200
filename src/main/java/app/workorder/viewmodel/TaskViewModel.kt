/*
 * Loads work orders in pages of 20 using query parameters from saved state, and publishes the
 * merged list through LiveData. nextPage cancels any running load and fetches page 1 or the stored
 * next page on the IO dispatcher. On success it computes numLine for each order, stores the page,
 * rebuilds the list from all stored pages and sets a has-more flag.
 */
package app.workorder.viewmodel

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.Result
import app.workorder.myAssignedListError
import app.workorder.myAssignedListLoading
import app.workorder.myAssignedListWithCount
import app.workorder.myAssignedListWithCountFlow
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.data.bean.QueryParam
import com.renberia.report.data.bean.QueryParamKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TaskViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Read from the saved-state entry key_query on first use only, so later changes to that entry
     * are not picked up.
     */
    private val queryParams: Map<String, String> by lazy {
        QueryParamKt.toQueryMap(savedStateHandle.get<ArrayList<QueryParam>>("key_query"))
    }
    private var currentJob: Job? = null
    /**
     * The page to request when not refreshing; after each success it becomes the loaded page plus
     * one.
     */
    private var page = 1
    /**
     * Loaded pages keyed by page number; index order is ascending page order, so the merged list
     * keeps page order.
     */
    private val workOrderList = SparseArrayCompat<List<WorkOrderInfo>>()

    /**
     * Set from the second element of a first-page result, or to an empty string when that element
     * is null.
     */
    val keyword = MutableLiveData<String>()
    val result = MutableLiveData<Result<List<WorkOrderInfo>>>()

    fun nextPage(refresh: Boolean) {
        // Cancel first so that an older, slower request cannot publish over this one.
        currentJob?.cancel()
        // Captured once here because page changes when this load succeeds.
        val nextPage = if (refresh) 1 else page
        currentJob = viewModelScope.launch {
            flow {
                myAssignedListWithCount(
                    nextPage,
                    20,
                    queryParams
                )
            }.myAssignedListWithCountFlow().flowOn(Dispatchers.IO)
                .onStart { myAssignedListLoading() }
                .catch { myAssignedListError(it) }
                .collectLatest { key ->
                    when (key) {
                        is Result.Success -> {
                            // A first page replaces everything stored, so a refresh drops all
                            // earlier pages.
                            if (nextPage == 1) {
                                workOrderList.clear()
                                keyword.value = key.data.second ?: ""
                            }
                            val data = arrayListOf<WorkOrderInfo>()
                            for (e in 0 until workOrderList.size()) {
                                data.addAll(workOrderList.valueAt(e))
                            }
                            if (key.data.first.isNotEmpty()) {
                                // numLine: the most status kinds shown by any single step
                                key.data.first.forEach {
                                    // Example: a step with waitingApproveCount 2, okCount 5,
                                    // ngCount 0 and reWorkCount 1 counts 3, and a step with only
                                    // okCount counts 1, so numLine is 3. Null steps give 0.
                                    var numHasStatus = 0
                                    it.steps?.forEach { mach ->
                                        val numWaitApprove =
                                            if ((mach.waitingApproveCount ?: 0f) > 0f) 1 else 0
                                        val numPass = if ((mach.okCount ?: 0f) > 0f) 1 else 0
                                        val numNgWorkOrder: Int
                                        val numReworkWorkOrder: Int
                                        // A positive ngCount suppresses the rework kind, so one
                                        // step counts at most three kinds.
                                        if ((mach.ngCount ?: 0f) > 0f) {
                                            numNgWorkOrder = 1
                                            numReworkWorkOrder = 0
                                        } else {
                                            numNgWorkOrder = 0
                                            numReworkWorkOrder =
                                                if ((mach.reWorkCount ?: 0f) > 0f) 1 else 0
                                        }
                                        val tempTotal = numWaitApprove + numPass +
                                                numNgWorkOrder + numReworkWorkOrder

                                        if (tempTotal > numHasStatus) {
                                            numHasStatus = tempTotal
                                        }
                                    }
                                    it.numLine = numHasStatus
                                }
                                // An empty page is neither stored nor added, but page still
                                // advances below.
                                workOrderList.append(nextPage, key.data.first)
                                data.addAll(key.data.first)
                            }
                            page = nextPage + 1
                            // The flag is true only for a full page of 20; a page of 13 items
                            // means there is no further page.
                            result.value = Result.Success(
                                data,
                                key.data.first.size >= 20
                            )
                        }

                        is Result.Failure -> {
                            // page is left unchanged, so the next non-refresh call retries the
                            // same page.
                            result.value = Result.Failure(key.exception)
                        }

                        // Loading is published only on refresh, so loading more keeps the current
                        // list on screen.
                        Result.Loading -> {
                            if (refresh) {
                                result.value = Result.Loading
                            }
                        }
                    }
                }
        }
    }
}
