/*
 * Single factory with no fields, used for the lazy adapter field. Each invoke builds a new
 * BadStatisticsAdapter, and the lazy wrapper calls it once per activity.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import app.miroza.BadStatisticsAdapter;

import kotlin.jvm.internal.Lambda;

/** 延迟创建不良统计列表的适配器 */
public final class BadStatisticsAdapterFactory extends Lambda implements Function0 {
    public static final BadStatisticsAdapterFactory INSTANCE = new BadStatisticsAdapterFactory();

    public BadStatisticsAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BadStatisticsAdapter();
    }
}
