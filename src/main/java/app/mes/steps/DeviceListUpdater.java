package app.mes.steps;

import kotlin.jvm.functions.Function1;
import app.network.Result;
import com.renberia.module.mes.common.data.bean.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DeviceListUpdater extends Lambda implements Function1 {
    public final Result<List<DeviceInfo>> result;

    public DeviceListUpdater(Result<? extends List<DeviceInfo>> result) {
        super(1);
        this.result = (Result<List<DeviceInfo>>) (Result) result;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BaseCommonViewModel.SearchResultUiState state = (BaseCommonViewModel.SearchResultUiState) obj;
        Intrinsics.checkNotNullParameter(state, "$this$updateState");
        // The result must be a Result.Success, or the cast throws. The copy keeps the
        // first four fields and replaces only the fifth, the device list.
        return state.copy(state.workOrder, state.loading, state.workerList, state.stepList, (List) ((Result.Success) this.result).data);
    }
}
