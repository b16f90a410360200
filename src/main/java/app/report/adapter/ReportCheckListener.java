/*
 * Per-row checkbox handler that adds the bound record's id to the adapter's selectedIds when
 * ticked and removes it when unticked. It then hands the whole set to the adapter's
 * onSelectionChanged.
 */
package app.report.adapter;

import android.widget.CompoundButton;

import com.renberia.module.mes.work.data.bean.ReportWorkInfo;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ReportCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ReportBackAdapter adapter;
    public final ReportWorkInfo item;

    public ReportCheckListener(ReportBackAdapter reportBackAdapter, ReportWorkInfo reportWorkInfo) {
        this.adapter = reportBackAdapter;
        this.item = reportWorkInfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReportBackAdapter reportBackAdapter = this.adapter;
        ReportWorkInfo reportWorkInfo = this.item;
        Intrinsics.checkNotNullParameter(reportBackAdapter, "this$0");
        Intrinsics.checkNotNullParameter(reportWorkInfo, "$item");
        // The set is keyed by id, so ticking an already selected record adds no duplicate and
        // unticking an absent id changes nothing. onSelectionChanged still runs in either case.
        HashSet<Long> hashSet = reportBackAdapter.selectedIds;
        Long id = reportWorkInfo.getId();
        if (z) {
            hashSet.add(id);
        } else {
            hashSet.remove(id);
        }
        reportBackAdapter.onSelectionChanged(reportBackAdapter.selectedIds);
    }
}
