package ui.mine

import androidx.lifecycle.ViewModel
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.report.data.bean.Machine

/**
 * Keeps the profile's factory lists once loaded, so reopening a list skips the request.
 */
class MineViewModel : ViewModel() {
    var workers: List<Worker>? = null
    var machines: List<Machine>? = null
    var steps: List<Step>? = null
}
