package app.miroza

import android.graphics.Color
import android.view.ViewGroup
import chart.ChartMarker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renberia.report.R
import com.renberia.report.data.bean.MiroZa
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import common.orangeColor
import common.redColor

/**
 * A single view type covers every row, so all items render as either bars or pies.
 */
class MiroZaAdapter : v2.f_2<Any>() {
    // 0 为条形图，1 为饼图
    var viewType = 0

    /**
     * Data and position are ignored. The value must match a delegate's b(): 0 for bars, 1 for
     * pies.
     */
    override fun h0(data: List<Any>, position: Int): Int = viewType

    init {
        f0(BarMiroZaDelegate())
        f0(PieMiroZaDelegate())
    }

    /**
     * 饼图
     */
    class PieMiroZaDelegate : a3.a_2<Any>() {
        override fun c(): Int = R.layout.item_bad_reason_pie
        override fun b(): Int = 1

        /**
         * Chart setup runs once per created holder, not on every bind.
         */
        override fun e(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.e(parent, viewType)
            holder.getViewOrNull<PieChart>(R.id.bar_chart)?.apply {
                val marker = ChartMarker(context)
                marker.setChartView(this)
                this.marker = marker
                legend.a = false
                description.a = false
            }

            return holder
        }

        override fun a(holder: BaseViewHolder, item: Any) {
            // Only "NG" counts as scrap. Any other key, null included, is labelled and coloured as
            // rework.
            item as b9.f_2<*, *>
            holder.setText(
                R.id.tv_title,
                if (item.a == "NG") "【报废】不良原因统计" else "【返修】不良原因统计"
            )
            holder.getViewOrNull<PieChart>(R.id.bar_chart)?.apply {
                val badReasons = item.b as List<MiroZa>

                val yVals1 = ArrayList<y5.l_2>().apply {
                    // 添加数据
                    badReasons.forEach {
                        // Each slice's value and label both come from the count, and the reason is
                        // attached to the entry.
                        add(y5.l_2(it.count.toFloat(), it.count.toString(), it.reason))
                    }
                }
                val dataSet = y5.k_2(yVals1).apply {
                    t = f6.i_2.c(3f)
                    u = f6.i_2.c(5f)
                }

                // 饼图颜色
                val colors = ArrayList<Int>().apply {
                    // 饼图颜色
                    f6.a_2.e.forEach { add(it) }
                    f6.a_2.b.forEach { add(it) }
                    f6.a_2.d.forEach { add(it) }
                    f6.a_2.a.forEach { add(it) }
                    f6.a_2.c.forEach { add(it) }
                    add(Color.rgb(51, 181, 229))
                }
                dataSet.a = colors
                dataSet.z = 80f
                dataSet.A = 0.2f
                dataSet.B = 0.4f
                dataSet.w = 2

                val entityNumFormatter = EntryLabelFormatter()

                y5.j_2(dataSet).apply {
                    i.forEach {
                        it.m0(entityNumFormatter)
                    }
                    i.forEach {
                        it.k()
                    }
                    i.forEach {
                        it.e()
                    }
                }.also {
                    data = it
                }

                // 清除高亮
                F = null
                setLastHighlighted(null)
                invalidate()

                // 刷新
                invalidate()
                (marker as? ChartMarker)?.setColor(
                    if (item.a == "NG") redColor else
                        orangeColor
                )
            }
        }
    }

    /**
     * 条形图
     */
    class BarMiroZaDelegate : a3.a_2<Any>() {

        override fun c(): Int = R.layout.item_bad_reason_bar
        override fun b(): Int = 0

        override fun e(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val helper = super.e(parent, viewType)
            helper.getViewOrNull<HorizontalBarChart>(R.id.bar_chart)?.apply {
                val marker = ChartMarker(context)
                marker.setChartView(this)
                this.marker = marker

                legend.a = false
                description.a = false
                isDoubleTapToZoomEnabled = false

                // 设置X轴参数
                xAxis.F = 2
                xAxis.s = true
                xAxis.r = true
                xAxis.q = false
                xAxis.a()

                // 设置左轴参数
                axisLeft.r = true
                axisLeft.q = true
                axisLeft.a = false
                axisLeft.f()

                // 设置右轴参数
                axisRight.r = true
                axisRight.q = false
                axisRight.a = false
                axisRight.f()

            }
            return helper
        }

        override fun a(holder: BaseViewHolder, item: Any) {
            item as b9.f_2<*, *>
            holder.setText(
                R.id.tv_title,
                if (item.a == "NG") "【报废】不良原因统计" else "【返修】不良原因统计"
            )
            holder.getViewOrNull<HorizontalBarChart>(R.id.bar_chart)?.apply {
                val badReasons = item.b as List<MiroZa>
                val color = if (item.a == "NG") redColor else orangeColor

                val values = ArrayList<y5.c_2>()
                val axisValues = ArrayList<String>()
                badReasons.forEachIndexed { index, it ->
                    values.add(y5.c_2(index.toFloat(), it.count.toFloat(), it.reason))
                    // Reasons of five or more characters keep four plus "...", e.g. "尺寸不符合要求"
                    // becomes "尺寸不符...". Four-character reasons stay whole.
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
                    xAxis.n = if (values.size > 25) 25 else values.size
                    xAxis.n = if (xAxis.n < 2) 2 else xAxis.n
                    //间隔几个X轴刻度值，即显示所有值中的某几个
                    xAxis.o = 1f
                    //前提是granularityEnabled = true, 如果为true，X轴上的刻度，最小粒度为1
                    xAxis.p = true

                    xAxis.y = true

                    xAxis.z = values.size.toFloat()

                    xAxis.B = Math.abs(xAxis.z - xAxis.A)
                    // 设置值格式化
                    xAxis.f = ListAxisFormatter(axisValues)

                    //设置标签角度
                    xAxis.E = -30f
                }

                val set1: y5.b_2
                // On a recycled holder the existing set is reused with its entries replaced. Only
                // a newly created set gets the z5.c_2 formatter and setFitBars.
                if (data != null && data.c() > 0) {
                    set1 = data.b(0) as y5.b_2
                    set1.o = values
                    set1.u0()
                    data.a()
                } else {
                    set1 = y5.b_2(values).apply {
                        m0(z5.c_2())
                    }
                    val data = y5.a_2(set1).apply {
                        j = 0.8f
                    }
                    this.data = data
                    setFitBars(true)
                }
                m()
                // The colour list is reset to one colour on every bind, so a reused set switches
                // between red and orange.
                if (set1.a == null) {
                    set1.a = ArrayList()
                }
                set1.a.clear()
                set1.a.add(color)
                invalidate()

                (marker as? ChartMarker)?.setColor(color)
            }
        }
    }
}
