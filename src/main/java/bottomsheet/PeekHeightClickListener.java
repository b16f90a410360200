package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.j_2;

public final class PeekHeightClickListener implements j_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public PeekHeightClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        // Always returns true, whatever behavior.G does with the stored state.
        behavior.G(this.state);
        return true;
    }
}
