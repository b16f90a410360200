/*
 * State update for a scanned work order: it turns loading off and sets the order from the result's
 * data, keeping the worker and step lists.
 */
package report.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.report.data.bean.BarCodeResult;

public final class WorkOrderDataUpdate extends Lambda implements Function1 {

    public final BarCodeResult result;

    public WorkOrderDataUpdate(final BarCodeResult workOrderResult) {
        super(1);
        this.result = workOrderResult;
    }

    /**
     * Casts the stored result to WorkOrderResult when run, so any other BarCodeResult fails with
     * ClassCastException at that point, not at construction.
     */
    @Override
    public Object invoke(Object obj) {
        final CommonViewModel.UiState $this$updateState = (CommonViewModel.UiState) obj;
        Intrinsics.checkNotNullParameter($this$updateState, "$this$updateState");
        // the last argument marks the fields that keep their current values
        return $this$updateState.copy(false, ((BarCodeResult.WorkOrderResult) this.result).getData(), $this$updateState.workerList, $this$updateState.stepList);
    }
}
