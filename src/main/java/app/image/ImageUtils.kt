package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import com.renberia.report.R
import request.RequestManager
import size.Size
import strings.StringHolder
import java.io.Closeable
import java.util.ArrayList

/** Bitmap configs available on this platform version. */
internal val bitmapConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
    // RGBA_F16 exists only from API 26, so older platforms offer ARGB_8888 alone.
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/**
 * HARDWARE bitmaps need API 26; older versions fall back to ARGB_8888.
 */
internal val defaultBitmapConfig: Bitmap.Config =
    if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

/**
 * The list is empty, so the holder gets a zero-length array; 20 is only the initial capacity.
 */
internal val emptyStrings = StringHolder(ArrayList<String>(20).toTypedArray())

/** Return true if [uri] points to an asset. */
internal fun isAssetUri(uri: Uri): Boolean {
    return uri.scheme == ContentResolver.SCHEME_FILE &&
            uri.pathSegments.firstOrNull() == "android_asset"
}

/** Close this resource, ignoring any non-fatal exceptions. */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        // Unchecked exceptions still propagate; only checked exceptions from close() are
        // swallowed.
        throw e
    } catch (e: Exception) {
        // Do nothing.
    }
}

internal fun MimeTypeMap.getMimeType(value: String?): String? {
    if (value.isNullOrBlank()) return null
    // Example: "dir/photo.png?w=1#top" becomes "dir/photo.png", then "photo.png", then "png".
    val url = value.substringBefore('#').substringBefore('?')
    // With no slash, the whole string is the filename.
    val filename = url.substringAfterLast('/', url)
    // With no dot, the extension is empty.
    val extension = filename.substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

/** Get the [RequestManager] attached to this [View], creating and attaching it if needed. */
internal fun View.getRequestManager(): RequestManager {
    // Check without locking first, then again under the view's lock before creating one.
    return getTag(R.id.coil_request_manager) as? RequestManager ?: synchronized(this) {
        getTag(R.id.coil_request_manager) as? RequestManager
            ?: RequestManager(this).apply {
                // The manager is attached both as this view's attach-state listener and as its
                // tag.
                addOnAttachStateChangeListener(this)
                setTag(R.id.coil_request_manager, this)
            }
    }
}

/** Convert this [Size] into a pixel value; other sizes map [index] to [Int.MIN_VALUE] or [Int.MAX_VALUE]. */
internal fun Size.toDimension(index: Int): Int = when (this) {
    is Size.PixelSize -> pxValue
    else -> when (index) {
        // Index 1 maps to Int.MIN_VALUE and index 2 to Int.MAX_VALUE; any other index throws.
        1 -> Int.MIN_VALUE
        2 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
