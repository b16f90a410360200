/*
 * List adapter that shows one reason string per row using item_reason. The isRework flag is fixed
 * at construction and applies to every row: true gives point_rework and orange_rework, false gives
 * point_ng and red_ng, for the point marker and the text colour.
 */
package app.mes.ui;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;

import com.blankj.utilcode.util.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonAdapter extends BaseQuickAdapter {
    public final boolean isRework;

    public ReasonAdapter(boolean isRework) {
        // Passing null supplies no initial data; rows come from data set on the adapter later.
        super(R.layout.item_reason, null);
        this.isRework = isRework;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        String reason = (String) item;
        Intrinsics.checkNotNullParameter(reason, "item");
        View pointView = baseViewHolder.getViewOrNull(R.id.point);
        // If a row's layout lacks a view, that view is skipped instead of failing.
        if (pointView != null) {
            pointView.setBackgroundResource(this.isRework ? R.drawable.point_rework : R.drawable.point_ng);
        }
        TextView reasonText = (TextView) baseViewHolder.getViewOrNull(R.id.tv_reason);
        if (reasonText != null) {
            reasonText.setTextColor(ColorUtils.getColor(this.isRework ? R.color.orange_rework : R.color.red_ng));
        }
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_reason);
        if (textView2 == null) {
            return;
        }
        textView2.setText(reason);
    }
}
