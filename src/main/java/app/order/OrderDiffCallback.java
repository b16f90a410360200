package app.order;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.t_2;

import com.renberia.module.scm.order.data.bean.OrderBean;



public final class OrderDiffCallback extends t_2.e_2 {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        OrderBean oo= (OrderBean) oldItem;
        OrderBean no= (OrderBean) newItem;
        return Intrinsics.areEqual(oo, no);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // Compares references only, so an equal but newly created bean never matches here.
        return (OrderBean) oldItem == (OrderBean) newItem;
    }
}
