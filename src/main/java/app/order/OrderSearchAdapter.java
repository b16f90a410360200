package app.order;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.module.scm.order.data.bean.OrderBean;
import com.renberia.report.R;

import app.binding3.OrderItemBaseBinding;



import com.chad.library.adapter.base.BaseQuickAdapter;

public final class OrderSearchAdapter extends g_2 {

    public OrderSearchAdapter() {
        super(R.layout.item_search_order, null);
        // Row changes are worked out with OrderDiffCallback.
        this.b0(new OrderDiffCallback());
    }

    @Override
    public final void K(BaseViewHolder holder, Object item) {
        BaseDataBindingHolder<OrderItemBaseBinding> helper = (BaseDataBindingHolder<OrderItemBaseBinding>) holder;
        // Items other than OrderBean fail here with ClassCastException.
        OrderBean o= (OrderBean) item;
        Intrinsics.checkNotNullParameter(o, "item");
        OrderItemBaseBinding binding = helper.getDataBinding();
        // If the row has no data binding, it is left unbound instead of failing.
        if (binding != null) {
            binding.setOrder(o);
            binding.i();
        }

    }
}
