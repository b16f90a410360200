/*
 * Abstract base for a statistics row binding. Its single bindable variable, statisticsInfo, is
 * written through setStatisticsInfo, and it exposes no view fields and watches no observable
 * fields.
 */
package app.databinding.report;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.renberia.report.data.bean.ReportStatisticsInfo;

public abstract class ReportStatisticsBinding extends ViewDataBinding {
    public ReportStatisticsInfo statisticsInfo;
    public ReportStatisticsBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    public abstract void setStatisticsInfo(ReportStatisticsInfo statisticsInfo);
}
