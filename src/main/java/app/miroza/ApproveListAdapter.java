/*
 * Shows approval items as rows, each with a checkbox and three swipe actions. The adapter owns
 * selectedIds, which it shares with ApproveCheckListener and ApproveSelectionAdapter. Rows write
 * to the set when toggled, and onBindViewHolder reads it so a recycled row shows the checked state
 * of its new item rather than the old one. The three swipe actions are built once per adapter, and
 * the same instances are added to every row, so SwipeActionCallback can match a tapped action
 * against them.
 */
package app.miroza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.renberia.report.R;
import com.renberia.report.data.bean.ApproveInfo;

import java.util.LinkedHashSet;

import app.databinding.report.ApproveItemBinding;

public final class ApproveListAdapter extends ListAdapter {
    /**
     * Ids of checked items, kept unique and in insertion order. The set is not cleared here when
     * the list changes; ApproveSelectionAdapter.submitSelection trims it to ids still present.
     */
    public final LinkedHashSet selectedIds;
    public final QMUISwipeAction passAction;
    public final QMUISwipeAction reworkAction;
    public final QMUISwipeAction ngAction;

    public ApproveListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
        this.selectedIds = new LinkedHashSet();
        QMUISwipeAction.ActionBuilder builder;
        builder = new QMUISwipeAction.ActionBuilder();
        Context context = Utils.getApp();
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Converts 14 sp to pixels, rounding to nearest by adding 0.5 before the int cast. At
        // scaledDensity 2.75, 38.5 + 0.5 = 39.0 gives 39; at 3.0, 42.5 truncates to 42.
        double textSizeInPx = density * 14 + 0.5;
        builder.textSize((int) textSizeInPx);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        builder.textColor(-1);
        builder.paddingStartEnd(QMUIDisplayHelper.dp2px(Utils.getApp(), 14));
        // One builder serves all three actions; only the text and background change between them, so every other
        // field is the same for all three.
        builder.text("通过");
        builder.backgroundColor(ColorUtils.getColor(R.color.green_ok));
        this.passAction = builder.build();
        builder.text("驳回");
        builder.backgroundColor(ColorUtils.getColor(R.color.red_ng));
        this.reworkAction = builder.build();
        builder.text("质检");
        builder.backgroundColor(ColorUtils.getColor(R.color.orange_rework));
        this.ngAction = builder.build();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApproveItemBinding binding = ((ItemViewHolder) holder).binding;
        ApproveInfo item = (ApproveInfo) getItem(position);
        binding.setApproveInfo(item);
        // This must run after setApproveInfo. setChecked can fire ApproveCheckListener, and that
        // listener reads the item from the binding, so the id it writes back must already be the
        // new item's.
        binding.checkBox.setChecked(this.selectedIds.contains(item.getId()));
        // Applies the binding's pending view updates now instead of on the next frame, so a reused
        // row does not briefly show the previous item.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cast relies on item_quality_testing generating ApproveItemBinding. attachToParent is
        // false because RecyclerView attaches the row itself.
        ApproveItemBinding binding = (ApproveItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_quality_testing, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        holder.addSwipeAction(this.passAction);
        holder.addSwipeAction(this.reworkAction);
        holder.addSwipeAction(this.ngAction);
        // The listener is attached once per holder, not on every bind. It looks up the current
        // item only when a toggle happens, so it keeps working as the holder is recycled between
        // items.
        holder.binding.checkBox.setOnCheckedChangeListener(new ApproveCheckListener(holder, this));
        return holder;
    }
}
