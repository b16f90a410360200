package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference named workerList. It returns the workers field of a SearchResultUiState.
 */
public final class WorkerListProperty extends PropertyReference1Impl {
    public static final WorkerListProperty instance = new WorkerListProperty();

    public WorkerListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "workerList",
                "getWorkerList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).workerList;
    }
}
