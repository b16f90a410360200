package app.miroza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.report.R;
import com.renberia.report.data.bean.ApproveInfo;

import java.util.LinkedHashSet;

import app.databinding.report.ApproveItemBinding;

public final class ApproveListAdapter extends ListAdapter {
    /**
     * Ids of checked rows in insertion order. Row views are recycled, so onBindViewHolder restores
     * each checkbox from this set.
     */
    public final LinkedHashSet selectedIds;
    public final p8.d_2 passAction;
    public final p8.d_2 reworkAction;
    public final p8.d_2 ngAction;

    public ApproveListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
        this.selectedIds = new LinkedHashSet();
        p8.d_2.a_2 builder;
        builder = new p8.d_2.a_2();
        Context context = com.blankj.utilcode.util.h_2.a();
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Converts 14sp to pixels, adding 0.5 before truncating: a scaledDensity of 3.0 gives
        // 42.5, stored as 42.
        double textSizeInPx = density * 14 + 0.5;
        builder.b = (int) textSizeInPx;
        builder.c = -1;
        builder.e = u8.a_2.a(com.blankj.utilcode.util.h_2.a(), 14);
        // One builder serves all three actions; only a and d change between them, so every other
        // field is the same for all three.
        builder.a = "通过";
        builder.d = h.c_2.h();
        this.passAction = (new p8.d_2(builder));
        builder.a = "驳回";
        builder.d = h.c_2.g();
        this.reworkAction = (new p8.d_2(builder));
        builder.a = "质检";
        builder.d = h.c_2.j();
        this.ngAction = (new p8.d_2(builder));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApproveItemBinding binding = ((ItemViewHolder) holder).binding;
        ApproveInfo item = (ApproveInfo) getItem(position);
        binding.setApproveInfo(item);
        // Runs after setApproveInfo, so ApproveCheckListener sees the new item if setChecked fires
        // it, and it writes back the value just read.
        binding.approveCheck.setChecked(this.selectedIds.contains(item.getId()));
        binding.i();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ApproveItemBinding binding = (ApproveItemBinding) ViewDataBinding.l(inflater, R.layout.item_quality_testing, parent, false, null);
        ItemViewHolder holder = new ItemViewHolder(binding);
        // Every holder gets the same three action instances; SwipeActionCallback tells actions
        // apart by comparing them with these fields.
        holder.a(this.passAction);
        holder.a(this.reworkAction);
        holder.a(this.ngAction);
        holder.binding.approveCheck.setOnCheckedChangeListener(new ApproveCheckListener(holder, this));
        return holder;
    }
}
