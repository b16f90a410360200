/*
 * Sets UpgradeHelper.isEnabled once a dialog shows, making ActivityUpgradeCheck skip further
 * success results meanwhile.
 */
package app.upgrade;

import android.content.DialogInterface;

public final class UpgradeDialogShowListener implements DialogInterface.OnShowListener {

    public static final UpgradeDialogShowListener instance = new UpgradeDialogShowListener();

    @Override
    public final void onShow(DialogInterface dialog) {
        UpgradeHelper.isEnabled = true;
    }
}
