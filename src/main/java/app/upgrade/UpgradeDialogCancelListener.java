/*
 * Clears UpgradeHelper.isEnabled when an upgrade dialog is cancelled, so the next successful check
 * may show one again.
 */
package app.upgrade;

import android.content.DialogInterface;

public final class UpgradeDialogCancelListener implements DialogInterface.OnCancelListener {
    public static final UpgradeDialogCancelListener instance = new UpgradeDialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        UpgradeHelper.isEnabled = false;
    }
}
