package report.base;

import app.functions.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so one shared instance serves every caller. The update turns loading off and keeps
 * the work order and both lists.
 */
public final class ResetStateUpdate extends Lambda implements OneArgFunction {
    public static final ResetStateUpdate instance = new ResetStateUpdate();

    public ResetStateUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        final CommonViewModel.UiState $this$updateState = (CommonViewModel.UiState) obj;
        Intrinsics.checkNotNullParameter($this$updateState, "$this$updateState");
        // the last argument marks the fields that keep their current values
        return $this$updateState.copy(false, $this$updateState.workOrder, $this$updateState.workerList, $this$updateState.stepList);
    }
}
