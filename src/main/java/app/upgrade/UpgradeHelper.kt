/*
 * Entry point and shared state for app upgrades. upgradeApp starts a check and passes its states
 * to a callback while the lifecycle is resumed. upgradeState keeps the latest result for any
 * observer, and upgradeCache stores remind settings between checks. showUpgradeDialog renders the
 * info's HTML content, and isEnabled follows whether that dialog is showing.
 */
package app.upgrade

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.Html
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.network.ServiceFactory
import app.ui.listeners.DialogHelper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.renberia.lib.upgrade.AppUpgradeInfo
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object UpgradeHelper {

    fun upgradeApp(lifecycle: Lifecycle, block: (UpgradeState) -> Unit) {
        // A replay of 1 keeps the latest state, so collection that starts later, after resuming,
        // still receives it.
        val state = MutableSharedFlow<UpgradeState>(1)
        // The check runs in its own MainScope, so it is not cancelled together with the lifecycle.
        MainScope().launch { checkUpgrade(state) }
        lifecycle.coroutineScope.launchWhenResumed {
            state.collectLatest { block(it) }
        }
    }

    @JvmField
    val upgradeCache = SPUtils.getInstance("app_upgrade")

    @JvmField
    var isEnabled = false

    fun getApkFile(): File =
        File(Utils.getApp().getExternalFilesDir("apk"), "sample_upgrade.apk")

    fun showUpgradeDialog(context: Context, info: AppUpgradeInfo) {
        DialogHelper.INSTANCE.confirm(context, if (info.isForcedUpdate) "强制升级" else "升级提示", parseHtml(info.updateContent), if (info.isForcedUpdate) "退出" else "取消", "立刻更新") { callbacks ->
            @Suppress("UNCHECKED_CAST")
            callbacks.onCancel = ForcedExitAction(info) as (DialogInterface) -> Boolean
            @Suppress("UNCHECKED_CAST")
            callbacks.onConfirm = OpenUpgradeAction(context) as (DialogInterface) -> Boolean
        }.apply {
            setCancelable(!info.isForcedUpdate)
            // isEnabled is true only between this dialog being shown and being dismissed or
            // cancelled.
            setOnShowListener { isEnabled = true }
            setOnDismissListener { isEnabled = false }
            setOnCancelListener { isEnabled = false }
        }
    }

    /**
     * Any parsing error falls back to the raw text; API 24 and above uses compact mode.
     */
    fun parseHtml(content: String): CharSequence = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT) else @Suppress("DEPRECATION") Html.fromHtml(content)
    } catch (th: Throwable) {
        content
    }

    sealed class UpgradeState {
        object InitializeState : UpgradeState()
        object NewestState : UpgradeState()
        class SuccessState(@JvmField val info: AppUpgradeInfo) : UpgradeState()
        class ErrorState(val error: Throwable) : UpgradeState()

        final override fun toString(): String {
            return when (this) {
                InitializeState -> "Initialize[]"
                NewestState -> "Newest[]"
                is ErrorState -> "Error[exception=$error]"
                is SuccessState -> "Success[data=$info]"
            }
        }
    }

    val serviceLazy = lazy { ServiceFactory.create(UpgradeApi::class.java) }

    /**
     * Starts at InitializeState. As a StateFlow it skips a value equal to the current one, so a
     * repeated NewestState object is not delivered again, while each new SuccessState or
     * ErrorState instance is.
     */
    val upgradeState = MutableStateFlow<UpgradeState>(UpgradeState.InitializeState)
}
