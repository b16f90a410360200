/*
 * Binds one statistics row. The setters store the info or the click listener and request a rebind;
 * executeBindings later writes the worker name and five formatted numbers into the six TextViews.
 * The click listener goes only on the name text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ReportStatisticsItemBinding;
import app.ui.helper.NumberFormatter;

import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo;
import com.renberia.report.R;

/**
 * Binds one ReportStatisticsInfo to item_report_statistics: worker name (with the click that shows
 * it in full), OK/NG/RE counts, total count and total hours.
 */
public final class ItemReportStatisticsBindingImpl extends ReportStatisticsItemBinding {
    /**
     * Starts true so the first executeBindings runs; hasPendingBindings reports this flag.
     */
    private boolean dirty = true;
    private final TextView[] texts = new TextView[6];

    public ItemReportStatisticsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // Slot 0 of the seven mapped bindings is the root, so text i reads slot i + 1: texts[0] is
        // slot 1 and texts[5] is slot 6.
        Object[] bindings = mapBindings(component, root, 7, null, null);
        root.setTag(null);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        // Tags the root with this binding so the binding can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setStatisticsInfo(ReportStatisticsInfo statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared before the writes, so a setter called during binding marks the row dirty again
        // and asks for another pass.
        dirty = false;
        ReportStatisticsInfo info = statisticsInfo;
        // With no info the name is null and every number is formatted from 0f.
        String name = info == null ? null : info.getWorkerName();
        texts[0].setText(name);
        texts[0].setContentDescription(name);
        texts[0].setOnClickListener(onClick);
        texts[1].setText(NumberFormatter.format(info == null ? 0f : info.getOkCount()));
        texts[2].setText(NumberFormatter.format(info == null ? 0f : info.getNgCount()));
        texts[3].setText(NumberFormatter.format(info == null ? 0f : info.getReCount()));
        texts[4].setText(NumberFormatter.format(info == null ? 0f : info.getTotalCount()));
        texts[5].setText(NumberFormatter.format(info == null ? 0f : info.getTotalGs()));
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters ever cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because values arrive only through the typed setters.
        return false;
    }
}
