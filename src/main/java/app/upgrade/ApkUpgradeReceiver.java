/*
 * Decides what to do with the downloaded upgrade apk when a broadcast arrives. onReceive reads the
 * package info of the apk file that UpgradeHelper points to. When that apk's version code is above
 * the running app's, it hands the apk to a VIEW intent; otherwise it deletes the download. The
 * companion builds an action string from the package name and sends a broadcast with that action,
 * limited to this app's own package.
 */
package app.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import androidx.core.content.FileProvider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ApkUpgradeReceiver extends BroadcastReceiver {
    /**
     * Single shared instance that makes the broadcast helpers reachable statically.
     */
    public static final Companion helper = new Companion();

    /**
     * Installs the downloaded apk when its version code is newer than the running app,
     * otherwise removes the stale download.
     */
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        File apkFile = UpgradeHelper.INSTANCE.getApkFile();
        if (apkFile.exists()) {
            AppUtils.AppInfo appInfo = null;
            // Requires a regular file with a non-blank path, so a directory at the apk path skips
            // every step below, including the delete.
            if (apkFile.isFile() && apkFile.exists() && !StringUtils.isSpace(apkFile.getAbsolutePath())) {
                PackageManager packageManager = Utils.getApp().getPackageManager();
                // Parses the archive without installing it. A null result, for a file that cannot
                // be parsed as a package, leaves appInfo null, so nothing further happens and the
                // file is kept.
                PackageInfo packageArchiveInfo = packageManager == null ? null : packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
                if (packageArchiveInfo != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Points the info at the archive so that loadLabel and loadIcon below read the
                    // label and icon from the downloaded apk's own resources.
                    applicationInfo.sourceDir = apkFile.getAbsolutePath();
                    applicationInfo.publicSourceDir = apkFile.getAbsolutePath();
                    String versionName = packageArchiveInfo.versionName;
                    int versionCode = packageArchiveInfo.versionCode;
                    String packageName = packageArchiveInfo.packageName;
                    String label = applicationInfo.loadLabel(packageManager).toString();
                    Drawable icon = applicationInfo.loadIcon(packageManager);
                    String sourceDir = applicationInfo.sourceDir;
                    boolean isSystem = true;
                    // isSystem stays true only when bit 1 of the archive's application flags is
                    // set.
                    if ((applicationInfo.flags & 1) == 0) {
                        isSystem = false;
                    }
                    appInfo = new AppUtils.AppInfo(packageName, label, icon, sourceDir, versionName, versionCode, isSystem);
                }
                if (appInfo != null) {
                    // Only a strictly greater code installs: downloaded 12 against installed 11
                    // goes to install, while 11 against 11, or 10 against 11, falls through to the
                    // delete below.
                    if (appInfo.getVersionCode() > AppUtils.getAppVersionCode()) {
                        // apkFile.exists() was already true above, so the fallback only runs if
                        // the file disappeared in between. On API 29 and above it then tries the
                        // path as a content uri and treats a descriptor that opens as an existing
                        // file.
                        boolean exists = apkFile.exists();
                        if (!exists) {
                            String absolutePath = apkFile.getAbsolutePath();
                            File file = StringUtils.isSpace(absolutePath) ? null : new File(absolutePath);
                            if (file != null) {
                                if (file.exists()) {
                                    exists = true;
                                } else if (Build.VERSION.SDK_INT >= 29) {
                                    // the path may be a content uri rather than a plain file path
                                    try {
                                        AssetFileDescriptor descriptor = Utils.getApp().getContentResolver().openAssetFileDescriptor(Uri.parse(absolutePath), "r");
                                        if (descriptor != null) {
                                            try {
                                                descriptor.close();
                                            } catch (IOException ignored) {
                                            }
                                            exists = true;
                                        }
                                    } catch (FileNotFoundException ignored) {
                                    }
                                }
                            }
                        }
                        if (exists) {
                            Uri uri;
                            // Below API 24 a plain file uri is used. From 24 the file is exposed
                            // through FileProvider under the package name plus
                            // .utilcode.fileprovider, and getUriForFile throws if no provider with
                            // that authority is declared.
                            if (Build.VERSION.SDK_INT < 24) {
                                uri = Uri.fromFile(apkFile);
                            } else {
                                String authority = Utils.getApp().getPackageName() + ".utilcode.fileprovider";
                                uri = FileProvider.getUriForFile(Utils.getApp(), authority, apkFile);
                            }
                            if (uri != null) {
                                Intent intent2 = new Intent("android.intent.action.VIEW");
                                intent2.setDataAndType(uri, "application/vnd.android.package-archive");
                                // Only the FileProvider case sets this flag value. setFlags
                                // replaces any flags, and addFlags then ORs the second value in on
                                // every API level.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    intent2.setFlags(1);
                                }
                                intent2.addFlags(268435456);
                                // Hands the apk to whichever activity handles the apk mime type,
                                // started from the application context. Every path where the
                                // version was newer returns without deleting the file.
                                Utils.getApp().startActivity(intent2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Reached only when the downloaded version is not newer, so the stale download
                    // is removed.
                    try {
                        if (apkFile.isDirectory()) {
                            FileUtils.delete(apkFile);
                        } else if (apkFile.exists() && apkFile.isFile()) {
                            apkFile.delete();
                        }
                    } catch (Throwable th) {
                        // Any exception from deleting is wrapped into a failure value that is
                        // discarded, so onReceive does not throw from this step.
                        ResultKt.createFailure(th);
                    }
                }
            }
        }
    }

    public static final class Companion {
        public final String actionName() {
            // Built from the running app's package name, so the action string differs for each
            // application id.
            return Utils.getApp().getPackageName() + ".action.app.upgrade";
        }

        public final void sendUpgradeBroadcast(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(actionName());
            // Restricting the intent to this package keeps the broadcast from reaching other apps.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
