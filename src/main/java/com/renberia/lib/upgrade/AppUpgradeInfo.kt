/*
 * Holds one app upgrade offer: download link, checksum, version, reminder settings and file size.
 */
package com.renberia.lib.upgrade

import androidx.annotation.Keep

@Keep
data class AppUpgradeInfo(
    val id: String? = "",
    val downloadUrl: String,
    val md5: String,
    val updateContent: String,
    val isForced: Int = 0,
    val versionName: String,
    val versionCode: String,
    val remindCount: Int,
    val remindInterval: Int,
    val updateTime: String?,
    val appFileSize: Long = 0
) {
    /**
     * Only the value 1 counts as forced; the default 0 and any other number do not.
     */
    val isForcedUpdate: Boolean
        get() = isForced == 1
}
