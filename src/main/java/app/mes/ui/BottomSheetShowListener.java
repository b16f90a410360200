/*
 * Runs when the report dialog is shown. If the dialog is a BottomSheetDialog, its behavior gets a
 * peek height based on the screen height, and in every case the fragment is then asked to update
 * its sheet height.
 */
package app.mes.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ReportWorkDialogFragment fragment;

    public BottomSheetShowListener(ReportWorkDialogFragment reportWorkDialogFragment) {
        this.fragment = reportWorkDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ReportWorkDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any other dialog type leaves both dialog and behavior null, so the peek height step is
        // skipped.
        boolean isBottomSheet = dialogInterface instanceof BottomSheetDialog;
        BottomSheetBehavior<FrameLayout> behavior = null;
        BottomSheetDialog dialog;
        if (isBottomSheet) {
            dialog = (BottomSheetDialog) dialogInterface;
        } else {
            dialog = null;
        }
        if (dialog != null) {
            behavior = dialog.getBehavior();
        }
        // The cast truncates. For a 2340 px screen the peek is 1872; for 1281 px it is 1024,
        // because 1024.8 is cut down.
        if (behavior != null) {
            // 80 % of the screen height
            behavior.setPeekHeight((int) (ScreenUtils.getScreenHeight() * 0.8F));
        }
        // Runs for any dialog type, after the peek height has been set when there is one.
        fragment.updateSheetHeight();
    }
}
