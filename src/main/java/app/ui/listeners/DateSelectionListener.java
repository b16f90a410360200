/*
 * Delivers a picked date to a stored Function1 and then closes the dialog that produced it. Both
 * branches of onDate perform the same checks, invoke onSelect with the date, then dismiss, so kind
 * has no effect on behaviour. The callback runs before dismiss, so it still sees the dialog
 * showing, and a null date or callback throws before anything is delivered.
 */
package app.ui.listeners;

import java.util.Date;

import app.callback.DateCallback;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateSelectionListener implements DateCallback {
    public final int kind;
    public final Function1 onSelect;
    public final MaterialDialog dialog;

    public DateSelectionListener(Function1 callback, MaterialDialog dlg, int kind) {
        this.kind = kind;
        this.onSelect = callback;
        this.dialog = dlg;
    }

    @Override
    public void onDate(Date date) {
        switch (kind) {
            case 0: {
                Function1 callback = onSelect;
                MaterialDialog dlg = dialog;
                Intrinsics.checkNotNullParameter(callback, "$onSelect");
                Intrinsics.checkNotNullParameter(dlg, "$this_show");
                Intrinsics.checkNotNullExpressionValue(date, "date");
                callback.invoke(date);
                dlg.dismiss();
                break;
            }
            default: {
                Function1 callback = onSelect;
                MaterialDialog dlg = dialog;
                Intrinsics.checkNotNullParameter(callback, "$onSelect");
                Intrinsics.checkNotNullParameter(dlg, "$this_show");
                Intrinsics.checkNotNullExpressionValue(date, "date");
                callback.invoke(date);
                dlg.dismiss();
                break;
            }
        }
    }
}
