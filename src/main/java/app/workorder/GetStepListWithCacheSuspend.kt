/*
 * Emits the step list unwrapped from the API response. This function writes no cache itself;
 * stepListFlow stores lists that pass through it.
 */
package app.workorder

import accountmanager.AccountManager
import app.common.unwrapList
import com.renberia.module.mes.common.data.bean.Step
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Step>>.getStepListWithCache() {
    val api = WorkOrderService.api()
    val token = AccountManager.instance.getTokenOrEmpty()
    emit(api.getStepList(token).unwrapList())
}
