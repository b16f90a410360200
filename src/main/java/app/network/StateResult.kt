/*
 * Turns flows into Result streams that emit Loading first and end with Failure when upstream
 * throws. Mapping and upstream work run on Dispatchers.IO, while onStart and catch run in the
 * collector's context.
 */
package app.network

import com.renberia.lib.network.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<ApiResult<T?>>.state(): Flow<Result<T>> {
    return map<ApiResult<T?>, Result<T>> {
        when {
            // A 200 response with null data still becomes a Failure that carries code 200 and msg.
            it.code == 200 && it.data != null -> Result.Success(it.data)
            else -> Result.Failure(ApiException(it.code, it.msg))
        }
    }.flowOn(Dispatchers.IO).onStart {
        emit(Result.Loading)
    }.catch {
        emit(Result.Failure(it))
    }
}

fun <T> Flow<T>.withState(): Flow<Result<T>> {
    return map<T, Result<T>> {
        Result.Success(it)
    }.flowOn(Dispatchers.IO).onStart {
        emit(Result.Loading)
    }.catch {
        emit(Result.Failure(it))
    }
}

fun <T> buildResult(block: StateBuilder<T>.() -> Unit): StateBuilder<T> {

    val builder = StateBuilder<T>()
    block.invoke(builder)

    return builder
}
