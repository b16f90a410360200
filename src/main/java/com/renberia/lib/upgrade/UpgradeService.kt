/*
 * Runs an APK download as a started service and reports its state through one notification,
 * progress broadcasts and toasts. A start with download type 1 either reuses a saved APK whose MD5
 * matches or enqueues an OkHttp call with a DownloadCallback. A start with download type 2 deletes
 * the saved APK when nothing is downloading. The downloadPercents map is the shared state: an
 * entry under 1000 marks a running download and blocks a second one. The UpgradeHandler reads that
 * map and clears it on finish, failure or any other message.
 */
package com.renberia.lib.upgrade

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import app.upgrade.ApkUpgradeReceiver
import app.upgrade.DownloadCallback
import app.upgrade.UpgradeHelper
import app.upgrade.UpgradeNotification
import app.upgrade.UpgradeProgressReceiver
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.EncryptUtils
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class UpgradeService : Service() {

    // 1000 is both the notification id and the key of the running download
    @JvmField
    val downloadPercents = HashMap<Int, Int>()

    /**
     * Built on first use and bound to the main looper, so handleMessage runs on the main thread
     * whichever thread posts to it; this service is its context.
     */
    private val handler: UpgradeHandler by lazy { UpgradeHandler(Looper.getMainLooper(), this) }

    private val client: OkHttpClient by lazy { OkHttpClient() }

    private val receiver = ApkUpgradeReceiver()

    inner class UpgradeHandler(looper: Looper, private val context: Context) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // progress update
                3 -> {
                    // A missing entry reads as 0 instead of failing.
                    val progress = downloadPercents[1000] ?: 0
                    UpgradeProgressReceiver.sender.sendProgress(context, "下载中", progress)
                    showNotification("正在下载${progress}%", progress)
                }

                // download failed
                4 -> {
                    UpgradeProgressReceiver.sender.sendProgress(context, "失败")
                    ToastUtils.showShort(msg.obj.toString())
                    // Clearing removes the 1000 entry, so the next type 1 start can begin a new
                    // download; the notification under the same id is removed too.
                    downloadPercents.clear()
                    NotificationManagerCompat.from(Utils.getApp()).cancel(1000)
                }

                // download finished
                2 -> {
                    UpgradeProgressReceiver.sender.sendProgress(context, "完成")
                    // The intent is limited to this app's package and carries the action that the
                    // receiver registered in onCreate listens for.
                    val broadcast = PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(ApkUpgradeReceiver.helper.actionName()).apply { `package` = context.packageName },
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                    showNotification("下载完成", 100, broadcast)
                    downloadPercents.clear()
                    // The handler's context is this service, so the cast succeeds and the service
                    // stops after broadcasting.
                    ApkUpgradeReceiver.helper.sendUpgradeBroadcast(context)
                    (context as? Service)?.stopSelf()
                }

                else -> {
                    ToastUtils.showShort(msg.obj.toString())
                    downloadPercents.clear()
                }
            }
        }
    }

    /**
     * Every state is posted under id 1000, so each call replaces the previous notification instead
     * of adding one.
     */
    private fun showNotification(text: String, index: Int, intent: PendingIntent? = null) {
        NotificationUtils.notify(
            1000,
            NotificationUtils.ChannelConfig("channel_1", "channel_name_1", NotificationManager.IMPORTANCE_MIN),
            UpgradeNotification(text, index, intent, this),
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) when (intent.getIntExtra("key_download_type", 0)) {
            1 -> {
                val downloadUrl = intent.getStringExtra("key_download_url") ?: return super.onStartCommand(intent, flags, startId)
                val md5 = intent.getStringExtra("key_md5") ?: ""
                // An empty URL or an existing 1000 entry ignores the request, so a repeated start
                // while a download runs does not begin a second one.
                if (downloadUrl.isNotEmpty() && !downloadPercents.contains(1000)) {
                    try {
                        val file = UpgradeHelper.getApkFile()
                        // A blank md5 always skips reuse and forces a new download; a match in
                        // either letter case reuses the saved APK and ends the service.
                        if (file.exists() && md5.isNotBlank() && md5.equals(EncryptUtils.encryptMD5File2String(file), ignoreCase = true)) {
                            ApkUpgradeReceiver.helper.sendUpgradeBroadcast(this)
                            stopSelf()
                            return super.onStartCommand(intent, flags, startId)
                        }
                    } catch (e: Throwable) {
                        // a failed check just downloads the file again
                    }
                    // The entry is set before enqueuing, so the guard above treats the download as
                    // running at once.
                    downloadPercents[1000] = 0
                    showNotification("开始下载", 0)
                    client.newCall(Request.Builder().url(downloadUrl).build())
                        .apply { enqueue(DownloadCallback(this@UpgradeService, md5)) }
                }
            }

            // Deletion is skipped while any entry exists, so a running download's file is kept;
            // the file work runs on the IO dispatcher, and stopSelf then runs back on the main
            // dispatcher.
            2 -> if (downloadPercents.isEmpty()) MainScope().launch {
                withContext(Dispatchers.IO) {
                    try {
                        val file = UpgradeHelper.getApkFile()
                        if (file.exists()) file.delete()
                    } catch (e: Throwable) {
                        // deleting the file is best effort
                    }
                }
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // service; RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        ContextCompat.registerReceiver(this, receiver, IntentFilter().apply { addAction(ApkUpgradeReceiver.helper.actionName()) }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    companion object {
        /**
         * Exposes the private handler so code outside the class can post messages to a given
         * service instance.
         */
        @JvmStatic
        fun getHandler(service: UpgradeService): UpgradeHandler = service.handler
    }
}
