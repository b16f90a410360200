/*
 * Binds each SearchLike into the three-column row used by PurchaseSearchDialog: purchase order
 * code, contract number and material code, in that order.
 */
package app.like.search;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.scm.common.data.bean.SearchLike;
import com.renberia.report.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PurchaseItemAdapter extends BaseQuickAdapter {
    public PurchaseItemAdapter() {
        super(R.layout.item_search_word_three_column, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast assumes the adapter only holds SearchLike items; any other type throws
        // ClassCastException.
        SearchLike item = (SearchLike) obj;
        baseViewHolder.setText(R.id.tv_cell1, item.getPurchaseOrderCode());
        baseViewHolder.setText(R.id.tv_cell2, item.getContractNo());
        baseViewHolder.setText(R.id.tv_cell3, item.getMaterialCode());
    }
}
