package app.miroza;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.report.data.bean.ApproveInfo;

import java.util.Objects;

import kotlin.Unit;
import app.functions.p_2;

/**
 * Turns a swipe action into a code for the owner's itemAction: pass 0, rework 1, ng 2. Unknown
 * actions, rows with no bound item and a null itemAction are dropped.
 */
public final class SwipeActionCallback extends p8.a_2.d_2 {
    public final ApproveSelectionAdapter owner;

    public SwipeActionCallback(ApproveSelectionAdapter owner) {
        this.owner = owner;
    }

    /**
     * Only p8.e_2 holders may be swiped: 1 for them, 0 for the header row and any other holder.
     */
    @Override
    public final int b(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof p8.e_2 ? 1 : 0;
    }

    @Override
    public final void e(@NonNull p8.a_2 swipeAction, @NonNull RecyclerView.ViewHolder selected, p8.d_2 action) {
        if (selected instanceof ItemViewHolder) {
            ApproveInfo item = ((ItemViewHolder) selected).binding.approveInfo;
            if (item == null) {
                return;
            }

            if (Objects.equals(action, this.owner.listAdapter.passAction)) {
                p_2<? super Integer, ? super ApproveInfo, m_2> itemAction = this.owner.itemAction;
                if (itemAction == null) {
                    return;
                }

                itemAction.o(0, item);
            } else if (Objects.equals(action, this.owner.listAdapter.reworkAction)) {
                p_2<? super Integer, ? super ApproveInfo, m_2> itemAction = this.owner.itemAction;
                if (itemAction == null) {
                    return;
                }

                itemAction.o(1, item);
            } else {
                if (!Objects.equals(action, this.owner.listAdapter.ngAction)) {
                    return;
                }

                p_2<? super Integer, ? super ApproveInfo, m_2> itemAction = this.owner.itemAction;
                if (itemAction == null) {
                    return;
                }

                itemAction.o(2, item);
            }
        }

    }

    @Override
    public final void f(@NonNull RecyclerView.ViewHolder viewHolder) {
    }
}
