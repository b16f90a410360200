/*
 * Starts the download when the upgrade screen's update button is pressed. The AppUpgradeInfo to
 * download is read from that button's tag, and its download URL and MD5 are sent to UpgradeService
 * with download type 1.
 */
package app.upgrade;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renberia.lib.upgrade.AppUpgradeInfo;
import com.renberia.lib.upgrade.UpgradeActivity;
import com.renberia.lib.upgrade.UpgradeService;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final boolean keepClickable;

    public UpgradeClickListener(UpgradeActivity activity, boolean keepClickable) {
        this.activity = activity;
        this.keepClickable = keepClickable;
    }

    @Override
    public final void onClick(View view) {
        final UpgradeActivity activity = this.activity;
        final boolean keepClickable = this.keepClickable;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final Object data = activity.getUpdateButton().getTag();
        AppUpgradeInfo updateData = null;
        // Any tag that is not an AppUpgradeInfo, including null, leaves updateData null, and the
        // click then does nothing.
        if (data instanceof AppUpgradeInfo) {
            updateData = (AppUpgradeInfo) data;
        }
        if (updateData != null) {
            UpgradeService.Companion companion = UpgradeService.Companion;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");

            // The service intent is built from the clicked view's context, not the activity field.
            Intent intent = new Intent(context, UpgradeService.class);
            intent.putExtra("key_download_type", 1);
            intent.putExtra("key_download_url", updateData.getDownloadUrl());
            intent.putExtra("key_md5", updateData.getMd5());
            context.startService(intent);
            // Unless keepClickable is set, the button stops accepting clicks once a download has
            // been requested, so later taps do not reach this listener.
            if (!keepClickable) {
                activity.getUpdateButton().setClickable(false);
            }
        }
    }
}
