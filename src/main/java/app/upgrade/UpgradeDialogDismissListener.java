/*
 * Clears UpgradeHelper.isEnabled on dismissal, so ActivityUpgradeCheck may show the upgrade dialog
 * again.
 */
package app.upgrade;

import android.content.DialogInterface;

public final class UpgradeDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final UpgradeDialogDismissListener instance = new UpgradeDialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        UpgradeHelper.isEnabled = false;
    }
}
