package app.mes.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the view model's work order when the dialog closes. The result given to the dialog is
 * always false.
 */
public final class ConfirmDialogDismissHandler extends Lambda implements Function1 {
    public final CancelWorkFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        fragment.getViewModel().load(null);
        return Boolean.FALSE;
    }

    public ConfirmDialogDismissHandler(CancelWorkFragment cancelWorkFragment) {
        super(1);
        this.fragment = cancelWorkFragment;
    }
}
