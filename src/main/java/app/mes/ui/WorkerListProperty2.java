/*
 * A Kotlin property reference to workerList on SearchResultUiState; get casts its argument and
 * returns that field, so any other argument type throws ClassCastException.
 */
package app.mes.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.mes.steps.BaseCommonViewModel;

public final class WorkerListProperty2 extends PropertyReference1Impl {
    public static final WorkerListProperty2 INSTANCE = new WorkerListProperty2();

    public WorkerListProperty2() {
        super(BaseCommonViewModel.SearchResultUiState.class, "workerList", "getWorkerList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).workerList;
    }
}
