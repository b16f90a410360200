/*
 * Resolves a bar code to a work order, then passes it through three chained stages, all wrapped by
 * withState().
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.network.ApiException
import app.network.Result
import app.network.withState
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import work.repo.WorkRepository
import work.repo.cadImagesFlow
import work.repo.outGoodsFlow
import work.repo.reportWorkFlow

/**
 * 工单查询: 扫码或输入的条码查出工单, 再补上图纸、出货记录和报工记录
 */
class SearchWorkOrderViewModel : ViewModel() {

    fun getWorkOrderInfo(barCode: String): Flow<Result<WorkOrderInfo>> = flow {
        // Skips Loading states and waits for the first settled search result.
        val result = WorkRepository.searchBarCode(barCode).first { it !is Result.Loading }
        // Rethrows the search's own exception, ending this flow with it.
        if (result is Result.Failure) throw result.exception
        // A code that resolves to something other than a work order, or to one without data,
        // becomes ApiException -1 with the scan hint.
        val info = ((result as Result.Success).data as? BarCodeResult.WorkOrderResult)?.data
            ?: throw ApiException(-1, "请扫描工单二维码")
        // Each transform hands every value of the stage before to the next call: CAD images, then
        // out-goods, then report records.
        emitAll(flow { cadImagesFlow(info) }.transform { outGoodsFlow(it) }.transform { reportWorkFlow(it) })
    }.withState()
}
