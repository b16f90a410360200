/*
 * A shared, stateless one-argument function that maps an ExtraField to its name and throws if the
 * argument is null. Its single instance can be reused wherever such a mapping is needed.
 */
package app.work.manager;

import com.renberia.module.mes.work.manager.ExtraField;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtraFieldNameMapper extends Lambda implements Function1 {

    public static final ExtraFieldNameMapper instance = new ExtraFieldNameMapper();

    public ExtraFieldNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        ExtraField extraField = (ExtraField) p;
        Intrinsics.checkNotNullParameter(extraField, "it");
        return extraField.getName();
    }
}
