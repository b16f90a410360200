package com.renberia.report.ui.quality;

import app.miroza.BadStatisticsAdapter;

import n9.i_2;

/** 延迟创建不良统计列表的适配器 */
public final class BadStatisticsAdapterFactory extends i_2 implements m9.a_2 {
    public static final BadStatisticsAdapterFactory INSTANCE = new BadStatisticsAdapterFactory();

    public BadStatisticsAdapterFactory() {
        super(0);
    }

    /**
     * Every call creates a fresh adapter, so the shared INSTANCE keeps no list state.
     */
    @Override
    public final Object b() {
        return new BadStatisticsAdapter();
    }
}
