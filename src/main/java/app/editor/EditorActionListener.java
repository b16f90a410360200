package app.editor;

import android.view.KeyEvent;
import android.widget.TextView;

import app.mes.ui.CancelWorkFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.text.StringsKt;

/**
 * Editor action listener shared by several inputs; kind picks the target. Kind 2 is the
 * cancel-work fragment, which looks up the trimmed work-order code on the IME search action.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CancelWorkFragment fragment = (CancelWorkFragment) target;
        // 3 is the IME search action; blank input is left unconsumed.
        if (actionId == 3) {
            String query = StringsKt.trim(textView.getText().toString()).toString();
            if (!StringsKt.isBlank(query)) {
                fragment.getViewModel().searchBarCode(query);
                KeyboardUtils.hideSoftInput(textView);
                return true;
            }
        }
        return false;
    }
}
