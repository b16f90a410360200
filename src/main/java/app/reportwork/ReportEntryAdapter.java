/*
 * Item provider that binds either a plain title row or an out-goods card, with the choice fixed by
 * the kind given at construction. Kind 0 binds ListEntry rows holding outGoodsInfo, with the
 * out-goods layout and view type 2. Other kinds bind MenuItem titles with view type 0. An
 * out-goods card colours its title, time and left bar green for a quantity of zero or more and red
 * for a negative one, then shows the quantity without its sign.
 */
package app.reportwork;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.ui.helper.NumberFormatter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.work.data.bean.OutGoodsInfo;
import com.renberia.report.R;

import home.MenuItem;

public final class ReportEntryAdapter extends BaseItemProvider {

    // 0 renders out-goods entries, any other value renders title items
    public final int kind;

    public ReportEntryAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getLayoutId() {
        switch (kind) {
            case 0:
                return R.layout.item_search_out_goods;
            default:
                return R.layout.home_item_title;
        }
    }

    /**
     * This value must equal the ListEntry.type that WorkOrderAdapter reports for the rows this
     * provider binds; out-goods rows use type 2.
     */
    @Override
    public final int getItemViewType() {
        switch (kind) {
            case 0:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, Object rawItem) {
        // Non-zero kinds cast the item to MenuItem, so they must only receive MenuItem items.
        if (kind != 0) {
            MenuItem menuItem = (MenuItem) rawItem;
            holder.setText(R.id.tv_title, menuItem.title);
            return;
        }
        ListEntry item = (ListEntry) rawItem;
        OutGoodsInfo info = item.outGoodsInfo;
        if (info == null) return;
        View itemView = holder.itemView;
        // Top padding is added only when position > 0, which spaces the cards in a group but
        // leaves the first card flush under its header.
        itemView.setPadding(0, item.position > 0 ? itemView.getResources().getDimensionPixelOffset(R.dimen.form_marge_top) : 0, 0, 0);

        final int tintColor;
        final String title;
        // The sign picks the style: quantity 5 gives a green shipment card, and -3 gives a red
        // return card that shows 3.
        if (info.getQuantity() >= 0) {
            tintColor = ColorUtils.getColor(R.color.green_ok);
            title = "出货";
        } else {
            tintColor = ColorUtils.getColor(R.color.red_ng);
            title = "退货";
        }
        // If the title, time or left view is missing, binding stops at that point; the last four
        // text views are each optional.
        TextView tvTitle = holder.getViewOrNull(R.id.tv_title);
        if (tvTitle == null) return;
        tvTitle.setTextColor(tintColor);
        tvTitle.setText(title);
        {
            // mutate() gives this view its own drawable state, so tinting it leaves other users of
            // the same resource unchanged.
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_item_report_work_title).mutate();
            // tint colour with a low alpha
            drawable.setTint(0xffffff & tintColor | (int) 13.25F << 24);
            ViewCompat.setBackground(tvTitle, drawable);
        }

        TextView tvTime = holder.getViewOrNull(R.id.tv_time);
        if (tvTime == null) return;
        tvTime.setTextColor(tintColor);
        tvTime.setText(info.getCreateTime());

        View viewLeft = holder.getViewOrNull(R.id.view_left);
        if (viewLeft == null) return;
        {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_item_report_work_left).mutate();
            drawable.setTint(tintColor);
            ViewCompat.setBackground(viewLeft, drawable);
        }

        TextView tvNum = holder.getViewOrNull(R.id.tv_num);
        if (tvNum != null) {
            // Math.abs drops the sign, because the colour and the title already show whether this
            // is a shipment or a return.
            tvNum.setText(NumberFormatter.format(Float.valueOf(Math.abs(info.getQuantity()))));
        }
        TextView tvBill = holder.getViewOrNull(R.id.tv_bill);
        if (tvBill != null) {
            tvBill.setText(info.getBill());
        }
        TextView tvBy = holder.getViewOrNull(R.id.tv_by);
        if (tvBy != null) {
            tvBy.setText(info.getCreateBy());
        }
        TextView tvRemark = holder.getViewOrNull(R.id.tv_remark);
        if (tvRemark != null) {
            tvRemark.setText(info.getRemark());
        }
    }
}
