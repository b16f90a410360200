/*
 * Carries download progress to the upgrade screen through local broadcasts. ProgressSender packs a
 * status string and a percentage into an intent for the upgrade progress action. onReceive reads
 * them back and updates the UpgradeActivity in activity. The failed and completed statuses set the
 * upgrade result, and the downloading status swaps the update button and tips for a progress bar
 * and percentage text.
 */
package app.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renberia.lib.upgrade.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;

public class UpgradeProgressReceiver extends BroadcastReceiver {
    /**
     * Shared sender; it holds no state, so one instance serves every caller.
     */
    public static final ProgressSender sender = new ProgressSender();

    // 由 UpgradeActivity 中的接收器子类提供
    protected UpgradeActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        final String download_statue = "download_statue";
        String status = intent.getStringExtra(download_statue);
        // A missing status is ignored, and so is any status other than the three handled below.
        if (status == null) return;
        switch (status) {
            case "失败":
                // activity has to be assigned before a broadcast arrives, because every handled
                // status dereferences it.
                activity.setUpgradeResult(false);
                break;
            case "完成":
                activity.setUpgradeResult(true);
                break;
            case "下载中":
                final String download_progress = "download_progress";
                // A missing progress extra reads as 0, and progress 45 shows as 45%. The
                // visibility changes repeat on every update and are harmless to redo.
                final int progress = intent.getIntExtra(download_progress, 0);
                final UpgradeActivity act = activity;
                final View updateButton = act.getUpdateButton();
                Intrinsics.checkNotNullExpressionValue(updateButton, "btnUpdate");
                updateButton.setVisibility(View.GONE);
                final View progressBar = act.getProgressBar();
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
                progressBar.setVisibility(View.VISIBLE);
                final View tvProgress = act.getTvProgress();
                Intrinsics.checkNotNullExpressionValue(tvProgress, "tvProgress");
                tvProgress.setVisibility(View.VISIBLE);
                act.getTvProgress().setText(progress + "%");
                final View tvTips = act.getTvTips();
                Intrinsics.checkNotNullExpressionValue(tvTips, "tvTips");
                tvTips.setVisibility(View.GONE);
                break;
        }
    }

    public static final class ProgressSender {
        public void sendProgress(Context context, String status) {
            // Sends progress 0, which the receiver displays only for the downloading status.
            sendProgress(context, status, 0);
        }

        public void sendProgress(Context context, String status, int progress) {
            Intrinsics.checkNotNullParameter(context, "context");

            @SuppressWarnings("all") final LocalBroadcastManager localBroadcast = LocalBroadcastManager.getInstance(context);
            final String ACTION_UPGRADE_PROGRESS = "com.renberia.action.app.upgrade.progress";
            Intent intent = new Intent(ACTION_UPGRADE_PROGRESS);
            // These extra keys must stay equal to the ones onReceive reads, including the spelling
            // download_statue.
            intent.putExtra("download_statue", status);
            intent.putExtra("download_progress", progress);
            localBroadcast.sendBroadcast(intent);
        }
    }
}
