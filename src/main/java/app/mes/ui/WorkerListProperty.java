package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import lambda.PropertyReference;

/**
 * Property reference named workerList. It returns the workers field of a SearchResultUiState.
 */
public final class WorkerListProperty extends PropertyReference {
    public static final WorkerListProperty instance = new WorkerListProperty();

    public WorkerListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "workerList",
                "getWorkerList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).workers;
    }
}
