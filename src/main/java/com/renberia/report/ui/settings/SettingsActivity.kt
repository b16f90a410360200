/*
 * Shows the settings screen, wires three rows to click handlers, and shows the version label only
 * while the shared upgrade state is a success state.
 */
package com.renberia.report.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.report.click.ActionClickListener
import app.upgrade.UpgradeHelper
import app.upgrade.ViewClickHandler
import com.renberia.report.R
import kotlinx.coroutines.flow.collectLatest
import privacy.PolicyUpgradeClick

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_settings)
        findViewById<View>(R.id.ll_version).setOnClickListener(PolicyUpgradeClick.UPGRADE)
        findViewById<View>(R.id.tv_clear).setOnClickListener(ViewClickHandler(this, 14))
        findViewById<View>(R.id.tv_about).setOnClickListener(ActionClickListener(this, 17))

        // Collection is suspended while the activity is below started, and collectLatest drops
        // handling of a superseded state, so the label follows the newest value.
        lifecycleScope.launchWhenStarted {
            UpgradeHelper.upgradeState.collectLatest { state ->
                findViewById<View>(R.id.tv_version).visibility = when (state) {
                    is UpgradeHelper.UpgradeState.SuccessState -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
