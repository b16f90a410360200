package report.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so one shared instance serves every caller. The update turns loading off and keeps
 * the work order and both lists.
 */
public final class ResetStateUpdate extends Lambda implements Function1 {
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
