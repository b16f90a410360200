package app.mes.steps;

import app.functions.OneArgFunction;
import app.mes.operation.OperationResult;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Marks the step chosen by a successful operation in the option layout. Other events and failed
 * results leave the selection unchanged.
 */
public final class SelectStepAction extends Lambda implements OneArgFunction {
    public final OptionLayout layout;

    public SelectStepAction(OptionLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        UiEvent event = (UiEvent) obj;
        Intrinsics.checkNotNullParameter(event, "it");
        if (event instanceof UiEvent.ResultEvent) {
            OptionLayout optionLayout;
            OperationResult operationResult = ((UiEvent.ResultEvent) event).result;
            if (operationResult instanceof OperationResult.Success) {
                OperationResult success = operationResult;
                optionLayout = this.layout;
                // Only the success value and an empty name are set. Mask 4092 has bits 0 and 1
                // clear, so the other arguments take their defaults.
                optionLayout.selectValues(new Step[]{new Step(((OperationResult.Success) success).value, "", null, null, null, null, null, null, null, null, 0, 0.0f, 4092, null)});
            }
        }
        return Unit.INSTANCE;
    }
}
