/*
 * A swipeable row holder that keeps the ApproveItemBinding it was built from. The adapter and
 * listeners use it to reach the bound ApproveInfo and the checkbox without looking up views.
 */
package app.miroza;

import androidx.annotation.NonNull;

import app.databinding.report.ApproveItemBinding;

import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;

public final class ItemViewHolder extends QMUISwipeViewHolder {

    public final ApproveItemBinding binding;

    public ItemViewHolder(@NonNull ApproveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
