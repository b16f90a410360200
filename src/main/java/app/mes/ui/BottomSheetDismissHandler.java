/*
 * Confirm callback, installed by ConfirmDialogConfigurer, that closes the ReportWorkDialogFragment
 * it holds; the DialogInterface argument is only null-checked and is not otherwise used.
 */
package app.mes.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action for the report dialog. Calls dismissAllowingStateLoss on the dialog fragment whatever
 * dialog type it holds, and always returns false.
 */
public final class BottomSheetDismissHandler extends Lambda implements Function1 {
    public final ReportWorkDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        androidx.fragment.app.DialogFragment dialogFragment = fragment;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            boolean hideable = ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).getBehavior().isHideable();
        }
        // The state-loss variant commits the dismissal even after the fragment's state has been
        // saved, where a plain dismiss would throw IllegalStateException.
        dialogFragment.dismissAllowingStateLoss();
        return Boolean.FALSE;
    }

    /**
     * super(1) records the arity of the Kotlin function: one argument.
     */
    public BottomSheetDismissHandler(ReportWorkDialogFragment reportWorkDialogFragment) {
        super(1);
        this.fragment = reportWorkDialogFragment;
    }
}
