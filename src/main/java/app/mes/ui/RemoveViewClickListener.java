/*
 * Captures the reasons container, one reason row's binding and the report fragment. On a click it
 * checks all three, detaches that row, and queues the delayed refresh on the container.
 */
package app.mes.ui;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;
import solver.ReasonItemBinding;

/**
 * Click handler for one reason row. It removes that row from its parent, then runs
 * FragmentRefreshRunnable(fragment, 1) 200 ms later.
 */
public final class RemoveViewClickListener implements View.OnClickListener {
    public final LinearLayout parent;
    public final ReasonItemBinding binding;
    public final ReportWorkDialogFragment fragment;

    public RemoveViewClickListener(LinearLayout linearLayout, ReasonItemBinding reasonItemBinding, ReportWorkDialogFragment reportWorkDialogFragment) {
        this.parent = linearLayout;
        this.binding = reasonItemBinding;
        this.fragment = reportWorkDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout parent = this.parent;
        ReasonItemBinding binding = this.binding;
        ReportWorkDialogFragment fragment = this.fragment;
        // Kotlin null checks on the captured values. Each one throws before any view is touched if
        // its value is null.
        Intrinsics.checkNotNullParameter(parent, "$parent");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The row is removed first, so the refresh posted next already sees it gone from the
        // container.
        parent.removeView(binding.getRoot());
        // Posted through the parent view, so the runnable runs on that view's UI thread queue
        // after the 200 ms delay.
        parent.postDelayed(new FragmentRefreshRunnable(fragment, 1), 200L);
    }
}
