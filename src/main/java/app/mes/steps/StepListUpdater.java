package app.mes.steps;

import kotlin.jvm.functions.Function1;
import com.renberia.module.mes.common.data.bean.Step;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class StepListUpdater extends Lambda implements Function1 {
    public final List<Step> steps;

    public StepListUpdater(List<Step> list) {
        super(1);
        this.steps = list;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BaseCommonViewModel.SearchResultUiState state = (BaseCommonViewModel.SearchResultUiState) obj;
        Intrinsics.checkNotNullParameter(state, "$this$updateState");
        // The copy keeps every field of the state except the fourth, which becomes this
        // step list.
        return state.copy(state.workOrder, state.loading, state.workerList, this.steps, state.deviceList);
    }
}
