/*
 * Holds a BottomSheetBehavior and a hideable flag for an s_2.a_2 callback; the class body declares
 * no methods.
 */
package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import y6.s_2;

public final class SheetStateListener implements s_2.a_2 {
    public final BottomSheetBehavior behavior;
    public final boolean hideable;

    public SheetStateListener(BottomSheetBehavior behavior, boolean hideable) {
        this.behavior = behavior;
        this.hideable = hideable;
    }
}
