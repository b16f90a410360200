/*
 * Handles the keyboard action on the custom-reason field: on done it trims the typed text, wraps
 * it in a ReasonItem with the rework flag, and passes it with the dialog to the callback.
 */
package app.dialog2;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import app.report.search.ReasonItem;
import app.dialog.RightDialog;
import kotlin.text.StringsKt;

public final class ReasonEditorListener implements TextView.OnEditorActionListener {
    public final Function2 callback;
    public final boolean rework;
    public final RightDialog dialog;

    public ReasonEditorListener(Function2 twoArgFunction, boolean rework, RightDialog rightDialog) {
        this.callback = twoArgFunction;
        this.rework = rework;
        this.dialog = rightDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Function2 twoArgFunction = this.callback;
        boolean isRework = this.rework;
        RightDialog rightDialog = this.dialog;
        // 6 is the "done" IME action
        if (actionId != 6) {
            // Other actions return false so the default editor handling still runs.
            return false;
        }
        // Whitespace-only input still reaches the callback, as an empty string.
        twoArgFunction.invoke(new ReasonItem(StringsKt.trim(textView.getText().toString()).toString(), isRework, 4), rightDialog);
        return true;
    }
}
