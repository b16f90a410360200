/*
 * Deletes the app's internal and external cache and files directories, clears Coil's memory cache
 * and an SPUtils store, then emits true to the collector. Any exception stops the sequence before
 * true is emitted.
 */
package app.settings

import com.blankj.utilcode.util.Utils
import com.renberia.report.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.FlowCollector
import coil.Coil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils

internal class ClearAppDataLambda(private val activity: SettingsActivity) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // 清除应用内部缓存（/data/data/packageName/cache）
        FileUtils.delete(activity.cacheDir)
        // 清除应用内部文件（/data/data/packageName/files）
        FileUtils.delete(activity.filesDir)
        // 清除应用外部缓存（/sdcard/Android/data/packageName/cache）
        FileUtils.delete(activity.externalCacheDir)
        // 清除应用外部文件（/sdcard/Android/data/packageName/files）
        FileUtils.delete(activity.getExternalFilesDir(""))
        val application = Utils.getApp()
        // 清除图片缓存
        Coil.imageLoader(application).memoryCache?.clear()
        // 清除sharePreference
        SPUtils.getInstance("").clear()
        // Delete results are ignored, so true means the steps ran, not that every file was
        // removed.
        collector.emit(true)
    }
}
