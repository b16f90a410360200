/*
 * Confirm handler that closes the StartWorkDialogFragment it was created with and returns false to
 * whoever invokes it.
 */
package app.mes.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function1 {
    public final StartWorkDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The DialogInterface argument is only checked for null; closing goes through the fragment
        // instead.
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        Dialog dialog = this.fragment.getDialog();
        if ((dialog instanceof BottomSheetDialog) && ((BottomSheetDialog) dialog).getBehavior().isHideable()) {
            // The behaviour flag is read, but nothing depends on it.
        }
        // dismissAllowingStateLoss still dismisses after the fragment's state has been saved, a
        // point at which dismiss would throw.
        this.fragment.dismissAllowingStateLoss();
        return Boolean.FALSE;
    }

    public DialogDismissAction(StartWorkDialogFragment startWorkDialogFragment) {
        super(1);
        this.fragment = startWorkDialogFragment;
    }
}
