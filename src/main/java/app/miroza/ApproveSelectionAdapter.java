/*
 * Puts one fixed header view in front of the approval list. concatAdapter chains this one-row
 * adapter with an ApproveListAdapter it creates, and that combined adapter is the one to hand to a
 * RecyclerView. submitSelection feeds new data to the inner list and keeps only the checked ids
 * still present; getSelectedItems reads the checked rows back. itemAction is a callback slot that
 * SwipeActionCallback reads when a row's swipe action is tapped, and it stays null until assigned.
 */
package app.miroza;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.data.bean.ApproveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class ApproveSelectionAdapter extends RecyclerView.Adapter {
    public final View itemView;
    public final ApproveListAdapter listAdapter;
    public final ConcatAdapter concatAdapter;
    /**
     * SwipeActionCallback calls this with 0, 1 or 2 plus the row's item. While it is null, taps on
     * swipe actions do nothing.
     */
    public Function2<? super Integer, ? super ApproveInfo, Unit> itemAction;

    /**
     * Returns selected items in current list order, not in selection order. An empty selection
     * returns CollectionsKt.emptyList() without scanning the list.
     */
    @NonNull
    public final List<ApproveInfo> getSelectedItems() {
        ApproveListAdapter adapter = this.listAdapter;
        List selected;
        if (adapter.selectedIds.isEmpty()) {
            selected = CollectionsKt.emptyList();
        } else {
            // The code filters the current list instead of mapping the ids. This keeps list order
            // and skips ids whose item is not in the list.
            Iterable currentList = adapter.getCurrentList();
            ArrayList filtered = new ArrayList<>();
            for (Object element : currentList) {
                ApproveInfo info = (ApproveInfo) element;
                if (adapter.selectedIds.contains(info.getId())) {
                    filtered.add(element);
                }
            }
            selected = filtered;
        }
        return selected;
    }


    public ApproveSelectionAdapter(View itemView) {
        this.itemView = itemView;
        this.listAdapter = new ApproveListAdapter(new ApproveDiffCallback());
        // ConcatAdapter keeps its adapters in the order given. The header therefore always sits at
        // position 0, and list items start at position 1.
        this.concatAdapter = new ConcatAdapter(this, listAdapter);
    }


    /**
     * A null or empty list clears every selection and submits CollectionsKt.emptyList() instead.
     */
    public final void submitSelection(@Nullable List<ApproveInfo> list) {
        ApproveListAdapter adapter = this.listAdapter;
        if (list == null || list.isEmpty()) {
            adapter.selectedIds.clear();
            list = (List) CollectionsKt.emptyList();
        } else {
            // Example: a selection of {a, c} and a new list [a, b] give ids [a, b]. Intersecting
            // keeps {a}, so c, which is no longer listed, is dropped.
            ArrayList ids = new ArrayList<>(list.size());
            Iterator<ApproveInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ids.add(iterator.next().getId());
            }
            // 只保留仍在新列表中的已选项
            Set retained = CollectionsKt.intersect(ids, adapter.selectedIds);
            // The set is rewritten in place because ApproveCheckListener and getSelectedItems
            // reach this same set object through the adapter. retained is a separate set returned
            // by intersect, so clearing selectedIds first does not empty it.
            adapter.selectedIds.clear();
            adapter.selectedIds.addAll(retained);
        }
        // The selection is trimmed before submitting, so rows bound from the new list read the
        // trimmed set.
        adapter.submitList(list);
    }
    @Override
    public final int getItemCount() {
        // Always exactly one row, the header.
        return 1;
    }
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind, because the header view arrives whole and has no per-position state.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Wraps the view passed to the constructor; getItemCount limits this to a single row.
        return new BaseViewHolder(this.itemView);
    }

    /**
     * Items are matched by id and compared with equals. An item whose fields change but whose id
     * stays the same is rebound in place rather than removed and reinserted.
     */
    public static final class ApproveDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            ApproveInfo old = (ApproveInfo) oldItem;
            ApproveInfo new1 = (ApproveInfo) newItem;
            return Objects.equals(old, new1);
        }

        @Override
        public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            ApproveInfo old = (ApproveInfo) oldItem;
            ApproveInfo new1 = (ApproveInfo) newItem;
            // Two null ids count as the same item, since Objects.equals treats two nulls as equal.
            return Objects.equals(old.getId(), new1.getId());
        }
    }
}
