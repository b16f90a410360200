package app.miroza;

import androidx.annotation.NonNull;

import app.databinding.report.ApproveItemBinding;

/**
 * Keeps the binding so listeners and the adapter can read the bound ApproveInfo.
 */
public final class ItemViewHolder extends p8.e_2 {

    public final ApproveItemBinding binding;

    public ItemViewHolder(@NonNull ApproveItemBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}
