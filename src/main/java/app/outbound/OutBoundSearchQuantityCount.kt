package app.outbound

import android.util.Log
import app.network.Result
import app.supply.data.SupplyRepository
import kotlinx.coroutines.flow.collectLatest

suspend fun OutboundViewModel.searchQuantityCount(searchParams: MutableMap<String, String>) {
    // collectLatest cancels an unfinished handler when a newer result arrives.
    SupplyRepository.getStorageInfo(searchParams).collectLatest {
        when (it) {
            is Result.Failure -> {
                Log.d("stockSearch", "getStorageInfo error")
                // Failure blanks quantityError so an earlier inventory figure is not left showing.
                quantityError.set("")
            }
            is Result.Loading -> {

            }
            is Result.Success -> {
                Log.d("stockSearch", "getStorageInfo ${it.data?.inventory}")
                // On success quantityError holds the inventory figure.
                quantityError.set(it.data?.inventory)
            }
        }
    }
}
