/*
 * Binds one of two row kinds in a grouped list of report-work records, chosen by the constructor
 * type: 0 binds a record row and any other value binds a group title. Both kinds read a ListEntry.
 * Title rows use its icon, title and count, and record rows use its reportWorkInfo. A record row
 * turns the status code into a colour, a status word and a remark label, then tints its
 * backgrounds with that colour.
 */
package app.reportwork

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renberia.report.R
import app.ui.helper.NumberFormatter

/**
 * type 为 0 时绑定报工记录，否则绑定分组标题
 */
class ReportWorkDelegate(val type: Int) : BaseItemProvider<Any>() {

    // 条目类型
    override val itemViewType: Int get() = if (type == 0) 1 else 0

    // 布局
    override val layoutId: Int get() = if (type == 0) R.layout.item_search_report_work else R.layout.item_search_title

    /**
     * Items that are not a ListEntry throw ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (type != 0) {
            bindTitle(helper, item as ListEntry)
        } else {
            bindReportWork(helper, item as ListEntry)
        }
    }

    private fun bindTitle(helper: BaseViewHolder, item: ListEntry) {
        helper.getViewOrNull<TextView>(R.id.tv_title)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            text = item.title
        }

        helper.getViewOrNull<TextView>(R.id.tv_count)?.apply {
            text = item.count.toString()
        }
    }

    private fun bindReportWork(helper: BaseViewHolder, item: ListEntry) {
        // When reportWorkInfo is null, nothing in the row is bound.
        val reportWorkInfo = item.reportWorkInfo ?: return
        // Entries with a position above 0 get top spacing from form_marge_top; position 0 gets
        // none.
        helper.itemView.setPadding(0, if (item.position > 0) helper.itemView.resources.getDimensionPixelOffset(R.dimen.form_marge_top) else 0, 0, 0)

        // Only the exact codes "OK", "RE" and "NG" are matched; any other value falls back to the
        // waiting colour and "待质检".
        val (color, text, remarkLabel) = when (reportWorkInfo.reportStatus) {
            "OK" -> Triple(ColorUtils.getColor(R.color.green_ok), "合格", "备注 : ")
            "RE" -> Triple(ColorUtils.getColor(R.color.orange_rework), "返修", "返修原因 : ")
            "NG" -> Triple(ColorUtils.getColor(R.color.red_ng), "报废", "报废原因 : ")
            else -> Triple(ColorUtils.getColor(R.color.blue_waiting), "待质检", "备注 : ")
        }

        val titleView = helper.getViewOrNull<TextView>(R.id.tv_title) ?: return
        // If either view is missing, binding stops here and none of the fields below are set.
        val timeView = helper.getViewOrNull<TextView>(R.id.tv_time) ?: return
        titleView.setTextColor(color)
        titleView.text = text
        // 设置背景：状态色，透明度 13
        ViewCompat.setBackground(titleView, ResourceUtils.getDrawable(R.drawable.bg_item_report_work_title)
            .mutate()
            .apply {
                // mutate() gives this drawable its own state, so the tint doesn't reach other
                // users of the resource. The alpha 13 (of 255) replaces the colour's own: 13 shl
                // 24 is 0x0D000000, OR'd with the RGB bits, giving a faint wash of the status
                // colour.
                val alpha = 13.25f.toInt()
                val colorAlpha = (alpha shl 24) or (color and 0x00ffffff)
                setTint(colorAlpha)
            })
        timeView.setTextColor(color)
        timeView.text = reportWorkInfo.time

        // Without the left view, binding stops and the detail fields below keep whatever they
        // showed before.
        val leftView = helper.getViewOrNull<View>(R.id.view_left) ?: return
        // 设置背景：状态色
        ViewCompat.setBackground(leftView, ResourceUtils.getDrawable(R.drawable.bg_item_report_work_left)
            .mutate()
            .apply {
                setTint(color)
            })
        helper.getViewOrNull<TextView>(R.id.tv_step)?.text = reportWorkInfo.gx
        helper.getViewOrNull<TextView>(R.id.tv_worker)?.text = reportWorkInfo.worker
        helper.getViewOrNull<TextView>(R.id.tv_device)?.text = reportWorkInfo.machine
        helper.getViewOrNull<TextView>(R.id.tv_num)?.text = NumberFormatter.format(reportWorkInfo.quantity)
        helper.getViewOrNull<TextView>(R.id.tv_ready_hours)?.text = NumberFormatter.format(reportWorkInfo.gs2)
        helper.getViewOrNull<TextView>(R.id.tv_hours)?.text = NumberFormatter.format(reportWorkInfo.gs1)
        helper.getViewOrNull<TextView>(R.id.tv_by)?.text = reportWorkInfo.by
        helper.getViewOrNull<TextView>(R.id.tv_approve_result)?.apply {
            this.text = reportWorkInfo.approvalResult
        }
        // Hides the whole parent container of the approval result, label included, when the record
        // is not approved.
        helper.getViewOrNull<TextView>(R.id.tv_approve_result)?.parent?.apply {
            (this as View).visibility = if (reportWorkInfo.isApproved) View.VISIBLE else View.GONE
        }
        // The label comes from the status mapping above, so scrap and rework rows name their
        // reason field.
        helper.getViewOrNull<TextView>(R.id.tv_remark_label)?.text = remarkLabel
        helper.getViewOrNull<TextView>(R.id.tv_remark)?.text = reportWorkInfo.remark
    }
}
