package report;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.g_2;

import app.adapter.BaseItemAdapter;
import app.binding.ReportDetailItemBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.report.data.bean.ReportDetailInfo;
import com.renberia.report.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import popup.PopupBuilderBase;
import popup.TipPopupBuilder;

import kotlin.text.StringsKt;

/**
 * Provider for detail rows (view type 2). Tapping a bound view shows its content description in a
 * tip popup with an arrow.
 */
public final class DetailItemProvider extends BaseItemAdapter implements View.OnClickListener {

    public DetailItemProvider() {
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_report_statistics_detail;
    }

    @Override
    public final void onClick(View v) {
        CharSequence desc = v.getContentDescription();
        // A null or blank description shows no popup.
        if (desc == null || StringsKt.isBlank(desc))
            return;
        TextView textView = new TextView(v.getContext());
        textView.setText(desc);
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.WHITE);
        // Padding and popup sizes are given in dp and converted to pixels before use.
        int padding = AutoSizeUtils.dp2px(com.blankj.utilcode.util.h_2.a(), 10);
        textView.setPadding(padding, padding, padding, padding);
        PopupBuilderBase popupBuilder = new TipPopupBuilder(v.getContext());
        popupBuilder.showArrow = true;
        // Black at 80% opacity: alpha 0xCC is 204 of 255.
        popupBuilder.backgroundColor = Color.parseColor("#CC000000");
        popupBuilder.setCornerRadius(AutoSizeUtils.dp2px(com.blankj.utilcode.util.h_2.a(), 20));
        popupBuilder.arrowWidth = AutoSizeUtils.dp2px(com.blankj.utilcode.util.h_2.a(), 18);
        popupBuilder.arrowHeight = AutoSizeUtils.dp2px(com.blankj.utilcode.util.h_2.a(), 10);
        popupBuilder.padding = AutoSizeUtils.dp2px(com.blankj.utilcode.util.h_2.a(), 10);
        popupBuilder.offset = 0;
        popupBuilder.contentView = textView;
        popupBuilder.show(v);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        ReportItem reportItem = (ReportItem) item;
        ReportDetailInfo info = reportItem.detailInfo;
        // Rows without detail info, or views without a binding, are left as they were.
        if (info != null) {
            ReportDetailItemBinding binding = (ReportDetailItemBinding) g_2.a(holder.itemView);
            if (binding != null) {
                binding.setDetailInfo(info);
                // This provider is the click listener handed to the binding.
                binding.setOnClick(this);
                binding.i();
            }
        }
    }
}
