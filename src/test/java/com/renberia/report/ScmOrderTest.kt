/*
 * Exercises the SCM screens, namely stock, material lookup, add material, add order, order search
 * and the pickers, under Robolectric with a 1200dp screen height so that more list rows get laid
 * out. Views are found mostly by the text they show. shown flattens the visible TextViews to one
 * line each, rows keeps only the rows that currently have a view holder, and openPicker, matches
 * and pick drive the "search_word" dialog fragment opened by a field's view_click overlay.
 * Expected values are often fetched from the same data functions the screens use, getBusinessList
 * and api().getOrderList, and are then compared with what the screen renders.
 */
package com.renberia.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ItemFormBinding
import app.binding3.ReportSearchBinding
import app.binding3.ScanFormBinding2
import app.order.data.addOrderCoroutine
import app.order.data.api
import app.supply.data.getBusinessList
import com.contrarywind.view.WheelView
import com.renberia.module.scm.order.OrderAddActivity
import com.renberia.module.scm.order.OrderSearchActivity
import com.renberia.module.scm.supply.AddMaterialActivity
import com.renberia.module.scm.supply.BusinessActivity
import com.renberia.module.scm.supply.OutBoundActivity
import com.renberia.module.scm.supply.PurchaseActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ScmOrderTest {
    /** Every text the view shows, one per line. */
    private fun shown(v: View): String = when {
        // A view that is not VISIBLE contributes nothing, and neither do its children, so text
        // under a gone container never counts.
        v.visibility != View.VISIBLE -> ""
        // Each text ends with a newline, so a row showing "C001" and a name gives "C001\nname\n",
        // whose lines() are "C001", "name" and "".
        v is TextView -> v.text.toString() + "\n"
        // Children are visited in child order; views that are neither TextViews nor groups give
        // "".
        v is ViewGroup -> (0 until v.childCount).joinToString("") { shown(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Collects the views of type T found by views under [v].
     */
    private inline fun <reified T : View> all(v: View): List<T> = views(v).filterIsInstance<T>()

    /** The laid-out rows of [list]. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    /** The picker that a tap on the click overlay of the scan field [field] opens. */
    private fun openPicker(screen: FragmentActivity, field: View): View {
        // The wait ends only once the fragment tagged "search_word" exists and has created its
        // view.
        field.findViewById<View>(R.id.view_click).performClick()
        Env.waitFor("picker") { (screen.supportFragmentManager.findFragmentByTag("search_word") as? DialogFragment)?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("search_word")!!.requireView()
    }

    /** Types [word] into [picker] and returns its rows once one shows [match]. */
    private fun matches(picker: View, word: String, match: String): List<View> {
        // Typing the word is what fills the list; matching is by whole line, so "P-100" does not
        // match a row that shows "P-1000".
        picker.findViewById<EditText>(R.id.et_input).setText(word)
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        Env.waitFor("matches for $word") { rows(list).any { shown(it).lines().contains(match) } }
        return rows(list)
    }

    /** Picks, in the picker of [field], the row that shows [match] for the typed [word]. */
    private fun pick(screen: FragmentActivity, field: View, word: String, match: String) {
        // The first row holding [match] as a full line is clicked, and the screen settles before
        // the caller reads the field.
        matches(openPicker(screen, field), word, match).first { shown(it).lines().contains(match) }.performClick()
        Env.settle()
    }

    /** Chooses [label] in the list dialog on top. */
    private fun choose(label: String) {
        // The latest dialog must hold exactly one RecyclerView; unlike pick, the label is matched
        // as a substring of the row's text.
        val list = all<RecyclerView>(ShadowDialog.getLatestDialog().window!!.decorView).single()
        Env.waitFor("choice $label") { rows(list).any { shown(it).contains(label) } }
        rows(list).first { shown(it).contains(label) }.performClick()
        Env.settle()
    }

    /** The message of the dialog on top. */
    private fun message(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    /** A material picked in 库存管理 shows its card and its stock by place with the total; reset clears them. */
    @Test fun stockByMaterial() {
        val screen = Env.openTile(Env.main(), "库存管理") as BusinessActivity
        pick(screen, screen.findViewById(R.id.scan_input), "传动", "P-100")
        // The expected places come from the first emission of the same flow the screen uses.
        val places = runBlocking { getBusinessList("P-100").first() }.data!!
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // One header card plus one row per place.
        Env.waitFor("stock rows") { rows(list).size == places.size + 1 }
        val header = shown(rows(list)[0])
        assertTrue(header, header.contains("物料名称:  传动轴"))
        // The total appears as Double.toString of the summed inventories, so places of 12 and 3
        // show "15.0".
        assertTrue(header, header.contains(places.sumOf { it.inventory.toDouble() }.toString()))
        // Each place row shows warehouse, area, shelves, location and inventory, one per line, in
        // the order the flow returned them.
        assertEquals(places.map { listOf(it.warehouseName, it.areaName, it.shelvesName, it.locationName, it.inventory).joinToString("\n", postfix = "\n") },
            rows(list).drop(1).map { shown(it) })
        // The clear icon on the header card empties the input and leaves only a blank header.
        rows(list)[0].findViewById<View>(R.id.iv_clear).performClick()
        Env.settle()
        assertEquals("", screen.scanInput.text.toString())
        assertEquals(1, rows(list).size)
        assertFalse(shown(rows(list)[0]).contains("传动轴"))
    }

    /** A material picked in 物料查询 shows its card and BOM tree; a row's arrow folds its parts away and shows them again. */
    @Test fun materialBom() {
        val screen = Env.openTile(Env.main(), "物料查询") as FragmentActivity
        pick(screen, screen.findViewById(R.id.scan_input), "减速", "P-200")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The card and one BOM table make two rows.
        Env.waitFor("BOM") { rows(list).size == 2 }
        assertTrue(shown(rows(list)[0]).contains("物料名称:  减速箱"))
        val table = rows(list)[1].findViewById<TableLayout>(R.id.table_layout)
        // Table row 0 is skipped as the header, hidden rows are dropped, and the second line of
        // each row's text holds its code.
        fun bom() = (1 until table.childCount).map { table.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map { shown(it).lines()[1] }
        assertEquals(listOf("P-200", "P-100", "M-45", "B-608"), bom())
        // Folding the first data row hides every part under P-200; the second click shows them
        // again in the same order.
        table.getChildAt(1).findViewById<View>(R.id.iv_expand).performClick()
        Env.settle()
        assertEquals(listOf("P-200"), bom())
        table.getChildAt(1).findViewById<View>(R.id.iv_expand).performClick()
        Env.settle()
        assertEquals(listOf("P-200", "P-100", "M-45", "B-608"), bom())
    }

    /** A material saved with its configured attributes is reported and can then be found in 物料查询. */
    @Test fun addMaterial() {
        val main = Env.main()
        val screen = Env.openTile(main, "添加物料") as AddMaterialActivity
        val form = screen.binding as ItemFormBinding
        // The configured attributes load after the screen opens, so the labels are checked only
        // once 颜色 appears.
        Env.waitFor("attributes") { form.itemsLabel.text.toString() == "颜色:" }
        assertEquals("材质:", form.firstLabel.text.toString())
        assertEquals(View.GONE, form.secondRow.visibility) // 重量 is configured hidden
        // nameInput takes the code J39-1 and codeInput the name 测试支架, as the query at the end
        // confirms by finding J39-1 with the card showing 测试支架.
        form.nameInput.setText("J39-1")
        form.codeInput.setText("测试支架")
        form.firstTrigger.performClick()
        choose("自制")
        form.itemsTrigger.performClick()
        choose("零件")
        form.valueInput.setText("银色")
        form.firstInput2.setText("铝合金")
        // Submission needs the name, category and type set above; the attribute values go with it.
        form.confirmButton.performClick()
        Env.waitFor("saved") { message() == "添加物料成功！" }
        val query = Env.openTile(main, "物料查询") as FragmentActivity
        pick(query, query.findViewById(R.id.scan_input), "支架", "J39-1")
        val list = query.findViewById<RecyclerView>(R.id.recycler_view)
        Env.waitFor("card") { rows(list).isNotEmpty() && shown(rows(list)[0]).contains("物料名称:  测试支架") }
        // The two attributes show on consecutive lines of the card, 颜色 before 材质.
        assertTrue(shown(rows(list)[0]).contains("颜色:  银色\n材质:  铝合金"))
    }

    /** The required fields are checked in order before anything is sent. */
    @Test fun addMaterialNeedsNameCategoryType() {
        val screen = Env.openTile(Env.main(), "添加物料") as AddMaterialActivity
        val form = screen.binding as ItemFormBinding
        Env.settle()
        // With nothing filled, the name is reported first; each later submit fills one more field
        // and moves to the next message.
        form.confirmButton.performClick()
        Env.waitFor("name") { message() == "物料名称必填" }
        form.codeInput.setText("无类别")
        form.confirmButton.performClick()
        Env.waitFor("category") { message() == "物料类别必选" }
        form.firstTrigger.performClick()
        choose("采购")
        form.confirmButton.performClick()
        Env.waitFor("type") { message() == "类型必选" }
    }

    /** An order with a picked customer and material, its fields, order date and extra attribute is added; a unit price
     *  typed from its decimal point gives the total. */
    @Test fun addOrder() {
        val screen = Env.openTile(Env.main(), "添加订单") as OrderAddActivity
        val form = screen.binding as ScanFormBinding2
        // Picking writes the customer code C002 and material P-200 into their fields, as asserted
        // next.
        pick(screen, form.scanInputLayout, "南方", "C002")
        pick(screen, form.scanSupplierLayout, "减速", "P-200")
        assertEquals("C002", form.scanInputLayout.text.toString())
        assertEquals("P-200", form.scanSupplierLayout.text.toString())
        form.mFirstEditText.setText("HT-J40")
        // This field holds the quantity, which the server later returns as "6".
        form.mRemarkText.setText("6")
        // "." is typed alone first, then ".5"; 6 × 0.5 gives the total "3" without a leading zero
        // ever being typed.
        form.mSecondEditText.setText(".")
        form.mSecondEditText.setText(".5")
        Env.settle()
        assertEquals("3", form.mThirdEditText.text.toString())
        // The delivery date is kept to show that changing the order date leaves it as it was.
        val delivery = form.mEndDateText.text.toString()
        form.mStartDateText.performClick()
        // The first wheel picks the year; index 2020 - 2000 = 20 is taken as 2020, which the
        // prefix check confirms.
        all<WheelView>(ShadowDialog.getLatestDialog().window!!.decorView)[0].currentItem = 2020 - 2000
        all<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == "确定" }.performClick()
        Env.settle()
        assertTrue(form.mStartDateText.text.startsWith("2020-"))
        assertEquals(delivery, form.mEndDateText.text.toString())
        // The extra attribute field appears later and has no id here, so it is found by its hint.
        Env.waitFor("extra attribute") { all<EditText>(form.mChipContainer).any { it.hint == "输入包装要求" } }
        all<EditText>(form.mChipContainer).single { it.hint == "输入包装要求" }.setText("木箱")
        form.submitButton.performClick()
        Env.waitFor("added") { message() == "添加订单成功！" }
        // The order is looked up by its contract number, and single requires exactly one match.
        val order = runBlocking { api().getOrderList(mapOf("contractNo" to "HT-J40")) }.data!!.single()
        assertEquals(listOf("C002", "P-200", "6"), listOf(order.customerNo, order.materialCode, order.quantity))
    }

    /** Orders found by customer, material, date range and status show with their count, a just-added one included. */
    @Test fun searchOrders() {
        val main = Env.main()
        // An order for C001 and P-100 is added directly; its data is a one-element list holding
        // the new order number.
        val added = runBlocking { addOrderCoroutine(listOf(mapOf("customerNo" to "C001", "materialCode" to "P-100", "quantity" to "3"))).first() }
        val no = (added.data as List<*>).single().toString()
        val screen = Env.openTile(main, "订单查询") as OrderSearchActivity
        val form = screen.binding as ReportSearchBinding
        pick(screen, form.mInputLayout1, "华东", "C001")
        pick(screen, form.mInputLayout2, "传动", "P-100")
        form.tvStartDate.performClick()
        all<WheelView>(ShadowDialog.getLatestDialog().window!!.decorView)[0].currentItem = 2020 - 2000
        all<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == "确定" }.performClick()
        Env.settle()
        assertTrue(form.tvStartDate.text.startsWith("2020-"))
        form.tvSelectedOption.performClick()
        choose("待生产")
        // The title triggers the search; the expected query below sends status "1" for the 待生产
        // choice.
        form.mTitleText.performClick()
        val expected = runBlocking { api().getOrderList(mapOf("customerNo" to "C001", "materialCode" to "P-100", "startDate" to form.tvStartDate.text.toString(),
            "endDate" to form.tvEndDate.text.toString(), "status" to "1")) }.data!!.map { it.orderNo }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // A count header plus one row per order.
        Env.waitFor("orders") { rows(list).size == expected.size + 1 }
        assertTrue(shown(rows(list)[0]).contains(expected.size.toString()))
        // Order numbers must appear in the server's order.
        assertEquals(expected.map { "订单号: $it" }, rows(list).drop(1).map { row -> shown(row).lines().first { it.startsWith("订单号") } })
        // The order added at the start must be among the results.
        assertTrue(no in expected)
    }

    /**
     * Each picker lists the matches of a typed fragment; closing the customer picker writes the typed word back, and a row
     * picked in the order, purchase or supplier picker is written back to the field that opened it.
     */
    @Test fun pickersListAndWriteBack() {
        val main = Env.main()
        val screen = Env.openTile(main, "添加订单") as OrderAddActivity
        val form = screen.binding as ScanFormBinding2
        val customers = matches(openPicker(screen, form.scanInputLayout), "C00", "C002")
        assertEquals(listOf("C001\n华东机械有限公司\n", "C002\n南方精密制造厂\n"), customers.map { shown(it) })
        // Closing the customer picker without choosing a row writes the typed fragment "C00" back
        // to the field.
        screen.supportFragmentManager.findFragmentByTag("search_word")!!.requireView().findViewById<View>(R.id.iv_close).performClick()
        Env.settle()
        assertEquals("C00", form.scanInputLayout.text.toString())

        val outbound = Env.openTile(main, "仓库出库") as OutBoundActivity
        // The only match for HT-01 shows order number, contract and material, one per line.
        assertEquals("SO-0001\nHT-01\nP-100\n", shown(matches(openPicker(outbound, outbound.binding.layoutCustomerScan), "HT-01", "SO-0001").single()))
        pick(outbound, outbound.binding.layoutCustomerScan, "HT-01", "SO-0001")
        assertEquals("SO-0001", outbound.binding.layoutCustomerScan.text.toString())

        val purchase = Env.openTile(main, "采购管理") as PurchaseActivity
        // Picking the supplier row writes its name, not a code, back to the field.
        pick(purchase, purchase.binding.nameLayout, "恒通", "恒通钢材")
        assertEquals("恒通钢材", purchase.binding.nameLayout.text.toString())
    }
}
