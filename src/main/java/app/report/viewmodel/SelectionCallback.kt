package app.report.viewmodel

import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.scm.supply.data.bean.RepositoryInfo

/**
 * Shows the list of one storage level (type 1-4) as the layout's options.
 */
class SelectionCallback(private val option: OptionLayout, private val type: Int) : (List<RepositoryInfo>) -> Unit {
    override fun invoke(list: List<RepositoryInfo>) {
        option.setOptions(list)
    }
}
