/*
 * Cold flow emitting one work-order type's extend fields, passed through unwrapList.
 */
package work.repo

import app.common.unwrapList
import kotlinx.coroutines.flow.flow

fun workOrderFieldFlow(workOrderType: String) = flow {
    emit(WorkRepository.service.getExtendFields(workOrderType).unwrapList())
}
