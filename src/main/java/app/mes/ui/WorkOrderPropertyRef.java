/*
 * Singleton Kotlin property reference that reads workOrder from a
 * BaseCommonViewModel.SearchResultUiState. It is built from the same class, name and getter
 * signature as WorkOrderProperty, and get returns the field as is, including null.
 */
package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WorkOrderPropertyRef extends PropertyReference1Impl {
    public static final WorkOrderPropertyRef instance =
            new WorkOrderPropertyRef();

    public WorkOrderPropertyRef() {
        super(BaseCommonViewModel.SearchResultUiState.class, "workOrder",
                "getWorkOrder()Lcom/renberia/module/mes/work/data/bean/WorkOrderInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).workOrder;
    }
}
