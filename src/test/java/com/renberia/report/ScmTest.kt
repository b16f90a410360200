package com.renberia.report

import app.order.data.addOrderCoroutine
import app.order.data.api
import app.repository.suspend.LikeMaterialListSuspend
import app.supply.data.SupplyRepository
import app.supply.data.addMaterial
import com.renberia.lib.network.ApiResult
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

    /** J37/J38: a material comes with its configured attributes; the warehouse chain lists level by level. */
    @Test fun materialAndWarehouses() {
        val m = Env.data(SupplyRepository.getMaterialInfoWithAttrs("P-200"))
        assertEquals("减速箱", m.materialName)
        assertEquals(listOf("成品仓", "原料仓"), Env.data(SupplyRepository.getWarehouseList()).map { it.name })
        assertEquals(listOf("A区"), Env.data(SupplyRepository.getAreaList(1)).map { it.name })
    }

    /** J39: a new material can be saved once and is then found by its code. */
    @Test fun addMaterial() {
        val m = mapOf("materialCode" to "N-1", "materialName" to "新物料", "unit" to "个")
        assertEquals(200, (runBlocking { addMaterial(m).first() } as ApiResult<*>).code)
        assertEquals("新物料", Env.data(SupplyRepository.getMaterialInfoWithAttrs("N-1")).materialName)
        assertNotEquals(200, (runBlocking { addMaterial(m).first() } as ApiResult<*>).code)
    }

    /** J40, J41: a sales order is added and read back by its number; an unknown customer is refused. */
    @Test fun addOrder() {
        val ok = runBlocking { addOrderCoroutine(listOf(mapOf("customerNo" to "C002", "materialCode" to "P-200", "quantity" to "5",
            "deliveryDate" to "2024-09-01"))).first() }
        assertEquals(200, ok.code)
        val no = (ok.data as List<*>).single().toString()
        assertEquals("P-200", runBlocking { api().getOrderInfo(no) }.data!!.materialCode)
        val bad = runBlocking { addOrderCoroutine(listOf(mapOf("customerNo" to "C999", "materialCode" to "P-200", "quantity" to "5"))).first() }
        assertNotEquals(200, bad.code)
    }

    /** J42: the material picker finds by name fragment. */
    @Test fun fuzzyMaterialSearch() {
        val r = Env.emitted { LikeMaterialListSuspend("轴")(this) }
        assertEquals(listOf("P-100", "B-608"), r.data!!.map { it.materialCode })
    }
}
