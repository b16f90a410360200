/*
 * Singleton Kotlin property reference whose get reads workOrder from a
 * BaseCommonViewModel.SearchResultUiState; the super arguments name the property and its getter
 * signature for description only.
 */
package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WorkOrderProperty extends PropertyReference1Impl {
    public static final WorkOrderProperty instance = new WorkOrderProperty();

    public WorkOrderProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "workOrder",
                "getWorkOrder()Lcom/renberia/module/mes/work/data/bean/WorkOrderInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).workOrder;
    }
}
