/*
 * Compares list entries as OrderBean objects for DiffUtil: items by reference identity, contents
 * by equals.
 */
package app.order;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.renberia.module.scm.order.data.bean.OrderBean;



public final class OrderDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderBean oo= (OrderBean) oldItem;
        OrderBean no= (OrderBean) newItem;
        return Intrinsics.areEqual(oo, no);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // A new but equal OrderBean counts as a different item.
        return oldItem == newItem;
    }
}
