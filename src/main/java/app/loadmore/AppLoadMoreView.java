/*
 * Supplies the load-more footer for a BaseQuickAdapter list. getRootView inflates a custom layout
 * and recolours its four text labels. The four getters give the library the view for each footer
 * state: loading, complete, end and failed.
 */
package app.loadmore;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;

import app.ui.helper.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class AppLoadMoreView extends BaseLoadMoreView {

    @Override
    public final View getRootView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout must contain all four TextView ids used below. A missing id makes
        // findViewById return null and the setTextColor call fail.
        View view = ViewHelpers.getItemView(parent, R.layout.layout_app_load_more);
        // The alpha byte CC is 204 of 255, so the labels are black at about 80% opacity.
        int textColor = Color.parseColor("#CC000000");
        ((TextView) view.findViewById(R.id.loading_text)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.tv_prompt)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.tv_load_error)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.tv_no_more)).setTextColor(textColor);
        return view;
    }

    /**
     * This id and the three below must exist in R.layout.layout_app_load_more, the layout inflated
     * in getRootView.
     */
    @Override
    public final View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public final View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public final View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public final View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }


}
