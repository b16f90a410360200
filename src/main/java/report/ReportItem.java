/*
 * Immutable row model for the report list. The type field selects the item provider, and each
 * provider reads only its own field: title for 0, statisticsInfo for 1, detailInfo for 2.
 */
package report;

import com.renberia.module.mes.report.data.bean.ReportDetailInfo;
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo;

public final class ReportItem {

    public final int type;
    public final String title;
    public final ReportStatisticsInfo statisticsInfo;
    public final ReportDetailInfo detailInfo;

    // Bits set in defaultMask replace the matching argument with its default value
    public ReportItem(int type, String title, ReportStatisticsInfo statisticsInfo, ReportDetailInfo detailInfo, int defaultMask) {
        // Example: a mask of 6 sets bits 2 and 4, giving an empty title and null statistics while
        // detailInfo is kept. Bit 1 is never tested, so type is always taken as passed.
        if ((defaultMask & 2) != 0) {
            title = "";
        }
        ReportStatisticsInfo statistics = (defaultMask & 4) != 0 ? null : statisticsInfo;
        ReportDetailInfo detail = (defaultMask & 8) != 0 ? null : detailInfo;
        this.type = type;
        this.title = title;
        this.statisticsInfo = statistics;
        this.detailInfo = detail;
    }
}
