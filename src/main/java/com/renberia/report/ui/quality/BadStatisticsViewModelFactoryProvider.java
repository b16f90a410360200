package com.renberia.report.ui.quality;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import n9.i_2;

/** 提供 Activity 默认的 ViewModel 工厂 */
public final class BadStatisticsViewModelFactoryProvider extends i_2 implements m9.a_2 {
    public BadStatisticsViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * Read from the activity only when b runs, so the factory in place at first ViewModel access
     * is used.
     */
    @Override
    public final Object b() {
        ViewModelProvider.Factory factory = this.activity.x();
        return factory;
    }

    public final ComponentActivity activity;
}
