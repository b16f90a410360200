package app.mes.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the start-work view model's work order to null when the dialog closes. The result is
 * always false, whatever the dialog.
 */
public final class ReworkDialogDismissHandler extends Lambda implements Function1 {
    public final StartWorkFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        StartWorkFragment startWorkFragment = fragment;
        int initialState = StartWorkFragment.DEFAULT_VALUE;
        startWorkFragment.getViewModel().workOrderData.setValue(null);
        return Boolean.FALSE;
    }

    public ReworkDialogDismissHandler(StartWorkFragment startWorkFragment) {
        super(1);
        this.fragment = startWorkFragment;
    }
}
