/*
 * Builds a search flow for report statistics and details. Two flows are built from the same
 * parameters and combined; their latest values are cast to lists and paired in a Success. Loading
 * is emitted first, and any exception becomes a Failure.
 */
package app.report.viewmodel

import androidx.lifecycle.ViewModel

import app.network.Result
import app.report.data.GetReportDetailLambda
import app.report.data.GetReportStatisticsLambda

import com.renberia.module.mes.report.data.bean.ReportDetailInfo
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class StatisticsViewModel : ViewModel() {

    suspend fun search(params: Map<String, String>):
            Flow<Result<Pair<List<ReportStatisticsInfo>, List<ReportDetailInfo>>>> {
        val detailsFlow = flow<Any?> { GetReportDetailLambda(params) }
        val statisticsFlow = flow<Any?> { GetReportStatisticsLambda(params) }

        // Only the List type is checked at runtime. A value that is not a List throws
        // ClassCastException here, which the catch below turns into Failure. Statistics are the
        // first member of the pair.
        @Suppress("UNCHECKED_CAST")
        return combine<Any?, Any?, Result<Pair<List<ReportStatisticsInfo>, List<ReportDetailInfo>>>>(statisticsFlow, detailsFlow) { statResult, detailResult ->
            Result.Success(Pair(statResult as List<ReportStatisticsInfo>, detailResult as List<ReportDetailInfo>))
        }.flowOn(Dispatchers.IO)
            .onStart { emit(Result.Loading) }
            .catch { emit(Result.Failure(it)) }
    }
}
