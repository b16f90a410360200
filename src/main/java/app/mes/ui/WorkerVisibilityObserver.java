/*
 * Serves the ReportWorkDialogFragment in two roles. As a LiveData Observer it takes a Boolean.
 * True shows five form rows, fills nameInput with the signed-in user's nickname and binds four
 * option layouts to the WareHouseViewModel with the numbers 1 to 4; false hides the same rows and
 * empties nameInput. As a ChoiceListener on a step option, it stores the first selected Step as
 * the work order's current step, then asks the report view model for the remaining count and
 * reloads the report config. Both paths need the fragment's binding or workOrder to be set and
 * throw otherwise.
 */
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

public final class WorkerVisibilityObserver implements OptionLayout.ChoiceListener, Observer {
    public WorkerVisibilityObserver(ReportWorkDialogFragment reportWorkDialogFragment) {
        this.owner = reportWorkDialogFragment;
    }

    /**
     * The fragment whose binding, view models, view lifecycle owner and workOrder both callbacks
     * read and change.
     */
    public final ReportWorkDialogFragment owner;

    // Shows the in-worker and storage rows and binds their options, or hides and clears them
    @Override
    public final void onChanged(Object visible) {
        ReportWorkDialogFragment reportWorkDialogFragment = this.owner;
        int defaultIndex = ReportWorkDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
        // The value must be a non-null Boolean, since null fails at unboxing. Every true value
        // runs this whole branch again, rebinding all four layouts.
        if (((Boolean) visible).booleanValue()) {
            ExtendedFormBinding extendedFormBinding = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding);
            View inWorkerRow = extendedFormBinding.materialRow;
            Intrinsics.checkNotNullExpressionValue(inWorkerRow, "binding.rowInWorker");
            // 0 is View.VISIBLE; each row shown in this branch is set to 8, View.GONE, on the
            // false path.
            inWorkerRow.setVisibility(0);
            ExtendedFormBinding extendedFormBinding2 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding2);
            TextView nameText = extendedFormBinding2.nameInput;
            // With no account info or no user, setText receives null, and the field shows nothing
            // rather than failing.
            AccountInfo accountInfo = AccountManager.instance.getAccountInfo();
            UserInfo user = accountInfo == null ? null : accountInfo.getUser();
            nameText.setText(user == null ? null : user.getNickName());
            ExtendedFormBinding extendedFormBinding3 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding3);
            View houseRow = extendedFormBinding3.colorRow;
            Intrinsics.checkNotNullExpressionValue(houseRow, "binding.rowHouse");
            houseRow.setVisibility(0);
            ExtendedFormBinding extendedFormBinding4 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding4);
            View areaRow = extendedFormBinding4.typeRow;
            Intrinsics.checkNotNullExpressionValue(areaRow, "binding.rowArea");
            areaRow.setVisibility(0);
            ExtendedFormBinding extendedFormBinding5 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding5);
            View shelvesRow = extendedFormBinding5.statusRow;
            Intrinsics.checkNotNullExpressionValue(shelvesRow, "binding.rowShelves");
            shelvesRow.setVisibility(0);
            ExtendedFormBinding extendedFormBinding6 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding6);
            View locationRow = extendedFormBinding6.unitRow;
            Intrinsics.checkNotNullExpressionValue(locationRow, "binding.rowLocation");
            locationRow.setVisibility(0);
            WareHouseViewModel configViewModel = reportWorkDialogFragment.getConfigViewModel();
            // The view lifecycle owner is used, so each binding follows the fragment's view rather
            // than the fragment itself; getViewLifecycleOwner throws if no view exists.
            LifecycleOwner lifecycleOwner = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding7 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding7);
            OptionLayout houseOption = extendedFormBinding7.colorOption;
            Intrinsics.checkNotNullExpressionValue(houseOption, "binding.optionHouse");
            // The number passed differs for each layout: colorOption gets 1, typeOption 2,
            // unitOption 3 and materialOption 4.
            configViewModel.bindLayout(lifecycleOwner, houseOption, 1);
            WareHouseViewModel configViewModel2 = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner2 = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding8 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding8);
            OptionLayout areaOption = extendedFormBinding8.typeOption;
            Intrinsics.checkNotNullExpressionValue(areaOption, "binding.optionArea");
            configViewModel2.bindLayout(lifecycleOwner2, areaOption, 2);
            WareHouseViewModel configViewModel3 = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner3 = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding9 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding9);
            OptionLayout shelvesOption = extendedFormBinding9.unitOption;
            Intrinsics.checkNotNullExpressionValue(shelvesOption, "binding.optionShelves");
            configViewModel3.bindLayout(lifecycleOwner3, shelvesOption, 3);
            WareHouseViewModel configViewModel4 = reportWorkDialogFragment.getConfigViewModel();
            LifecycleOwner lifecycleOwner4 = reportWorkDialogFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner4, "viewLifecycleOwner");
            ExtendedFormBinding extendedFormBinding10 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding10);
            OptionLayout locationOption = extendedFormBinding10.materialOption;
            Intrinsics.checkNotNullExpressionValue(locationOption, "binding.optionLocation");
            configViewModel4.bindLayout(lifecycleOwner4, locationOption, 4);
            return;
        }
        // The hide path changes only row visibility and nameInput; nothing here undoes the earlier
        // bindLayout calls on the four option layouts.
        ExtendedFormBinding extendedFormBinding11 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding11);
        View inWorkerRow = extendedFormBinding11.materialRow;
        Intrinsics.checkNotNullExpressionValue(inWorkerRow, "binding.rowInWorker");
        inWorkerRow.setVisibility(8);
        ExtendedFormBinding extendedFormBinding12 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding12);
        // Clearing the name means a later true value refills it from the current account instead
        // of keeping an old one.
        extendedFormBinding12.nameInput.setText((CharSequence) "");
        ExtendedFormBinding extendedFormBinding13 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding13);
        View houseRow = extendedFormBinding13.colorRow;
        Intrinsics.checkNotNullExpressionValue(houseRow, "binding.rowHouse");
        houseRow.setVisibility(8);
        ExtendedFormBinding extendedFormBinding14 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding14);
        View areaRow = extendedFormBinding14.typeRow;
        Intrinsics.checkNotNullExpressionValue(areaRow, "binding.rowArea");
        areaRow.setVisibility(8);
        ExtendedFormBinding extendedFormBinding15 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding15);
        View shelvesRow = extendedFormBinding15.statusRow;
        Intrinsics.checkNotNullExpressionValue(shelvesRow, "binding.rowShelves");
        shelvesRow.setVisibility(8);
        ExtendedFormBinding extendedFormBinding16 = reportWorkDialogFragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding16);
        View locationRow = extendedFormBinding16.unitRow;
        Intrinsics.checkNotNullExpressionValue(locationRow, "binding.rowLocation");
        locationRow.setVisibility(8);
    }

    @Override
    public final void onChoiceChanged(OptionLayout optionLayout) {
        ReportWorkDialogFragment reportWorkDialogFragment = this.owner;
        int defaultIndex = ReportWorkDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(reportWorkDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(optionLayout, "it");
        // Only the first selected option is used. An empty selection returns before anything
        // changes, so deselecting every step leaves the work order untouched.
        Step step = (Step) CollectionsKt.firstOrNull(optionLayout.getSelectedOptions());
        if (step == null) {
            return;
        }
        // workOrder is read three times, and each read throws UninitializedPropertyAccessException
        // if the field was never assigned.
        WorkOrderInfo workOrderInfo = reportWorkDialogFragment.workOrder;
        if (workOrderInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
        // This must come before the stepId read below, which takes the step back from the work
        // order.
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
            // The remaining count is fetched for the chosen step's id and this work order's id,
            // and only then is the report config reloaded.
            reportViewModel.fetchRemainCount(stepId, workOrderInfo3.getId());
            reportWorkDialogFragment.loadReportConfig();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
    }
}
