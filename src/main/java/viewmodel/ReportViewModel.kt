/*
 * Exposes the report records of one work order's step as a Result flow.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import app.mes.steps.BaseCommonViewModel
import app.network.Result
import app.network.state
import app.report.data.GetMyReportWordListLambda
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.work.data.bean.ReportWorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 回退报工: 查询工单工序的报工记录
 */
class ReportViewModel(handle: SavedStateHandle) : BaseCommonViewModel(handle) {

    /**
     * The flow is built untyped and cast to the ApiResult flow state() needs; the element type is
     * never checked, which the Suppress covers.
     */
    @Suppress("UNCHECKED_CAST")
    fun myReportWordList(workOrderId: String, stepId: String): Flow<Result<List<ReportWorkInfo>>> =
        (flow { GetMyReportWordListLambda(workOrderId, stepId) } as Flow<ApiResult<List<ReportWorkInfo>?>>).state()
}
