/*
 * Dialog callback that ends the app when the upgrade is forced and otherwise just returns false.
 */
package app.upgrade;

import android.content.DialogInterface;

import com.renberia.lib.upgrade.AppUpgradeInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForcedExitAction extends Lambda implements Function1 {
    public final AppUpgradeInfo info;

    public ForcedExitAction(AppUpgradeInfo info) {
        super(1);
        this.info = info;
    }

    @Override
    public final Object invoke(Object it) {
        final DialogInterface unused = (DialogInterface) it;
        Intrinsics.checkNotNullParameter(it, "it");
        final AppUpgradeInfo info = this.info;
        // For a forced update every activity is finished and the process exits with status 0, so
        // execution never reaches the return.
        if (info.isForcedUpdate()) {
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            System.exit(0);
        }
        return Boolean.FALSE;
    }
}
