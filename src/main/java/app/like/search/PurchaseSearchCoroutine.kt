/*
 * Runs a purchase search for the keyword and collects the Result stream, showing a toast for each
 * failure and storing successful data in the view model's searchResult.
 */
package app.like.search

import app.errors.ErrorToasts
import app.network.Result
import app.network.state
import app.repository.suspend.LikePurchaseListSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

suspend fun CoroutineScope.PurchaseSearchCoroutine(keyword: String, viewModel: PurchaseSearchViewModel) {
    flow(LikePurchaseListSuspend(keyword)).state()
        .collectLatest {
            when (it) {
                // Loading changes nothing, so earlier searchResult data is still shown.
                Result.Loading -> {

                }
                is Result.Failure -> ErrorToasts.show(it.exception)
                is Result.Success -> {
                    viewModel.searchResult.value = it.data
                }
            }
        }
}
