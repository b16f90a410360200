/*
 * Runnable that recomputes the ReportWorkDialogFragment's sheet height when it runs.
 */
package app.mes.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRefreshRunnable implements Runnable {
    public final int mode;

    public FragmentRefreshRunnable(ReportWorkDialogFragment reportWorkDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = reportWorkDialogFragment;
    }

    public final ReportWorkDialogFragment fragment;

    @Override
    public final void run() {
        // Both branches call updateSheetHeight on the same fragment, so mode 0 and any other mode
        // have the same effect.
        switch (this.mode) {
            case 0: {
                ReportWorkDialogFragment reportWorkDialogFragment = this.fragment;
                int defaultIndex = ReportWorkDialogFragment.DEFAULT_INDEX;
                // The check throws if the fragment reference is null, before updateSheetHeight is
                // reached.
                Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
                reportWorkDialogFragment.updateSheetHeight();
                return;
            }
            default: {
                ReportWorkDialogFragment reportWorkDialogFragment2 =
                        this.fragment;
                int defaultIndex = ReportWorkDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportWorkDialogFragment2, "this$0");
                reportWorkDialogFragment2.updateSheetHeight();
            }
        }
    }
}
