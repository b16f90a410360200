/*
 * Keeps the adapter's shared selection set in step with one row's checkbox. A check adds the bound
 * item's id to ApproveListAdapter.selectedIds and an uncheck removes it. A row with no bound item
 * changes nothing, and because the set is keyed by id, checking twice still leaves one entry.
 */
package app.miroza;

import android.widget.CompoundButton;

import com.renberia.report.data.bean.ApproveInfo;

import java.util.Set;

public final class ApproveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ItemViewHolder holder;
    public final ApproveListAdapter adapter;

    public ApproveCheckListener(ItemViewHolder holder, ApproveListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ItemViewHolder viewHolder = holder;
        ApproveListAdapter listAdapter = adapter;

        ApproveInfo item = viewHolder.binding.approveInfo;
        if (item != null) {
            Set selectedIds = listAdapter.selectedIds;
            String id = item.getId();
            if (isChecked) {
                selectedIds.add(id);
            } else {
                selectedIds.remove(id);
            }
        }

    }
}
