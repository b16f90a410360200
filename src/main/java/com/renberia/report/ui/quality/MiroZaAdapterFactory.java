package com.renberia.report.ui.quality;

import app.miroza.MiroZaAdapter;

import n9.i_2;

/** 延迟创建不良原因列表的适配器 */
public final class MiroZaAdapterFactory extends i_2 implements m9.a_2 {
    public static final MiroZaAdapterFactory INSTANCE = new MiroZaAdapterFactory();

    public MiroZaAdapterFactory() {
        super(0);
    }

    /**
     * Each call builds a new adapter, so the shared INSTANCE holds no list state.
     */
    @Override
    public final Object b() {
        return new MiroZaAdapter();
    }
}
