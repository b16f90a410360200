/*
 * Callback that shows a possibly null WorkOrderInfo in the CancelWorkFragment's scan row. It puts
 * the scan text in the input, hands the order to the row's data binding, enables the title only
 * when an order exists, and wires the clear icon.
 */
package app.mes.ui;

import android.view.View;
import android.widget.EditText;

import app.binding.FormRowBinding;
import app.binding.ScanResultBinding;
import kotlin.jvm.functions.Function1;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.gallery.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultLambda extends Lambda implements Function1 {
    public ScanResultLambda(CancelWorkFragment cancelWorkFragment) {
        super(1);
        this.fragment = cancelWorkFragment;
    }

    public final CancelWorkFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        WorkOrderInfo workOrderInfo = (WorkOrderInfo) obj;
        CancelWorkFragment cancelWorkFragment = this.fragment;
        FormRowBinding formRowBinding = cancelWorkFragment.binding;
        Intrinsics.checkNotNull(formRowBinding);
        EditText editText = (EditText) formRowBinding.valueView;
        // A null order and a null scan text both leave the input empty rather than showing null.
        String scanText = workOrderInfo == null ? null :
                workOrderInfo.getScanText();
        if (scanText == null) {
            scanText = "";
        }
        editText.setText(scanText);
        FormRowBinding formRowBinding2 = cancelWorkFragment.binding;
        Intrinsics.checkNotNull(formRowBinding2);
        ((ScanResultBinding) formRowBinding2.rowView).setWorkOrder(workOrderInfo);
        FormRowBinding formRowBinding3 = cancelWorkFragment.binding;
        Intrinsics.checkNotNull(formRowBinding3);
        // The enabled state follows whether an order is present, so a null order disables the
        // title.
        formRowBinding3.titleView.setEnabled(workOrderInfo != null);
        FormRowBinding formRowBinding4 = cancelWorkFragment.binding;
        Intrinsics.checkNotNull(formRowBinding4);
        View view = ((ScanResultBinding) formRowBinding4.rowView).clearIcon;
        // Each call replaces the clear icon's listener with a new ClickDispatcher in mode 2.
        view.setOnClickListener(
                new ClickDispatcher(cancelWorkFragment, 2));
        // executePendingBindings applies the setWorkOrder change at once instead of on the next
        // frame, so the row matches the input text right away.
        FormRowBinding formRowBinding5 = cancelWorkFragment.binding;
        Intrinsics.checkNotNull(formRowBinding5);
        ((ScanResultBinding) formRowBinding5.rowView).executePendingBindings();
        return Unit.INSTANCE;
    }
}
