package com.renberia.report.data.bean

import androidx.annotation.Keep

/**
 * Each flag is an Int; the getters below treat only exactly 1 as enabled, so 0, 2 or -1 all read
 * as off.
 */
@Keep
data class ConfigInfo(
    //是否多人报工,1=是, 0=否
    val isReportMultiWorks: Int = 0,

    //报工填写之后, 是直接提交，还是需要第二步确认
    //是否需要使用直接提交, 0=否, 1=是
    val reportDirectSubmit: Int = 0,

    //工序设置中是否启用验证生产数量, 1=启用, 其它(0) = 否
    val reportCountRequire: Int = 0,

    //报工填报时, 是否填写工时, 要根据下面的值来决定
    //是否需要填写工时 1: 需要填写 其它值: 则不需要
    val reportWithWorkHours: Int = 0,

    //是否需要选择人员 1: 需要填写 其它值: 则不需要
    val reportMustSelectWorker: Int = 1,

    //是否需要选择设备 1: 需要填写 其它值: 则不需要
    val reportMustSelectMachine: Int = 1,
) {

    val isReportCountRequire: Boolean get() = reportCountRequire == 1

    val isReportDirectSubmit: Boolean get() = reportDirectSubmit == 1

    val isMultiWorks: Boolean get() = isReportMultiWorks == 1

    val isReportWithWorkHours get() = reportWithWorkHours == 1
}
