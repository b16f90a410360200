/*
 * Editor action listener for the search box of SearchWorkOrderFragment. On the search action it
 * trims the text, starts a view-model search with it and hides the keyboard.
 */
package app.mes.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final SearchWorkOrderFragment fragment;

    public SearchEditorActionListener2(SearchWorkOrderFragment searchWorkOrderFragment) {
        this.fragment = searchWorkOrderFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchWorkOrderFragment searchWorkOrderFragment = this.fragment;
        SearchWorkOrderFragment.Companion companion = SearchWorkOrderFragment.companion;
        Intrinsics.checkNotNullParameter(searchWorkOrderFragment, "this$0");
        // 3 is the IME "search" action
        if (actionId == 3) {
            String content = StringsKt.trim(textView.getText().toString()).toString();
            boolean blank = StringsKt.isBlank(content);
            boolean handled = true;
            // Text that is blank after trimming, such as three spaces, falls through to return
            // false, so no search runs and the keyboard stays open.
            if (!blank) {
                searchWorkOrderFragment.getViewModel().search(content);
                KeyboardUtils.hideSoftInput(textView);
                return handled;
            }
        }
        // Returning false lets the system apply its default handling of the action.
        return false;
    }
}
