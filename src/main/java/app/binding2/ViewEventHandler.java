/*
 * Single callback object that adapts several listener interfaces to screen objects. Each instance
 * holds a target and a kind, and whichever interface method the framework calls casts target to
 * the type that method needs. Only the observer path reads kind, choosing among token errors, the
 * report screen's scan result, two search lists and the start-work scan result. The other
 * callbacks handle keyboard content commits, a fragment result carrying a picked word,
 * pull-to-refresh and option selection, so an instance only works for the interface that matches
 * its target.
 */
package app.binding2;

import app.binding.DetailFormBinding;
import app.binding.ChipFormBinding;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mes.ui.DeviceSelectClickListener;
import app.mes.ui.StartWorkFragment;
import app.mes.ui.SearchWordAdapter;
import app.mes.ui.SearchWorkOrderFragment;
import app.mes.ui.ReportWorkClickListener;
import app.like.search.MaterialSearchDialogFragment;
import app.work.tasks.WorkOrderListFragment;
import app.report.click.ActionClickListener;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ScreenClickListener;
import app.ui.helper.NumberFormatter;
import app.work.manager.WorkOrderExtraFields;
import accountmanager.AccountManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.renberia.lib.network.AuthorizationInterceptor;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.report.manager.ReportManager;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ViewEventHandler implements InputConnectionCompat.OnCommitContentListener, Observer, FragmentResultListener, OptionLayout.OptionChoiceListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector for onChanged only; values 1 to 4 pick a case and every other value falls
     * through to the material-search list update.
     */
    public final int kind;
    /**
     * Receiver of the callback, cast on each call to the type the invoked interface method
     * expects, so a target of the wrong type surfaces as a ClassCastException at call time.
     */
    public final Object target;

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; on API 25 and up
        // the read grant is requested before the content URI is used, and the platform
        // InputContentInfo is put in the extras so the receiver can reach it.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The bundle is copied rather than modified so the caller's extras stay untouched; a
            // null bundle becomes a fresh empty one.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source 2 marks the content as coming from the input method.
        ContentInfoCompat.Builder builderCompat = new ContentInfoCompat.Builder(clipData, 2);
        builderCompat.setLinkUri(inputContentInfoCompat.getLinkUri());
        builderCompat.setExtras(bundle);
        return ViewCompat.performReceiveContent(view, builderCompat.build()) == null;
    }

    /*
     * 当对象的值发生变化时调用
     */
    @Override
    public final void onChanged(Object obj) {
        // obj is the observed value and its type depends on the branch: a message string for kind
        // 1, a work order for kinds 2 and 4, a list for the adapters.
        switch (kind) {
            case 1: {
                // The interceptor tears down an active session and opens the login screen.
                ((AuthorizationInterceptor) target).doOnTokenIllegal((String) obj);
                return;
            }
            // Shows the report screen's scan-result card as VISIBLE (0) for a non-null order and
            // hides it as GONE (8) for null, then refreshes detail observation and may submit
            // straight away.
            case 2: {
                ReportWorkActivity this$0 = (ReportWorkActivity) target;
                WorkOrderInfo it = (WorkOrderInfo) obj;
                int defaultIndex = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DetailFormBinding detailFormBinding = (DetailFormBinding) (androidx.viewbinding.ViewBinding) this$0.getBinding().scanResult;
                Intrinsics.checkNotNullExpressionValue(detailFormBinding, "binding.scanResult");
                View root = detailFormBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "this.root");
                root.setVisibility(it != null ? 0 : 8);
                if (it != null) {
                    // Label text is the fixed prefix plus whatever is currently in the work-order
                    // number field, not a value read from the order itself.
                    StringBuilder sb = new StringBuilder();
                    sb.append("扫描结果 : ");
                    sb.append(this$0.getBinding().tvWorkOrderNum.getText());
                    detailFormBinding.materialLabel.setText(sb.toString());
                    detailFormBinding.priceLabel.setText(it.getIdentify());
                    detailFormBinding.typeLabel.setText(it.getDrawingName());
                    WorkOrderExtraFields workOrderExtraFields = WorkOrderExtraFields.instance;
                    TableRow tableRow = detailFormBinding.sizeRow;
                    Intrinsics.checkNotNullExpressionValue(tableRow, "rowExtraField");
                    workOrderExtraFields.fillExtraFieldRows(tableRow, it);
                    TextView stepNameText = detailFormBinding.remarkLabel;
                    Step currentStep = it.getCurrentStep();
                    stepNameText.setText(currentStep != null ? currentStep.getStepName() : null);
                    // Time label is set to the moment this order arrives, formatted down to the
                    // second.
                    detailFormBinding.colorLabel.setText(TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    detailFormBinding.colorLabel.setOnClickListener(new ActionClickListener(detailFormBinding, 7));
                    TextView remainText = detailFormBinding.codeInput;
                    Step currentStep1 = it.getCurrentStep();
                    // Remaining quantity comes from the current step; with no current step the
                    // formatter receives null.
                    remainText.setText(NumberFormatter.format(currentStep1 != null ? Float.valueOf(currentStep1.getRemain()) : null));
                    detailFormBinding.quantityLabel.setOnClickListener(new ScreenClickListener(it, this$0, 1));
                    detailFormBinding.sizeLabel.setOnClickListener(new ClickActionListener(it, this$0, 1));
                    detailFormBinding.iconView.setOnClickListener(new ReportWorkClickListener(this$0, 2));
                    // The root's tag still holds the previously shown order at this point, so
                    // footer views are cleared only when the id changes: scanning order A twice
                    // keeps A's footer, while A followed by B clears it. The comparison has to
                    // happen before the tag is overwritten below.
                    String id = it.getId();
                    Object tag = detailFormBinding.getRoot().getTag();
                    WorkOrderInfo orderInfo = tag instanceof WorkOrderInfo ? (WorkOrderInfo) tag : null;
                    if (!Intrinsics.areEqual(id, orderInfo != null ? orderInfo.getId() : null)) {
                        detailFormBinding.footerLayout.removeAllViews();
                    }
                }
                // Tag is replaced even when the order is null, so the next order is compared
                // against a null id.
                detailFormBinding.getRoot().setTag(it);
                this$0.observeWorkOrderDetail();
                // observeWorkOrderDetail runs on every change, including null; direct submission
                // needs both a non-null order and the report config's direct-submit switch.
                if (it != null && ReportManager.INSTANCE.getConfig().isReportDirectSubmit()) {
                    this$0.submit();
                }
                return;
            }
            // Replaces the work-order search suggestions with the observed list.
            case 3: {
                BaseQuickAdapter adapter = (SearchWordAdapter) target;
                SearchWorkOrderFragment.Companion workOrderFragment = SearchWorkOrderFragment.companion;
                Intrinsics.checkNotNullParameter(adapter, "$listAdapter");
                adapter.setList((List) obj);
                return;
            }
            // Pushes the scanned work order into the start-work form; a null order sets the input
            // to an empty string, disables the hint view and binds null into the result layout.
            case 4: {
                StartWorkFragment startWorkFragment = (StartWorkFragment) target;
                WorkOrderInfo workOrderInfo = (WorkOrderInfo) obj;
                Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
                ChipFormBinding chipFormBinding = startWorkFragment.getBinding();
                Intrinsics.checkNotNull(chipFormBinding);
                String scanText = workOrderInfo != null ? workOrderInfo.getScanText() : null;
                chipFormBinding.inputView.setText(scanText != null ? scanText : "");

                ChipFormBinding chipFormBinding2 = startWorkFragment.getBinding();
                Intrinsics.checkNotNull(chipFormBinding2);
                chipFormBinding2.scanResultBinding.setWorkOrder(workOrderInfo);

                ChipFormBinding chipFormBinding3 = startWorkFragment.getBinding();
                Intrinsics.checkNotNull(chipFormBinding3);
                chipFormBinding3.hintView.setEnabled((Boolean) (workOrderInfo != null ? Boolean.TRUE : Boolean.FALSE));

                ChipFormBinding chipFormBinding4 = startWorkFragment.getBinding();
                Intrinsics.checkNotNull(chipFormBinding4);
                chipFormBinding4.scanResultBinding
                        .clearIcon
                        .setOnClickListener(new DeviceSelectClickListener(startWorkFragment, 1));
                ChipFormBinding chipFormBinding5 = startWorkFragment.getBinding();
                Intrinsics.checkNotNull(chipFormBinding5);
                // Forces the data-binding layout to apply the new work order immediately, so the
                // views show it before this callback returns.
                chipFormBinding5.scanResultBinding.executePendingBindings();
                return;
            }
            // Any kind other than 1 to 4 lands here, so target must then be the material search
            // adapter.
            default: {
                BaseQuickAdapter materialAdapter = (app.like.search.SearchWordAdapter) target;
                MaterialSearchDialogFragment.Companion busDialog = MaterialSearchDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(materialAdapter, "$listAdapter");
                materialAdapter.setList((List) obj);
                return;
            }
        }
    }

    /**
     * Callers pair the target with the interface they register this instance for; kind matters
     * only when the instance is registered as an observer.
     */
    public ViewEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Accepts only the request_word result and ignores other keys; the hash comparison is a quick
     * prefilter before the exact string check. A result without key_word invokes nothing, and a
     * missing key_code is passed as an empty string, so the callback never receives a null code.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        Function2 callback = (Function2) target;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        if (requestKey.hashCode() == 1303367354 && requestKey.equals("request_word")) {
            String word = bundle.getString("key_word");
            if (word != null) {
                String code = bundle.getString("key_code");
                callback.invoke(word, code == null ? "" : code);
            }
        }
    }

    /**
     * Pull to refresh: the fragment reloads its list.
     */
    @Override
    public final void onRefresh() {
        ((WorkOrderListFragment) target).refresh();
    }

    /**
     * Forwards only the first selected option to the callback; an empty selection or a null
     * callback does nothing, and any further selected options are ignored.
     */
    @Override
    public final void onOptionsChanged(OptionLayout layout) {
        Function1 callback = (Function1) target;
        Intrinsics.checkNotNullParameter(layout, "it");
        Step firstOrNull = (Step) CollectionsKt.firstOrNull(layout.getSelectedOptions());
        if (firstOrNull != null && callback != null) {
            callback.invoke(firstOrNull);
        }
    }
}
