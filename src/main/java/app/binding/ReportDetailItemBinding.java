/*
 * Declares the data-binding variables of a report detail row; a concrete subclass implements both
 * setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.mes.report.data.bean.ReportDetailInfo;

/**
 * Data binding of one report detail row (item_report_statistics_detail).
 */
public abstract class ReportDetailItemBinding extends ViewDataBinding {
    public ReportDetailInfo detailInfo;
    public View.OnClickListener onClick;

    protected ReportDetailItemBinding(Object bindingComponent, View root) {
        // 0 tells ViewDataBinding that this binding watches no observable local fields.
        super(bindingComponent, root, 0);
    }

    public abstract void setDetailInfo(ReportDetailInfo detailInfo);

    public abstract void setOnClick(View.OnClickListener onClick);
}
