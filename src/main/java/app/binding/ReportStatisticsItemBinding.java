/*
 * Declares the data-binding variables of one worker statistics row; a concrete subclass implements
 * both setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo;

/**
 * Data binding of one worker row of the report statistics (item_report_statistics).
 */
public abstract class ReportStatisticsItemBinding extends ViewDataBinding {
    public ReportStatisticsInfo statisticsInfo;
    public View.OnClickListener onClick;

    protected ReportStatisticsItemBinding(Object bindingComponent, View root) {
        // 0 means this binding watches no observable local fields.
        super(bindingComponent, root, 0);
    }

    public abstract void setStatisticsInfo(ReportStatisticsInfo statisticsInfo);

    public abstract void setOnClick(View.OnClickListener onClick);
}
