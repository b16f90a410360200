package com.renberia.report

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding3.InputFormBinding2
import app.binding3.ScanInputBinding2
import app.binding3.SupplyInfoBinding
import app.supply.data.SupplyRepository
import com.renberia.module.scm.supply.InBoundActivity
import com.renberia.module.scm.supply.InventoryActivity
import com.renberia.module.scm.supply.OutBoundActivity
import com.renberia.module.scm.supply.PurchaseActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScmStockTest {
    /** The stock of [code] at the place [placeId], as the app looks it up. */
    private fun stock(code: String, placeId: String) =
        Env.data(SupplyRepository.getStorageInfo(mapOf("materialCode" to code, "repositoryLocationId" to placeId)))!!.inventory!!.toFloat()

    /** Taps the row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.firstOrNull { text in texts(it) }
        Env.waitFor("row $text") { row() != null }
        row()!!.performClick()
        Env.settle()
    }

    /** Taps [view], then [choice] in the list it opens. */
    private fun choose(view: View, choice: String) {
        val before = ShadowDialog.getLatestDialog()
        view.performClick()
        Env.waitFor("list for $choice") { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        tapRow(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first(), choice)
    }

    /** Taps [view], then 确定 in the date picker it opens (on today's date). */
    private fun chooseDate(view: View) {
        view.performClick()
        Env.settle()
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == "确定" }.performClick()
        Env.settle()
    }

    /** Taps the scan field's input, types [word] in the search picker it opens and taps the row showing [row]. */
    private fun pick(screen: Activity, field: View, word: String, row: String) {
        field.findViewById<View>(R.id.view_click).performClick()
        val fm = (screen as FragmentActivity).supportFragmentManager
        Env.waitFor("picker") { fm.findFragmentByTag("search_word")?.view != null }
        val picker = (fm.findFragmentByTag("search_word") as DialogFragment).requireView()
        picker.findViewById<EditText>(R.id.et_input).setText(word)
        tapRow(picker.findViewById(R.id.recycler_view), row)
    }

    /** Taps [submit] and returns the message of the dialog that answers it. */
    private fun submit(submit: View): String {
        val before = ShadowDialog.getLatestDialog()
        submit.performClick()
        Env.waitFor("answer") { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<TextView>(R.id.tv_content) != null } }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()
    }

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        Env.settle()
    }

    /** A purchase inbound to a picked place needs a quantity, then adds it to the stock there, and the form starts over. */
    @Test fun inbound() {
        val screen = Env.openTile(Env.main(), "仓库入库") as InBoundActivity
        val b = screen.binding
        val before = stock("M-45", "2111")
        choose(b.errorView, "采购入库")
        pick(screen, b.batchLayout, "CG", "CG-0001")
        pick(screen, b.barcodeLayout, "圆钢", "M-45")
        assertTrue("45号圆钢" in texts(b.headerBinding.root).joinToString())
        choose(b.timeView, "原料仓")
        choose(b.dateView, "B区")
        choose(b.totalView, "B-01")
        choose(b.unitView, "B-01-01")
        assertEquals("入库数量不能为空", submit(b.submitButton))
        confirm()
        b.codeInput.setText("30")
        assertEquals("入库成功！", submit(b.submitButton))
        assertEquals(before + 30, stock("M-45", "2111"))
        confirm()
        assertEquals(listOf("", "", "0", "请选择"), listOf(b.batchLayout.text.toString(), b.barcodeLayout.text.toString(), b.codeInput.text.toString(), b.timeView.text.toString()))
    }

    /** An order outbound of a picked material from a picked place shows the stock there, refuses more than it, and takes the quantity off. */
    @Test fun outbound() {
        val screen = Env.openTile(Env.main(), "仓库出库") as OutBoundActivity
        val b = screen.binding as ScanInputBinding2
        val before = stock("P-100", "1111")
        pick(screen, b.layoutCustomerScan, "SO", "SO-0001")
        assertEquals("P-100", b.layoutOrderScan.text.toString())
        pick(screen, b.layoutOrderScan, "传动", "P-100")
        choose(b.tvHint, "成品仓")
        choose(b.tvTitle, "A区")
        choose(b.tvValue, "A-01")
        choose(b.tvLabel, "A-01-01")
        Env.waitFor("stock on hand") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); b.etLotNumber.text.toString().toFloatOrNull() == before }
        b.etSearchKeyword.setText("999")
        assertTrue(submit(b.btnSearch).startsWith("库存不足"))
        confirm()
        b.etSearchKeyword.setText("20")
        assertEquals("出库成功！", submit(b.btnSearch))
        assertEquals(before - 20, stock("P-100", "1111"))
    }

    /** A stock-take shows the stock on hand at the picked place and sets it to the count; without a warehouse it is refused. */
    @Test fun stockTake() {
        val screen = Env.openTile(Env.main(), "盘点作业") as InventoryActivity
        val b = screen.binding as SupplyInfoBinding
        choose(b.unitLabel, "原料仓")
        choose(b.typeLabel, "B区")
        choose(b.categoryLabel, "B-01")
        choose(b.numLabel, "B-01-01")
        pick(screen, b.scanInput, "轴承", "B-608")
        val onHand = stock("B-608", "2111")
        Env.waitFor("stock on hand") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); b.finishNoInput.text.toString().toFloatOrNull() == onHand }
        b.primaryInput.setText("${onHand + 7}")
        assertEquals("盘点成功！", submit(b.submitButton))
        assertEquals(onHand + 7, stock("B-608", "2111"))
        confirm()
        pick(screen, b.scanInput, "轴承", "B-608")
        b.primaryInput.setText("1")
        assertEquals("仓库必填", submit(b.submitButton))
    }

    /** A purchase order for a picked material, supplier and date is placed, and the inbound screen's purchase picker then offers it. */
    @Test fun purchase() {
        val main = Env.main()
        val screen = Env.openTile(main, "采购管理") as PurchaseActivity
        val b = screen.binding as InputFormBinding2
        choose(b.submitText, "采购入库")
        pick(screen, b.codeLayout, "轴承", "B-608")
        pick(screen, b.nameLayout, "宏达", "宏达五金")
        assertEquals("B-608", b.codeLayout.text.toString())
        chooseDate(b.titleText)
        b.firstEditText.setText("40")
        Env.waitFor("extra attributes") { views(b.itemContainer).any { it is EditText } }
        views(b.itemContainer).filterIsInstance<EditText>().single().setText("二号门")
        assertEquals("下采购单成功！", submit(b.saveButton))
        confirm()
        val inbound = Env.openTile(main, "仓库入库") as InBoundActivity
        pick(inbound, inbound.binding.batchLayout, "B-608", "B-608")
        assertTrue(inbound.binding.batchLayout.text.startsWith("CG-"))
        assertEquals("B-608", inbound.binding.barcodeLayout.text.toString())
    }
}
