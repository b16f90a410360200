/*
 * Handles text submitted through the work-order search bar's scan input. The text is written back
 * into the input and passed, with the search activity, to a SearchWorkOrderBarCode block in that
 * activity's lifecycle scope. Then the keyboard is hidden.
 */
package com.renberia.module.mes.work;

import com.renberia.lib.widget.ScanInputLayout;

import common.SearchHeaderBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.blankj.utilcode.util.KeyboardUtils;
import app.workorder2.SearchWorkOrderBarCode;

import kotlin.jvm.internal.Intrinsics;

public final class ScanActionListener implements ScanInputLayout.OnActionListener {
    public final SearchWorkOrderActivity activity;
    public final SearchHeaderBinding headerBinding;

    public ScanActionListener(SearchHeaderBinding searchHeaderBinding, SearchWorkOrderActivity searchWorkOrderActivity) {
        this.headerBinding = searchHeaderBinding;
        this.activity = searchWorkOrderActivity;
    }

    @Override
    public final void onAction(String text, boolean isFromScan) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((ScanInputLayout) this.headerBinding.scanInput).setText(text);
        SearchWorkOrderActivity searchWorkOrderActivity = this.activity;
        int i10 = SearchWorkOrderActivity.INIT_MARKER;
        // launchWhenStarted runs the lookup only while the activity is at least STARTED, so input
        // that arrives while it is stopped waits until it starts again.
        LifecycleOwnerKt.getLifecycleScope(searchWorkOrderActivity).launchWhenStarted(new SearchWorkOrderBarCode(searchWorkOrderActivity, text));
        KeyboardUtils.hideSoftInput((ScanInputLayout) this.headerBinding.scanInput);
    }
}
