/*
 * Exposes a report statistics query as a cold flow, passed through withState, in which
 * getReportStatistics runs with the given parameter map only when the flow is collected.
 */
package app.workorder.viewmodel

import app.network.Result
import app.network.withState
import app.workorder.getReportStatistics
import com.renberia.report.data.bean.ReportStatisticsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import report.base.CommonViewModel

class ReportStatisticsViewModel : CommonViewModel() {

    suspend fun searchBadList(
        command: Map<String, String>
    ): Flow<Result<List<ReportStatisticsInfo>>> {
        return flow { getReportStatistics(command) }.withState()
    }
}
