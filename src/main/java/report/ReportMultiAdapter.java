/*
 * List adapter for the report screen. It routes each ReportItem to the provider whose view type
 * equals the item's type: 0 title, 1 statistics, 2 detail.
 */
package report;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

public final class ReportMultiAdapter extends BaseProviderMultiAdapter<Object> {

    public ReportMultiAdapter() {
        // No initial data
        super(null);
        addItemProvider(new TitleMenuProvider(0));
        addItemProvider(new StatisticsItemProvider());
        addItemProvider(new DetailItemProvider());
    }

    @Override
    public final int getItemType(List data, int position) {
        // Every element must be a ReportItem, or the cast throws here.
        return ((ReportItem)data.get(position)).type;
    }
}
