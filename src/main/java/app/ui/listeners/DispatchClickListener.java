/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * action code and two captured objects; onClick switches on the code, casts owner and payload to
 * the types that branch expects, null-checks them and runs that screen's handler. Branches open
 * search or picker dialogs seeded with text from a binding, launch submit or logout coroutines in
 * a lifecycle scope, reset a form, remove a row view, or decide whether a dialog closes. Which
 * owner and payload types go with which code is set only by whoever constructs the listener, and a
 * mismatch fails at the cast.
 */
package app.ui.listeners;

import accountmanager.AccountManager;
import accountmanager.LogoutCoroutineKt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.AddWorkOrderActivity;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.InBoundResultHandler;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.MaterialQueryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.PurchaseActivity;

import kotlinx.coroutines.Dispatchers;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;

import app.dialog2.ReasonDialogKt;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function1;


import app.mes.ui.MultiCallbackHandler;
import app.mes.ui.ReportWorkDialogFragment;
import app.mes.ui.StartWorkFragment;
import app.mes.ui.StepPickerCallbacks;

import app.binding.AddWorkOrderBinding;
import app.binding.ChipFormBinding;
import app.binding.ExtendedFormBinding;

import mine.FailCallback;
import mine.LoadingCallback;
import ui.mine.MineFragment;
import mine.SuccessCallback;

import app.network.StateBuilder;


import app.purchase.ui.InventorySubmit;
import app.purchase.ui.InventoryTextObserver;
import app.purchase.ui.OutBoundSubmitJob;

import app.databinding.report.ReworkItemBindingBase;
import app.databinding.report.WorkOrderEditBinding;

import kotlin.jvm.internal.Intrinsics;


import app.binding3.MaterialBindingBase;
import app.binding3.MaterialFormBinding;
import app.binding3.ReportSearchBindingBase;
import app.binding3.ScanFormBinding;
import app.binding3.ScanInputBaseBinding;
import app.binding3.ScanItemBinding;


import app.like.search.MaterialSearchDialogFragment;
import app.like.search.OrderSearchDialog;
import app.like.search.PurchaseSearchDialog;
import app.like.search.SearchDialogFragment;

import app.work.tasks.EndDateSelectedHandler;
import app.work.tasks.TaskFilterFragment;


import app.report.viewmodel.StartWorkViewModel;

import app.workorder2.WorkOrderNoteSetter;

import java.util.ArrayList;
import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 11 have dedicated cases, and every other value falls
     * through to the task-filter date picker.
     */
    public final int action;
    /**
     * The object whose handler runs, cast per branch to a dialog callback holder, fragment,
     * activity, binding or parent view; only case 0 tolerates it being null.
     */
    public final Object owner;
    /**
     * The second captured object the branch works on, usually a data binding, a dialog or a view;
     * every branch null-checks it before use.
     */
    public final Object payload;
    public DispatchClickListener(Object o, Object obj,int i) {
        this.action = i;
        this.owner = o;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
            DialogHelper.DialogCallbacks choiceListener = (DialogHelper.DialogCallbacks) this.owner;
            MaterialDialog dialog = (MaterialDialog) this.payload;

            // Only the dialog is required here; a null owner is allowed below and just means
            // nothing can keep the dialog open.
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            boolean handled = false;
            // The dialog stays open only when onConfirm exists and returns true; a null owner, a
            // null onConfirm or a false result all dismiss it.
            if (choiceListener != null) {
                Function1 function = choiceListener.onConfirm;
                if (function != null && (Boolean) function.invoke(dialog)) {
                    handled = true;
                }
            }
            if (!handled) {
                dialog.dismiss();
                return;
            }
                break;

            case 1:
        ReportWorkDialogFragment reportWorkDialogFragment = (ReportWorkDialogFragment) this.owner;
        ExtendedFormBinding extendedFormBinding = (ExtendedFormBinding) this.payload;
        Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(extendedFormBinding, "$this_apply");
        // Passes the first selected status option as the step, or null when nothing is selected,
        // because firstOrNull returns null for an empty selection.
        reportWorkDialogFragment.showReasonPicker((Step) CollectionsKt.firstOrNull(extendedFormBinding.statusOption.getSelectedOptions()), false);
                break;

            case 2:
        StartWorkFragment startWorkFragment = (StartWorkFragment) this.owner;
                ChipFormBinding chipFormBinding = (ChipFormBinding) this.payload;
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
                Intrinsics.checkNotNullParameter(chipFormBinding, "$this_with");
        StartWorkViewModel viewModel = startWorkFragment.getViewModel();
        List<Step> filteredSteps = viewModel.getFilteredSteps();
        Flow stepFlow;
        // A non-null filtered list wins even when it is empty; the full step list is used only
        // when there is no filtered result at all.
        if (filteredSteps != null) {
            stepFlow = FlowKt.flowOn(FlowKt.flowOf(filteredSteps), Dispatchers.getMain());
        } else {
            List<Step> allSteps = viewModel.getAllSteps();
            stepFlow = FlowKt.flowOn(FlowKt.flowOf(allSteps), Dispatchers.getMain());
        }
                // The one-list flow becomes LiveData observed with the view lifecycle, so the
                // StepPickerCallbacks observer, holding the clicked view, binding and fragment, is
                // dropped when the view is destroyed rather than when the fragment is.
                FlowLiveDataConversions.asLiveData(stepFlow, Dispatchers.getMain().getImmediate()).observe(startWorkFragment.getViewLifecycleOwner(), new StepPickerCallbacks(view, chipFormBinding, startWorkFragment));
                break;

            case 3:
        AddWorkOrderActivity addWorkOrderActivity = (AddWorkOrderActivity) this.owner;
        AddWorkOrderBinding addWorkOrderBinding = (AddWorkOrderBinding) this.payload;
        Intrinsics.checkNotNullParameter(addWorkOrderActivity, "this$0");
        Intrinsics.checkNotNullParameter(addWorkOrderBinding, "$this_apply");
        SearchDialogFragment.Companion searchCompanion = SearchDialogFragment.Companion;
        FragmentManager manager = addWorkOrderActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        // Seeds the search with the current material code text, and a WorkOrderNoteSetter bound to
        // the activity is passed to the dialog as its callback.
        searchCompanion.show(manager, addWorkOrderActivity, addWorkOrderBinding.etMaterialCode.getText().toString(), true, new WorkOrderNoteSetter(addWorkOrderActivity));
                break;

            case 4:
        ScanItemBinding scanItemBinding = (ScanItemBinding) this.owner;
        OrderSearchDialog orderSearchDialog = (OrderSearchDialog) this.payload;
        OrderSearchDialog.Companion orderCompanion = OrderSearchDialog.companion;
        Intrinsics.checkNotNullParameter(scanItemBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(orderSearchDialog, "this$0");
        // The keyboard is hidden and the keyword submitted while the dialog is still shown;
        // dismiss comes last.
        KeyboardUtils.hideSoftInput(scanItemBinding.inputText);
        orderSearchDialog.submitKeyword();
        orderSearchDialog.dismiss();
        break;

            case 5:
        InBoundActivity inBoundActivity = (InBoundActivity) this.owner;
        ScanFormBinding scanFormBinding = (ScanFormBinding) this.payload;
        Intrinsics.checkNotNullParameter(inBoundActivity, "this$0");
        Intrinsics.checkNotNullParameter(scanFormBinding, "$this_with");
        PurchaseSearchDialog.Companion companion = PurchaseSearchDialog.companion;
        FragmentManager supportFragmentManager = inBoundActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The batch field text becomes the dialog's key_word argument, so an empty field opens the
        // search with an empty keyword.
        String text = scanFormBinding.batchLayout.getText().toString();
        InBoundResultHandler resultHandler = new InBoundResultHandler(scanFormBinding, inBoundActivity);
        Intrinsics.checkNotNullParameter(text, "text");
        Bundle bundle = new Bundle();
        bundle.putString("key_word", text);
        PurchaseSearchDialog searchDialog = new PurchaseSearchDialog();
        searchDialog.setArguments(bundle);
        // The dialog is shown under the tag search_word, while its answer is expected under the
        // separate result key request_word.
        searchDialog.show(supportFragmentManager, "search_word");
        // Clearing first drops any result left by an earlier search, which the FragmentManager
        // would otherwise hand to the new listener as soon as it is registered on a started
        // activity.
        supportFragmentManager.clearFragmentResult("request_word");
        // Registering under the same key replaces the previous listener, and tying it to the
        // activity removes it when the activity is destroyed; results reach InBoundResultHandler
        // through MultiCallbackHandler.
        supportFragmentManager.setFragmentResultListener("request_word", inBoundActivity, new MultiCallbackHandler(resultHandler, 2));
                break;

            case 6:
        InventoryActivity inventoryActivity = (InventoryActivity) this.owner;
        ScanInputBaseBinding scanInputBaseBinding = (ScanInputBaseBinding) this.payload;
        Intrinsics.checkNotNullParameter(inventoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(scanInputBaseBinding, "$this_with");
        // launchWhenStarted suspends the submit while the activity is below STARTED and cancels it
        // when its lifecycle is destroyed; each click starts its own InventorySubmit job.
        LifecycleOwnerKt.getLifecycleScope(inventoryActivity).launchWhenStarted((scope, cont) -> new InventorySubmit(inventoryActivity, scanInputBaseBinding).submit(cont));
                break;

            case 7:
        MaterialQueryActivity materialQueryActivity = (MaterialQueryActivity) this.owner;
                MaterialBindingBase materialBinding = (MaterialBindingBase) this.payload;
        Intrinsics.checkNotNullParameter(materialQueryActivity, "this$0");
                Intrinsics.checkNotNullParameter(materialBinding, "$this_apply");
        int defaultIndex = MaterialQueryActivity.DEFAULT_INDEX;
        // Clears the scanned input, both material bindings and the list, putting the screen back
        // in its empty state; invalidateAll then makes every binding expression re-evaluate on the
        // next rebind.
        materialQueryActivity.getBinding().scanInputLayout.setText("");
        materialBinding.setMaterial(null);
        materialBinding.materialCard.setMaterial(null);
                materialQueryActivity.getAdapter().setList(CollectionsKt.emptyList());
                materialBinding.invalidateAll();
                break;

            case 8:
        OutBoundActivity outBoundActivity = (OutBoundActivity) this.owner;
                ReportSearchBindingBase reportSearchBinding = (ReportSearchBindingBase) this.payload;
        Intrinsics.checkNotNullParameter(outBoundActivity, "this$0");
                Intrinsics.checkNotNullParameter(reportSearchBinding, "$this_with");
        // Same launch pattern as the inventory submit: OutBoundSubmitJob runs only while the
        // activity is at least STARTED.
        LifecycleOwnerKt.getLifecycleScope(outBoundActivity).launchWhenStarted((scope, cont) -> new OutBoundSubmitJob(outBoundActivity, reportSearchBinding).invoke(cont));
                break;

            case 9:
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.owner;
        MaterialFormBinding materialFormBinding = (MaterialFormBinding) this.payload;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                Intrinsics.checkNotNullParameter(materialFormBinding, "$this_with");
        MaterialSearchDialogFragment.Companion materialCompanion = MaterialSearchDialogFragment.Companion;
        FragmentManager purchaseManager = purchaseActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(purchaseManager, "supportFragmentManager");
        // Opens the material search with the code field text; InventoryTextObserver gets both the
        // binding and the activity so it can act on them when the dialog calls back.
        MaterialSearchDialogFragment.Companion.showDefault(purchaseManager, purchaseActivity, materialFormBinding.codeLayout.getText().toString(), new InventoryTextObserver(materialFormBinding, purchaseActivity));
                break;

            case 10:
        MineFragment mineFragment = (MineFragment) this.owner;
        View targetView = (View) this.payload;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                Intrinsics.checkNotNullParameter(targetView, "$view");
        AccountManager accountManager = AccountManager.instance;
        LifecycleOwner viewLifecycleOwner = mineFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The success, loading and fail callbacks are set before the coroutine is launched, so
        // they are in place before logout runs.
        StateBuilder<kotlin.Unit> stateBuilder = new StateBuilder<>(null, null, null, 7, null);

        stateBuilder.onSuccess = new SuccessCallback(mineFragment, targetView);
        stateBuilder.onLoading = new LoadingCallback(mineFragment);
        stateBuilder.onFail = new FailCallback(mineFragment);
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "owner.lifecycle");
        // The scope comes from the view lifecycle, not the fragment's own, so logout waits while
        // that view is below STARTED and is cancelled when the view is destroyed.
        LifecycleKt.getCoroutineScope(lifecycle).launchWhenStarted((scope, cont) -> LogoutCoroutineKt.logout(stateBuilder, cont));
                break;

            case 11:
        ViewGroup viewGroup = (ViewGroup) this.owner;
        ViewDataBinding reworkItemBinding = (ReworkItemBindingBase) this.payload;
        Intrinsics.checkNotNullParameter(viewGroup, "$parent");
                Intrinsics.checkNotNullParameter(reworkItemBinding, "$this_apply");
        // Removes the rework item's root from the parent captured with it; if that root is not a
        // child of the parent, removeView leaves the parent unchanged.
        viewGroup.removeView(reworkItemBinding.getRoot());
                break;

            default:
        // Any action not matched above ends up here, so the owner must be a TaskFilterFragment and
        // the payload a WorkOrderEditBinding.
        androidx.fragment.app.Fragment taskFilterFragment = (TaskFilterFragment) this.owner;
                WorkOrderEditBinding orderEditBinding = (WorkOrderEditBinding) this.payload;
                TaskFilterFragment.Companion taskCompanion = TaskFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(taskFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(orderEditBinding, "$this_apply");
                // requireContext throws if the fragment is no longer attached; the picked end date
                // goes to EndDateSelectedHandler together with the edit binding.
                ReasonDialogKt.showDatePicker(taskFilterFragment.requireContext(), new EndDateSelectedHandler(orderEditBinding));
                break;
    }}

}
