/*
 * Implements an accessibility command that, when performed, moves the given BottomSheetBehavior to
 * the state value captured at construction. Each instance is bound to one behavior and one target
 * state.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class PeekHeightClickListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    /**
     * The state is stored as given and later passed unchanged to setState, with no range check
     * here.
     */
    public PeekHeightClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        // Always returns true, whatever behavior.setState does with the stored state.
        behavior.setState(this.state);
        return true;
    }
}
