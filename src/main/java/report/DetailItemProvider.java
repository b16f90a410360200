/*
 * Renders the report list's detail rows (view type 2). It binds a ReportItem's detailInfo into a
 * data-binding layout and registers itself as that layout's click handler. When a bound view is
 * tapped, its content description is shown in a dark, rounded popup with an arrow anchored at that
 * view. Rows whose detailInfo is null are left unbound.
 */
package report;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.binding.ReportDetailItemBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.report.data.bean.ReportDetailInfo;
import com.renberia.report.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import kotlin.text.StringsKt;

public final class DetailItemProvider extends BaseItemProvider<Object> implements View.OnClickListener {

    public DetailItemProvider() {
    }

    @Override
    public final int getItemViewType() {
        // Must equal the type stored in the ReportItem, because ReportMultiAdapter routes each row
        // to the provider with the same view type.
        return 2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_report_statistics_detail;
    }

    @Override
    public final void onClick(View v) {
        CharSequence desc = v.getContentDescription();
        // Views with no description, or only whitespace, have nothing to show, so no popup opens.
        if (desc == null || StringsKt.isBlank(desc))
            return;
        TextView textView = new TextView(v.getContext());
        textView.setText(desc);
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.WHITE);
        // 10 dp converted to pixels for the current screen and used on all four sides.
        int padding = AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 10);
        textView.setPadding(padding, padding, padding, padding);
        QMUIPopup popupBuilder = QMUIPopups.popup(v.getContext());
        popupBuilder.arrow(true);
        // Black at alpha 0xCC (204 of 255, about 80% opacity), so the page behind stays faintly
        // visible.
        popupBuilder.bgColor(Color.parseColor("#CC000000"));
        popupBuilder.radius(AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 20));
        // Arrow dimensions are given as 18 dp and 10 dp, each converted to pixels.
        popupBuilder.arrowSize(AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 18),
                AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 10));
        // Keeps the popup at least 10 dp from the screen edges when it is placed.
        popupBuilder.edgeProtection(AutoSizeUtils.dp2px(com.blankj.utilcode.util.Utils.getApp(), 10));
        popupBuilder.offsetX(0);
        popupBuilder.view(textView);
        popupBuilder.show(v);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Unchecked cast: every item the adapter routes here must be a ReportItem.
        ReportItem reportItem = (ReportItem) item;
        ReportDetailInfo info = reportItem.detailInfo;
        if (info != null) {
            ReportDetailItemBinding binding = (ReportDetailItemBinding) DataBindingUtil.bind(holder.itemView);
            // Binding is skipped when DataBindingUtil.bind returns null, leaving the row as
            // inflated.
            if (binding != null) {
                binding.setDetailInfo(info);
                binding.setOnClick(this);
                // Applies the new values right away, so a recycled row does not briefly show the
                // previous item's data.
                binding.executePendingBindings();
            }
        }
    }
}
