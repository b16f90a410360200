/*
 * Adapter for search suggestion rows whose layout and binding depend on a type code fixed at
 * construction. Type 0 shows WorkOrderInfo items; types 1 and 2 show SearchLike items, in a
 * three-column form or a code/name form.
 */
package app.mes.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.common.data.bean.SearchLike;
import com.renberia.report.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchWordAdapter extends BaseQuickAdapter {
    public final int type;

    public SearchWordAdapter(int type) {
        // Type 1 picks the three-column layout, type 2 the plain word layout, and any other value,
        // including 0, the work-order layout.
        super(type == 1 ? R.layout.item_search_word_three_column : type == 2 ? R.layout.item_search_word : R.layout.item_search_work_order_word, null);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Only type 0 treats items as WorkOrderInfo; every other type casts them to SearchLike.
        // The data list must therefore match the type, or a ClassCastException follows.
        switch (this.type) {
            case 0:
                WorkOrderInfo workOrderInfo = (WorkOrderInfo) item;
                Intrinsics.checkNotNullParameter(workOrderInfo, "item");
                baseViewHolder.setText(R.id.tv_id, workOrderInfo.getIdentify());
                baseViewHolder.setText(R.id.tv_name, workOrderInfo.getDrawingName());
                baseViewHolder.setText(R.id.tv_code, workOrderInfo.getMaterialCode());
                break;
            case 1:
                bindSearchLike(baseViewHolder, (SearchLike) item);
                break;
            default:
                bindSearchLike(baseViewHolder, (SearchLike) item);
                break;
        }
    }

    /**
     * Type 1 fills the order number, contract number and material code into three cells; any other
     * type writes the code and the name.
     */
    public final void bindSearchLike(BaseViewHolder baseViewHolder, SearchLike searchLike) {
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(searchLike, "item");
                baseViewHolder.setText(R.id.tv_cell1, searchLike.getOrderNo());
                baseViewHolder.setText(R.id.tv_cell2, searchLike.getContractNo());
                baseViewHolder.setText(R.id.tv_cell3, searchLike.getMaterialCode());
                break;
            default:
                Intrinsics.checkNotNullParameter(searchLike, "item");
                baseViewHolder.setText(R.id.tv_code, searchLike.getCode());
                baseViewHolder.setText(R.id.tv_name, searchLike.getName());
                break;
        }
    }
}
