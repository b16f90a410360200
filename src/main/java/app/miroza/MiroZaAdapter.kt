/*
 * Draws defect-reason statistics as horizontal bar charts or pie charts inside a multi-type
 * RecyclerView adapter. Each item must be a Pair: the first value picks the scrap ("NG") or rework
 * title and colour, and the second is a list of MiroZa records with a count and a reason. The
 * adapter-wide viewType decides which of the two registered providers binds every row, so set it
 * before binding and rebind after changing it. Each provider sets up its chart once when a holder
 * is created, and convert then fills in the data and the colours.
 */
package app.miroza

import android.graphics.Color
import android.view.ViewGroup
import chart.ChartMarker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renberia.report.R
import com.renberia.report.data.bean.MiroZa
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.charts.PieChart
import app.common.CommonUtilsKt

class MiroZaAdapter : BaseProviderMultiAdapter<Any>() {
    // 0 为条形图，1 为饼图
    var viewType = 0

    /**
     * Returns the same type for every position, so all rows use one provider; only 0 and 1 have a
     * registered provider.
     */
    override fun getItemType(data: List<Any>, position: Int): Int = viewType

    init {
        // Providers are matched by their itemViewType: the bar provider answers 0 and the pie
        // provider answers 1.
        addItemProvider(BarMiroZaDelegate())
        addItemProvider(PieMiroZaDelegate())
    }

    /**
     * 饼图
     */
    class PieMiroZaDelegate : BaseItemProvider<Any>() {
        override val layoutId: Int = R.layout.item_bad_reason_pie
        override val itemViewType: Int = 1

        /**
         * Sets up the marker, legend and description once per created holder, so convert only has
         * to supply data and recolour the marker.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.getViewOrNull<PieChart>(R.id.bar_chart)?.apply {
                val marker = ChartMarker(context)
                marker.setChartView(this)
                this.marker = marker
                legend.isEnabled = false
                description.isEnabled = false
            }

            return holder
        }

        override fun convert(holder: BaseViewHolder, item: Any) {
            // Any item that is not a Pair throws ClassCastException here.
            item as Pair<*, *>
            holder.setText(
                R.id.tv_title,
                if (item.first == "NG") "【报废】不良原因统计" else "【返修】不良原因统计"
            )
            holder.getViewOrNull<PieChart>(R.id.bar_chart)?.apply {
                // Unchecked cast: a wrong element type only fails when forEach reads an element.
                val badReasons = item.second as List<MiroZa>

                val yVals1 = ArrayList<PieEntry>().apply {
                    // 添加数据
                    badReasons.forEach {
                        // A count of 7 gives a slice with value 7f and label "7". The reason
                        // string is attached as the entry's data object.
                        add(PieEntry(it.count.toFloat(), it.count.toString(), it.reason))
                    }
                }
                val dataSet = PieDataSet(yVals1, "").apply {
                    sliceSpace = Utils.convertDpToPixel(3f)
                    selectionShift = Utils.convertDpToPixel(5f)
                }

                // 饼图颜色
                val colors = ArrayList<Int>().apply {
                    // 饼图颜色
                    ColorTemplate.VORDIPLOM_COLORS.forEach { add(it) }
                    // The palettes are concatenated in order; MPAndroidChart cycles the colour
                    // list when there are more slices than colours.
                    ColorTemplate.JOYFUL_COLORS.forEach { add(it) }
                    ColorTemplate.COLORFUL_COLORS.forEach { add(it) }
                    ColorTemplate.LIBERTY_COLORS.forEach { add(it) }
                    ColorTemplate.PASTEL_COLORS.forEach { add(it) }
                    add(Color.rgb(51, 181, 229))
                }
                dataSet.colors = colors
                // Values are drawn outside their slices and joined to them by a two-segment line
                // whose start offset and segment lengths are set here.
                dataSet.valueLinePart1OffsetPercentage = 80f
                dataSet.valueLinePart1Length = 0.2f
                dataSet.valueLinePart2Length = 0.4f
                dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

                // The formatter is assigned to every data set in the PieData; here there is just
                // the one built above.
                val entityNumFormatter = EntryLabelFormatter()

                PieData(dataSet).apply {
                    dataSets.forEach {
                        it.valueFormatter = entityNumFormatter
                    }
                }.also {
                    data = it
                }

                // 清除高亮
                highlightValues(null)
                // Clearing both the current and the last highlight stops a slice that was selected
                // in the previous item bound to this recycled chart from showing over the new
                // data.
                setLastHighlighted(null)
                invalidate()

                // 刷新
                invalidate()
                (marker as? ChartMarker)?.setColor(
                    if (item.first == "NG") CommonUtilsKt.redColor() else
                        CommonUtilsKt.orangeColor()
                )
            }
        }
    }

    /**
     * 条形图
     */
    class BarMiroZaDelegate : BaseItemProvider<Any>() {

        override val layoutId: Int = R.layout.item_bad_reason_bar
        override val itemViewType: Int = 0

        /**
         * Configured once per holder: no double-tap zoom, X labels at the bottom without grid
         * lines, and both Y axes hidden.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val helper = super.onCreateViewHolder(parent, viewType)
            helper.getViewOrNull<HorizontalBarChart>(R.id.bar_chart)?.apply {
                val marker = ChartMarker(context)
                marker.setChartView(this)
                this.marker = marker

                legend.isEnabled = false
                description.isEnabled = false
                isDoubleTapToZoomEnabled = false

                // 设置X轴参数
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawLabels(true)
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)

                // 设置左轴参数
                axisLeft.setDrawAxisLine(true)
                axisLeft.setDrawGridLines(true)
                axisLeft.isEnabled = false
                // Although both Y axes are hidden, they still pin the value range at 0, so bars
                // start from zero.
                axisLeft.setAxisMinimum(0f)

                // 设置右轴参数
                axisRight.setDrawAxisLine(true)
                axisRight.setDrawGridLines(false)
                axisRight.isEnabled = false
                axisRight.setAxisMinimum(0f)

            }
            return helper
        }

        override fun convert(holder: BaseViewHolder, item: Any) {
            item as Pair<*, *>
            holder.setText(
                R.id.tv_title,
                if (item.first == "NG") "【报废】不良原因统计" else "【返修】不良原因统计"
            )
            holder.getViewOrNull<HorizontalBarChart>(R.id.bar_chart)?.apply {
                val badReasons = item.second as List<MiroZa>
                // One colour per item is used for every bar and for the marker.
                val color = if (item.first == "NG") CommonUtilsKt.redColor() else CommonUtilsKt.orangeColor()

                val values = ArrayList<BarEntry>()
                val axisValues = ArrayList<String>()
                badReasons.forEachIndexed { index, it ->
                    values.add(BarEntry(index.toFloat(), it.count.toFloat(), it.reason))
                    // Reasons of five or more characters keep their first four and gain "...", so
                    // a six-character reason becomes four characters plus the ellipsis; shorter
                    // reasons stay whole.
                    val value = if (it.reason.length >= 5) {
                        it.reason.substring(0, 4) + "..."
                    } else {
                        it.reason
                    }
                    axisValues.add(
                        value
                    )
                }

                xAxis.apply {
                    //显示的count数
                    labelCount = if (values.size > 25) 25 else values.size
                    // labelCount is capped at 25 and raised to at least 2: 40 reasons give 25,
                    // while one reason or none gives 2.
                    labelCount = if (labelCount < 2) 2 else labelCount
                    //间隔几个X轴刻度值，即显示所有值中的某几个
                    granularity = 1f
                    //前提是granularityEnabled = true, 如果为true，X轴上的刻度，最小粒度为1
                    isGranularityEnabled = true

                    // Indices run from 0 to size − 1, so a maximum of size leaves one unit after
                    // the last bar; with 6 reasons the maximum is 6.
                    setAxisMaximum(values.size.toFloat())
                    // 设置值格式化
                    valueFormatter = ListAxisFormatter(axisValues)

                    //设置标签角度
                    labelRotationAngle = -30f
                }

                val set1: BarDataSet
                // On a recycled holder the existing set is reused with its entries replaced. Only
                // a newly created set gets the DefaultValueFormatter and setFitBars.
                if (data != null && data.dataSetCount > 0) {
                    set1 = data.getDataSetByIndex(0) as BarDataSet
                    set1.entries = values
                    set1.notifyDataSetChanged()
                    // Both the set and the chart data are notified, so their cached minimum and
                    // maximum are recomputed for the new entries.
                    data.notifyDataChanged()
                } else {
                    set1 = BarDataSet(values, "").apply {
                        // Zero decimal places, so a value of 7f prints as "7".
                        valueFormatter = DefaultValueFormatter(0)
                    }
                    val data = BarData(set1).apply {
                        // Bar width is in X units; with indices one unit apart, 0.8 leaves a 0.2
                        // gap between neighbouring bars.
                        barWidth = 0.8f
                    }
                    this.data = data
                    setFitBars(true)
                }
                // Makes the chart recompute its axes and offsets from the updated data before
                // drawing.
                notifyDataSetChanged()
                // Set after both branches, so the reused set and a new set both get the current
                // item's colour.
                set1.colors = arrayListOf(color)
                invalidate()

                (marker as? ChartMarker)?.setColor(color)
            }
        }
    }
}
