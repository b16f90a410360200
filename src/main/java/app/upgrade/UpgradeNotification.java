package app.upgrade;

import android.app.PendingIntent;

import com.blankj.utilcode.util.Utils;
import com.renberia.lib.upgrade.UpgradeService;

public final class UpgradeNotification implements Utils.b_2 {
    public final String text;
    public final int notificationId;
    public final PendingIntent pendingIntent;
    public final UpgradeService service;

    public UpgradeNotification(String str, int i6, PendingIntent pendingIntent, UpgradeService upgradeService) {
        this.text = str;
        this.notificationId = i6;
        this.pendingIntent = pendingIntent;
        this.service = upgradeService;
    }
}
