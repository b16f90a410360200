package app.mes.steps;

import app.functions.OneArgFunction;
import com.renberia.module.mes.common.data.bean.Worker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class WorkerListUpdater extends Lambda implements OneArgFunction {
    public final List<Worker> workers;

    public WorkerListUpdater(List<Worker> list) {
        super(1);
        this.workers = list;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        SearchResultUiState state = (SearchResultUiState) obj;
        Intrinsics.checkNotNullParameter(state, "$this$updateState");
        // Mask 27 (0b11011) keeps every field of the state except the third, which becomes this
        // worker list.
        return SearchResultUiState.copy$default(state, null, false, this.workers, null, null, 27);
    }
}
