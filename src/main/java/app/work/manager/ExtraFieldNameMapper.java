package app.work.manager;

import com.renberia.module.mes.work.manager.ExtraField;

import app.functions.l_2;

import n9.i_2;

import v.h_2;

/**
 * Maps an ExtraField to its display name; it holds no state, so the single instance can be shared.
 */
public final class ExtraFieldNameMapper extends i_2 implements l_2 {

    public static final ExtraFieldNameMapper instance = new ExtraFieldNameMapper();

    public ExtraFieldNameMapper() {
        super(1);
    }

    @Override
    public final Object t(Object p) {
        ExtraField extraField = (ExtraField) p;
        h_2.g(extraField, "it");
        return extraField.getName();
    }
}
