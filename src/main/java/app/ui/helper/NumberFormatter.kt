package app.ui.helper

import com.blankj.utilcode.util.TimeUtils
import java.math.BigDecimal
import java.util.Date

/** Display formats for quantities, rates and times. */
object NumberFormatter {

    /** A quantity without trailing zeros: 12.0 gives "12", 1.50 gives "1.5"; null gives "". */
    @JvmStatic
    fun format(value: Float?): String = format(value, "")

    @JvmStatic
    fun format(value: Float?, default: String): String =
        value?.let { BigDecimal(it.toString()).stripTrailingZeros().toPlainString() } ?: default

    @JvmStatic
    fun format(date: Date?): String = date?.let { TimeUtils.date2String(it, "yyyy-MM-dd HH:mm") } ?: ""

    @JvmStatic
    fun formatDate(date: Date?): String = format(date)

    /** A rate given as a fraction (ng4DigitRate, 4 decimals) as a percentage text: "0.4286" gives "42.86%"; null or blank gives "". */
    @JvmStatic
    fun formatRate(rate: String?): String =
        if (rate.isNullOrBlank()) "" else BigDecimal(rate).movePointRight(2).stripTrailingZeros().toPlainString() + "%"
}
