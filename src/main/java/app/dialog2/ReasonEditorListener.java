package app.dialog2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.functions.TwoArgFunction;
import app.report.search.ReasonItem;
import app.right.RightDialog;
import app.text.StringUtils;

public final class ReasonEditorListener implements TextView.OnEditorActionListener {
    public final TwoArgFunction callback;
    public final boolean rework;
    public final RightDialog dialog;

    public ReasonEditorListener(TwoArgFunction twoArgFunction, boolean rework, RightDialog rightDialog) {
        this.callback = twoArgFunction;
        this.rework = rework;
        this.dialog = rightDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TwoArgFunction twoArgFunction = this.callback;
        boolean isRework = this.rework;
        RightDialog rightDialog = this.dialog;
        // 6 is the "done" IME action
        if (actionId != 6) {
            // Returning false lets the editor run its default handling for other actions.
            return false;
        }
        // Text is trimmed first. Input that trims to empty still produces an item.
        twoArgFunction.accept(new ReasonItem(StringUtils.trim(textView.getText().toString()).toString(), isRework, 4), rightDialog);
        // Consumes the action, so the editor's default handling does not also run.
        return true;
    }
}
