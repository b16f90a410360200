/*
 * Applies each ConfigInfo emitted by ReportManager.configState to the fragment's chip group.
 */
package app.mes.ui

import com.renberia.module.mes.report.data.bean.ConfigInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * ReportManager.configState 收集器
 */
class ConfigInfoCollector(private val fragment: StartWorkFragment) : FlowCollector<ConfigInfo> {
    /**
     * For example, isReportMultiWorksEnabled true sets isSingleSelection false, so several chips
     * can be checked.
     */
    override suspend fun emit(value: ConfigInfo) {
        /**
         * 当配置项为多选时，设置 chipGroup 的 singleSelection 属性
         */
        fragment.binding.chipGroup.isSingleSelection = !value.isReportMultiWorksEnabled
    }
}
