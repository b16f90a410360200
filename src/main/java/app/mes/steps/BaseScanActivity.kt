/*
 * Base activity that creates a ScanLauncher when it is created and starts scans through it.
 */
package app.mes.steps

import android.os.Bundle
import app.base.BaseActivity
import app.scan.ScanLauncher

/**
 * 可扫码的页面: 在创建时登记扫码界面, launchScan 打开扫码并把结果交给回调,
 * 没有回调时按工单码查询
 */
open class BaseScanActivity : BaseActivity() {

    /**
     * Stays null before onCreate, so launchScan does nothing until then.
     */
    @JvmField
    var scanLauncher: ScanLauncher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanLauncher = ScanLauncher(this)
    }

    fun launchScan(callback: ((String) -> Unit)? = null) {
        // Without a callback the result goes to queryWorkOrder, which does nothing unless a
        // subclass overrides it.
        scanLauncher?.launch(ScanCallback(callback ?: { queryWorkOrder(it) }))
    }

    open fun queryWorkOrder(text: String) {}

    open fun showMessage(s: String) {}
}
