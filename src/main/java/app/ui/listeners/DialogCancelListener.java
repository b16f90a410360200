/*
 * Cancels a stored MaterialDialog when a bound view is clicked; kind is kept but does not change
 * the outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

// Cancels the dialog on click; both kinds do the same.
public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final MaterialDialog dialog;

    public DialogCancelListener(MaterialDialog dlg, int kind) {
        this.kind = kind;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dlg = dialog;
                Intrinsics.checkNotNullParameter(dlg, "$this_show");
                // Dialog.cancel notifies the dialog's cancel listener before dismissing, unlike a
                // plain dismiss.
                dlg.cancel();
                break;
            }
            default: {
                Dialog dlg = dialog;
                Intrinsics.checkNotNullParameter(dlg, "$this_show");
                dlg.cancel();
                break;
            }
        }
    }
}
