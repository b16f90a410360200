package app.mes.ui;

import android.view.View;

import app.mes.steps.BaseScanActivity;
import com.renberia.module.mes.report.BackWorkActivity;
import runtime.Intrinsics;

/**
 * One class for two buttons, chosen by mode. Mode 0 opens the scanner; any other mode sets the
 * view model's value to null.
 */
public final class BackWorkClickListener implements View.OnClickListener {
    public final int mode;

    public BackWorkClickListener(BackWorkActivity backWorkActivity, int mode) {
        this.mode = mode;
        this.activity = backWorkActivity;
    }

    public final BackWorkActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BackWorkActivity backWorkActivity = this.activity;
                int defaultValue = BackWorkActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(backWorkActivity, "this$0");
                BaseScanActivity.launchScan(backWorkActivity, null, 1, null);
                return;
            }
            default: {
                BackWorkActivity backWorkActivity2 = this.activity;
                int defaultValue = BackWorkActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(backWorkActivity2, "this$0");
                backWorkActivity2.getViewModel().setValue(null);
                return;
            }
        }
    }
}
