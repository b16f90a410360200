/*
 * Writes a checkbox toggle into the CheckedItem stored as the row view's tag, choosing the flag by
 * the button's id: checkbox_ok sets passed, checkbox_rework sets reworked, and checkbox_ng sets
 * ng. After any toggle on a tagged row, it asks the provider's adapter to rebind that row,
 * including for a button with some other id. A row whose tag is not a CheckedItem is left
 * untouched.
 */
package app.miroza;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class HolderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseViewHolder holder;
    public final BaseItemProvider owner;

    public HolderCheckListener(BaseViewHolder holder, BaseItemProvider owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RecyclerView.ViewHolder viewHolder = holder;
        BaseItemProvider provider = owner;

        Object tag = viewHolder.itemView.getTag();
        CheckedItem target;
        if (tag instanceof CheckedItem) {
            target = (CheckedItem) tag;
        } else {
            target = null;
        }

        if (target != null) {
            if (buttonView.getId() == R.id.checkbox_ok) {
                target.passed = isChecked;
            } else if (buttonView.getId() == R.id.checkbox_rework) {
                target.reworked = isChecked;
            } else if (buttonView.getId() == R.id.checkbox_ng) {
                target.ng = isChecked;
            }

            // The provider holds its adapter weakly; a null or cleared one means no refresh.
            RecyclerView.Adapter adapter = provider.getAdapter();
            if (adapter != null) {
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not currently bound to an adapter position.
                adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
            }
        }

    }
}
