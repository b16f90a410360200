package app.ui.listeners;

import accountmanager.AccountManager;
import accountmanager.LogoutCoroutine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.m_2;

import collections.EmptyList;
import collections.ListExtensionsKt;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.work.AddWorkOrderActivity;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.InBoundResultHandler;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.MaterialQueryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.PurchaseActivity;
import com.renberia.report.ui.quality.QualityTestingActivity;

import coroutines.Dispatchers;

import app.dialog.PickerDialog;

import app.dialog2.ReasonDialogKt;

import dispatchers.ContextHolder;
import dispatchers.MainDispatcher;

import flow.Flow2;
import flow.ListFlow;

import app.functions.OneArgFunction;

import app.ui.helper.ViewHelpers;

import mes.FragmentResultDispatcher;
import mes.ReportWorkDialogFragment;
import mes.StartWorkFragment;
import app.mes.ui.StepPickerCallbacks;

import app.binding.AddWorkOrderBinding;
import app.binding.ChipFormBinding;
import app.binding.ExtendedFormBinding;

import mine.FailCallback;
import mine.LoadingCallback;
import ui.mine.MineFragment;
import mine.SuccessCallback;

import app.network.StateBuilder;

import provider.ContextProvider;

import app.purchase.ui.InventorySubmit;
import app.purchase.ui.InventoryTextObserver;
import app.purchase.ui.OutBoundSubmitJob;

import app.databinding.report.ReworkItemBindingBase;
import app.databinding.report.WorkOrderEditBinding;

import runtime.Intrinsics;

import scheduling.Scheduler;

import scmbinding.MaterialBinding;
import app.binding3.MaterialFormBinding;
import scmbinding.ReportSearchBinding;
import app.binding3.ScanFormBinding;
import app.binding3.ScanInputBaseBinding;
import app.binding3.ScanItemBinding;

import scopes.LifecycleScopes;

import app.like.search.MaterialSearchDialogFragment;
import app.like.search.OrderSearchDialog;
import app.like.search.PurchaseSearchDialog;
import app.like.search.SearchDialogFragment;

import app.work.tasks.EndDateSelectedHandler;
import app.work.tasks.TaskFilterFragment;

import utils.CoroutineUtils;

import app.report.viewmodel.StartWorkViewModel;

import app.workorder2.WorkOrderNoteSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * One click listener shared by many screens. action picks the branch, and owner and payload are
 * cast to the types that branch expects. Pairing an action with other types fails with
 * ClassCastException on the click, not at construction.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object payload;
    /**
     * The argument order is owner, payload, then action.
     */
    public DispatchClickListener(Object o, Object obj,int i) {
        this.action = i;
        this.owner = o;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 11 falls to the default branch.
        switch (this.action){
            case 0:
            WheelPickerView.ChoiceListener choiceListener = (WheelPickerView.ChoiceListener) this.owner;
            PickerDialog dialog = (PickerDialog) this.payload;

            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            // The dialog stays open only when the callback returns true; a missing listener or
            // callback dismisses it. A null result from invoke fails when unboxed to Boolean.
            boolean handled = false;
            if (choiceListener != null) {
                OneArgFunction function = choiceListener.callback;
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
        int reportStable = ReportWorkDialogFragment.$stable;
        Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(extendedFormBinding, "$this_apply");
        // The reason picker gets the currently selected status options as a list.
        reportWorkDialogFragment.showReasonPicker(ListExtensionsKt.toList(extendedFormBinding.statusOption.getSelectedOptions()), false);
                break;

            case 2:
        StartWorkFragment startWorkFragment = (StartWorkFragment) this.owner;
                ChipFormBinding chipFormBinding = (ChipFormBinding) this.payload;
        int startStable = StartWorkFragment.$stable;
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
                Intrinsics.checkNotNullParameter(chipFormBinding, "$this_with");
        StartWorkViewModel viewModel = startWorkFragment.getViewModel();
        List<Step> filteredSteps = viewModel.filteredSteps;
        Flow2 stepFlow;
        // Offers the filtered steps when that list exists and all steps otherwise. Both are
        // emitted on the main dispatcher.
        if (filteredSteps != null) {
            ListFlow listFlow = new ListFlow(filteredSteps);
            Scheduler scheduler = Dispatchers.defaultScheduler;
            stepFlow = CoroutineUtils.flowOn(listFlow, MainDispatcher.instance);
        } else {
            ArrayList allSteps = viewModel.allSteps;
            ListFlow listFlow = new ListFlow(allSteps);
            Scheduler scheduler = Dispatchers.defaultScheduler;
            stepFlow = CoroutineUtils.flowOn(listFlow, MainDispatcher.instance);
        }
                // StepPickerCallbacks receives the steps together with the clicked view and the
                // chip form binding.
                m_2.a(stepFlow, ((ContextHolder) ContextProvider.get()).context).e(startWorkFragment.u(), new StepPickerCallbacks(view, chipFormBinding, startWorkFragment));
                break;

            case 3:
        AddWorkOrderActivity addWorkOrderActivity = (AddWorkOrderActivity) this.owner;
        AddWorkOrderBinding addWorkOrderBinding = (AddWorkOrderBinding) this.payload;
        int addStable = AddWorkOrderActivity.$stable;
        Intrinsics.checkNotNullParameter(addWorkOrderActivity, "this$0");
        Intrinsics.checkNotNullParameter(addWorkOrderBinding, "$this_apply");
        SearchDialogFragment.Companion searchCompanion = SearchDialogFragment.Companion;
        FragmentManager manager = addWorkOrderActivity.C();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        // The current search input text seeds the search, and WorkOrderNoteSetter receives the
        // choice.
        searchCompanion.show(manager, addWorkOrderActivity, addWorkOrderBinding.searchInput.getText().toString(), true, new WorkOrderNoteSetter(addWorkOrderActivity));
                break;

            case 4:
        ScanItemBinding scanItemBinding = (ScanItemBinding) this.owner;
        OrderSearchDialog orderSearchDialog = (OrderSearchDialog) this.payload;
        OrderSearchDialog.Companion orderCompanion = OrderSearchDialog.Companion;
        Intrinsics.checkNotNullParameter(scanItemBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(orderSearchDialog, "this$0");
        // The keyboard is hidden before the dialog's own calls run.
        ViewHelpers.hideKeyboard(scanItemBinding.input);
        orderSearchDialog.f0();
        orderSearchDialog.a0(false, false);
        break;

            case 5:
        InBoundActivity inBoundActivity = (InBoundActivity) this.owner;
        ScanFormBinding scanFormBinding = (ScanFormBinding) this.payload;
        Intrinsics.checkNotNullParameter(inBoundActivity, "this$0");
        Intrinsics.checkNotNullParameter(scanFormBinding, "$this_with");
        PurchaseSearchDialog.Companion companion = PurchaseSearchDialog.companion;
        FragmentManager supportFragmentManager = inBoundActivity.C();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The batch field text reaches the dialog under the argument key "key_word".
        String text = scanFormBinding.batchLayout.getText().toString();
        InBoundResultHandler resultHandler = new InBoundResultHandler(scanFormBinding, inBoundActivity);
        Intrinsics.checkNotNullParameter(text, "text");
        Bundle bundle = new Bundle();
        bundle.putString("key_word", text);
        PurchaseSearchDialog searchDialog = new PurchaseSearchDialog();
        searchDialog.W(bundle);
        searchDialog.e0(supportFragmentManager, "search_word");
        supportFragmentManager.f();
        supportFragmentManager.e("request_word");
        // Results are matched to InBoundResultHandler by the key "request_word", which differs
        // from the dialog tag "search_word".
        supportFragmentManager.e0("request_word", inBoundActivity, new FragmentResultDispatcher(resultHandler, 2));
                break;

            case 6:
        InventoryActivity inventoryActivity = (InventoryActivity) this.owner;
        ScanInputBaseBinding scanInputBaseBinding = (ScanInputBaseBinding) this.payload;
        int inventoryStable = InventoryActivity.$stable;
        Intrinsics.checkNotNullParameter(inventoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(scanInputBaseBinding, "$this_with");
        // Submission runs as a coroutine in the activity's lifecycle scope.
        LifecycleScopes.getLifecycleScope(inventoryActivity).h(new InventorySubmit(inventoryActivity, scanInputBaseBinding, null));
                break;

            case 7:
        MaterialQueryActivity materialQueryActivity = (MaterialQueryActivity) this.owner;
                MaterialBinding materialBinding = (MaterialBinding) this.payload;
        Intrinsics.checkNotNullParameter(materialQueryActivity, "this$0");
                Intrinsics.checkNotNullParameter(materialBinding, "$this_apply");
        int defaultIndex = MaterialQueryActivity.DEFAULT_INDEX;
        // Clears the serial number, both material bindings and the result list before the binding
        // refreshes.
        materialQueryActivity.getBinding().serialNumber.setText("");
        materialBinding.setMaterial(null);
        materialBinding.materialCard.setMaterial(null);
                materialQueryActivity.getAdapter().e0(EmptyList.INSTANCE);
                materialBinding.i();
                break;

            case 8:
        OutBoundActivity outBoundActivity = (OutBoundActivity) this.owner;
                ReportSearchBinding reportSearchBinding = (ReportSearchBinding) this.payload;
        int outBoundStable = OutBoundActivity.$stable;
        Intrinsics.checkNotNullParameter(outBoundActivity, "this$0");
                Intrinsics.checkNotNullParameter(reportSearchBinding, "$this_with");
        LifecycleScopes.getLifecycleScope(outBoundActivity).h(new OutBoundSubmitJob(outBoundActivity, reportSearchBinding, null));
                break;

            case 9:
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.owner;
        MaterialFormBinding materialFormBinding = (MaterialFormBinding) this.payload;
        int purchaseStable = PurchaseActivity.$stable;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                Intrinsics.checkNotNullParameter(materialFormBinding, "$this_with");
        MaterialSearchDialogFragment.BusinessDialog materialCompanion = MaterialSearchDialogFragment.Companion;
        FragmentManager purchaseManager = purchaseActivity.C();
        Intrinsics.checkNotNullExpressionValue(purchaseManager, "supportFragmentManager");
        MaterialSearchDialogFragment.BusinessDialog.show(purchaseManager, purchaseActivity, materialFormBinding.codeLayout.getText().toString(), new InventoryTextObserver(materialFormBinding, purchaseActivity));
                break;

            case 10:
        MineFragment mineFragment = (MineFragment) this.owner;
        View targetView = (View) this.payload;
                int mineStable = MineFragment.$stable;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                Intrinsics.checkNotNullParameter(targetView, "$view");
        AccountManager accountManager = AccountManager.instance;
        a0_2 viewLifecycleOwner = mineFragment.u();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The callbacks are attached before the logout coroutine is launched, so its success,
        // loading and fail states reach the fragment.
        StateBuilder stateBuilder = new StateBuilder<>(null, null, null, 7, null);

        stateBuilder.onSuccess = new SuccessCallback(mineFragment, targetView);
        stateBuilder.onLoading = new LoadingCallback(mineFragment);
        stateBuilder.onFail = new FailCallback(mineFragment);
        // The coroutine runs in the scope of the view lifecycle owner's lifecycle, not the
        // fragment's own.
        androidx.fragment.app.p0_2 lifecycleOwner = (androidx.fragment.app.p0_2) viewLifecycleOwner;
        lifecycleOwner.f();
        b0_2 lifecycle = lifecycleOwner.d;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "owner.lifecycle");
        androidx.activity.o_2.i(lifecycle).h(new LogoutCoroutine(stateBuilder,null));
                break;

            case 11:
        ViewGroup viewGroup = (ViewGroup) this.owner;
        ViewDataBinding reworkItemBinding = (ReworkItemBindingBase) this.payload;
        int qualityStable = QualityTestingActivity.$stable;
        Intrinsics.checkNotNullParameter(viewGroup, "$parent");
                Intrinsics.checkNotNullParameter(reworkItemBinding, "$this_apply");
        // Deletes the rework item's root view from its parent.
        viewGroup.removeView(reworkItemBinding.e);
                break;

            default:
        androidx.fragment.app.n taskFilterFragment = (TaskFilterFragment) this.owner;
                WorkOrderEditBinding orderEditBinding = (WorkOrderEditBinding) this.payload;
                TaskFilterFragment.Companion taskCompanion = TaskFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(taskFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(orderEditBinding, "$this_apply");
                // Opens an end date picker whose selection goes to EndDateSelectedHandler with the
                // edit form.
                ReasonDialogKt.showDatePicker(taskFilterFragment.R(), new EndDateSelectedHandler(orderEditBinding));
                break;
    }}

}
