/*
 * Abstract base for a scan result card. It exposes the scan icon and result text views, holds the
 * WorkOrderInfo variable set through the abstract setWorkOrderInfo, and offers bind for a view
 * already inflated from card_scan_result_v2. The constructor stores the two views and tells
 * ViewDataBinding that no observable fields are watched.
 */
package app.databinding.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

public abstract class ScanResultCardBinding extends ViewDataBinding {
    public WorkOrderInfo workOrderInfo;
    public final ImageView scanIcon;
    public final TextView resultText;

    public static ScanResultCardBinding bind(View view) {
        // Binds an already inflated card_scan_result_v2 view, using the default binding component.
        return (ScanResultCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_scan_result_v2);
    }

    public ScanResultCardBinding(Object bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 0);
        this.scanIcon = imageView;
        this.resultText = textView;
    }

    public abstract void setWorkOrderInfo(WorkOrderInfo workOrderInfo);
}
