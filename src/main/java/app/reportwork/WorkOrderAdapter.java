/*
 * Flattens one WorkOrderInfo into a typed list of ListEntry rows: a report header and its report
 * rows, then an out-goods header and its out-goods rows. Each row's type is mapped to one of the
 * providers registered in the constructor. rebuildEntries clears the data, refills it and calls
 * notifyDataSetChanged, so a null info shows an empty list.
 */
package app.reportwork;

import com.renberia.module.mes.work.data.bean.OutGoodsInfo;
import com.renberia.module.mes.work.data.bean.ReportWorkInfo;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public final class WorkOrderAdapter extends BaseProviderMultiAdapter {

    public final void rebuildEntries(WorkOrderInfo info) {
        getData().clear();
        if (info != null) {
            {
                List<ListEntry> entries = getData();
                List<ReportWorkInfo> reportList = info.getReportList();
                // Mask 112 clears both records and position and keeps the title, icon and count.
                // The count is the list size, or 0 when the list is null.
                entries.add(new ListEntry(0, "报工", R.drawable.ic_item_report_work, reportList != null ? reportList.size() : 0, null, null, 0, 112));

                List<ReportWorkInfo> reports = info.getReportList();
                if (reports != null) {
                    int position = 0;
                    for (ReportWorkInfo report : reports) {
                        // Mask 30 (2+4+8+0x10) gives an empty title, the report icon and a count
                        // of 0, and keeps the report and its position. Position restarts at 0 in
                        // each group.
                        getData().add(new ListEntry(1, null, 0, 0, null, report, position, 30));
                        position += 1;
                    }
                }
            }
            {
                List<ListEntry> entries = getData();
                List<OutGoodsInfo> outGoodsHistory = info.getOutGoodsHistory();
                entries.add(new ListEntry(0, "出货", R.drawable.ic_item_out_goods, outGoodsHistory != null ? outGoodsHistory.size() : 0, null, null, 0, 112));

                List<OutGoodsInfo> outGoodsList = info.getOutGoodsHistory();
                if (outGoodsList != null) {
                    int position = 0;
                    for (OutGoodsInfo outGoods : outGoodsList) {
                        // Mask 46 (2+4+8+0x20) does the same for out-goods rows, keeping outGoods
                        // and clearing the report.
                        getData().add(new ListEntry(2, null, 0, 0, outGoods, null, position, 46));
                        position += 1;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public WorkOrderAdapter() {
        super(null);
        // Each provider must report an item view type matching a ListEntry.type (0 header, 1
        // report, 2 out-goods); ReportEntryAdapter(0) reports 2.
        addItemProvider(new ReportWorkDelegate(1));
        addItemProvider(new ReportWorkDelegate(0));
        addItemProvider(new ReportEntryAdapter(0));
    }

    @Override
    protected final int getItemType(List data, int position) {
        // The type stored on each ListEntry picks which registered provider binds that row.
        return ((ListEntry) data.get(position)).type;
    }
}
