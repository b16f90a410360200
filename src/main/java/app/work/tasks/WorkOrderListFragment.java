package app.work.tasks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import accountmanager.AccountManager;
import actions.StartWorkHandler;
import callbacks.CallbackAdapter;
import callbacks.LoadMoreHandler;
import callbacks.TaskActionHandler;
import app.common.CommonUtilsKt;
import app.binding2.ViewEventHandler;
import app.work.manager.ExtraFieldMap;
import app.work.manager.ExtraFieldNameMapper;
import app.work.manager.WorkOrderExtraFields;
import popup.ActionPopup;
import popup.NextPageClickListener;
import popup.PreviousPageClickListener;
import app.scan.UiCallback;
import workorder.task.TaskAdapter;
import workorder.task.ZebraStripeDecoration;
import app.workorder.viewmodel.TaskViewModel;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;
import com.renberia.report.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 工单列表。
 */
public final class WorkOrderListFragment extends Fragment implements ActionMenuListener {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onViewCreated. The observer and showActions rely on it being set by then.
     */
    public TaskAdapter adapter;
    public ViewGroup contentContainer;
    public RecyclerView recyclerView;
    public final ViewModelLazy viewModel;

    /**
     * Applies extra-field changes. It hides customer labels whose data is empty, widens the
     * content and list, shows the "extendField" names joined by "/", and refreshes the adapter
     * last.
     */
    private final class ExtraFieldsObserver extends n9.i_2 implements m9.l_2 {
        ExtraFieldsObserver() {
            super(1);
        }

        @Override
        public final Object t(Object value) {
            ExtraFieldMap it = (ExtraFieldMap) value;
            v.h_2.g(it, "it");
            Log.d("taskHeader", String.valueOf(it.getFields("extendField").size()));

            // The header may be missing, so every lookup tolerates a null view.
            View headerView = adapter.P();
            View customerNameView;
            if (headerView != null) {
                customerNameView = headerView.findViewById(R.id.tv_label_customer);
            } else {
                customerNameView = null;
            }
            if (customerNameView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                customerNameView.setVisibility(
                        WorkOrderExtraFields.instance.isCustomerNameEmpty() ? 8 : 0
                );
            }
            View headerView_ = adapter.P();
            View customerNoView;
            if (headerView_ != null) {
                customerNoView = headerView_.findViewById(R.id.tv_label_customer_no);
            } else {
                customerNoView = null;
            }
            if (customerNoView != null) {
                customerNoView.setVisibility(
                        WorkOrderExtraFields.instance.isCustomerNoEmpty() ? 8 : 0
                );
            }

            // Header width grows by 50dp per extra field on top of a 540dp base.
            int fieldCount = 0;
            // Counts fields across every group in the map, not only "extendField".
            for (List<ExtraField> fieldList : it.map.values()) {
                fieldCount += fieldList.size();
            }
            // For example, 3 fields give 3 * 50 + 540 = 690dp, converted to pixels.
            int headerWidth_ = AutoSizeUtils.dp2px(com.blankj.utilcode.util.h_2.a(), fieldCount * 50 + 540);
            
            ViewGroup.LayoutParams contentParams;
            if (contentContainer != null) {
                contentParams = contentContainer.getLayoutParams();
            } else {
                contentParams = null;
            }
            if (contentParams != null) {
                // The container and the list receive the same computed width.
                contentParams.width = headerWidth_;
            }
            ViewGroup.LayoutParams recyclerParams;
            if (recyclerView != null) {
                recyclerParams = recyclerView.getLayoutParams();
            } else {
                recyclerParams = null;
            }
            if (recyclerParams != null) {
                recyclerParams.width = headerWidth_;
            }

            TextView extraField_;
            View headerView__ = adapter.P();
            if (headerView__ != null) {
                extraField_ = (TextView) headerView__.findViewById(R.id.tv_label_extra);
            } else {
                extraField_ = null;
            }
            TextView extraField = extraField_;

            if (extraField != null) {
                WorkOrderExtraFields extra = WorkOrderExtraFields.instance;
                List<ExtraField> extraFieldList = it.getFields("extendField");
                // An empty "extendField" list hides the label entirely.
                if (extraFieldList.isEmpty()) {
                    extraField.setVisibility(8);
                } else {
                    LinearLayout.LayoutParams layoutParams;
                    ViewGroup.LayoutParams extraFieldParams = extraField.getLayoutParams();
                    if (extraFieldParams instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) extraFieldParams;
                    } else {
                        layoutParams = null;
                    }
                    if (layoutParams != null) {
                        // Weight is 2 per field, so 3 fields give a weight of 6.
                        layoutParams.weight = extraFieldList.size() * (float)2;
                    }

                    extraField.setVisibility(0);
                    extraField.setText(
                            c9.l_2.G(
                                    extraFieldList, "/", null, null,
                                    ExtraFieldNameMapper.instance, 30
                            )
                    );
                }
            }

            // Runs after the header labels and widths have been updated.
            adapter.k();
            return b9.m_2.a;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        v.h_2.g(view, "view");
        // Either view may be absent from the layout; later uses check for null.
        contentContainer = view.findViewById(R.id.fl_content);

        recyclerView = view.findViewById(R.id.recycler_view);

        TaskAdapter adapter = new TaskAdapter(this);
        this.adapter = adapter;

        adapter.H(
                m().inflate(R.layout.item_task_list_header, null, false),
                -1, 1
        );

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            TaskAdapter adapter2 = this.adapter;

            // The adapter was assigned a few lines above, so this throw cannot be reached here.
            if (adapter2 == null) {
                v.h_2.n("adapter");
                throw null;
            }

            recyclerView.setAdapter(adapter2);
            recyclerView.g(new ZebraStripeDecoration());
        }

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(
                R.id.swipe_refresh
        );
        swipeRefreshLayout.setOnRefreshListener(new ViewEventHandler(this, 8));

        final TextView countView = (TextView)view.findViewById(R.id.tv_count);
        getViewModel().keyword.e(
                u(), new UiCallback(countView, 6)
        );
        getViewModel().result.e(
                u(), new CallbackAdapter(swipeRefreshLayout, this)
        );
        
        v2.g_2 adapter3 = this.adapter;
        if (adapter3 == null) {
            v.h_2.n("adapter");
            throw null;
        }

        // The load-more handler is installed before the first refresh() so the initial load
        // already has it.
        z2.a_2 loadMoreModule = adapter3.R();
        loadMoreModule.a = new LoadMoreHandler(this, 6);
        loadMoreModule.h();
        refresh();

        WorkOrderExtraFields.observe(
                u(), new ExtraFieldsObserver(), 2
        );
    }

    @Override
    public final void showActions(View view, WorkOrderInfo info) {
        v.h_2.g(view, "view");

        Context context = view.getContext();
        // Items are 56dp squares.
        int itemWidth = CommonUtilsKt.dpToPx(56);
        int itemHeight = CommonUtilsKt.dpToPx(56);
        ActionPopup pop = new ActionPopup(context, itemHeight);
        pop.itemWidth = itemWidth;
        pop.itemHeight = itemHeight;

        pop.outsideTouchable = true;
        pop.setCornerRadius(CommonUtilsKt.dpToPx(20));

        pop.triangleWidth = CommonUtilsKt.dpToPx(18);
        pop.triangleHeight = CommonUtilsKt.dpToPx(10);
        pop.verticalOffset = CommonUtilsKt.dpToPx(10);

        pop.horizontalOffset = 0;

        ActionPopup.Item actionItem1 = new ActionPopup.Item();
        actionItem1.iconRes = R.drawable.ic_detail_24dp;
        actionItem1.title = "详情";
        actionItem1.listener = new WorkOrderActionHandler(this, info, 0);
        pop.items.add(actionItem1);

        // Start and report are offered only for status 2, each behind its own permission.
        if (info.getAssignStatus() == 2 && AccountManager.instance.hasPermission("site:my:start")) {
            ActionPopup.Item actionItem2 = new ActionPopup.Item();
            actionItem2.iconRes = R.drawable.ic_start_work_24dp;
            actionItem2.title = "上工";
            actionItem2.listener = new StartWorkHandler(this, info);
            pop.addItem(actionItem2);
        }
        if (info.getAssignStatus() == 2 && AccountManager.instance.hasPermission("site:my:report")) {
            ActionPopup.Item actionItem3 = new ActionPopup.Item();
            actionItem3.iconRes = R.drawable.ic_report_24dp;
            actionItem3.title = "报工";
            actionItem3.listener = new CallbackAdapter(this, info);
            pop.addItem(actionItem3);
        }

        String status = info.getAssignId();
        // A null or empty assignId hides both the complete and the cancel-completion items.
        if (!(status == null || status.length() == 0)) {
            if (info.getAssignStatus() == 2 && AccountManager.instance.hasPermission("site:my:complete")) {
                ActionPopup.Item actionItem4 = new ActionPopup.Item();
                actionItem4.iconRes = R.drawable.ic_complete_24dp;
                actionItem4.title = "完成任务";
                actionItem4.listener = new TaskActionHandler(this, info, 3);
                pop.addItem(actionItem4);
            } else if (info.getAssignStatus() == 3 && AccountManager.instance.hasPermission("site:my:cancel")) {
                ActionPopup.Item actionItem5 = new ActionPopup.Item();
                actionItem5.iconRes = R.drawable.ic_cancel_24dp;
                actionItem5.title = "取消完成";
                WorkOrderActionHandler cancelHandler = new WorkOrderActionHandler(this, info, 1);
                actionItem5.listener = cancelHandler;
                pop.addItem(actionItem5);
            }
        }

        pop.outsideTouchable = true;
        pop.scale = 1;
        // At most four items can be added above, so five slots hold them all.
        pop.spanCount = 5;
        pop.visibleCount = 5;

        // The content is assembled by hand: a ConstraintLayout holding the item list and, when
        // showArrows is set, a page arrow on each side.
        ConstraintLayout rootLayout = new ConstraintLayout(pop.context);
        RecyclerView recyclerView = new RecyclerView(pop.context, null);

        recyclerView.setLayoutManager(pop.new ItemLayoutManager(pop.context));
        recyclerView.setId(View.generateViewId());
        recyclerView.setPadding(pop.horizontalPadding, 0, pop.horizontalPadding, 0);
        // With clipping off, items stay visible while scrolling through the side padding.
        recyclerView.setClipToPadding(false);

        ActionPopup.ItemAdapter innerAdapter = pop.new ItemAdapter();
        innerAdapter.setItems(pop.items);
        recyclerView.setAdapter(innerAdapter);
        
        rootLayout.addView(recyclerView);

        if (pop.showArrows) {
            AppCompatImageView leftArrow = pop.createArrow(true);
            AppCompatImageView rightArrow = pop.createArrow(false);

            leftArrow.setOnClickListener(new PreviousPageClickListener(recyclerView));
            rightArrow.setOnClickListener(new NextPageClickListener(recyclerView, innerAdapter));

            // A height of 0 is match-constraint in ConstraintLayout, so each arrow takes its
            // height from its constraints to the list.
            ConstraintLayout.LayoutParams leftParams = new ConstraintLayout.LayoutParams(pop.arrowWidth, 0);
            leftParams.e = recyclerView.getId();
            leftParams.i = recyclerView.getId();
            leftParams.l = recyclerView.getId();
            rootLayout.addView(leftArrow, leftParams);

            ConstraintLayout.LayoutParams rightParams = new ConstraintLayout.LayoutParams(pop.arrowWidth, 0);
            rightParams.h = recyclerView.getId();
            rightParams.i = recyclerView.getId();
            rightParams.l = recyclerView.getId();
            rootLayout.addView(rightArrow, rightParams);

            recyclerView.g(
                    new ActionPopup.ArrowScrollListener(leftArrow, rightArrow)
            );
        }

        // Set only after the list and arrows are fully assembled.
        pop.contentView = rootLayout;
        pop.show(view);
    }

    public final TaskViewModel getViewModel() {
        return (TaskViewModel) viewModel.getValue();
    }

    public static final class Companion {
    }

    /**
     * The view model is created lazily. One delegate is shared by the store, extras and factory
     * providers, so all three resolve the same owner, which is this fragment.
     */
    public WorkOrderListFragment() {
        super(R.layout.fragment_task_list);
        FragmentProvider owner = new FragmentProvider(this);
        b9.d_2 provider$delegate = b9.e_2.b(new StoreOwnerProvider(owner));
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(
                provider$delegate
        );
        CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(
                provider$delegate
        );
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this, n9.v_2.a(TaskViewModel.class),
                viewModelStoreProvider,
                creationExtrasProvider,
                new FactoryProvider(this, provider$delegate)
        );
    }

    /**
     * Requests a page with true. onViewCreated calls this once after wiring the load-more handler.
     */
    public final void refresh() {
        this.getViewModel().nextPage(true);
    }

    public static final class FragmentProvider extends n9.i_2 implements m9.a_2 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object b() {
            return fragment;
        }
    }

    public static final class StoreOwnerProvider extends n9.i_2 implements m9.a_2 {
        public final m9.a_2 provider;

        public StoreOwnerProvider(m9.a_2 provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public final Object b() {
            // The provided object must be a ViewModelStoreOwner; otherwise the cast throws
            // ClassCastException.
            return (ViewModelStoreOwner)this.provider.b();
        }
    }

    public static final class ViewModelStoreProvider extends n9.i_2 implements m9.a_2 {
        public final b9.d_2 owner;

        public ViewModelStoreProvider(b9.d_2 owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object b() {
            ViewModelStore store = FragmentViewModelLazyKt.a(owner).o();
            v.h_2.f(store, "owner.viewModelStore");
            return store;
        }
    }

    public static final class CreationExtrasProvider extends n9.i_2 implements m9.a_2 {
        public final b9.d_2 owner;

        public CreationExtrasProvider(b9.d_2 owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object b() {
            ViewModelStoreOwner store_owner = FragmentViewModelLazyKt.a(owner);
            HasDefaultViewModelProviderFactory ctor_factory;
            if (store_owner instanceof HasDefaultViewModelProviderFactory) {
                ctor_factory = (HasDefaultViewModelProviderFactory) store_owner;
            } else {
                ctor_factory = null;
            }
            b1.a_2 extras;
            if (ctor_factory != null) {
                extras = ctor_factory.b();
            } else {
                extras = null;
            }
            // Falls back to b1.a_2.a_3.b when the owner has no default factory or returns null
            // extras.
            if (extras == null) {
                return b1.a_2.a_3.b;
            } else {
                return extras;
            }
        }
    }

    public static final class FactoryProvider extends n9.i_2 implements m9.a_2 {
        public final Fragment fragment;
        public final b9.d_2 owner;

        public FactoryProvider(Fragment fragment, b9.d_2 owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object b() {
            ViewModelStoreOwner store_owner = FragmentViewModelLazyKt.a(owner);
            HasDefaultViewModelProviderFactory ctor_factory;
            if (store_owner instanceof HasDefaultViewModelProviderFactory) {
                ctor_factory = (HasDefaultViewModelProviderFactory) store_owner;
            } else {
                ctor_factory = null;
            }
            ViewModelProvider.Factory ctor;
            if (ctor_factory != null) {
                ctor = ctor_factory.x();
            } else {
                ctor = null;
            }
            ViewModelProvider.Factory result;
            // The owner's default factory is preferred; fragment.x() is used only when the owner
            // provides none.
            if (ctor != null) {
                result = ctor;
            } else {
                result = fragment.x();
            }
            v.h_2.f(result, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return result;
        }
    }
}
