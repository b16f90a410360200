/*
 * Wraps two work-order API calls in flows that state() turns into Result flows for the screen.
 */
package viewmodel

import app.network.Result
import app.network.state
import app.workorder.getCheckList
import app.workorder.reportApprove
import com.renberia.lib.network.ApiResult
import com.renberia.report.data.bean.ApproveInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import report.base.CommonViewModel

/**
 * 报工质检: 工单某工序的待审批报工记录, 以及审批通过/驳回
 */
class QualityTestingViewModel : CommonViewModel() {

    suspend fun getCheckListSuspend(workOrderId: String, stepName: String): Flow<Result<List<ApproveInfo>>> {
        // getCheckList runs inside the flow builder, so what it emits is the flow's ApiResult.
        return flow<ApiResult<List<ApproveInfo>?>> { getCheckList(workOrderId, stepName) }.state()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun approveCheckReportSuspend(params: Map<String, String>): Flow<Result<Any>> {
        // The builder is typed Any?, so each value is cast to ApiResult before state(); a value of
        // another class throws ClassCastException.
        return flow<Any?> { reportApprove(params) }.map { it as ApiResult<Any?> }.state()
    }
}
