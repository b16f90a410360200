package app.mes.ui;

import android.view.View;
import android.widget.TextView;

import accountmanager.AccountManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.binding.ExtendedFormBinding;
import app.report.viewmodel.ReportWorkDialogViewModel;
import app.report.viewmodel.WareHouseViewModel;
import kotlin.collections.CollectionsKt;
import com.renberia.lib.account.AccountInfo;
import com.renberia.lib.account.UserInfo;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listens both for a Boolean and for option changes; both callbacks act on the owning report
 * dialog's binding and work order.
 */
public final class WorkerVisibilityObserver implements OptionLayout.ChoiceListener, Observer {
    public WorkerVisibilityObserver(ReportWorkDialogFragment reportWorkDialogFragment) {
        this.owner = reportWorkDialogFragment;
    }

    public final ReportWorkDialogFragment owner;

    // Shows the in-worker and storage rows and binds their options, or hides and clears them
    @Override
    public final void onChanged(Object obj) {
        ReportWorkDialogFragment reportWorkDialogFragment = this.owner;
        int defaultIndex = ReportWorkDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
        // The value is cast to Boolean and unboxed, so a null emission throws. Every binding read
        // is checked, so this throws if the dialog's view binding is gone.
        if (((Boolean) obj).booleanValue()) {
            ExtendedFormBinding extendedFormBinding = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding);
            View view = extendedFormBinding.materialRow;
            Intrinsics.checkNotNullExpressionValue(view, "binding.rowInWorker");
            view.setVisibility(0);
            ExtendedFormBinding extendedFormBinding2 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding2);
            TextView textView = extendedFormBinding2.nameInput;
            // The name comes from the signed-in account's nickname. With no account info or no
            // user, the text is set to null and the field shows empty.
            AccountInfo accountInfo = AccountManager.instance.getAccountInfo();
            UserInfo user = accountInfo == null ? null : accountInfo.getUser();
            textView.setText(user == null ? null : user.getNickName());
            ExtendedFormBinding extendedFormBinding3 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding3);
            View view2 = extendedFormBinding3.colorRow;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.rowHouse");
            view2.setVisibility(0);
            ExtendedFormBinding extendedFormBinding4 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding4);
            View view3 = extendedFormBinding4.typeRow;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.rowArea");
            view3.setVisibility(0);
            ExtendedFormBinding extendedFormBinding5 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding5);
            View view4 = extendedFormBinding5.statusRow;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.rowShelves");
            view4.setVisibility(0);
            ExtendedFormBinding extendedFormBinding6 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding6);
            View view5 = extendedFormBinding6.unitRow;
            Intrinsics.checkNotNullExpressionValue(view5, "binding.rowLocation");
            view5.setVisibility(0);
            // The four option layouts are bound in order house, area, shelves, location, with
            // levels 1 to 4. Each uses the view lifecycle owner, not the fragment itself.
            WareHouseViewModel configViewModel = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding7 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding7);
            OptionLayout optionLayout = extendedFormBinding7.colorOption;
            Intrinsics.checkNotNullExpressionValue(optionLayout, "binding.optionHouse");
            configViewModel.bindLayout(lifecycleOwner, optionLayout, 1);
            WareHouseViewModel configViewModel2 = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner2 = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding8 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding8);
            OptionLayout optionLayout2 = extendedFormBinding8.typeOption;
            Intrinsics.checkNotNullExpressionValue(optionLayout2, "binding.optionArea");
            configViewModel2.bindLayout(lifecycleOwner2, optionLayout2, 2);
            WareHouseViewModel configViewModel3 = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner3 = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding9 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding9);
            OptionLayout optionLayout3 = extendedFormBinding9.unitOption;
            Intrinsics.checkNotNullExpressionValue(optionLayout3, "binding.optionShelves");
            configViewModel3.bindLayout(lifecycleOwner3, optionLayout3, 3);
            WareHouseViewModel configViewModel4 = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner4 = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner4, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding10 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding10);
            OptionLayout optionLayout4 = extendedFormBinding10.materialOption;
            Intrinsics.checkNotNullExpressionValue(optionLayout4, "binding.optionLocation");
            configViewModel4.bindLayout(lifecycleOwner4, optionLayout4, 4);
            // The true branch ends here, so the hiding code below runs only for false.
            return;
        }
        // Hiding changes only visibility and the name text; the option layouts keep what was
        // bound, and each true emission binds them again.
        ExtendedFormBinding extendedFormBinding11 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding11);
        View view6 = extendedFormBinding11.materialRow;
        Intrinsics.checkNotNullExpressionValue(view6, "binding.rowInWorker");
        view6.setVisibility(8);
        ExtendedFormBinding extendedFormBinding12 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding12);
        // Cleared to an empty string here, while the true branch may set null.
        extendedFormBinding12.nameInput.setText((CharSequence) "");
        ExtendedFormBinding extendedFormBinding13 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding13);
        View view7 = extendedFormBinding13.colorRow;
        Intrinsics.checkNotNullExpressionValue(view7, "binding.rowHouse");
        view7.setVisibility(8);
        ExtendedFormBinding extendedFormBinding14 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding14);
        View view8 = extendedFormBinding14.typeRow;
        Intrinsics.checkNotNullExpressionValue(view8, "binding.rowArea");
        view8.setVisibility(8);
        ExtendedFormBinding extendedFormBinding15 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding15);
        View view9 = extendedFormBinding15.statusRow;
        Intrinsics.checkNotNullExpressionValue(view9, "binding.rowShelves");
        view9.setVisibility(8);
        ExtendedFormBinding extendedFormBinding16 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding16);
        View view10 = extendedFormBinding16.unitRow;
        Intrinsics.checkNotNullExpressionValue(view10, "binding.rowLocation");
        view10.setVisibility(8);
    }

    @Override
    public final void onChoiceChanged(OptionLayout optionLayout) {
        ReportWorkDialogFragment reportWorkDialogFragment = this.owner;
        int defaultIndex = ReportWorkDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(optionLayout, "it");
        // Only the first selected step is used. With nothing selected, the method returns and the
        // work order is left as it was.
        Step step = (Step) CollectionsKt.firstOrNull(optionLayout.getSelectedOptions());
        if (step == null) {
            return;
        }
        // workOrder is a late-initialised field. Reading it before assignment throws an
        // uninitialized-property exception.
        WorkOrderInfo workOrderInfo = reportWorkDialogFragment.workOrder;
        if (workOrderInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
        // The step is stored before it is read back below, so getCurrentStep returns this step and
        // the non-null check holds.
        workOrderInfo.setCurrentStep(step);
        ReportWorkDialogViewModel reportViewModel = reportWorkDialogFragment.getReportViewModel();
        WorkOrderInfo workOrderInfo2 = reportWorkDialogFragment.workOrder;
        if (workOrderInfo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
        Step currentStep = workOrderInfo2.getCurrentStep();
        Intrinsics.checkNotNull(currentStep);
        String stepId = currentStep.stepId();
        WorkOrderInfo workOrderInfo3 = reportWorkDialogFragment.workOrder;
        if (workOrderInfo3 != null) {
            // Every step change refetches the remaining count for this step and work order, then
            // reloads the report config.
            reportViewModel.fetchRemainCount(stepId, workOrderInfo3.getId());
            reportWorkDialogFragment.loadReportConfig();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
    }
}
