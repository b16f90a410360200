/*
 * Handler for UI events that acts only on a result event whose result is a step result. For that
 * case it builds a Step carrying the result's id and adds it to the layout's selected options;
 * every other event leaves the layout unchanged.
 */
package app.mes.steps;

import kotlin.jvm.functions.Function1;
import com.renberia.report.data.bean.BarCodeResult;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectStepAction extends Lambda implements Function1 {
    public final OptionLayout layout;

    public SelectStepAction(OptionLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        BaseCommonViewModel.UiEvent event = (BaseCommonViewModel.UiEvent) obj;
        Intrinsics.checkNotNullParameter(event, "it");
        // Non-result events fall through to the Unit return without touching the layout.
        if (event instanceof BaseCommonViewModel.UiEvent.ResultEvent) {
            OptionLayout optionLayout;
            BarCodeResult operationResult = ((BaseCommonViewModel.UiEvent.ResultEvent) event).getResult();
            // Other BarCodeResult kinds are ignored, so only a step scan changes the selection.
            if (operationResult instanceof BarCodeResult.StepResult) {
                BarCodeResult success = operationResult;
                optionLayout = this.layout;
                // Only the success value and an empty name are set; the other arguments are the
                // defaults.
                optionLayout.addSelectedOptions(new Step[]{new Step(((BarCodeResult.StepResult) success).getId(), "", "", null, null, null, null, null, null, null, 0, 0.0f)});
            }
        }
        return Unit.INSTANCE;
    }
}
