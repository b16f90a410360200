/*
 * Binds one detail row. setDetailInfo and setOnClick store their value and request a rebind;
 * executeBindings copies identify, drawing, step, worker, report time, three formatted counts and
 * remark into the nine TextViews. The worker and remark texts share the one click listener.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ReportDetailItemBinding;
import app.ui.helper.NumberFormatter;

import com.renberia.module.mes.report.data.bean.ReportDetailInfo;
import com.renberia.report.R;

/**
 * Binds one ReportDetailInfo to item_report_statistics_detail. The worker and remark texts carry
 * their full text as content description and take the click that shows it.
 */
public final class ItemReportStatisticsDetailBindingImpl extends ReportDetailItemBinding {
    private boolean dirty = true;
    private final TextView[] texts = new TextView[9];

    public ItemReportStatisticsDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // Ten mapped slots: slot 0 is the root and slots 1 to 9 fill texts[0] to texts[8], so
        // texts[3] is slot 4.
        Object[] bindings = mapBindings(component, root, 10, null, null);
        root.setTag(null);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDetailInfo(ReportDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reset first; a setter called in the meantime sets dirty again and requests another pass.
        dirty = false;
        ReportDetailInfo info = detailInfo;
        // A null info leaves the five plain texts null and formats the three counts from 0f.
        texts[0].setText(info == null ? null : info.getIdentify());
        texts[1].setText(info == null ? null : info.getDrawingName());
        texts[2].setText(info == null ? null : info.getStepName());
        texts[3].setText(info == null ? null : info.getWorker());
        texts[3].setContentDescription(info == null ? null : info.getWorker());
        // Set on every pass, even when info is null; a null onClick removes any earlier listener.
        texts[3].setOnClickListener(onClick);
        texts[4].setText(info == null ? null : info.getReportTime());
        texts[5].setText(NumberFormatter.format(info == null ? 0f : info.getOkCount()));
        texts[6].setText(NumberFormatter.format(info == null ? 0f : info.getNgCount()));
        texts[7].setText(NumberFormatter.format(info == null ? 0f : info.getReCount()));
        texts[8].setText(info == null ? null : info.getRemark());
        texts[8].setContentDescription(info == null ? null : info.getRemark());
        texts[8].setOnClickListener(onClick);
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
        // No observable fields are watched, so only the setters cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores every variable id, because values arrive only through the typed setters.
        return false;
    }
}
