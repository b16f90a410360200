package report.base;

import app.functions.OneArgFunction;
import app.internal.Lambda;
import app.intrinsics.Intrinsics;

/**
 * Stateless, so one shared instance serves every caller. The update turns loading off and passes
 * null for the work order and both lists.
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
        return CommonViewModel.UiState.copy($this$updateState, false, null, null, null, 30);
    }
}
