/*
 * Renders the report list's statistics rows (view type 1). It binds a ReportItem's statisticsInfo
 * into a data-binding layout and registers itself as that layout's click handler. Tapping a bound
 * view that has a non-blank content description shows that text in a dark, rounded popup with an
 * arrow anchored at the view. Items whose statisticsInfo is null are not bound.
 */
package report;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.binding.ReportStatisticsItemBinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo;
import com.renberia.report.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import kotlin.text.StringsKt;

public final class StatisticsItemProvider extends BaseItemProvider<Object> implements View.OnClickListener {

    public StatisticsItemProvider() {
    }

    @Override
    public final int getItemViewType() {
        // Must equal the ReportItem type the adapter uses for statistics rows, because
        // ReportMultiAdapter matches items to providers by this value.
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_report_statistics;
    }

    @Override
    public final void onClick(View v) {

        CharSequence desc = v.getContentDescription();

        // A missing or whitespace-only description means there is nothing to show, so no popup
        // opens.
        if (desc == null || StringsKt.isBlank(desc))
            return;

        TextView textView = new TextView(v.getContext());
        textView.setText(desc);
        textView.setTextSize(14f);
        textView.setTextColor(Color.WHITE);
        // 10 dp converted to pixels for the current screen and applied to all four sides.
        int padding = AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 10);
        textView.setPadding(padding, padding, padding, padding);

        QMUIPopup popupBuilder = QMUIPopups.popup(v.getContext());
        popupBuilder.arrow(true);
        // Black at alpha 0xCC (about 80% opacity), so the content behind stays faintly visible.
        popupBuilder.bgColor(Color.parseColor("#CC000000"));
        popupBuilder.radius(AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 20));
        // Arrow dimensions are given as 18 dp and 10 dp, each converted to pixels.
        popupBuilder.arrowSize(AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 18),
                AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 10));
        // Keeps the popup at least 10 dp from the screen edges.
        popupBuilder.edgeProtection(AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 10));
        popupBuilder.offsetX(0);
        popupBuilder.view(textView);
        popupBuilder.show(v);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Unchecked cast: the adapter only sends ReportItem objects here.
        ReportItem reportItem = (ReportItem) item;
        ReportStatisticsInfo info = reportItem.statisticsInfo;
        if (info != null) {
            ReportStatisticsItemBinding binding = (ReportStatisticsItemBinding) DataBindingUtil.bind(holder.itemView);
            // Nothing is bound when DataBindingUtil.bind returns null.
            if (binding != null) {
                binding.setStatisticsInfo(info);
                binding.setOnClick(this);
                // Flushes the bindings at once, so a recycled row shows the new values without
                // waiting for the next frame.
                binding.executePendingBindings();
            }
        }
    }
}
