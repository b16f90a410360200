/*
 * Collects the stock lookup for the given search parameters into the inventory check model,
 * storing the inventory figure and its record id on success; loading states change nothing.
 */
package app.outbound

import app.network.Result
import app.supply.data.SupplyRepository
import kotlinx.coroutines.flow.collectLatest

/*
 * @Description 获取库存数量
 */

suspend fun InventoryCheckViewModel.searchQuantityCount(
    searchParams: MutableMap<String, String>
) {
    SupplyRepository.getStorageInfo(searchParams).collectLatest {
        when (it) {
            is Result.Failure -> {
                // Blanked so an earlier count does not stay shown.
                originalCount.set("")
            }
            is Result.Loading -> {}
            is Result.Success -> {
                originalCount.set(it.data?.inventory)
                repositoryMaterialInventoryId.set(it.data?.repositoryMaterialInventoryId)
            }
        }
    }
}
