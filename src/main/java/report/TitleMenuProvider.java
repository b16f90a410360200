/*
 * Item provider with two modes fixed by its constructor argument. Mode 0 writes a ReportItem's
 * title into the report title layout. Any other value binds a MenuItem's title, subtitle and icon
 * into the home menu layout. In mode 1, a click opens the item's target activity with its optional
 * extras, or shows a short "not supported yet" toast when no activity class is set. The mode also
 * sets the reported view type.
 */
package report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;

import home.MenuItem;

public final class TitleMenuProvider extends BaseItemProvider<Object> {

    public final int type;

    public TitleMenuProvider(int type) {
        this.type = type;
    }

    @Override
    public final int getItemViewType() {
        switch (type) {
            case 0: return 0;
            // Any non-zero mode reports view type 1, the value StatisticsItemProvider also uses,
            // so the two cannot share one adapter.
            default: return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (type) {
            case 0: return R.layout.item_report_statistics_title;
            default: return R.layout.home_item_menu;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (type) {
            case 0: {
                ReportItem reportItem = (ReportItem) item;
                // getViewOrNull lets a layout without tv_title pass silently instead of throwing.
                TextView textView = (TextView) holder.getViewOrNull(R.id.tv_title);
                if (textView != null) {
                    textView.setText(reportItem.title);
                }
                break;
            }
            default: {
                // In menu mode, items must be MenuItem objects, or this cast throws.
                MenuItem m = (MenuItem) item;
                holder.setText(R.id.tv_title, m.title);
                holder.setText(R.id.tv_sub_title, m.subTitle);
                holder.setImageResource(R.id.iv_icon, m.icon);
                break;
            }
        }
    }

    @Override
    public final void onClick(BaseViewHolder holder, View view, Object data, int position) {
        switch (type) {
            // Only mode 1 navigates. Mode 0, and any other value, just run the base click handler.
            case 1: {
                MenuItem m = (MenuItem) data;
                // The base handler runs before any navigation.
                super.onClick(holder, view, m, position);
                Class<?> clazz = m.clazz;
                if (clazz != null) {
                    Context ctx = view.getContext();
                    Intent intent = new Intent(view.getContext(), clazz);
                    Bundle bundle = m.bundle;
                    if (bundle != null) {
                        // Extras are copied onto the intent only when the item carries a bundle.
                        intent.putExtras(bundle);
                    }
                    ctx.startActivity(intent);
                } else {
                    // Shown when the menu item has no target activity class.
                    ToastUtils.showShort("暂未支持，敬请期待");
                }
                break;
            }
            default:
                super.onClick(holder, view, data, position);
                break;
        }
    }
}
