/*
 * Binds each AppUpgradeInfo in the version history list to an item_upgrade_history row. Each row
 * shows the version name, an optional formatted update time, and the update content converted from
 * HTML to text. A divider appears on every row except the last. Rows are inflated with the
 * LayoutInflater passed in, not one taken from the parent.
 */
package app.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.lib.upgrade.AppUpgradeInfo;
import com.renberia.report.R;

import java.util.Date;

import app.ui.helper.NumberFormatter;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeHistoryAdapter extends BaseQuickAdapter {
    public String emptyText;
    public final LayoutInflater inflater;

    public UpgradeHistoryAdapter(LayoutInflater inflater) {
        super(R.layout.item_upgrade_history, null);
        this.inflater = inflater;
        this.emptyText = "";
    }

    @Override
    public final void convert(BaseViewHolder holder, Object data) {
        AppUpgradeInfo info = (AppUpgradeInfo) data;
        Intrinsics.checkNotNullParameter(info, "item");

        holder.setText(R.id.tv_update_version, info.getVersionName());

        // getViewOrNull tolerates a layout without the time view, and every use of updateTime
        // below is null-guarded.
        TextView updateTime = (TextView) holder.getViewOrNull(R.id.tv_update_time);
        boolean hide = false;
        String time = info.getUpdateTime();
        // A null or whitespace-only time hides the view, so " " is hidden too. Any other string is
        // parsed with the yyyy-MM-dd HH:mm:ss pattern before formatting.
        hide = time == null || StringsKt.isBlank(time) ? true : false;

        if (hide) {
            if (updateTime != null) {
                updateTime.setVisibility(View.GONE);
            }
        } else {
            if (updateTime != null) {
                updateTime.setVisibility(View.VISIBLE);
            }
            Date date = TimeUtils.string2Date(info.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
            if (updateTime != null) {
                updateTime.setText(NumberFormatter.format(date));
            }
        }
        // Only the row at the final adapter position hides its divider; with 5 items, the row at
        // position 4 has none.
        boolean visible = holder.getLayoutPosition() != this.getItemCount() - 1;
        holder.setVisible(R.id.divider, visible);

        // Only the string form of parseHtml's result is set on the view.
        holder.setText(R.id.tv_update_content, UpgradeHelper.INSTANCE.parseHtml(info.getUpdateContent()).toString());
    }

    @Override
    public final BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = this.inflater.inflate(layoutResId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(layoutResId, parent, false)");
        return new BaseViewHolder(view);
    }
}
