/*
 * Lists OrderBean rows through a data-binding layout, with diffing handled by OrderDiffCallback.
 */
package app.order;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.renberia.module.scm.order.data.bean.OrderBean;
import com.renberia.report.R;

import app.binding3.OrderItemBaseBinding;



import com.chad.library.adapter.base.BaseQuickAdapter;

public final class OrderSearchAdapter extends BaseQuickAdapter<Object, BaseDataBindingHolder<OrderItemBaseBinding>> {

    public OrderSearchAdapter() {
        // Starts with no data list. Each row inflates item_search_order.
        super(R.layout.item_search_order, null);
        setDiffCallback(new OrderDiffCallback());
    }

    @Override
    public final void convert(BaseDataBindingHolder<OrderItemBaseBinding> helper, Object item) {
        // Any item that is not an OrderBean fails here with a ClassCastException. The null check
        // comes only after the cast.
        OrderBean o= (OrderBean) item;
        Intrinsics.checkNotNullParameter(o, "item");
        OrderItemBaseBinding binding = helper.getDataBinding();
        // The binding is null when the row layout is not a data-binding layout. The row is then
        // left unbound.
        if (binding != null) {
            binding.setOrder(o);
            binding.executePendingBindings();
        }

    }
}
