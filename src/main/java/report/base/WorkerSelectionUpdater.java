/*
 * Reacts to UI events by toggling a scanned worker in an OptionLayout; only a result event holding
 * a WorkerResult does anything, and all other events are ignored.
 */
package report.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Worker;
import com.renberia.report.data.bean.BarCodeResult;

public final class WorkerSelectionUpdater extends Lambda implements Function1 {
    public final OptionLayout layout;

    public WorkerSelectionUpdater(final OptionLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public Object invoke(Object event) {
        final CommonViewModel.UiEvent it = (CommonViewModel.UiEvent) event;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof CommonViewModel.UiEvent.ResultEvent) {
            final BarCodeResult result = ((CommonViewModel.UiEvent.ResultEvent) it).result;
            if (result instanceof BarCodeResult.WorkerResult) {
                // The id is parsed with Integer.parseInt, so a non-numeric id such as "W12" throws
                // NumberFormatException; the Worker built here carries only that id, with empty
                // strings and false for its other fields.
                this.layout.toggleOptions(new Worker[]{new Worker(Integer.parseInt(((BarCodeResult.WorkerResult) result).getId()), "", "", false)});
            }
        }
        return Unit.INSTANCE;
    }
}
