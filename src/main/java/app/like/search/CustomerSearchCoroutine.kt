/*
 * Runs a customer search for the keyword and handles each Result from the state() stream: failures
 * show a toast, successes replace the view model's results, and loading is ignored.
 */
package app.like.search

import app.errors.ErrorToasts
import app.network.Result
import app.network.state
import app.repository.suspend.LikeCustomerListSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

suspend fun CoroutineScope.CustomerSearchCoroutine(keyword: String, viewModel: SearchViewModel) {
    flow(LikeCustomerListSuspend(keyword)).state()
        .collectLatest {
            when (it) {
                Result.Loading -> {

                }
                is Result.Failure -> ErrorToasts.show(it.exception)
                is Result.Success -> {
                    viewModel.results.value = it.data
                }
            }
        }
}
