package app.mes.steps;

import app.functions.OneArgFunction;
import com.renberia.module.mes.common.data.bean.Step;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class StepListUpdater extends Lambda implements OneArgFunction {
    public final List<Step> steps;

    public StepListUpdater(List<Step> list) {
        super(1);
        this.steps = list;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        SearchResultUiState state = (SearchResultUiState) obj;
        Intrinsics.checkNotNullParameter(state, "$this$updateState");
        // Mask 23 (0b10111) keeps every field of the state except the fourth, which becomes this
        // step list.
        return SearchResultUiState.copy$default(state, null, false, null, this.steps, null, 23);
    }
}
