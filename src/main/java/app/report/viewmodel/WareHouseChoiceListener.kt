/*
 * Loads the next storage level when a level's choice changes. Only the first selected option is
 * used, and nothing happens when none is selected. The load runs in the ViewModel's scope, so it
 * is cancelled when the ViewModel is cleared.
 */
package app.report.viewmodel

import androidx.lifecycle.viewModelScope
import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import kotlinx.coroutines.launch

/**
 * A choice on one storage level (type 1 warehouse, 2 area, 3 shelves) loads the level below it.
 */
class WareHouseChoiceListener(private val type: Int, private val viewModel: WareHouseViewModel) : OptionLayout.ChoiceListener {
    override fun onChoiceChanged(v: OptionLayout) {
        // With several selections only the first drives the load.
        val info = v.getSelectedOptions<RepositoryInfo>().firstOrNull() ?: return
        viewModel.viewModelScope.launch {
            // Any other type, 4 included, launches nothing.
            when (type) {
                1 -> WareHouseSelector(info, viewModel).run()
                2 -> SelectAreaCoroutine(info, viewModel).run()
                3 -> WareHouseShelvesLoader(info, viewModel).run()
            }
        }
    }
}
