/*
 * Shows the app's icon and current version, asks UpgradeHelper for a newer version, and lists
 * earlier versions below a header that is inflated once and added to the adapter. check() puts the
 * header into a loading state. The upgrade callback then switches it to one of three states: an
 * update offer, up to date, or an error with a retry button. In parallel, a coroutine collects the
 * history. The two results can arrive in either order, so the offered version code is kept in the
 * adapter's emptyText and removed from the history on both paths. When the offered update is
 * forced, back presses are sent to a timed property instead of closing the page.
 */
package com.renberia.lib.upgrade

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.helper.NumberFormatter
import app.network.Result
import app.network.withState
import app.upgrade.UpgradeHelper
import app.upgrade.UpgradeHelper.UpgradeState
import app.upgrade.UpgradeHistoryAdapter
import app.upgrade.UpgradeProgressReceiver
import app.ui.listeners.DialogHelper
import app.upgrade.ApkUpgradeReceiver
import app.upgrade.UpgradeClickListener
import app.upgrade.getHistory
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.renberia.report.R
import kotlinx.coroutines.flow.collectLatest
import me.jessyan.autosize.internal.CancelAdapt

class UpgradeActivity : BaseActivity(), CancelAdapt {

    /**
     * Inflated with no parent. Every lazy view below is found inside this one header, which
     * onCreate adds to the adapter before check() touches any of them.
     */
    private val header by lazy { layoutInflater.inflate(R.layout.layout_upgrade_header, null, false) }
    private val btnUpdate by lazy { header.findViewById<TextView>(R.id.btn_update) }
    private val progress by lazy { header.findViewById<ProgressBar>(R.id.progress) }
    val tvProgress by lazy { header.findViewById<TextView>(R.id.tv_progress) }
    val tvTips by lazy { header.findViewById<TextView>(R.id.tv_tips) }
    private val groupUpdate by lazy { header.findViewById<View>(R.id.group_update) }

    private var historyHeader: View? = null
    private var adapter: UpgradeHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // The adapter is also kept in a field because the upgrade callback and the history
            // collector need it after onCreate.
            adapter = UpgradeHistoryAdapter(layoutInflater)
                .apply { addHeaderView(header) }
                .also { this@UpgradeActivity.adapter = it }
            layoutManager = LinearLayoutManager(this@UpgradeActivity)
        }

        header.findViewById<ImageView>(R.id.icon).setImageDrawable(AppUtils.getAppIcon())
        header.findViewById<TextView>(R.id.tv_version).text = AppUtils.getAppVersionName()

        check()

        LocalBroadcastManager.getInstance(this).registerReceiver(
            progressReceiver,
            IntentFilter().apply { addAction("com.renberia.action.app.upgrade.progress") }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver)
    }

    /**
     * Resets the header to a spinner-only state, then starts both the upgrade query and a new
     * history collection. It is also the retry action for errors and failed downloads.
     */
    private fun check() {
        groupUpdate.isVisible = false
        btnUpdate.isVisible = false
        progress.isVisible = true
        tvProgress.isVisible = false
        tvTips.isVisible = false

        UpgradeHelper.upgradeApp(lifecycle) {
            if (it is UpgradeState.SuccessState) {
                groupUpdate.isVisible = true
                header.findViewById<TextView>(R.id.tv_update_version).text = "版本${it.info.versionName}"
                header.findViewById<TextView>(R.id.tv_update_content).text =
                    UpgradeHelper.parseHtml(it.info.updateContent)
                val updateTimeTv = header.findViewById<TextView>(R.id.tv_update_time)
                // A null or blank time hides the row. Otherwise the text is parsed with the fixed
                // pattern and reformatted.
                if (it.info.updateTime.isNullOrBlank()) {
                    updateTimeTv.isVisible = false
                } else {
                    updateTimeTv.isVisible = true
                    updateTimeTv.text = NumberFormatter.formatDate(TimeUtils.string2Date(it.info.updateTime, "yyyy-MM-dd HH:mm:ss"))
                }
                // Picks the largest unit the size reaches. For 1572864 bytes, 1572864 ≥ 1048576,
                // so 1.5 goes to NumberFormatter.format and M is appended. Below 1024 the raw byte
                // count is shown, and a size of zero or less leaves the row empty.
                header.findViewById<TextView>(R.id.tv_update_size).text = if (it.info.appFileSize > 0) {
                    it.info.appFileSize.toFloat().run {
                        when {
                            this >= 1073741824f -> "${NumberFormatter.format(this / 1073741824f)}G"
                            this >= 1048576f -> "${NumberFormatter.format(this / 1048576f)}M"
                            this >= 1024f -> "${NumberFormatter.format(this / 1024f)}KB"
                            else -> "${it.info.appFileSize}B"
                        }
                    }
                } else {
                    ""
                }
                // The tag holds the offered info, and onBackPressed reads it to tell whether the
                // update is forced.
                btnUpdate.tag = it.info
                if (it.info.isForcedUpdate) {
                    // Clearing the navigation icon removes the title bar's back arrow for a forced
                    // update.
                    setTitleBar { navigationIcon = null }
                }
                showUpdateButton(false)
                // The offered version is not listed in the history
                adapter?.run {
                    // This block covers history that is already loaded. emptyText lets the history
                    // collector filter out the same version if the history arrives later.
                    emptyText = it.info.versionCode
                    val index = data.indexOfFirst { info -> (info as AppUpgradeInfo).versionCode == emptyText }
                    if (index >= 0) {
                        data.removeAt(index)
                        // With a header layout the data starts at position 1, so data index 2 is
                        // notified as position 3.
                        notifyItemRemoved(index + if (hasHeaderLayout()) 1 else 0)
                    }
                }
            } else if (it is UpgradeState.NewestState) {
                groupUpdate.isVisible = false
                // Clearing the tag stops back presses from being treated as a forced update.
                btnUpdate.tag = null
                btnUpdate.isVisible = false
                progress.isVisible = false
                tvProgress.isVisible = false
                tvTips.isVisible = true
            } else if (it is UpgradeState.ErrorState) {
                groupUpdate.isVisible = false
                DialogHelper.INSTANCE.showError(this@UpgradeActivity, it.error, null)
                btnUpdate.isVisible = true
                progress.isVisible = false
                tvProgress.isVisible = false
                tvTips.isVisible = false
                btnUpdate.text = "加载"
                btnUpdate.isClickable = true
                // Retrying calls check() again, which also restarts the history collection.
                btnUpdate.setOnClickListener { check() }
            }
        }
        // Only Result.Success is handled, and other states from withState leave the list
        // unchanged. collectLatest cancels the handling of an older emission when a newer one
        // arrives.
        lifecycleScope.launchWhenCreated {
            getHistory().withState()
                .collectLatest {
                    if (it is Result.Success) {
                        if (it.data.isNotEmpty()) {
                            // The history header is inflated and added once, then reused by later
                            // emissions.
                            if (historyHeader == null) {
                                historyHeader = layoutInflater.inflate(R.layout.layout_history_header, null, false)
                                    .also { v -> adapter?.addHeaderView(v) }
                            }
                            adapter?.setNewData(ArrayList<Any?>(it.data.filterNot { info -> info.versionCode == adapter?.emptyText }))
                        } else {
                            historyHeader?.let { v -> adapter?.removeHeaderView(v) }
                        }
                    }
                }
        }
    }

    /**
     * completed chooses between sending the install broadcast and starting the download through
     * UpgradeClickListener. The listener is replaced on each call, so the label and the action
     * stay matched.
     */
    private fun showUpdateButton(completed: Boolean) {
        btnUpdate.isVisible = true
        progress.isVisible = false
        tvProgress.isVisible = false
        tvTips.isVisible = false
        btnUpdate.text = if (completed) "完成" else "更新"
        btnUpdate.isClickable = true
        btnUpdate.setOnClickListener { v: View ->
            if (completed) {
                ApkUpgradeReceiver.helper.sendUpgradeBroadcast(v.context)
            } else {
                UpgradeClickListener(this, false).onClick(v)
            }
        }
    }

    // The receiver reports the download's progress and result back to this page.
    private val progressReceiver = object : UpgradeProgressReceiver() {
        // Runs while the activity object is constructed, before onCreate registers the receiver.
        init {
            activity = this@UpgradeActivity
        }
    }

    fun getUpdateButton(): TextView = btnUpdate
    fun getProgressBar(): View = progress
    /**
     * Reruns check(), which returns the header to the loading state and queries again.
     */
    fun resetViews() = check()

    /**
     * Unlike showUpdateButton, this leaves tvTips and clickability as they are. On failure the
     * button becomes a retry that calls check().
     */
    fun setUpgradeResult(completed: Boolean) {
        btnUpdate.isVisible = true
        progress.isVisible = false
        tvProgress.isVisible = false
        if (completed) {
            btnUpdate.text = "完成"
            btnUpdate.setOnClickListener { ApkUpgradeReceiver.helper.sendUpgradeBroadcast(this) }
        } else {
            btnUpdate.text = "更新失败，点击重试"
            btnUpdate.setOnClickListener { check() }
        }
    }

    override fun onBackPressed() {
        // Only a forced update, read from the button tag, intercepts back. Each press stores the
        // current time, and the delegate compares it with the previous press.
        if ((btnUpdate.tag as? AppUpgradeInfo)?.isForcedUpdate == true) {
            backPressedTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Starts at 0, so the first press differs by far more than 2000 ms and shows the hint.
     * Pressing again 1500 ms later gives 1500 < 2000, which finishes all activities.
     */
    private var backPressedTime by BackPressedTimeProperty(0)
}
