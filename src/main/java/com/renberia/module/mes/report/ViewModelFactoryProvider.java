/*
 * Zero-argument function that returns the activity's default ViewModelProvider factory;
 * ReportStatisticsActivity's ViewModelLazy uses it to build the StatisticsViewModel when it is
 * first requested.
 */
package com.renberia.module.mes.report;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // A null factory throws a NullPointerException that names the property, instead of passing
        // null on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return (ViewModelProvider.Factory) factory;
    }
}
