/*
 * Shows work orders in a vertical list with a header row, backed by a TaskViewModel scoped to this
 * fragment. onViewCreated wires the adapter, swipe-to-refresh, the LiveData observers and
 * load-more, then requests data with refresh(). When the extra-field configuration is emitted, the
 * header labels and the widths of the list and its container are recomputed from the number of
 * fields. Each row can open a popup through showActions. Its entries depend on the order's assign
 * status, its assign id and the current account's permissions, and they dispatch to handler
 * objects that call back into this fragment.
 */
package app.work.tasks;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import accountmanager.AccountManager;
import app.like.search.SearchResultClickListener;
import app.mes.ui.CallbackDispatcher;
import app.mes.ui.CompositeCallback;
import app.mes.ui.DispatchingObserver;
import app.common.CommonUtilsKt;
import app.binding2.ViewEventHandler;
import app.work.manager.ExtraFieldMap;
import app.work.manager.ExtraFieldNameMapper;
import app.work.manager.WorkOrderExtraFields;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import app.scan.UiCallback;
import workorder.task.TaskAdapter;
import workorder.task.ZebraStripeDecoration;
import app.workorder.viewmodel.TaskViewModel;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.mes.work.manager.ExtraField;
import com.renberia.report.R;

import java.util.List;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import kotlin.collections.CollectionsKt;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 工单列表。
 */
public final class WorkOrderListFragment extends Fragment implements ActionMenuListener {
    public static final Companion Companion = new Companion();
    /**
     * Set in onViewCreated. Reading it earlier, for example from the extra-fields observer, finds
     * null.
     */
    public TaskAdapter adapter;
    public ViewGroup contentContainer;
    public RecyclerView recyclerView;
    /**
     * Built in the constructor but resolved only on the first getViewModel() call.
     */
    public final ViewModelLazy viewModel;

    /**
     * Receives each ExtraFieldMap emission. It shows or hides the header labels, resizes the list
     * to fit all extra fields, and rebinds the rows. It uses the adapter field without a null
     * check, so it must only run after onViewCreated has assigned it.
     */
    private final class ExtraFieldsObserver extends Lambda implements Function1 {
        ExtraFieldsObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            ExtraFieldMap it = (ExtraFieldMap) value;
            Intrinsics.checkNotNullParameter(it, "it");
            Log.d("taskHeader", String.valueOf(it.getFields("extendField").size()));

            View headerView = adapter.getHeaderLayout();
            View customerNameView;
            if (headerView != null) {
                customerNameView = headerView.findViewById(R.id.tv_label_customer);
            } else {
                customerNameView = null;
            }
            if (customerNameView != null) {
                // Each customer label is hidden (GONE) when WorkOrderExtraFields reports that the
                // related value is empty, and shown otherwise.
                customerNameView.setVisibility(
                        WorkOrderExtraFields.instance.isCustomerNameEmpty() ? View.GONE : View.VISIBLE
                );
            }
            View headerView_ = adapter.getHeaderLayout();
            View customerNoView;
            if (headerView_ != null) {
                customerNoView = headerView_.findViewById(R.id.tv_label_customer_no);
            } else {
                customerNoView = null;
            }
            if (customerNoView != null) {
                customerNoView.setVisibility(
                        WorkOrderExtraFields.instance.isCustomerNoEmpty() ? View.GONE : View.VISIBLE
                );
            }

            // Header width grows by 50dp per extra field on top of a 540dp base.
            int fieldCount = 0;
            // Counts fields across every group in the map, not only "extendField". For example, 2
            // extendField entries plus 1 entry in another group give 3 × 50 + 540 = 690dp,
            // converted to pixels with the application context.
            for (List<ExtraField> fieldList : it.extraFields.values()) {
                fieldCount += fieldList.size();
            }
            int headerWidth_ = AutoSizeUtils.dp2px(Utils.getApp(), fieldCount * 50 + 540);
            
            ViewGroup.LayoutParams contentParams;
            if (contentContainer != null) {
                contentParams = contentContainer.getLayoutParams();
            } else {
                contentParams = null;
            }
            if (contentParams != null) {
                // The width is written into the existing LayoutParams object in place. Nothing
                // here calls setLayoutParams or requestLayout, so it takes effect at the next
                // layout pass.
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
            View headerView__ = adapter.getHeaderLayout();
            if (headerView__ != null) {
                extraField_ = (TextView) headerView__.findViewById(R.id.tv_label_extra);
            } else {
                extraField_ = null;
            }
            TextView extraField = extraField_;

            if (extraField != null) {
                WorkOrderExtraFields extra = WorkOrderExtraFields.instance;
                List<ExtraField> extraFieldList = it.getFields("extendField");
                // 8 is View.GONE; 0 below is View.VISIBLE.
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
                        // The weight is 2 per field, so three extendField entries give weight 6
                        // inside the header's LinearLayout. Other layout params types keep their
                        // weight.
                        layoutParams.weight = extraFieldList.size() * (float)2;
                    }

                    extraField.setVisibility(0);
                    // Joins the fields with "/" and no prefix or suffix. The limit of -1 means no
                    // limit, so the "..." truncation marker is never applied. ExtraFieldNameMapper
                    // turns each field into its text.
                    extraField.setText(
                            CollectionsKt.joinToString(
                                    extraFieldList, "/", "", "", -1, "...",
                                    ExtraFieldNameMapper.instance
                            )
                    );
                }
            }

            // Rebinds all rows so they are redrawn against the new header layout.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * The order matters: the adapter must exist before it is attached, before load-more is wired
     * and before the extra-fields observer can fire. refresh() runs only after the result observer
     * is registered.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        contentContainer = view.findViewById(R.id.fl_content);

        recyclerView = view.findViewById(R.id.recycler_view);

        TaskAdapter adapter = new TaskAdapter(this);
        this.adapter = adapter;

        // In this adapter library's addHeaderView(view, index, orientation), index -1 appends the
        // header and 1 is LinearLayout.VERTICAL.
        adapter.addHeaderView(
                getLayoutInflater().inflate(R.layout.item_task_list_header, null, false),
                -1, 1
        );

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.getContext();
            // Orientation 1 is vertical, and false keeps items in normal (not reversed) order.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            TaskAdapter listAdapter = this.adapter;

            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            recyclerView.setAdapter(listAdapter);
            recyclerView.addItemDecoration(new ZebraStripeDecoration());
        }

        // The cast assumes R.id.swipe_refresh is a SwipeRefreshLayout in this layout. If the id is
        // missing, the next line throws NullPointerException.
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(
                R.id.swipe_refresh
        );
        swipeRefreshLayout.setOnRefreshListener(new ViewEventHandler(this, 8));

        final TextView countView = (TextView)view.findViewById(R.id.tv_count);
        // Both observers are tied to the view lifecycle, so they stop receiving updates when the
        // view is destroyed and are registered again on the next onViewCreated.
        getViewModel().getKeyword().observe(
                getViewLifecycleOwner(), new UiCallback(countView, 6)
        );
        getViewModel().getResult().observe(
                getViewLifecycleOwner(), new CompositeCallback(swipeRefreshLayout, this)
        );
        
        TaskAdapter taskAdapter = this.adapter;
        if (taskAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        BaseLoadMoreModule loadMoreModule = taskAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new CallbackDispatcher(this, 6));
        // Requests data after every observer above is in place, so the result reaches the
        // CompositeCallback observer.
        refresh();

        WorkOrderExtraFields.observe(
                getViewLifecycleOwner(), new ExtraFieldsObserver(), 2
        );
    }

    /**
     * Builds the popup afresh on every call. The detail entry is always present; the other entries
     * depend on the order and the account's permissions.
     */
    @Override
    public final void showActions(View view, WorkOrderInfo info) {
        Intrinsics.checkNotNullParameter(view, "view");

        Context context = view.getContext();
        // Each action cell is 56dp square, converted to pixels.
        int itemWidth = CommonUtilsKt.dpToPx(56);
        int itemHeight = CommonUtilsKt.dpToPx(56);
        QMUIQuickAction pop = new QMUIQuickAction(context, itemWidth, itemHeight);
        pop.actionWidth(itemWidth);
        pop.actionHeight(itemHeight);

        // A touch outside the popup closes it without running an action.
        pop.dismissIfOutsideTouch(true);
        pop.radius(CommonUtilsKt.dpToPx(20));

        pop.arrowSize(CommonUtilsKt.dpToPx(18), CommonUtilsKt.dpToPx(10));
        pop.offsetYIfTop(CommonUtilsKt.dpToPx(10));

        pop.offsetX(0);

        QMUIQuickAction.Action detailAction = new QMUIQuickAction.Action();
        detailAction.icon(R.drawable.ic_detail_24dp);
        detailAction.text("详情");
        detailAction.onClick(new WorkOrderActionHandler(this, info, 0));
        pop.addAction(detailAction);

        // The start and report entries are each added independently, so an order with status 2 may
        // show both, one or neither.
        if (info.getAssignStatus() == 2 && AccountManager.instance.hasPermission("site:my:start")) {
            QMUIQuickAction.Action startAction = new QMUIQuickAction.Action();
            startAction.icon(R.drawable.ic_start_work_24dp);
            startAction.text("上工");
            startAction.onClick(new SearchResultClickListener(this, info));
            pop.addAction(startAction);
        }
        if (info.getAssignStatus() == 2 && AccountManager.instance.hasPermission("site:my:report")) {
            QMUIQuickAction.Action reportAction = new QMUIQuickAction.Action();
            reportAction.icon(R.drawable.ic_report_24dp);
            reportAction.text("报工");
            reportAction.onClick(new CompositeCallback(this, info));
            pop.addAction(reportAction);
        }

        String assignId = info.getAssignId();
        // The complete and cancel entries need a non-empty assign id. For example, with status 2,
        // an empty assign id and both start and report permissions, the popup shows detail, start
        // and report only.
        if (!(assignId == null || assignId.length() == 0)) {
            if (info.getAssignStatus() == 2 && AccountManager.instance.hasPermission("site:my:complete")) {
                QMUIQuickAction.Action completeAction = new QMUIQuickAction.Action();
                completeAction.icon(R.drawable.ic_complete_24dp);
                completeAction.text("完成任务");
                completeAction.onClick(new DispatchingObserver(this, info, 3));
                pop.addAction(completeAction);
            } else if (info.getAssignStatus() == 3 && AccountManager.instance.hasPermission("site:my:cancel")) {
                QMUIQuickAction.Action cancelAction = new QMUIQuickAction.Action();
                cancelAction.icon(R.drawable.ic_cancel_24dp);
                cancelAction.text("取消完成");
                // Action 1 takes WorkOrderActionHandler's default branch, which asks for
                // confirmation before cancelling completion.
                WorkOrderActionHandler cancelHandler = new WorkOrderActionHandler(this, info, 1);
                cancelAction.onClick(cancelHandler);
                pop.addAction(cancelAction);
            }
        }

        // The library lays out the items and, when they overflow, its own page arrows.
        pop.show(view);
    }

    /**
     * The first call creates or fetches the TaskViewModel from this fragment's ViewModelStore.
     * Later calls return the same instance. It needs the fragment to be attached, because a
     * detached fragment's store cannot be reached.
     */
    public final TaskViewModel getViewModel() {
        return (TaskViewModel) viewModel.getValue();
    }

    public static final class Companion {
    }

    public WorkOrderListFragment() {
        // The layout id lets Fragment's default onCreateView inflate fragment_task_list, which
        // onViewCreated then searches for its views.
        super(R.layout.fragment_task_list);
        FragmentProvider owner = new FragmentProvider(this);
        // The store owner is resolved once and cached by LazyKt.lazy. The store, creation-extras
        // and factory providers all read this one cached owner, which is this fragment.
        Lazy provider$delegate = LazyKt.lazy(new StoreOwnerProvider(owner));
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(
                provider$delegate
        );
        CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(
                provider$delegate
        );
        // The four providers are called only when the ViewModelLazy is first read, not during
        // construction.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(TaskViewModel.class),
                viewModelStoreProvider,
                creationExtrasProvider,
                new FactoryProvider(this, provider$delegate)
        );
    }

    public final void refresh() {
        // Passes true to the view model's paging call. onViewCreated calls this once after wiring
        // its observers.
        this.getViewModel().nextPage(true);
    }

    /**
     * Zero-argument function that returns the fragment it holds.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts the provided object to ViewModelStoreOwner. A provider returning anything else makes
     * this throw ClassCastException.
     */
    public static final class StoreOwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public StoreOwnerProvider(Function0 provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner)this.provider.invoke();
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy owner;

        public ViewModelStoreProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // Reads the cached owner's store. For a Fragment owner this throws
            // IllegalStateException when the fragment is detached.
            ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
        }
    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Lazy owner;

        public CreationExtrasProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // An owner without HasDefaultViewModelProviderFactory gets no default extras.
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            CreationExtras extras;
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            // Falls back to CreationExtras.Empty when the owner has no default factory or returns null
            // extras.
            if (extras == null) {
                return CreationExtras.Empty.INSTANCE;
            } else {
                return extras;
            }
        }
    }

    public static final class FactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProvider(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // The owner comes from the same cached lazy as the store and extras, so the factory
            // and store belong to one owner.
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory defaultFactory;
            if (factoryOwner != null) {
                defaultFactory = factoryOwner.getDefaultViewModelProviderFactory();
            } else {
                defaultFactory = null;
            }
            ViewModelProvider.Factory result;
            // The owner's default factory is preferred; fragment.getDefaultViewModelProviderFactory() is used only when the owner
            // provides none.
            if (defaultFactory != null) {
                result = defaultFactory;
            } else {
                result = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return result;
        }
    }
}
