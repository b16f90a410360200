/*
 * Zero-argument function that returns the activity's default ViewModel creation extras on each
 * call; ReportStatisticsActivity passes it to its ViewModelLazy as the extras source.
 */
package com.renberia.module.mes.report;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
