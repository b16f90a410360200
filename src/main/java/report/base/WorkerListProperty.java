/*
 * Singleton reflective reference to the workerList field of CommonViewModel.UiState; get casts its
 * argument and returns the stored list itself.
 */
package report.base;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class WorkerListProperty extends PropertyReference1Impl {
    public static final WorkerListProperty instance = new WorkerListProperty();

    public WorkerListProperty() {
        super(CommonViewModel.UiState.class, "workerList", "getWorkerList()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object $this$workerList) {
        return ((CommonViewModel.UiState) $this$workerList).workerList;
    }
}
