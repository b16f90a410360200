package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import lambda.PropertyReference;

/**
 * Property reference named workOrder, with the same getter as WorkOrderProperty. It returns
 * SearchResultUiState.workOrder.
 */
public final class WorkOrderPropertyRef extends PropertyReference {
    public static final WorkOrderPropertyRef instance =
            new WorkOrderPropertyRef();

    public WorkOrderPropertyRef() {
        super(BaseCommonViewModel.SearchResultUiState.class, "workOrder",
                "getWorkOrder()Lcom/renberia/module/mes/work/data/bean/WorkOrderInfo;");
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).workOrder;
    }
}
