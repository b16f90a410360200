/*
 * Fills a NotificationCompat builder passed to accept with the launcher icon, the service's
 * app_name string as title, the given text and a tap intent, and makes the notification dismiss
 * itself when tapped.
 */
package app.upgrade;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.renberia.report.R;
import com.renberia.lib.upgrade.UpgradeService;

public final class UpgradeNotification implements Utils.Consumer<NotificationCompat.Builder> {
    public final String text;
    public final int notificationId;
    public final PendingIntent pendingIntent;
    public final UpgradeService service;

    public UpgradeNotification(String text, int notificationId, PendingIntent pendingIntent, UpgradeService upgradeService) {
        this.text = text;
        this.notificationId = notificationId;
        this.pendingIntent = pendingIntent;
        this.service = upgradeService;
    }

    @Override
    public void accept(NotificationCompat.Builder builder) {
        // notificationId is passed as the progress value against a maximum of 100, so a value of
        // 40 shows a bar 40 percent full. The false argument makes the bar determinate.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .setProgress(100, notificationId, false)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }
}
