/*
 * Editor action listener that runs StartWorkFragment's barcode search when the keyboard's search
 * action is pressed with non-blank text.
 */
package app.mes.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import com.blankj.utilcode.util.KeyboardUtils;

public final class SearchEditorActionListener
        implements TextView.OnEditorActionListener {
    public final StartWorkFragment fragment;

    public SearchEditorActionListener(StartWorkFragment startWorkFragment) {
        this.fragment = startWorkFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId,
                                        KeyEvent keyEvent) {
        StartWorkFragment startWorkFragment = this.fragment;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
        // 3 is the IME search action
        if (actionId == 3) {
            // The text is trimmed before use, so "  AB12 " is searched as "AB12". A field holding
            // only spaces trims to blank and is not searched.
            String query = StringsKt.trim(textView.getText().toString()).toString();
            if (!StringsKt.isBlank(query)) {
                startWorkFragment.searchBarCode(StringsKt.trim(query).toString());
                KeyboardUtils.hideSoftInput(textView);
                // The listener returns true, consuming the action, only after a search. Blank text
                // and other actions return false, so the default handling still runs.
                return true;
            }
        }
        return false;
    }
}
