/*
 * Pushes a work order into a ScanInputLayout: stores it as the view's tag, forwards it to the
 * callback and shows its scan text.
 */
package report.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

public final class ScanInputBinder extends Lambda implements Function1 {
    public final Function1<WorkOrderInfo, Unit> callback;
    public final ScanInputLayout layout;

    public ScanInputBinder(final ScanInputLayout layout, final Function1<? super WorkOrderInfo, Unit> callback) {
        super(1);
        this.layout = layout;
        this.callback = (Function1<WorkOrderInfo, Unit>) callback;
    }

    @Override
    public Object invoke(Object workOrder) {
        final WorkOrderInfo workOrder2 = (WorkOrderInfo) workOrder;
        // The tag is set before the callback runs, so code reading the tag inside the callback
        // finds the new order.
        this.layout.setTag(workOrder2);
        // A null order still reaches the callback, and then clears the text.
        this.callback.invoke(workOrder2);
        if (workOrder2 == null) {
            this.layout.setText("");
        } else {
            final ScanInputLayout $this$content_u24lambda_u242 = this.layout;
            final String scanText = workOrder2.getScanText();
            // A missing scan text also shows as an empty field rather than the text "null".
            $this$content_u24lambda_u242.setText(scanText != null ? scanText : "");
        }
        return Unit.INSTANCE;
    }
}
