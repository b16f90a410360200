/*
 * Single factory with no fields for the lazy adapter field. Each invoke returns a new
 * MiroZaAdapter, and the lazy wrapper calls it once per activity.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import app.miroza.MiroZaAdapter;

import kotlin.jvm.internal.Lambda;

/** 延迟创建不良原因列表的适配器 */
public final class MiroZaAdapterFactory extends Lambda implements Function0 {
    public static final MiroZaAdapterFactory INSTANCE = new MiroZaAdapterFactory();

    public MiroZaAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MiroZaAdapter();
    }
}
