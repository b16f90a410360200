package viewsupport;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renberia.lib.widget.ScanInputLayout;

/**
 * Editor action listener shared by several inputs; kind picks the target's action. Kind 0: the
 * scan input submits its text.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ((ScanInputLayout) this.target).submit();
        return true;
    }
}
