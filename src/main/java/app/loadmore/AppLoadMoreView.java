package app.loadmore;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.c_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;

import app.ui.helper.b_2;

import v.h_2;

public final class AppLoadMoreView extends c_2 {

    @Override
    public final View E(ViewGroup parent) {
        h_2.g(parent, "parent");
        View view = b_2.e(parent, R.layout.layout_app_load_more);
        // The alpha 0xCC is 204 of 255, which is 80% opaque black. All four status texts share it.
        int desc = Color.parseColor("#CC000000");
        ((TextView) view.findViewById(R.id.loading_text)).setTextColor(desc);
        ((TextView) view.findViewById(R.id.tv_prompt)).setTextColor(desc);
        ((TextView) view.findViewById(R.id.tv_load_error)).setTextColor(desc);
        ((TextView) view.findViewById(R.id.tv_no_more)).setTextColor(desc);
        return view;
    }

    /**
     * This id and the three below must exist in R.layout.layout_app_load_more, the layout inflated
     * in E.
     */
    @Override
    public final View z(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public final View A(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public final View B(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public final View C(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }


}
