/*
 * Resolves a scanned bar code into a typed result and builds a field display config from two
 * fetcher flows. searchBarCode collects the raw lookup reply and tags it with Loading, Success or
 * Failure states. It then sorts a Success payload by JSON shape and, for plain strings, by the
 * scanned prefix. Upstream work runs on the IO dispatcher, and errors come out as Failure values.
 */
package work.repo

import com.blankj.utilcode.util.GsonUtils
import app.network.Result
import app.network.ServiceFactory
import app.work.manager.ExtraFieldMap
import app.network.withState
import app.work.manager.WorkOrderExtraFields
import com.renberia.report.data.bean.BarCodeResult
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Holds one shared service and maps scan replies into BarCodeResult.
 */
object WorkRepository {

    /**
     * Built on first access; the fetcher functions in this package all call through this one
     * instance.
     */
    val service by lazy { ServiceFactory.create(WorkOrderApi::class.java) }

    /**
     * The keyword is passed on unchanged as the bar-code argument of likeWorkOrderList.
     */
    fun fetchLikeWorkOrderList(keyword: String) = likeWorkOrderList(keyword)

    /** 隐藏字段与扩展字段合并成的展示配置 */
    fun flow(token: String) = combine(workOrderHiddenFlow(token), workOrderFieldFlow(token)) { hidden, fields ->
        DisplayConfigBuilder(null).invoke(hidden, fields, null) as ExtraFieldMap
    }

    /**
     * Nothing is fetched until the returned flow is collected; each collection repeats the
     * request.
     */
    suspend fun searchBarCode(barCode: String): Flow<Result<BarCodeResult>> {
        // withState wraps the raw payload in the Result states that the transform below maps one
        // to one.
        return flow { emitAll(searchBarCodeJson(barCode)) }.withState().transform {
            when (it) {
                is Result.Failure -> emit(Result.Failure(it.exception))
                Result.Loading -> emit(Result.Loading)
                is Result.Success -> {
                    // A payload that is not a JsonElement throws here, and the catch at the end
                    // turns that into a Failure.
                    val res = (it.data as JsonElement)
                    emit(
                        when (res) {
                            // a plain string answer is a code whose kind is told by the scanned prefix
                            is JsonPrimitive -> {
                                // asString also gives text for numeric and boolean primitives.
                                val code = res.asString
                                // Prefixes are checked in order. For example, "STAFF_7" matches
                                // only the third check and yields WorkerResult(code, "STAFF_7"). A
                                // code with no listed prefix yields UnknownResult even when the
                                // server answered.
                                when {
                                    barCode.startsWith("WORKPROC_") -> Result.Success(
                                        BarCodeResult.StepResult(
                                            code, barCode
                                        )
                                    )

                                    barCode.startsWith("EQUIPMENT_") -> Result.Success(
                                        BarCodeResult.DeviceResult(
                                            code, barCode
                                        )
                                    )

                                    barCode.startsWith("STAFF_") -> Result.Success(
                                        BarCodeResult.WorkerResult(
                                            code, barCode
                                        )
                                    )

                                    else -> Result.Success(data = BarCodeResult.UnknownResult.INSTANCE)
                                }
                            }

                            is JsonObject -> Result.Success(
                                BarCodeResult.WorkOrderResult(
                                    GsonUtils.getGson()
                                        .fromJson(res, WorkOrderInfo::class.java).apply {
                                            // The raw scan is stored on the parsed order before
                                            // the extra parameters are applied to it.
                                            scanText = barCode
                                            WorkOrderExtraFields.instance.withExtraParams(this)
                                        }, barCode, null
                                )
                            )

                            else -> Result.Success(BarCodeResult.UnknownResult.INSTANCE)
                        }
                    )
                }
            }
        }.flowOn(Dispatchers.IO).catch {
            // Catches exceptions from the fetch, the cast and Gson parsing, all upstream of this
            // operator, and emits them as Failure so collection ends normally.
            emit(Result.Failure(it))
        }
    }

}
