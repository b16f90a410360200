/*
 * Click listener for BackWorkActivity whose behavior is fixed by mode at construction. Mode 0
 * starts a scan, and any other mode clears the view model's work order. WorkOrderHeaderUpdater
 * attaches it with mode 1 to the work card's icon.
 */
package app.mes.ui;

import android.view.View;

import com.renberia.module.mes.report.BackWorkActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackWorkClickListener implements View.OnClickListener {
    public final int mode;

    public BackWorkClickListener(BackWorkActivity backWorkActivity, int mode) {
        this.mode = mode;
        this.activity = backWorkActivity;
    }

    public final BackWorkActivity activity;

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 falls to the clearing branch, so mode 1 and, say, mode 7 behave
        // alike.
        switch (this.mode) {
            case 0: {
                BackWorkActivity backWorkActivity = this.activity;
                Intrinsics.checkNotNullParameter(backWorkActivity, "this$0");
                backWorkActivity.launchScan(null);
                return;
            }
            default: {
                BackWorkActivity backWorkActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(backWorkActivity2, "this$0");
                backWorkActivity2.getViewModel().setWorkOrder(null);
                return;
            }
        }
    }
}
