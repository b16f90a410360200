/*
 * Routes clicks on the report screen to one of three ReportWorkActivity actions chosen by mode.
 * Mode 0 starts a scan, mode 1 asks the device view model to pick a device using the clicked
 * view's context, and any other value clears the scan result.
 */
package app.mes.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.report.viewmodel.ReportEvent;
import app.report.viewmodel.ReportViewModel;
import com.renberia.module.mes.report.ReportWorkActivity;

public final class ReportWorkClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 resets the scan result.
     */
    public final int mode;
    public final ReportWorkActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ReportWorkActivity activity = this.activity;
                int index = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.launchScan(null);
                return;
            }
            case 1: {
                ReportWorkActivity activity = this.activity;
                int index = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ReportViewModel viewModel = activity.getDeviceViewModel();
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The event carries the clicked view's context rather than the activity itself,
                // with null as its second value.
                viewModel.handleEvent(new ReportEvent.SelectDevice(context, null));
                return;
            }
            default: {
                ReportWorkActivity activity = this.activity;
                int index = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetScanResult();
            }
        }
    }

    /**
     * The activity comes first and the mode second, the reverse of the field order.
     */
    public ReportWorkClickListener(ReportWorkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
