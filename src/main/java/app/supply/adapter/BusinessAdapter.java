/*
 * RecyclerView adapter that shows BusinessInfo items in the item_business data-binding layout. The
 * constructor installs BusinessDiffCallback so list updates are diffed, and convert puts each item
 * into its row's binding.
 */
package app.supply.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.scm.supply.data.bean.BusinessInfo;
import com.renberia.report.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding3.BusinessInfoBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessAdapter extends BaseQuickAdapter<BusinessInfo, BaseDataBindingHolder<BusinessInfoBindingBase>> {
    public BusinessAdapter() {
        super(R.layout.item_business, null);
        setDiffCallback(new BusinessDiffCallback());
    }

    @Override
    public final void convert(BaseDataBindingHolder<BusinessInfoBindingBase> baseDataBindingHolder, BusinessInfo businessInfo) {
        Intrinsics.checkNotNullParameter(businessInfo, "item");
        BusinessInfoBindingBase binding = baseDataBindingHolder.getDataBinding();
        // When the holder has no binding, the row is left as it was.
        if (binding != null) {
            binding.setBusinessInfo(businessInfo);
            // Applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings();
        }
    }
}
