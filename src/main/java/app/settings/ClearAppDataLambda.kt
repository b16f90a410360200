package app.settings

import com.blankj.utilcode.util.Utils
import com.renberia.report.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.FlowCollector
import u1.a_2
import util.FileUtils
import util.PreferenceHolder

internal class ClearAppDataLambda(private val activity: SettingsActivity) {
    /**
     * Steps run in order, and a step that throws stops the ones after it.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // 清除应用内部缓存（/data/data/packageName/cache）
        FileUtils.deleteFile(activity.cacheDir)
        // 清除应用内部文件（/data/data/packageName/files）
        FileUtils.deleteFile(activity.filesDir)
        // 清除应用外部缓存（/sdcard/Android/data/packageName/cache）
        FileUtils.deleteFile(activity.externalCacheDir)
        // 清除应用外部文件（/sdcard/Android/data/packageName/files）
        FileUtils.deleteFile(activity.getExternalFilesDir(""))
        val application = Utils.getApp()
        // 清除图片缓存
        a_2.a(application).a()?.clear()
        // 清除sharePreference
        PreferenceHolder.getStore("").clearAll()
        // Reached only if every step above returned without throwing; otherwise the caller's catch
        // runs.
        collector.emit(true)
    }
}
