package com.renberia.report.ui.workorder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;

import app.mes.steps.ClickHandler;

import app.mes.ui.MultiCallbackHandler;

import app.report.click.ActionClickListener;

import tasks.TaskClickListener;
import app.work.tasks.TaskFilterFragment;
import app.work.tasks.WorkOrderListFragment;

import b0.b_2;

import b9.i_2;

import c9.EmptyList;

import com.renberia.lib.widget.TimeTextView;
import com.renberia.report.R;
import com.renberia.report.data.bean.QueryParam;

import java.util.List;

import v9.k_2;

import n9.Lambda;

import app.functions.Function0;

/**
 * Task list screen: a filter bundle drives both the list fragment and a row of removable query
 * tags above it.
 */
public final class MyTaskActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;
    /**
     * Last bundle given to renderTags; openFilter falls back to an empty bundle while this is
     * still null.
     */
    public Bundle queryArgs;
    public final i_2<LinearLayout> tagLayoutLazy;

    public MyTaskActivity() {
        // Looks up the tag container on first access
        final class TagLayoutInitializer extends Lambda implements Function0 {
            public TagLayoutInitializer() {
                super(0);
            }

            @Override
            public final Object b() {
                return (LinearLayout) MyTaskActivity.this.findViewById(R.id.ll_tags);
            }
        }
        // The lookup is deferred because the tag row does not exist until setContentView has run
        // in onCreate.
        tagLayoutLazy = new i_2<>(new TagLayoutInitializer());
    }

    public final void renderTags(Bundle bundle) {
        queryArgs = bundle;
        FragmentManager fragmentManager = C();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.Companion;
        WorkOrderListFragment workOrderListFragment = new WorkOrderListFragment();
        Bundle bundle2 = new Bundle();
        // Copies the entries so the fragment gets its own Bundle, separate from queryArgs.
        bundle2.putAll(bundle);
        workOrderListFragment.W(bundle2);
        transaction.d(R.id.container, workOrderListFragment, "list", 2);
        // Replaces the list right away, without a back stack entry
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.D(transaction, true);
        // A bundle without "key_query" renders as no tags; every existing tag is hidden.
        List parcelableArrayList = bundle.getParcelableArrayList("key_query");
        if (parcelableArrayList == null) {
            parcelableArrayList = EmptyList.a;
        }
        int size = parcelableArrayList.size();
        // Tag views are pooled: the count is taken before inflating, the pool only grows, and
        // surplus views stay hidden. With 3 params and 1 view, 2 are inflated; with 1 param and 3
        // views, 2 stay hidden.
        int childCount = getTagLayout().getChildCount();
        int childCount2 = getTagLayout().getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View childAt = getTagLayout().getChildAt(i);
            childAt.setVisibility(View.GONE);
        }
        if (size > childCount) {
            int i2 = size - childCount;
            for (int i3 = 0; i3 < i2; i3++) {
                View view = getLayoutInflater().inflate(R.layout.layout_query_item, getTagLayout(), false);
                view.setOnClickListener(new ActionClickListener(this, 19));
                // The delete listener is shared by every tag, so the param it acts on travels on
                // the icon's tag.
                view.findViewById(R.id.iv_delete).setOnClickListener(new TaskClickListener(this, 1));
                getTagLayout().addView(view);
            }
        }
        for (int i4 = 0; i4 < size; i4++) {
            QueryParam queryParam = (QueryParam) parcelableArrayList.get(i4);
            String alias = queryParam.getAlias();
            // Without an alias the raw value is shown; a param whose label still fails the check
            // keeps its tag hidden, leaving a gap at that index.
            if (k_2.N(alias)) {
                alias = queryParam.getValue();
                if (alias == null) {
                    alias = "";
                }
            }
            if (!k_2.N(alias)) {
                // Index i4 always has a child because the pool was grown to at least size views.
                View childAt2 = b_2.e(getTagLayout(), i4);
                ((TextView) childAt2.findViewById(R.id.tv_name)).setText(alias);
                childAt2.findViewById(R.id.iv_delete).setTag(queryParam);
                childAt2.setVisibility(View.VISIBLE);
            }
        }
    }

    public final LinearLayout getTagLayout() {
        Object value = tagLayoutLazy.getValue();
        return (LinearLayout) value;
    }

    public final void openFilter() {
        TaskFilterFragment.Companion companion = TaskFilterFragment.Companion;
        Bundle bundle = queryArgs;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        TaskFilterFragment taskFilterFragment = new TaskFilterFragment();
        taskFilterFragment.W(bundle);
        FragmentManager supportFragmentManager = C();
        // Shows the filter as a dialog
        taskFilterFragment.o0 = false;
        taskFilterFragment.p0 = true;
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.o = true;
        transaction.d(0, taskFilterFragment, "filter", 1);
        transaction.h();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_my_task);
        findViewById(R.id.tv_back).setOnClickListener(new TaskClickListener(this, 0));
        findViewById(R.id.tv_filter).setOnClickListener(new ClickHandler(this, 13));
        ((TimeTextView) findViewById(R.id.tv_time)).setLifecycle(this);
        C().e0("task_query_filter", this, new MultiCallbackHandler(this, 4));
        // The first query filters on assignStatus "2" both as a plain argument and as a tag, so
        // the list and the tag row start out in agreement.
        Bundle bundle2 = new Bundle();
        bundle2.putString("assignStatus", "2");
        bundle2.putParcelableArrayList("key_query", b_2.b(new QueryParam[]{new QueryParam("assignStatus", "已下达", "2", null, false, 24, null)}));
        renderTags(bundle2);
    }
}
