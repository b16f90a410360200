package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mes.steps.BaseCommonViewModel
import app.network.Result
import app.network.state
import app.report.data.BackGxLambda
import app.report.data.GetMyReportWordListLambda
import com.blankj.utilcode.util.ToastUtils
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.work.data.bean.ReportWorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 回退报工: 查询工单工序的报工记录, 回退选中的记录
 */
class ReportViewModel(handle: SavedStateHandle) : BaseCommonViewModel(handle) {

    @Suppress("UNCHECKED_CAST")
    fun myReportWordList(workOrderId: String, stepId: String): Flow<Result<List<ReportWorkInfo>>> =
        (flow { GetMyReportWordListLambda(workOrderId, stepId) } as Flow<ApiResult<List<ReportWorkInfo>?>>).state()

    @Suppress("UNCHECKED_CAST")
    fun backWork(ids: Set<Long>) {
        viewModelScope.launch {
            (flow { BackGxLambda(ids.joinToString(",")) } as Flow<ApiResult<Any?>>).state().collect {
                when (it) {
                    is Result.Success -> {
                        ToastUtils.showShort("回退工单成功")
                        setWorkOrder(uiState.stateFlow().value.workOrder)
                    }
                    is Result.Failure -> ToastUtils.showShort(it.exception.message)
                    else -> {}
                }
            }
        }
    }
}
