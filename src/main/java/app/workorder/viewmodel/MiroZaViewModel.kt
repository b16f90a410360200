package app.workorder.viewmodel

import app.network.Result
import app.network.withState
import app.workorder.getMiroZaList
import com.renberia.report.data.bean.MiroZa
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import report.base.CommonViewModel

class MiroZaViewModel : CommonViewModel() {

    /**
     * 不良原因统计; the params go unchanged to getMiroZaList.
     */
    suspend fun searchBadList(params: Map<String, String>): Flow<Result<List<MiroZa>>> {
        return flow { getMiroZaList(params) }.withState()
    }
}
