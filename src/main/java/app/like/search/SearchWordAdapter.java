/*
 * Binds SearchLike rows into a code/name/type layout, choosing the fields by columnMode.
 * columnMode defaults to 0, so rows show material code, name and specifications until it is set to
 * 2.
 */
package app.like.search;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.scm.common.data.bean.SearchLike;
import com.renberia.report.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchWordAdapter extends BaseQuickAdapter {
    // 2 shows customer number and name, anything else shows material columns
    public int columnMode;

    public SearchWordAdapter() {
        super(R.layout.item_search_word, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        SearchLike item = (SearchLike) obj;
        boolean isGone;
        if (this.columnMode == 2) {
            baseViewHolder.setText(R.id.tv_code, item.getCustomerNo());
            baseViewHolder.setText(R.id.tv_name, item.getName());
            isGone = true;
        } else {
            baseViewHolder.setText(R.id.tv_code, item.getMaterialCode());
            baseViewHolder.setText(R.id.tv_name, item.getMaterialName());
            baseViewHolder.setText(R.id.tv_type, item.getSpecifications());
            isGone = false;
        }
        // tv_type is hidden in mode 2 and shown otherwise. Setting it both ways matters because
        // recycled rows keep their previous visibility.
        baseViewHolder.setGone(R.id.tv_type, isGone);
    }
}
