package work.repo

import app.json.GsonProvider
import app.network.Result
import app.network.ServiceFactory
import app.network.state
import app.work.manager.WorkOrderExtraFields
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Holds one shared service and maps scan replies into BarCodeSearchResult.
 */
object WorkRepository {

    /**
     * Built on first use and then shared by every fetcher in this package.
     */
    val service by lazy { ServiceFactory.create(WorkOrderApi::class.java) }

    suspend fun searchBarCode(barCode: String): Flow<Result<BarCodeSearchResult>> {
        // Loading and Failure pass through unchanged; only Success is reshaped by the JSON shape
        // of its data.
        return state(flow { emitAll(searchBarCodeJson(barCode)) }).transform {
            when (it) {
                is Result.Failure -> emit(Result.Failure(it.exception))
                Result.Loading -> emit(Result.Loading)
                is Result.Success -> {
                    // Data that is not a JsonElement throws here, and the catch below turns that
                    // into a Failure.
                    val res = (it.data as JsonElement)
                    emit(
                        when (res) {
                            // a plain string answer is a code whose kind is told by the scanned prefix
                            is JsonPrimitive -> {
                                val code = res.asString
                                // Prefix checks are case-sensitive; an unmatched prefix gives
                                // Unknown, not a Failure.
                                when {
                                    barCode.startsWith("WORKPROC_") -> Result.Success(
                                        BarCodeSearchResult.WorkProcess(
                                            code = code, barCode = barCode
                                        )
                                    )

                                    barCode.startsWith("EQUIPMENT_") -> Result.Success(
                                        BarCodeSearchResult.Equipment(
                                            code = code, barCode = barCode
                                        )
                                    )

                                    barCode.startsWith("STAFF_") -> Result.Success(
                                        BarCodeSearchResult.Staff(
                                            code = code, barCode = barCode
                                        )
                                    )

                                    else -> Result.Success(data = BarCodeSearchResult.Unknown)
                                }
                            }

                            is JsonObject -> Result.Success(
                                BarCodeSearchResult.WorkOrder(
                                    (GsonProvider.get()
                                        .convert(res) as WorkOrderInfo).apply {
                                            // The scanned text is kept on the order before the
                                            // extra fields are applied.
                                            scanText = barCode
                                            WorkOrderExtraFields.instance.withExtraParams(this)
                                        }, barCode
                                )
                            )

                            else -> Result.Success(BarCodeSearchResult.Unknown)
                        }
                    )
                }
            }
        }.flowOn(Dispatchers.IO).catch {
            // Placed after flowOn, so errors from the request, the cast or the conversion arrive
            // as a Failure item instead of ending collection.
            emit(Result.Failure(it))
        }
    }

}
