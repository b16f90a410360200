/*
 * Shows a header, worker rows and a summary footer in one RecyclerView, with each CheckedItem's id
 * choosing its provider. TitleProvider sets a label; RowProvider data-binds either one
 * ReportStatisticsInfo or a total it computes from a list. The list is the adapter's own data, and
 * it is redrawn in full after edits.
 */
package app.miroza

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.report.ReportStatisticsBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renberia.report.R
import com.renberia.report.data.bean.ReportStatisticsInfo

/**
 * 报废返修列表: item type (CheckedItem.id) 0 = header, 1 = one worker's statistics row, 2 = summary
 * footer over the whole list.
 */
class BadStatisticsAdapter : BaseProviderMultiAdapter<CheckedItem<*>>() {

    /**
     * The adapter's backing list; after changing it, call refresh so the list redraws.
     */
    val items: MutableList<CheckedItem<*>> get() = data

    init {
        addItemProvider(TitleProvider())
        addItemProvider(RowProvider(1, R.layout.item_ng_re))
        addItemProvider(RowProvider(2, R.layout.item_ng_re_summary))
    }

    /**
     * Redraws every row; no change ranges are reported.
     */
    fun refresh() = notifyDataSetChanged()

    /**
     * The item's id is its view type, so ids must be 0, 1 or 2 to match a registered provider.
     */
    override fun getItemType(data: List<CheckedItem<*>>, position: Int): Int = data[position].id

    private class TitleProvider : BaseItemProvider<CheckedItem<*>>() {
        override val itemViewType = 0
        override val layoutId = R.layout.item_ng_re_title

        override fun convert(helper: BaseViewHolder, item: CheckedItem<*>) {
            helper.setText(R.id.tv_title, item.label)
        }
    }

    private class RowProvider(override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<CheckedItem<*>>() {

        override fun convert(helper: BaseViewHolder, item: CheckedItem<*>) {
            // Binds the view with id row when the layout has one, otherwise the whole item view.
            val row: View = helper.getViewOrNull(R.id.row) ?: helper.itemView
            // Reused rows return their existing binding; when bind yields null the row is left
            // unbound.
            val binding = DataBindingUtil.bind<ReportStatisticsBinding>(row) ?: return
            // Type 1 expects a ReportStatisticsInfo value and type 2 a List, so a mismatch throws
            // ClassCastException.
            if (itemViewType == 1) {
                binding.setStatisticsInfo(item.value as ReportStatisticsInfo)
            } else {
                helper.setText(R.id.tv_title, item.label)
                binding.setStatisticsInfo(total(item.value as List<*>))
            }
            // Applies the values now rather than on the next frame, so a recycled row never shows
            // its old data.
            binding.executePendingBindings()
        }

        /** 合计: counts and hours summed, rates over the summed total */
        private fun total(list: List<*>): ReportStatisticsInfo {
            // Elements of other types are skipped; an empty list yields zero sums and "0" rates.
            val rows = list.filterIsInstance<ReportStatisticsInfo>()
            val total = rows.sumOf { it.totalCount.toDouble() }.toFloat()
            val ng = rows.sumOf { it.ngCount.toDouble() }.toFloat()
            val re = rows.sumOf { it.reCount.toDouble() }.toFloat()
            // A zero total gives "0" instead of dividing by zero.
            fun rate(v: Float) = if (total > 0f) String.format("%.4f", v / total) else "0"
            // Arguments are positional: 0, the label, then the ok, ng, re and total sums, the two
            // rates, and the gs1, gs2 and totalGs sums.
            return ReportStatisticsInfo(
                0, "合计", rows.sumOf { it.okCount.toDouble() }.toFloat(), ng, re, total, rate(ng), rate(re),
                rows.sumOf { it.gs1.toDouble() }.toFloat(), rows.sumOf { it.gs2.toDouble() }.toFloat(),
                rows.sumOf { it.totalGs.toDouble() }.toFloat()
            )
        }
    }
}
