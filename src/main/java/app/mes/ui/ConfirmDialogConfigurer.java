/*
 * Configuration lambda for a DialogHelper confirm dialog. Applied to the dialog's callbacks, it
 * makes confirming dismiss the given ReportWorkDialogFragment through BottomSheetDismissHandler,
 * replacing any onConfirm set before.
 */
package app.mes.ui;

import app.ui.listeners.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogConfigurer extends Lambda implements Function1 {
    public final ReportWorkDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DialogHelper.DialogCallbacks dialogCallbacks = (DialogHelper.DialogCallbacks) obj;
        Intrinsics.checkNotNullParameter(dialogCallbacks, "$this$confirm");
        dialogCallbacks.onConfirm = new BottomSheetDismissHandler(fragment);
        // Unit is the Kotlin equivalent of a void result for a Function1.
        return Unit.INSTANCE;
    }

    public ConfirmDialogConfigurer(ReportWorkDialogFragment reportWorkDialogFragment) {
        super(1);
        this.fragment = reportWorkDialogFragment;
    }
}
