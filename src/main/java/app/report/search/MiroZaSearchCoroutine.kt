/*
 * Casts the activity's view model to MiroZaViewModel, runs its bad-list search, and passes each
 * result to a MiroZaResultHandler through collectLatest.
 */
package app.report.search

import app.workorder.viewmodel.MiroZaViewModel
import com.renberia.report.ui.quality.MiroZaActivity
import kotlinx.coroutines.flow.collectLatest

class MiroZaSearchCoroutine(
    private val activity: MiroZaActivity,
    private val searchParams: Map<String, String>,
) {

    suspend operator fun invoke() {
        (activity.viewModel.value as MiroZaViewModel).searchBadList(searchParams)
            .collectLatest(MiroZaResultHandler(activity)::emit)
    }
}
