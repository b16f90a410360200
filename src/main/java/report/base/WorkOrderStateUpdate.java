/*
 * State update for a work order result that also carries steps: it turns loading off and takes
 * both the order and its step list from the result, keeping only the worker list.
 */
package report.base;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.data.bean.BarCodeResult;

import java.util.List;

public final class WorkOrderStateUpdate extends Lambda implements Function1 {

    public final BarCodeResult result;

    public WorkOrderStateUpdate(
            final BarCodeResult workOrderResult) {
        super(1);
        this.result = workOrderResult;
    }


    @Override
    public Object invoke(Object obj) {
        final CommonViewModel.UiState $this$updateState = (CommonViewModel.UiState) obj;
        Intrinsics.checkNotNullParameter($this$updateState, "$this$updateState");
        // Both reads cast the result to WorkOrderResult, which throws for any other BarCodeResult.
        final WorkOrderInfo data = ((BarCodeResult.WorkOrderResult) this.result).getData();
        // A null step list is stored as an empty list, so the stepList this update produces is
        // never null.
        final List<Step> list = ((BarCodeResult.WorkOrderResult) this.result).getList();
        // the last argument marks the fields that keep their current values
        return $this$updateState.copy(false, data, $this$updateState.workerList, list == null ? CollectionsKt.emptyList() : list);
    }
}
