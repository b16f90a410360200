/*
 * Configures confirm dialog callbacks so that confirming dismisses the StartWorkDialogFragment
 * this action was created with.
 */
package app.mes.ui;

import app.ui.listeners.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmBuilderAction extends Lambda implements Function1 {
    public final StartWorkDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DialogHelper.DialogCallbacks dialogCallbacks = (DialogHelper.DialogCallbacks) obj;
        Intrinsics.checkNotNullParameter(dialogCallbacks, "$this$confirm");
        // Replaces any onConfirm already set on these callbacks. The new handler keeps a reference
        // to the same fragment.
        dialogCallbacks.onConfirm = new DialogDismissAction(this.fragment);
        return Unit.INSTANCE;
    }

    public ConfirmBuilderAction(StartWorkDialogFragment startWorkDialogFragment) {
        super(1);
        this.fragment = startWorkDialogFragment;
    }
}
