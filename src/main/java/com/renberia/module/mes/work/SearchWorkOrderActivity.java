/*
 * Runs the work-order search screen: a vertical RecyclerView backed by WorkOrderAdapter, whose
 * first header is a scan/search bar wired to ScanActionListener and a ClickActionListener in
 * onCreate. showWorkOrderInfo renders a given order by building the result header once, caching it
 * in resultBinding and placing it at header index 1, then filling its scan card, step strip, CAD
 * images and QR code and adding a single footer. Given null, it removes that header and the
 * footers and puts the cursor back in the bar. Both paths then rebuild the adapter's entries.
 * onCreate must run before showWorkOrderInfo, which reads the adapter and header binding it sets.
 */
package com.renberia.module.mes.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reportwork.StepAdapter;
import app.reportwork.WorkOrderAdapter;
import app.base.BaseActivity;
import app.base.ClickActionListener;
import app.binding.FooterSearchBinding;
import app.binding.ScanResultBinding;
import binding.WorkOrderResultBinding;
import common.SearchHeaderBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.gallery.ClickDispatcher;
import app.work.manager.WorkOrderExtraFields;
import app.network.ServiceFactory;
import viewmodel.SearchWorkOrderViewModel;
import app.workorder2.SearchImageClickListener;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.data.bean.CadImage;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import me.jessyan.autosize.utils.AutoSizeUtils;

import coil.Coil;
import coil.request.ImageRequest;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;

public final class SearchWorkOrderActivity extends BaseActivity {
    /**
     * Assigned once in the static block and final, so it always reads 0.
     */
    public static final int INIT_MARKER;
    /**
     * Built in onCreate from the activity layout; its emptyTipsView slot holds the recycler_view
     * list and rootView the content root, both cast back at each use.
     */
    public FooterSearchBinding binding;
    /**
     * Search bar added as the adapter's first header in onCreate; scanInput and tvSearch are cast
     * to ScanInputLayout and TextView at each use.
     */
    public SearchHeaderBinding headerBinding;
    public WorkOrderAdapter adapter;
    /**
     * Null until the first non-null showWorkOrderInfo builds it; it stays set after a null call,
     * so the same header view is put back for the next result.
     */
    public WorkOrderResultBinding resultBinding;
    public final ViewModelLazy viewModel;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Gives ViewModelLazy the activity's default creation extras when the view model is first
     * built.
     */
    public static final class CreationExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Gives ViewModelLazy the activity's default factory; the not-null check throws, naming the
     * value, if it is null.
     */
    public static final class DefaultFactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Gives ViewModelLazy the activity's ViewModelStore, so an instance already held there is
     * reused.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Only sets up the lazy holder; the SearchWorkOrderViewModel is created on first read of its
     * value.
     */
    public SearchWorkOrderActivity() {
        DefaultFactoryProducer defaultFactoryProducer = new DefaultFactoryProducer(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchWorkOrderViewModel.class), new ViewModelStoreProducer(this), defaultFactoryProducer, new CreationExtrasProducer(this));
    }

    /**
     * Shows one work order, or clears the result when passed null. For a non-null order the input,
     * result header, footer, steps, CAD images and QR code are all refreshed. For null the header
     * and footers go and the input is emptied and refocused. Either way the adapter rebuilds its
     * entries from the argument.
     */
    public final void showWorkOrderInfo(WorkOrderInfo workOrderInfo) {
        if (workOrderInfo != null) {
            SearchHeaderBinding searchHeaderBinding = this.headerBinding;
            if (searchHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                throw null;
            }
            ((ScanInputLayout) searchHeaderBinding.scanInput).setText(workOrderInfo.getScanText());
            SearchHeaderBinding searchHeaderBinding2 = this.headerBinding;
            if (searchHeaderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                throw null;
            }
            ((ScanInputLayout) searchHeaderBinding2.scanInput).getInputText().setSelection(workOrderInfo.getScanText().length());
            WorkOrderResultBinding workOrderResultBinding = this.resultBinding;
            if (workOrderResultBinding == null) {
                // The result header is inflated only once; later calls reuse the cached binding
                // and its clear-icon listener.
                View resultView = getLayoutInflater().inflate(R.layout.header_workorder_search_main, null, false);
                // missingId tracks the view being looked up, so a missing one is named in the exception
                // below.
                int missingId = R.id.card_result;
                View cardResult = ViewBindings.findChildViewById(resultView, R.id.card_result);
                if (cardResult != null) {
                    // bind attaches the card's own binding class to the existing view;
                    // setWorkOrder and executePendingBindings below go through it.
                    ScanResultBinding scanResultBinding = ScanResultBinding.bind(cardResult);
                    missingId = R.id.iv_qr;
                    ImageView qrImageView = (ImageView) ViewBindings.findChildViewById(resultView, R.id.iv_qr);
                    if (qrImageView != null) {
                        missingId = R.id.ll_cad;
                        LinearLayout cadLayout = (LinearLayout) ViewBindings.findChildViewById(resultView, R.id.ll_cad);
                        if (cadLayout != null) {
                            missingId = R.id.ll_image;
                            LinearLayout imageListLayout = (LinearLayout) ViewBindings.findChildViewById(resultView, R.id.ll_image);
                            if (imageListLayout != null) {
                                missingId = R.id.ll_step;
                                LinearLayout stepLayout = (LinearLayout) ViewBindings.findChildViewById(resultView, R.id.ll_step);
                                if (stepLayout != null) {
                                    missingId = R.id.recycler_view_step;
                                    RecyclerView stepRecycler = (RecyclerView) ViewBindings.findChildViewById(resultView, R.id.recycler_view_step);
                                    if (stepRecycler != null) {
                                        missingId = R.id.tv_list_title;
                                        TextView listTitleText = (TextView) ViewBindings.findChildViewById(resultView, R.id.tv_list_title);
                                        if (listTitleText != null) {
                                            LinearLayout rootLayout = (LinearLayout) resultView;
                                            // Sets the field and the local together; this is the
                                            // only path that leaves workOrderResultBinding
                                            // non-null, which the check after the chain relies on.
                                            workOrderResultBinding = this.resultBinding = new WorkOrderResultBinding(rootLayout, scanResultBinding, qrImageView, cadLayout, imageListLayout, stepLayout, stepRecycler);
                                            // The clear-icon listener is set once, when the header
                                            // is built, not on every result.
                                            scanResultBinding.clearIcon.setOnClickListener(new ClickDispatcher(this, 7));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Still null means one of the lookups failed, and missingId names the absent view.
                if (workOrderResultBinding == null) {
                    String resourceName = resultView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            WorkOrderAdapter workOrderAdapter = this.adapter;
            if (workOrderAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            LinearLayout root = workOrderResultBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // replace the result header at position 1 if it is already there, otherwise add it
            ViewGroup headerLayout = workOrderAdapter.getHeaderLayout();
            // Index 0 holds the search bar added in onCreate, so more than one child means a
            // result header already sits at 1; the null test covers an adapter with no header
            // layout yet.
            if (headerLayout != null && headerLayout.getChildCount() > 1) {
                ViewGroup headerLayout2 = workOrderAdapter.getHeaderLayout();
                if (headerLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHeaderLayout");
                    throw null;
                }
                // Whatever sits at index 1 is removed and the current root is put back there; when
                // resultBinding is reused this removes and re-adds the same view.
                headerLayout2.removeViewAt(1);
                ViewGroup headerLayout3 = workOrderAdapter.getHeaderLayout();
                if (headerLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHeaderLayout");
                    throw null;
                }
                headerLayout3.addView(root, 1);
            } else {
                // With only the search bar present, the result header is inserted at index 1,
                // directly below it.
                workOrderAdapter.addHeaderView(root, 1, 1);
            }
            workOrderResultBinding.scanResult.setWorkOrder(workOrderInfo);
            ScanResultBinding scanResult = workOrderResultBinding.scanResult;
            WorkOrderExtraFields workOrderExtraFields = WorkOrderExtraFields.instance;
            // Both row flags come from the same isCustomerNameEmpty call, so the first and second
            // rows are always shown or hidden together.
            scanResult.setShowSecondRow(!workOrderExtraFields.isCustomerNameEmpty());
            workOrderResultBinding.scanResult.setShowFirstRow(!workOrderExtraFields.isCustomerNameEmpty());
            workOrderResultBinding.scanResult.setImagePath(workOrderInfo.getMaterialImage());
            // Applies pending data-binding changes right away instead of on the next frame, so the
            // card is current before the list is rebuilt.
            workOrderResultBinding.scanResult.executePendingBindings();
            WorkOrderAdapter workOrderAdapter2 = this.adapter;
            if (workOrderAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // All footers are removed before one is added, so repeated results do not stack
            // footers.
            workOrderAdapter2.removeAllFooterView();
            WorkOrderAdapter workOrderAdapter3 = this.adapter;
            if (workOrderAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // A new footer is inflated on every result; the cast requires that layout's root to be
            // a FrameLayout.
            FrameLayout footerRoot = (FrameLayout) FooterSearchBinding.inflate(getLayoutInflater()).rootView;
            Intrinsics.checkNotNullExpressionValue(footerRoot, "inflate(layoutInflater).root");
            workOrderAdapter3.addFooterView(footerRoot, -1, LinearLayout.VERTICAL);
            List<Step> steps = workOrderInfo.getSteps();
            // Only a null step list hides the strip; an empty list still shows it with no items.
            if (steps != null) {
                View llStep = workOrderResultBinding.stepLayout;
                Intrinsics.checkNotNullExpressionValue(llStep, "llStep");
                llStep.setVisibility(0);
                RecyclerView stepRecycler = workOrderResultBinding.stepRecycler;
                // Orientation 0 is horizontal and the layout is not reversed, so steps run left to
                // right.
                stepRecycler.setLayoutManager(new LinearLayoutManager(stepRecycler.getContext(), 0, false));
                String currentStepId = workOrderInfo.getCurrentStepId();
                stepRecycler.setAdapter(new StepAdapter(steps, currentStepId));
            } else {
                View llStep2 = workOrderResultBinding.stepLayout;
                Intrinsics.checkNotNullExpressionValue(llStep2, "llStep");
                llStep2.setVisibility(8);
            }
            // Keeps only non-blank CAD paths in their source order; for example entries "a", " "
            // and "b" give ["a", "b"], and a null CAD list leaves it empty.
            ArrayList cadPaths = new ArrayList();
            Iterable cadImages = workOrderInfo.getCadImages();
            if (cadImages != null) {
                for (CadImage cadImage : (Iterable<CadImage>) cadImages) {
                    // isBlank also treats whitespace-only strings as blank, so such entries are
                    // dropped.
                    if (!StringsKt.isBlank(cadImage.getCads())) {
                        cadPaths.add(cadImage.getCads());
                    }
                }
            }
            if (!cadPaths.isEmpty()) {
                // Old images are removed only when there are new ones; with no paths the previous
                // images stay in the layout, but llCad is hidden below.
                workOrderResultBinding.imageLayout.removeAllViews();
                Iterator iterator = cadPaths.iterator();
                // index is the position within the filtered list, so in the example above "b" opens
                // at index 1, not 2.
                int index = 0;
                while (iterator.hasNext()) {
                    // nextIndex is taken before the listener is built, but the listener captures
                    // index, so the first image gets 0 and the second 1.
                    int nextIndex = index + 1;
                    String cadPath = (String) iterator.next();
                    Context context = workOrderResultBinding.imageLayout.getContext();
                    AppCompatImageView cadImageView = new AppCompatImageView(context, null);
                    ViewGroup imageLayout = workOrderResultBinding.imageLayout;
                    // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; ImageLoadTarget later
                    // overwrites this height to match the image's ratio.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    // Converts 10 dp to pixels through the application context to space each image
                    // from the one above.
                    layoutParams.topMargin = AutoSizeUtils.dp2px(Utils.getApp(), 10);
                    // The view is added before loading starts; ImageLoadTarget resizes it only if
                    // it has a measured width by the time the image arrives, and otherwise just
                    // sets the drawable.
                    imageLayout.addView(cadImageView, layoutParams);
                    Context context2 = cadImageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "imageView.context");
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
                    requestBuilder.data(cadPath);
                    requestBuilder.target(new ImageLoadTarget(cadImageView));
                    ImageRequest request = requestBuilder.build();
                    Context context3 = cadImageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "imageView.context");
                    // enqueue returns at once and the image arrives later through ImageLoadTarget.
                    Coil.imageLoader(context3).enqueue(request);
                    cadImageView.setOnClickListener(new SearchImageClickListener(this, cadPaths, index));
                    index = nextIndex;
                }
            }
            View llCad = workOrderResultBinding.cadLayout;
            Intrinsics.checkNotNullExpressionValue(llCad, "llCad");
            // VISIBLE (0) when at least one CAD path survived filtering, otherwise GONE (8).
            llCad.setVisibility(!cadPaths.isEmpty() ? 0 : 8);
            View ivQr = workOrderResultBinding.qrImage;
            Intrinsics.checkNotNullExpressionValue(ivQr, "ivQr");
            String barCode = workOrderInfo.getBarCode();
            // blankFlag is 1 for a null or blank bar code and 0 otherwise. The QR view is therefore
            // VISIBLE (0) only for a non-blank code and GONE (8) otherwise.
            int blankFlag = 1;
            if (!(barCode == null || StringsKt.isBlank(barCode))) {
                blankFlag = 0;
            }
            ivQr.setVisibility((blankFlag ^ 1) != 0 ? 0 : 8);
            String barCode2 = workOrderInfo.getBarCode();
            // Repeats the blank test used for the visibility, so the QR bitmap is built exactly
            // when the QR view is visible.
            boolean isBarCodeBlank = barCode2 == null || StringsKt.isBlank(barCode2);
            if (!isBarCodeBlank) {
                ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
                // encodedPath replaces any path already in baseUrl with the fixed segment as
                // given, while appendQueryParameter encodes the bar code as the code parameter.
                Uri detailUri = Uri.parse(ServiceFactory.baseUrl).buildUpon().encodedPath("workoderdetail").appendQueryParameter("code", workOrderInfo.getBarCode()).build();
                // The detail URL is drawn as a 300 by 300 bitmap by ScanUtil with default build
                // options and shown in the QR view.
                workOrderResultBinding.qrImage.setImageBitmap(ScanUtil.buildBitmap(detailUri.toString(), 3, 300, 300, new HmsBuildBitmapOption.Creator().create()));
            }
        } else {
            WorkOrderResultBinding workOrderResultBinding2 = this.resultBinding;
            // If a result header was ever built, its root is removed from the adapter;
            // resultBinding itself is kept for the next result.
            if (workOrderResultBinding2 != null) {
                WorkOrderAdapter workOrderAdapter = this.adapter;
                if (workOrderAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                LinearLayout root = workOrderResultBinding2.root;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                workOrderAdapter.removeHeaderView(root);
            }
            WorkOrderAdapter workOrderAdapter2 = this.adapter;
            if (workOrderAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            workOrderAdapter2.removeAllFooterView();
            SearchHeaderBinding searchHeaderBinding = this.headerBinding;
            if (searchHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                throw null;
            }
            ((ScanInputLayout) searchHeaderBinding.scanInput).setText("");
            SearchHeaderBinding searchHeaderBinding2 = this.headerBinding;
            if (searchHeaderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                throw null;
            }
            ((ScanInputLayout) searchHeaderBinding2.scanInput).getInputText().requestFocus();
            SearchHeaderBinding searchHeaderBinding3 = this.headerBinding;
            if (searchHeaderBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                throw null;
            }
            ((ScanInputLayout) searchHeaderBinding3.scanInput).postDelayed(() -> KeyboardUtils.showSoftInput(((ScanInputLayout) searchHeaderBinding3.scanInput).getInputText()), 300L);
        }
        WorkOrderAdapter workOrderAdapter4 = this.adapter;
        if (workOrderAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Runs on both paths, so the adapter is rebuilt from null when the result was cleared.
        workOrderAdapter4.rebuildEntries(workOrderInfo);
    }

    /**
     * The toolbar's one action opens the add-work-order form.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the item on the toolbar instead of the overflow menu, and
        // the attached intent starts AddWorkOrderActivity when the item is chosen.
        menu.add("添加工单").setIntent(new Intent(this, AddWorkOrderActivity.class)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; its root must be a LinearLayout, as the binding constructor's
        // cast requires.
        View contentView = getLayoutInflater().inflate(R.layout.activity_workorder_search, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentView, R.id.recycler_view);
        if (recyclerView != null) {
            this.binding = new FooterSearchBinding((LinearLayout) contentView, recyclerView, 0);
            View headerView = getLayoutInflater().inflate(R.layout.header_workorder_search, null, false);
            // missingId names the first missing view of the header layout in the exception below.
            int missingId = R.id.scan_input;
            ScanInputLayout scanInputLayout = (ScanInputLayout) ViewBindings.findChildViewById(headerView, R.id.scan_input);
            if (scanInputLayout != null) {
                missingId = R.id.tv_search;
                TextView searchText = (TextView) ViewBindings.findChildViewById(headerView, R.id.tv_search);
                if (searchText != null) {
                    this.headerBinding = new SearchHeaderBinding((LinearLayout) headerView, scanInputLayout, searchText);
                    FooterSearchBinding footerSearchBinding = this.binding;
                    if (footerSearchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The content view is set only after both layouts pass their lookups, so a
                    // missing header view throws before anything is shown.
                    setContentView((LinearLayout) footerSearchBinding.rootView);
                    this.adapter = new WorkOrderAdapter();
                    FooterSearchBinding footerSearchBinding2 = this.binding;
                    if (footerSearchBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView workOrderList = (RecyclerView) footerSearchBinding2.emptyTipsView;
                    // Orientation 1 is vertical and not reversed.
                    workOrderList.setLayoutManager(new LinearLayoutManager(workOrderList.getContext(), 1, false));
                    WorkOrderAdapter workOrderAdapter = this.adapter;
                    if (workOrderAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    workOrderList.setAdapter(workOrderAdapter);
                    WorkOrderAdapter workOrderAdapter2 = this.adapter;
                    if (workOrderAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    SearchHeaderBinding searchHeaderBinding = this.headerBinding;
                    if (searchHeaderBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                        throw null;
                    }
                    LinearLayout root = (LinearLayout) searchHeaderBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "headerBinding.root");
                    // The search bar becomes the first header, and showWorkOrderInfo places
                    // results at index 1 directly below it.
                    workOrderAdapter2.addHeaderView(root, -1, 1);
                    SearchHeaderBinding searchHeaderBinding2 = this.headerBinding;
                    if (searchHeaderBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerBinding");
                        throw null;
                    }
                    ((TextView) searchHeaderBinding2.tvSearch).setOnClickListener(new ClickActionListener(searchHeaderBinding2, this, 2));
                    ((ScanInputLayout) searchHeaderBinding2.scanInput).setOnActionListener(new ScanActionListener(searchHeaderBinding2, this));
                    WorkOrderExtraFields workOrderExtraFields = WorkOrderExtraFields.instance;
                    WorkOrderExtraFields.observe(this, null, 6);
                    return;
                }
            }
            // Reached when scan_input or tv_search is absent from the header layout; missingId
            // names the one that was missing first.
            String resourceName = headerView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when recycler_view is missing; the header layout is not inflated in that
        // case.
        String resourceName2 = contentView.getResources().getResourceName(R.id.recycler_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
