/*
 * Loads one work order by code by running four repository queries at the same time, each writing
 * into a shared four-slot array. The merged output is mapped into a single result on the IO
 * dispatcher. A Loading value is emitted first, upstream errors become a Failure, and
 * LoadDataCollector consumes everything.
 */
package app.workorder2

import com.renberia.module.mes.work.WorkOderDetailActivity
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.network.Result
import work.repo.cadImagesArrayFlow
import work.repo.NonNullArrayFlow
import work.repo.outGoodsArrayFlow
import work.repo.reportWorkArrayFlow
import work.repo.workOrderArrayFlow
import work.repo.WorkOrderDetailMapFlow

suspend fun WorkOderDetailActivity.loadDataBody(orderCode: String): Unit {
    // makes sure the view model exists before loading starts
    Objects.requireNonNull(`vm$delegate`.value)
    // one slot per query, filled while the four flows run side by side
    val results = arrayOfNulls<Any>(4)
    // A concurrency of 4 lets all four queries run at the same time instead of one after another.
    val mergedFlow = flowOf(
        flow { workOrderArrayFlow(orderCode, results) },
        flow { reportWorkArrayFlow(orderCode, results) },
        flow { outGoodsArrayFlow(orderCode, results) },
        flow { cadImagesArrayFlow(orderCode, results) }
    ).flattenMerge(4)
    // flowOn affects only the upstream, so onStart, catch and the collector run in the caller's
    // context.
    val errorFlow = WorkOrderDetailMapFlow(NonNullArrayFlow(mergedFlow)).flowOn(Dispatchers.IO)
    val loadingFlow = errorFlow.onStart {
        emit(Result.Loading)
    }
    // Because catch comes after onStart and the mapping, failures in any query or in the mapping
    // become Failure; exceptions thrown inside the collector are not caught.
    val errorFlow2 = loadingFlow.catch {
        emit(Result.Failure(it))
    }
    errorFlow2.collect(
        LoadDataCollector(
            activityState = this
        )
    )
}
