/*
 * Receiver block run on a dialog's callbacks: it sets the confirm action to a
 * ReportWorkDismissListener bound to the given ReportWorkActivity, so confirming resets that
 * activity's scan result.
 */
package com.renberia.module.mes.report;

import kotlin.Unit;

import app.ui.listeners.DialogHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDismissBuilder extends Lambda implements Function1 {
    public final ReportWorkActivity activity;

    public ConfirmDismissBuilder(ReportWorkActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        // A null receiver throws here, before onConfirm is touched.
        Intrinsics.checkNotNullParameter((DialogHelper.DialogCallbacks)object, "$this$confirm");
        ((DialogHelper.DialogCallbacks)object).onConfirm = new ReportWorkDismissListener(this.activity);
        return Unit.INSTANCE;
    }

}
