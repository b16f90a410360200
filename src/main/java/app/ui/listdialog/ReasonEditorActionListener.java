/*
 * Handles the editor action of the custom reason field, and only IME_ACTION_DONE is consumed. On
 * Done, the field's text is trimmed and wrapped in a ReasonItem with the stored rework flag and
 * the constant 4. That item is passed with the dialog to the callback. Any other action returns
 * false and is left to default handling.
 */
package app.ui.listdialog;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import app.dialog.RightDialog;

import kotlin.jvm.functions.Function2;

import app.report.search.ReasonItem;

import kotlin.text.StringsKt;

public final class ReasonEditorActionListener implements TextView.OnEditorActionListener {
    public final Function2 callback;
    public final boolean isRework;
    public final RightDialog dialog;

    public ReasonEditorActionListener(Function2 callback, boolean isRework, RightDialog dialog) {
        this.callback = callback;
        this.isRework = isRework;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        Function2 callback = this.callback;
        boolean isRework = this.isRework;
        RightDialog dialog = this.dialog;
        boolean retval = true;
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            retval = false;
        } else {
            String text = StringsKt.trim(v.getText().toString()).toString();
            // Blank input is not filtered, so trimmed empty text still reaches the callback.
            callback.invoke(new ReasonItem(text, isRework, 4), dialog);
        }
        return retval;
    }
}
