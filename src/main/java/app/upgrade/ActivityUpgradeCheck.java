/*
 * Decides what an activity does with an upgrade check result. On success it shows the upgrade
 * dialog unless UpgradeHelper.isEnabled is set; the show listener in this package sets that flag,
 * and the cancel and dismiss listeners clear it. Forced updates always show the dialog, while
 * optional ones are throttled by a reminder count and an interval stored in
 * UpgradeHelper.upgradeCache. A newest-version result instead starts UpgradeService with download
 * type 2.
 */
package app.upgrade;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.renberia.lib.upgrade.AppUpgradeInfo;
import com.renberia.lib.upgrade.UpgradeService;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityUpgradeCheck extends Lambda implements Function1 {
    public final ComponentActivity activity;

    public ActivityUpgradeCheck(ComponentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object state) {
        final UpgradeHelper.UpgradeState it = (UpgradeHelper.UpgradeState) state;
        Intrinsics.checkNotNullParameter(it, "it");

        if (it instanceof UpgradeHelper.UpgradeState.SuccessState) {
            final AppUpgradeInfo info;
            if (!UpgradeHelper.isEnabled) {
                SPUtils holder = UpgradeHelper.upgradeCache;

                // A count of -1 means unlimited and is never decremented, and 0 stops optional
                // reminders; for example, a count of 3 allows three more dialogs.
                final int allCount = holder.getInt("app_upgrade_remind_count", -1);
                info = ((UpgradeHelper.UpgradeState.SuccessState) it).info;

                // Forced updates skip throttling and never touch the stored count or show time.
                if (info.isForcedUpdate()) {
                    UpgradeHelper.INSTANCE.showUpgradeDialog(activity, info);
                    // 一直显示
                } else if (allCount == -1 || allCount > 0) {

                    final long showTime = holder.getLong("app_upgrade_show_time", 0L);
                    int interval = holder.getInt("app_upgrade_remind_interval", 0);

                    if (interval <= 0) interval = 0;
                    // Starting with 1000L keeps the product a long, so large intervals cannot
                    // overflow an int. For example, an interval of 30 after a show at 10:00 allows
                    // the next dialog only after 10:30.
                    if ((System.currentTimeMillis() - showTime) > 1000L * 60 * interval) {
                        UpgradeHelper.INSTANCE.showUpgradeDialog(activity, info);

                        if (allCount > 0) {
                            holder.put("app_upgrade_remind_count", allCount - 1);
                        }
                        holder.put("app_upgrade_show_time", System.currentTimeMillis());
                    }
                }
            }
        } else if (it instanceof UpgradeHelper.UpgradeState.NewestState) {
            // 版本已经最新
            UpgradeService.Companion companion = UpgradeService.Companion;
            Context context = activity;
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent(context, UpgradeService.class);
            intent.putExtra("key_download_type", 2);
            context.startService(intent);

        }
        return Unit.INSTANCE;
    }
}
