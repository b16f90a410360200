/*
 * Diff rules for BusinessInfo lists: an item is the same only when it is the same object, and its
 * contents are the same when the two are equal.
 */
package app.supply.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.renberia.module.scm.supply.data.bean.BusinessInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessDiffCallback extends DiffUtil.ItemCallback<BusinessInfo> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(BusinessInfo oldItem, BusinessInfo newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(BusinessInfo oldItem, BusinessInfo newItem) {
        // Reference identity: an equal but newly created instance counts as a removal plus an
        // insertion, not a change.
        return oldItem == newItem;
    }
}
