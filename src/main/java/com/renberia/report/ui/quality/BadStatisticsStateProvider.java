package com.renberia.report.ui.quality;

import androidx.activity.ComponentActivity;

import n9.i_2;

/** 提供 Activity 默认的 ViewModel 创建参数 */
public final class BadStatisticsStateProvider extends i_2 implements m9.a_2 {
    public BadStatisticsStateProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * Passes through the value of activity.b() at call time, unchanged.
     */
    @Override
    public final Object b() {
        return this.activity.b();
    }

    public final ComponentActivity activity;
}
