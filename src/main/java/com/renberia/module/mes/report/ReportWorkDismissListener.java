/*
 * Dialog callback that, just like ReportWorkCancelListener, resets the bound ReportWorkActivity's
 * scan result and returns false; ConfirmDismissBuilder installs it as a confirm action.
 */
package com.renberia.module.mes.report;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ReportWorkDismissListener extends Lambda implements Function1 {
    public final ReportWorkActivity activity;

    public ReportWorkDismissListener(ReportWorkActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object object) {
        DialogInterface dialog = (DialogInterface)object;
        // A null dialog throws here, so the scan result is left unchanged.
        Intrinsics.checkNotNullParameter(dialog, "it");
        activity.resetScanResult();
        return Boolean.FALSE;
    }

}
