package app.workorder.viewmodel

import app.network.Result
import app.network.withState
import app.workorder.getMiroZaList
import com.renberia.report.data.bean.MiroZa
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import report.base.CommonViewModel

class MiroZaViewModel : CommonViewModel() {

    /**
     * 不良原因统计: 报废(NG)和返修(RE)各查一次, 每种一组 (类型, 原因列表), 给图表逐组显示; the params go
     * to getMiroZaList with the type added.
     */
    suspend fun searchBadList(params: Map<String, String>): Flow<Result<List<Pair<String, List<MiroZa>>>>> {
        return flow {
            emit(listOf("NG", "RE").map { type -> type to flow<List<MiroZa>> { getMiroZaList(params + ("type" to type)) }.first() })
        }.withState()
    }
}
