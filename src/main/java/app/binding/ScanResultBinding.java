/*
 * Abstract data-binding class for the card_scan_result layout. It keeps the clear icon, the scan
 * result text view and the four bound variables, and leaves their setters to a concrete binding
 * class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

public abstract class ScanResultBinding extends ViewDataBinding {
    public final ImageView clearIcon;
    public final TextView scanResultView;
    public WorkOrderInfo workOrder;
    public String imagePath;
    public Boolean showSecondRow;
    public Boolean showFirstRow;

    public static ScanResultBinding bind(View view) {
        // Resolves the binding registered for the card_scan_result layout and casts it, so the
        // view must come from that layout.
        return (ScanResultBinding) ViewDataBinding.bind(null, view, R.layout.card_scan_result);
    }

    public ScanResultBinding(Object bindingComponent, View root, ImageView clearIcon, TextView scanResultView) {
        // Zero local observable fields are declared, so no field-change callbacks are registered
        // for this binding.
        super(bindingComponent, root, 0);
        this.clearIcon = clearIcon;
        this.scanResultView = scanResultView;
    }

    public abstract void setWorkOrder(WorkOrderInfo workOrder);

    public abstract void setImagePath(String imagePath);

    public abstract void setShowFirstRow(Boolean showFirstRow);

    public abstract void setShowSecondRow(Boolean showSecondRow);
}
