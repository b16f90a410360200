package com.renberia.report

import app.network.ApiException
import app.network.Result
import app.supply.data.SupplyRepository
import app.outbound.InventoryCheckViewModel
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScmTest {
    @Before fun login() = assertNull(Env.login())

    private val place = mapOf("repositoryWarehouseStr" to "原料仓", "repositoryAreaStr" to "B区", "repositoryShelvesStr" to "B-01",
        "repositoryLocationStr" to "B-01-01")

    private fun stock(code: String) = Env.data(SupplyRepository.getStorageInfo(mapOf("materialCode" to code, "repositoryLocationId" to "2111")))!!.inventory

    /** J33, J34: inbound adds stock; outbound takes it; an outbound over the stock fails with the server's message. */
    @Test fun inboundThenOutbound() {
        assertEquals("200", stock("B-608"))
        Env.data(SupplyRepository.inBound(place + mapOf("materialCode" to "B-608", "quantity" to "30", "typeStr" to "采购入库")))
        assertEquals("230", stock("B-608"))
        Env.data(SupplyRepository.outBound(place + mapOf("materialCode" to "B-608", "quantity" to "50", "typeStr" to "其他出库")))
        assertEquals("180", stock("B-608"))
        val over = Env.result(SupplyRepository.outBound(place + mapOf("materialCode" to "B-608", "quantity" to "999")))
        assertTrue(((over as Result.Failure).exception as ApiException).message!!.startsWith("库存不足"))
    }

    /** J35: a stock-take sets the counted quantity. */
    @Test fun stockTake() {
        val r = runBlocking { SupplyRepository.storageInventoryUpload(mapOf("materialCode" to "M-45", "repositoryLocationId" to "2111",
            "inventoryCount" to "480")).first() }
        assertEquals(200, r.code)
        assertEquals("480", stock("M-45"))
    }

    /** J35: the stock-take form looks up the stock on hand for the chosen place and material; clearing the warehouse clears the levels below. */
    @Test fun stockTakeFormLooksUpStock() {
        val vm = InventoryCheckViewModel()
        vm.warehouseInfo.set(RepositoryInfo("原料仓", 2))
        vm.areaInfo.set(RepositoryInfo("B区", 2, 21))
        vm.shelvesInfo.set(RepositoryInfo("B-01", 2, 21, 211))
        vm.locationInfo.set(RepositoryInfo("B-01-01", 2, 21, 211, 2111))
        vm.materialCode.set("M-45")
        Env.waitFor("stock on hand") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !vm.originalCount.get().isNullOrEmpty() }
        assertEquals(stock("M-45"), vm.originalCount.get())
        vm.warehouseInfo.set(RepositoryInfo.EMPTY)
        assertNull(vm.locationInfo.get())
    }

    /** J36: a purchase order is created and can then be found by its code (inbound by bill). */
    @Test fun purchaseThenFindByBill() {
        val r = runBlocking { SupplyRepository.purchaseBatchUpload(listOf(mapOf("materialCode" to "M-45", "quantity" to "100",
            "supplierNo" to "S001"))).first() }
        assertEquals(200, r.code)
        val code = (r.data as List<*>).single().toString()
        assertEquals("M-45", Env.data(SupplyRepository.searchByBillNo(code)).materialCode)
    }
}
