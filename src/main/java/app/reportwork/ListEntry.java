/*
 * Immutable row model for the work-order list. Type selects the row kind, and a row is either a
 * header (title, icon, count) or a single report or out-goods record with its index in its group.
 */
package app.reportwork;

import com.renberia.module.mes.work.data.bean.OutGoodsInfo;
import com.renberia.module.mes.work.data.bean.ReportWorkInfo;
import com.renberia.report.R;

public final class ListEntry {

    public final int type;
    public final String title;
    public final int iconRes;
    public final int count;
    public final OutGoodsInfo outGoodsInfo;
    public final ReportWorkInfo reportWorkInfo;
    public final int position;

    // each set bit of defaultsMask replaces the matching argument with its default value
    public ListEntry(int type, String title, int iconRes, int count, OutGoodsInfo outGoodsInfo, ReportWorkInfo reportWorkInfo, int position, int defaultsMask) {
        // The bits map as title 2, icon 4, count 8, outGoodsInfo 0x10, reportWorkInfo 0x20 and
        // position 0x40; type has no bit. For example, mask 112 (0x10|0x20|0x40) keeps title, icon
        // and count and clears both records and position.
        this.title = (defaultsMask & 2) != 0 ? "" : title;
        this.type = type;
        this.iconRes = (defaultsMask & 4) != 0 ? R.drawable.ic_item_report_work : iconRes;
        this.count = (defaultsMask & 8) != 0 ? 0 : count;
        this.outGoodsInfo = (defaultsMask & 0x10) != 0 ? null : outGoodsInfo;
        this.reportWorkInfo = (defaultsMask & 0x20) != 0 ? null : reportWorkInfo;
        this.position = (defaultsMask & 0x40) != 0 ? 0 : position;
    }
}
