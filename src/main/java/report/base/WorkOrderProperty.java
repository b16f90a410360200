/*
 * Singleton reflective reference to the workOrder field of CommonViewModel.UiState; get reads the
 * field directly and returns it as stored, null included.
 */
package report.base;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class WorkOrderProperty extends PropertyReference1Impl {
    public static final WorkOrderProperty instance = new WorkOrderProperty();

    public WorkOrderProperty() {
        super(CommonViewModel.UiState.class, "workOrder", "getWorkOrder()Lcom/renberia/module/mes/work/data/bean/WorkOrderInfo;", 0);
    }

    @Override
    public Object get(Object $this$workOrder) {
        return ((CommonViewModel.UiState) $this$workOrder).workOrder;
    }
}
