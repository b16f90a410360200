/*
 * Shows work orders filtered by a set of query tags. onCreate builds a default query and passes it
 * to renderTags. renderTags stores the bundle, swaps in a new list fragment with the same
 * arguments and redraws one removable tag per query parameter in a lazily found row. openFilter
 * opens a filter dialog seeded with the stored bundle, and results posted under the filter key go
 * to the registered handler.
 */
package com.renberia.report.ui.workorder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.base.BaseActivity;

import app.mes.steps.ClickHandler;

import app.mes.ui.MultiCallbackHandler;

import app.report.click.ActionClickListener;

import tasks.TaskClickListener;
import app.work.tasks.TaskFilterFragment;
import app.work.tasks.WorkOrderListFragment;

import androidx.core.view.ViewGroupKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import com.renberia.lib.widget.TimeTextView;
import com.renberia.report.R;
import com.renberia.report.data.bean.QueryParam;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MyTaskActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;
    public Bundle queryArgs;
    /**
     * Resolved on first use, after setContentView, since the view does not exist at construction
     * time.
     */
    public final Lazy<LinearLayout> tagLayoutLazy;

    public MyTaskActivity() {
        // Looks up the tag container on first access
        final class TagLayoutInitializer extends Lambda implements Function0 {
            public TagLayoutInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (LinearLayout) MyTaskActivity.this.findViewById(R.id.ll_tags);
            }
        }
        tagLayoutLazy = LazyKt.lazy(new TagLayoutInitializer());
    }

    /**
     * Must run after setContentView, since it commits into the container and reads the tag row.
     */
    public final void renderTags(Bundle queryBundle) {
        queryArgs = queryBundle;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.Companion;
        WorkOrderListFragment workOrderListFragment = new WorkOrderListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putAll(queryBundle);
        workOrderListFragment.setArguments(fragmentArgs);
        // Replaces the list right away, without a back stack entry
        getSupportFragmentManager().beginTransaction().replace(R.id.container, workOrderListFragment, "list").commitNow();
        // A missing list is treated as empty, which leaves every tag hidden.
        List queryParams = queryBundle.getParcelableArrayList("key_query");
        if (queryParams == null) {
            queryParams = CollectionsKt.emptyList();
        }
        int size = queryParams.size();
        int childCount = getTagLayout().getChildCount();
        int childCount2 = getTagLayout().getChildCount();
        // Hide every existing tag first, so tags left over from a longer earlier query stay
        // hidden.
        for (int i = 0; i < childCount2; i++) {
            View childAt = getTagLayout().getChildAt(i);
            childAt.setVisibility(View.GONE);
        }
        // The row only grows as needed, and children are reused across calls; for example, 3
        // parameters and 1 existing child inflate 2 more.
        if (size > childCount) {
            int missingCount = size - childCount;
            for (int i3 = 0; i3 < missingCount; i3++) {
                View tagView = getLayoutInflater().inflate(R.layout.layout_query_item, getTagLayout(), false);
                tagView.setOnClickListener(new ActionClickListener(this, 19));
                tagView.findViewById(R.id.iv_delete).setOnClickListener(new TaskClickListener(this, 1));
                getTagLayout().addView(tagView);
            }
        }
        for (int i4 = 0; i4 < size; i4++) {
            QueryParam queryParam = (QueryParam) queryParams.get(i4);
            String alias = queryParam.getAlias();
            // The label falls back from alias to value, then to the empty string when value is
            // null.
            if (StringsKt.isBlank(alias)) {
                alias = queryParam.getValue();
                if (alias == null) {
                    alias = "";
                }
            }
            // A parameter with no usable label keeps its tag hidden but still occupies its index,
            // so tag i always matches parameter i.
            if (!StringsKt.isBlank(alias)) {
                View tagView = ViewGroupKt.get(getTagLayout(), i4);
                ((TextView) tagView.findViewById(R.id.tv_name)).setText(alias);
                // The delete button carries its parameter as its tag, so the parameter can be read
                // back from the clicked view.
                tagView.findViewById(R.id.iv_delete).setTag(queryParam);
                tagView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final LinearLayout getTagLayout() {
        Object value = tagLayoutLazy.getValue();
        return (LinearLayout) value;
    }

    public final void openFilter() {
        TaskFilterFragment.Companion companion = TaskFilterFragment.Companion;
        Bundle args = queryArgs;
        // Before any query is stored, the dialog gets an empty bundle.
        if (args == null) {
            args = Bundle.EMPTY;
        }
        TaskFilterFragment taskFilterFragment = new TaskFilterFragment();
        taskFilterFragment.setArguments(args);
        // Shows the filter as a dialog
        taskFilterFragment.show(getSupportFragmentManager(), "filter");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_my_task);
        findViewById(R.id.tv_back).setOnClickListener(new TaskClickListener(this, 0));
        findViewById(R.id.tv_filter).setOnClickListener(new ClickHandler(this, 13));
        ((TimeTextView) findViewById(R.id.tv_time)).setLifecycle(this);
        // Results the filter posts under this key are delivered to the handler while this activity
        // is at least started.
        getSupportFragmentManager().setFragmentResultListener("task_query_filter", this, new MultiCallbackHandler(this, 4));
        // The opening query asks for assign status 2 and carries one matching tag parameter.
        Bundle initialQuery = new Bundle();
        initialQuery.putString("assignStatus", "2");
        initialQuery.putParcelableArrayList("key_query", CollectionsKt.arrayListOf(new QueryParam("assignStatus", "已下达", "2", null, false)));
        renderTags(initialQuery);
    }
}
