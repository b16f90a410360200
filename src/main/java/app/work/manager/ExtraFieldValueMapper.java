package app.work.manager;

import androidx.activity.f_2;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;

import java.util.Map;

import app.functions.l_2;

import n9.i_2;

import v.h_2;

import v9.k_2;

/**
 * Shows an extra field's value from the work order params, looked up under "extendField_" plus the
 * field id, e.g. "extendField_7".
 */
public final class ExtraFieldValueMapper extends i_2 implements l_2 {

    public final WorkOrderInfo workOrderInfo;

    public ExtraFieldValueMapper(WorkOrderInfo workOrderInfo) {
        super(1);
        this.workOrderInfo = workOrderInfo;
    }

    @Override
    public final Object t(Object p) {
        ExtraField extraField = (ExtraField) p;
        h_2.g(extraField, "it");
        Map paramsMap = workOrderInfo.getParamsMap();
        String value = paramsMap == null ? null : (String)paramsMap.get(f_2.a("extendField_").append(extraField.getId()).toString());
        // A missing params map, a missing key or a value rejected by k_2.N all display as "-".
        return value != null && !k_2.N(value) ? value : "-";
    }
}
