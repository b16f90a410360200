/*
 * A function that maps an ExtraField to the value stored for it in one work order's params map. It
 * returns "-" as a placeholder when no value is found.
 */
package app.work.manager;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ExtraFieldValueMapper extends Lambda implements Function1 {

    /**
     * Work order whose params map is read on every call.
     */
    public final WorkOrderInfo workOrderInfo;

    public ExtraFieldValueMapper(WorkOrderInfo workOrderInfo) {
        super(1);
        this.workOrderInfo = workOrderInfo;
    }

    @Override
    public final Object invoke(Object p) {
        ExtraField extraField = (ExtraField) p;
        Intrinsics.checkNotNullParameter(extraField, "it");
        Map paramsMap = workOrderInfo.getParamsMap();
        // The key is "extendField_" followed by the field ID, so a field with ID 12 is looked up
        // under "extendField_12".
        String value = paramsMap == null ? null : (String)paramsMap.get(new StringBuilder("extendField_").append(extraField.getId()).toString());
        // A missing params map, a missing key or a blank value all display as "-".
        return value != null && !StringsKt.isBlank(value) ? value : "-";
    }
}
