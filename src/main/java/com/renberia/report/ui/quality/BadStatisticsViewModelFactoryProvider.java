/*
 * Hands ViewModelLazy the activity's default ViewModelProvider.Factory. The factory is read at
 * invoke time, not at construction, so the activity can be passed in from a field initializer
 * before onCreate.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

/** 提供 Activity 默认的 ViewModel 工厂 */
public final class BadStatisticsViewModelFactoryProvider extends Lambda implements Function0 {
    public BadStatisticsViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public final ComponentActivity activity;
}
