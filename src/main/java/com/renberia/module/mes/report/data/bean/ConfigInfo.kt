/*
 * Holds report settings as Int flags in which 1 switches a feature on. Each constructor parameter
 * has a default, and the Boolean properties below turn the raw flags into checks.
 */
package com.renberia.module.mes.report.data.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so the property
 * names stay the same as the serialized keys.
 */
@Keep
data class ConfigInfo(
    /**
     * 是否允许报工一个编号拆分为多个工单， 1 允许
     */
    val isReportMultiWorks: Int = 0,

    /**
     * 在工序中直接报工时，忽略策略避免多余提交， 1 忽略
     */
    val reportDirectSubmit: Int = 0,

    /**
     * 报工保存时需要上传数量， 1 上传
     */
    val reportCountRequire: Int = 0,

    /**
     * 顺序生产中部分零件报工中需要选择员工和机器
     */
    val reportWithWorkHours: Int = 0,

    /**
     * 默认选择员工
     */
    val reportMustSelectWorker: Int = 1,

    /**
     * 默认选择机器
     */
    val reportMustSelectMachine: Int = 1,

    /**
     * 是否将部分零件最后一道顺序的报工入库看成送检，完成后再生成入库单，1 是
     */
    val reportLastStepInStorage: Int = 0,
) {

    /**
     * Only the exact value 1 counts as enabled, and the four properties below follow the same
     * rule. For example, isReportMultiWorks = 2 or -1 gives false.
     */
    val isReportMultiWorksEnabled: Boolean
        get() = isReportMultiWorks == 1

    val isReportDirectSubmit: Boolean
        get() = reportDirectSubmit == 1

    val isReportCountRequire: Boolean
        get() = reportCountRequire == 1

    val isReportWithWorkHours: Boolean
        get() = reportWithWorkHours == 1

    val isReportLastStepInStorage: Boolean
        get() = reportLastStepInStorage == 1

}
