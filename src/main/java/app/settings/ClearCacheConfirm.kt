package app.settings

import androidx.lifecycle.lifecycleScope
import app.ui.listeners.DialogHelper
import com.renberia.report.ui.settings.SettingsActivity
import kotlinx.coroutines.launch

/**
 * Answer of the clear-cache dialog: confirming clears the app's caches and settings.
 */
class ClearCacheConfirm(private val activity: SettingsActivity) : (DialogHelper.DialogCallbacks) -> Unit {
    override fun invoke(callbacks: DialogHelper.DialogCallbacks) {
        callbacks.onConfirm = {
            activity.lifecycleScope.launch { ClearCacheLambda(activity)() }
            false
        }
    }
}
