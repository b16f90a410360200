/*
 * Sealed, so a when over events can cover all three cases without else.
 */
package app.report.viewmodel

import android.content.Context

/**
 * 报工页面选择设备/工序的事件; id 为空时弹出选择框
 */
sealed class ReportEvent {
    class SelectDevice(val title: Context, val id: String?) : ReportEvent()
    class SelectStep(val title: Context, val id: String?) : ReportEvent()
    /**
     * A singleton, since it carries no data.
     */
    object Clear : ReportEvent()
}
