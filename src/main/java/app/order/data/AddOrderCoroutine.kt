/*
 * Emits one add-order response, sending the maps as a Gson JSON tree.
 */
package app.order.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.flow

suspend fun addOrderCoroutine(list: List<Map<String,String>>) =
    flow {
        val jsonOrderTree:JsonElement =Gson().toJsonTree(list);
        emit(api().addOrder(jsonOrderTree))
    }
