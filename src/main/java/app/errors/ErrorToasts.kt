/*
 * Turns a failure into at most one short toast. API errors and unrecognised errors show their own
 * message, and show nothing when it is null; JSON parse failures and host or SSL failures show
 * fixed texts. showToast lets any nullable Throwable report itself.
 */
package app.errors

import app.network.ApiException
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * The app's error reporter: shows a failed request or task as a toast.
 */
object ErrorToasts {
    /**
     * Lets Java callers write ErrorToasts.show(e) without going through INSTANCE.
     */
    @JvmStatic
    fun show(error: Throwable?) {
        when (error) {
            // A null error shows nothing.
            null -> return
            is ApiException -> error.message?.let { ToastUtils.showShort(it) }
            is JsonParseException -> ToastUtils.showShort("数据解析异常")
            is UnknownHostException, is SSLException -> ToastUtils.showShort("网络异常请稍后")
            else -> error.message?.let { ToastUtils.showShort(it) }
        }
    }
}

fun Throwable?.showToast() = ErrorToasts.show(this)
