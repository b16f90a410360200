/*
 * Streams an HTTP response body into the upgrade apk file and reports through the UpgradeService
 * handler. what=3 messages carry progress percentages, what=2 carries the finished file, and
 * what=4 carries a failure text. Progress is throttled with service.downloadPercents, whose key
 * 1000 holds the last percentage sent. When an expected MD5 was supplied, the finished file is
 * hashed, and a mismatch turns the completion into a failure message.
 */
package app.upgrade;

import android.os.Message;

import com.blankj.utilcode.util.AppUtils;
import com.renberia.lib.upgrade.UpgradeService;

import com.blankj.utilcode.util.EncryptUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DownloadCallback implements Callback {
    /**
     * Expected digest of the apk. A blank value skips verification, and the comparison ignores
     * case.
     */
    public final String md5;
    public final UpgradeService service;

    public DownloadCallback(UpgradeService upgradeService, String str) {
        this.service = upgradeService;
        this.md5 = str;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Called when no response arrives at all; posts what=4 with the app name placed before the
        // failure text.
        Message obtainMessage = UpgradeService.getHandler(this.service).obtainMessage(4, AppUtils.getAppName() + "下载失败：网络异常！");
        Intrinsics.checkNotNullExpressionValue(obtainMessage, "mHandler.obtainMessage(\n…：网络异常！\"\n                )");
        UpgradeService.getHandler(this.service).sendMessage(obtainMessage);
    }

    /**
     * Writes the response body into the apk file, reporting progress, completion
     * and failures to the service's handler.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File tempFile = null;
        try {
            // A status outside 2xx becomes an IOException, so it takes the same cleanup and
            // failure path as a broken stream.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            inputStream = body != null ? body.source().inputStream() : null;
            ResponseBody responseBody = response.body();
            // A missing body fails here with an exception, and the catch below reports it as a
            // download failure.
            Intrinsics.checkNotNull(responseBody);
            // contentLength is -1 when the server sends no length. Every computed progress is then
            // negative, never at least 1 above the stored value, so no progress message is sent.
            long total = responseBody.contentLength();
            tempFile = UpgradeHelper.INSTANCE.getApkFile();
            // Any earlier download is removed first, so the new bytes start in an empty file.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
            outputStream = new FileOutputStream(tempFile);
            long written = 0L;
            while (true) {
                Intrinsics.checkNotNull(inputStream);
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                written += (long) read;
                // Percentage of bytes written so far: 2048 of 4096 gives 0.5 * 100 = 50, truncated
                // by the int cast.
                int progress = (int) (written * 1.0F / total * 100);
                Object orDefault = this.service.downloadPercents.getOrDefault(1000, 0);
                Intrinsics.checkNotNullExpressionValue(orDefault, "downloadPercents.getOrDefault(NOTIFICATION_ID, 0)");
                // only report when the percentage advanced by at least one
                if (progress - ((Number) orDefault).intValue() >= 1) {
                    // Storing the sent value makes the next report wait for another full point.
                    // With a 1 MB body each 2048-byte read adds about 0.2, so roughly every fifth
                    // read posts a message.
                    this.service.downloadPercents.put(1000, progress);
                    Message message = UpgradeService.getHandler(this.service).obtainMessage(3, Integer.valueOf(progress));
                    Intrinsics.checkNotNullExpressionValue(message, "mHandler.obtainMessage(M\u2026PDATE_PROGRESS, progress)");
                    UpgradeService.getHandler(this.service).sendMessage(message);
                }
            }
            outputStream.flush();
            // This completion message is the default. It is swapped for a what=4 failure below
            // when the MD5 check fails, so exactly one of the two is posted by the send that
            // follows.
            Message message = UpgradeService.getHandler(this.service).obtainMessage(2, tempFile);
            Intrinsics.checkNotNullExpressionValue(message, "mHandler.obtainMessage(M\u2026_DOWNLOAD_OVER, tempFile)");
            if (!StringsKt.isBlank(this.md5)) {
                // Hashes the whole written file, so verification covers the bytes actually saved
                // rather than the stream.
                String fileMd5 = EncryptUtils.encryptMD5File2String(tempFile);
                if (!StringsKt.equals(this.md5, fileMd5, true)) {
                    message = UpgradeService.getHandler(this.service).obtainMessage(4,
                            AppUtils.getAppName() + " md5\u6821\u9a8c\u5931\u8d25");
                    Intrinsics.checkNotNullExpressionValue(message, "mHandler.obtainMessage(\n\u2026                        )");
                }
            }
            UpgradeService.getHandler(this.service).sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
            Message message = UpgradeService.getHandler(this.service).obtainMessage(4,
                    AppUtils.getAppName() + "\u4e0b\u8f7d\u5931\u8d25\uff1a\u7f51\u7edc\u5f02\u5e38\uff01");
            Intrinsics.checkNotNullExpressionValue(message, "mHandler.obtainMessage(\n\u2026\u5e38\uff01\"\n                    )");
            UpgradeService.getHandler(this.service).sendMessage(message);
        } finally {
            // The input stream is closed before the output stream, each inside its own try, so a
            // failure closing one does not skip closing the other. A close error also deletes the
            // file and posts what=4.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                    Message message = UpgradeService.getHandler(this.service).obtainMessage(4,
                            AppUtils.getAppName() + "\u4e0b\u8f7d\u5931\u8d25\uff1a\u6587\u4ef6\u4f20\u8f93\u5f02\u5e38");
                    Intrinsics.checkNotNullExpressionValue(message, "mHandler.obtainMessage(\n\u2026                        )");
                    UpgradeService.getHandler(this.service).sendMessage(message);
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                    Message message = UpgradeService.getHandler(this.service).obtainMessage(4,
                            AppUtils.getAppName() + "\u4e0b\u8f7d\u5931\u8d25," + e.getMessage());
                    Intrinsics.checkNotNullExpressionValue(message, "mHandler.obtainMessage(\n\u2026                        )");
                    UpgradeService.getHandler(this.service).sendMessage(message);
                }
            }
        }
    }
}
