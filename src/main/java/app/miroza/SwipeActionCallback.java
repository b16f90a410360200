/*
 * Connects swipe-action taps on the approval list to ApproveSelectionAdapter.itemAction.
 * getSwipeDirection lets only swipeable row holders open. onClickAction matches the tapped action
 * against the three instances the list adapter built and reports 0, 1 or 2 together with the row's
 * item. Nothing happens for a row with no bound item, for an action matching none of the three, or
 * while itemAction is null.
 */
package app.miroza;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.report.data.bean.ApproveInfo;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;

public final class SwipeActionCallback extends QMUIRVItemSwipeAction.Callback {
    public final ApproveSelectionAdapter owner;

    public SwipeActionCallback(ApproveSelectionAdapter owner) {
        this.owner = owner;
    }

    /**
     * Only QMUISwipeViewHolder holders may be swiped: 1 for them, 0 for the header row and any other holder.
     */
    @Override
    public final int getSwipeDirection(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof QMUISwipeViewHolder ? 1 : 0;
    }

    @Override
    public final void onClickAction(@NonNull QMUIRVItemSwipeAction swipeAction, @NonNull RecyclerView.ViewHolder selected, QMUISwipeAction action) {
        if (selected instanceof ItemViewHolder) {
            ApproveInfo item = ((ItemViewHolder) selected).binding.approveInfo;
            if (item == null) {
                return;
            }

            // Matching works because every row received the same three action objects from
            // ApproveListAdapter, so a tapped action is one of them.
            if (Objects.equals(action, this.owner.listAdapter.passAction)) {
                Function2<? super Integer, ? super ApproveInfo, Unit> itemAction = this.owner.itemAction;
                if (itemAction == null) {
                    return;
                }

                // passAction sends 0; reworkAction sends 1 and ngAction sends 2 below. Whoever
                // sets itemAction must use the same mapping.
                itemAction.invoke(0, item);
            } else if (Objects.equals(action, this.owner.listAdapter.reworkAction)) {
                Function2<? super Integer, ? super ApproveInfo, Unit> itemAction = this.owner.itemAction;
                if (itemAction == null) {
                    return;
                }

                itemAction.invoke(1, item);
            } else {
                if (!Objects.equals(action, this.owner.listAdapter.ngAction)) {
                    return;
                }

                Function2<? super Integer, ? super ApproveInfo, Unit> itemAction = this.owner.itemAction;
                if (itemAction == null) {
                    return;
                }

                itemAction.invoke(2, item);
            }
        }

    }

    @Override
    public final void onSelectedChanged(@NonNull RecyclerView.ViewHolder viewHolder) {
    }
}
