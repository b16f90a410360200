/*
 * Forwards each finished edit of a ScanInputLayout's field to the layout's optional onTextChange
 * callback; the two earlier hooks do nothing.
 */
package viewsupport;

import android.text.Editable;
import android.text.TextWatcher;

import com.renberia.lib.widget.ScanInputLayout;

import kotlin.jvm.functions.Function1;

/** Hands every edit of the scan input to its onTextChange callback. */
public final class InputTextWatcher implements TextWatcher {
    public final ScanInputLayout layout;

    public InputTextWatcher(ScanInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Read at each edit, so setting or clearing the callback later takes effect; when it is
        // null the edit is ignored.
        Function1<? super CharSequence, ?> onTextChange = this.layout.onTextChange;
        if (onTextChange != null) {
            onTextChange.invoke(s);
        }
    }
}
