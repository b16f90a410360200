/*
 * Builds a task row whose nested horizontal list shows the task's steps. The constructor inflates
 * the row, then wires a step adapter, a diff callback and a timeline decoration to it, and the
 * same listener serves both the row and its steps.
 */
package com.renberia.report.ui.workorder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renberia.report.R;

import app.work.tasks.ActionMenuListener;

import workorder.task.StepAdapter;
import workorder.task.StepDiffCallback;
import workorder.task.TimelineDecoration;

public final class TaskItemViewHolder extends BaseViewHolder {
    public final ActionMenuListener callback;
    public final StepAdapter stepAdapter;
    public final TimelineDecoration stepDecoration;

    public TaskItemViewHolder(ActionMenuListener actionMenuListener, ViewGroup viewGroup) {
        // Inflation lives in a static helper because the view must exist before super runs and no
        // instance members may be used yet.
        super(inflateItem(viewGroup));
        this.callback = actionMenuListener;
        this.stepAdapter = new StepAdapter(actionMenuListener);
        this.stepDecoration = new TimelineDecoration();
        this.stepAdapter.setDiffCallback(new StepDiffCallback());
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycler_view_step);
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(this.stepAdapter);
        recyclerView.addItemDecoration(this.stepDecoration);
    }

    private static View inflateItem(ViewGroup viewGroup) {
        // The parent is passed only for layout params; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task, viewGroup, false);
        return view;
    }

}
