/*
 * Runs the view model's bad-list search and hands each result to a BadStatisticsResultHandler;
 * collectLatest cancels unfinished handling when a newer result arrives.
 */
package app.report.search

import com.renberia.report.ui.quality.BadStatisticsActivity
import kotlinx.coroutines.flow.collectLatest

class BadStatisticsSearchCoroutine(
    private val activity: BadStatisticsActivity,
    private val searchParams: Map<String, String>,
    private val stepBuilder: StringBuilder,
) {
    suspend operator fun invoke() {
        activity.getViewModel().searchBadList(searchParams)
            .collectLatest(BadStatisticsResultHandler(activity, stepBuilder)::emit)
    }
}
