/*
 * Wraps one getBusinessList request for the given code in a cold flow, so nothing is sent until it
 * is collected.
 */
package app.supply.data

import com.renberia.lib.network.ApiResult
import com.renberia.module.scm.supply.data.bean.BusinessInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getBusinessList(businessCode: String): Flow<ApiResult<List<BusinessInfo>>> {
    return flow {
        emit(SupplyRepository.getApi().getBusinessList(businessCode))
    }
}
