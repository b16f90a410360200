package app.mes.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Calls dialogEvent.j with null on the start-work view model when the dialog closes. The result is
 * always false, whatever the dialog.
 */
public final class ReworkDialogDismissHandler extends Lambda implements Function1 {
    public final StartWorkFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        StartWorkFragment startWorkFragment = fragment;
        int initialState = StartWorkFragment.INITIAL_STATE;
        startWorkFragment.getViewModel().dialogEvent.j(null);
        return Boolean.FALSE;
    }

    public ReworkDialogDismissHandler(StartWorkFragment startWorkFragment) {
        super(1);
        this.fragment = startWorkFragment;
    }
}
