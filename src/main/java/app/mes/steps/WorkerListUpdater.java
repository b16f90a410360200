package app.mes.steps;

import kotlin.jvm.functions.Function1;
import com.renberia.module.mes.common.data.bean.Worker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class WorkerListUpdater extends Lambda implements Function1 {
    public final List<Worker> workers;

    public WorkerListUpdater(List<Worker> list) {
        super(1);
        this.workers = list;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BaseCommonViewModel.SearchResultUiState state = (BaseCommonViewModel.SearchResultUiState) obj;
        Intrinsics.checkNotNullParameter(state, "$this$updateState");
        // The copy keeps every field of the state except the third, which becomes this
        // worker list.
        return state.copy(state.workOrder, state.loading, this.workers, state.stepList, state.deviceList);
    }
}
