/*
 * Wraps one addMaterial request in a cold flow, sending the string map as a Gson JSON tree.
 */
package app.supply.data

import com.google.gson.Gson
import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addMaterial(list: Map<String, String>): Flow<ApiResult<Any>> {
    return flow {
        val map = Gson().toJsonTree(list)
        emit(SupplyRepository.getApi().addMaterial(map))
    }
}
