/*
 * Routes a View click to one of twenty behaviours, chosen by the integer actionId fixed at
 * construction, acting on the target object given with it. Each case first casts target to the
 * type it expects, so the caller must pair each id with the right target type or the click raises
 * ClassCastException. Several cases check form input, collect request parameters in an
 * insertion-ordered LinkedHashMap and launch a submit coroutine on the owner's lifecycle scope.
 * Other cases open pickers, bottom-sheet dialogs, a drawer, a fragment or another activity, or
 * clear some state. Any id outside 0 to 18 falls to the default branch, which treats target as a
 * MyTaskActivity.
 */
package app.report.click;

import app.binding.AddWorkOrderBinding;
import app.binding.AddWorkOrderItemBinding;
import app.binding.DetailFormBinding;
import app.binding.ExtendedFormBinding;
import app.binding.FormRowBinding;
import app.binding.OptionFormBinding;
import app.binding.ReportStatisticsBinding;
import app.binding.ScanResultBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.mes.ui.BackWorkCoroutine;
import app.mes.ui.CancelWorkFragment;
import app.mes.ui.CancelWorkSubmitCoroutine;
import app.mes.ui.CompositeCallback;
import app.mes.ui.EndDateBinder;
import app.mes.ui.ReportWorkDialogFragment;
import app.mes.ui.ReportWorkSubmitCoroutine;
import app.mes.ui.SearchWorkOrderFragment;
import app.mes.ui.StartWorkDialogFragment;
import app.mes.ui.SubmitReportWorker;

import app.databinding.report.OptionFilterBinding;
import app.databinding.report.WorkOrderFilterBinding;


import com.renberia.lib.tools.PhotoActivity;
import com.renberia.module.mes.common.data.bean.DeviceInfo;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.data.bean.Worker;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.module.mes.report.BackWorkActivity;
import com.renberia.module.mes.report.ReportStatisticsActivity;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.report.manager.ReportManager;
import com.renberia.module.mes.work.AddWorkOrderActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.supply.BusinessActivity;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;
import com.renberia.report.R;
import com.renberia.report.ui.quality.MiroZaActivity;
import com.renberia.report.ui.quality.BadStatisticsActivity;
import com.renberia.report.ui.quality.QualityTestingActivity;
import com.renberia.report.ui.settings.AboutActivity;
import com.renberia.report.ui.settings.SettingsActivity;
import com.renberia.report.ui.step.StepCompleteActivity;
import com.renberia.report.ui.workorder.MyTaskActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import app.ui.listeners.DialogHelper;

import app.purchase.ui.OutBoundRepositoryPicked;

import app.purchase.ui.InventoryPriorityPicker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.report.search.ReasonItem;
import app.workorder2.AddWorkOrderSubmit;
import app.report.search.DateTextBinderB;
import app.report.search.DateTextBinderD;
import app.miroza.ApproveSelectionAdapter;
import app.dialog2.ReasonDialogKt;
import app.purchase.ui.BusinessTextCallback;
import app.like.search.MaterialSearchDialogFragment;
import solver.ReasonItemBinding;

/**
 * Shared click listener; actionId selects which screen's click handling runs on target.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Object the selected case works on: a path string, a layout, a data binding, an activity or a
     * fragment, depending on actionId. It is cast without a check, so its runtime type must match
     * the case chosen.
     */
    public final Object target;
    /**
     * Selects which switch branch runs on each click; it is final, so one listener instance always
     * performs the same action.
     */
    public final int actionId;

    /**
     * Runs a single branch per click. Many branches validate input first and return early with a
     * message, so nothing is submitted unless every required field passes.
     */
    @Override
    public final void onClick(View view) {
        // Bottom-sheet size mode shared by the repository pickers in cases 12 and 13.
        LayoutMode dialogSizeMode = LayoutMode.WRAP_CONTENT;
        int id = actionId;
        // Holds the machine id text built in cases 8 and 9. It stays empty when no device is
        // selected, so the byMachineId parameter is still sent, just blank.
        String messageTopReport = "";
        // Constant 1 used as the "true" value for visibility flags and as the index step in the
        // worker loop of case 9.
        int size = 1;
        switch (id) {
            case 0:
                // Target is a single image path, wrapped in a one-element array for the photo
                // viewer.
                String codePath = (String) target;
                PhotoActivity.Companion photoCompanion = PhotoActivity.companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                photoCompanion.start(context, new String[]{codePath});
                break;
            case 1:
                OptionLayout optionLayout = (OptionLayout) target;
                Intrinsics.checkNotNullParameter(optionLayout, "this$0");
                // Clears the selection list in place. The following updateViews call is what makes
                // the on-screen options show the empty state.
                optionLayout.getSelectOptions().clear();
                optionLayout.updateViews();
                break;
            case 2:
                BackWorkActivity backWorkActivity = (BackWorkActivity) target;
                Intrinsics.checkNotNullParameter(backWorkActivity, "this$0");
                // launchWhenCreated holds the coroutine until the activity is at least CREATED,
                // and the lifecycle scope cancels it when the activity is destroyed.
                LifecycleOwnerKt.getLifecycleScope(backWorkActivity).launchWhenCreated((scope, cont) -> new BackWorkCoroutine(backWorkActivity).run(cont));
                break;
            case 3:
                CancelWorkFragment cancelWorkFragment = (CancelWorkFragment) target;
                Intrinsics.checkNotNullParameter(cancelWorkFragment, "this$0");
                FormRowBinding formRowBinding = cancelWorkFragment.binding;
                Intrinsics.checkNotNull(formRowBinding);
                // The scan-result row holds the work order found by scanning or typing. It is null
                // until one is resolved, and that case gets a message instead of a submit.
                WorkOrderInfo workOrderInfo = ((ScanResultBinding) formRowBinding.rowView).workOrder;
                if (workOrderInfo == null) {
                    DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, cancelWorkFragment, "请先扫描或者输入工单");
                    return;
                }
                FormRowBinding formRowBinding2 = cancelWorkFragment.binding;
                Intrinsics.checkNotNull(formRowBinding2);
                // Uses only the first selected process step, if any. With no selection firstOrNull
                // returns null, so the user is asked to pick a step.
                Step step = (Step) CollectionsKt.firstOrNull(((OptionLayout) formRowBinding2.optionView).getSelectedOptions());
                if (step != null) {
                    LifecycleOwner viewLifeOwner = cancelWorkFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifeOwner, "viewLifecycleOwner");
                    // Scoped to the fragment's view lifecycle, so the cancel-work submission stops
                    // if the view is destroyed. launchWhenStarted also pauses it while the
                    // fragment is not started.
                    LifecycleOwnerKt.getLifecycleScope(viewLifeOwner).launchWhenStarted((scope, cont) -> new CancelWorkSubmitCoroutine(cancelWorkFragment, workOrderInfo, step).run(cont));
                    return;
                }
                DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, cancelWorkFragment, "上工必须先选择工艺");
                break;
            case 4:
                ReportStatisticsBinding reportStatisticsBinding = (ReportStatisticsBinding) target;
                int initialState = ReportStatisticsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(reportStatisticsBinding, "$this_with");
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                // Opens the shared date picker. EndDateBinder receives the chosen date and writes
                // it into the statistics binding.
                DialogHelper.showDatePicker(context2, null, new EndDateBinder(reportStatisticsBinding), 14);
                break;
            case 5:
                OptionTextLayout optionTextLayout = (OptionTextLayout) target;
                int initialState2 = ReportStatisticsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(optionTextLayout, "$this_apply");
                // Opens the option chooser of this text layout; the two flags are passed straight
                // to showOption.
                optionTextLayout.showOption(false, true);
                break;
            case 6:
                ReportWorkActivity reportWorkActivity = (ReportWorkActivity) target;
                int DEFAULT_INDEX = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportWorkActivity, "this$0");
                // Opens the right-hand drawer first, so the search fragment placed below is
                // visible at once.
                reportWorkActivity.getBinding().drawerLayout.openDrawer(GravityCompat.END);
                FragmentManager fragmentManager = reportWorkActivity.getSupportFragmentManager();
                SearchWorkOrderFragment.Companion searchCompanion = SearchWorkOrderFragment.companion;
                // The work-order number currently typed becomes the initial search keyword, passed
                // to the fragment under the argument key "key_word".
                String keyWord = reportWorkActivity.getBinding().tvWorkOrderNum.getText().toString();
                Intrinsics.checkNotNullParameter(keyWord, "word");
                Bundle bundle = new Bundle();
                bundle.putString("key_word", keyWord);
                Fragment fragment = new SearchWorkOrderFragment();
                fragment.setArguments(bundle);
                // replace discards any search fragment already in the right-hand container, so
                // repeated clicks leave just one instance, rebuilt with the latest keyword.
                fragmentManager.beginTransaction().replace(R.id.fl_right, fragment).commit();
                break;
            case 7:
                DetailFormBinding detailFormBinding = (DetailFormBinding) target;
                int DEFAULT_INDEX2 = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(detailFormBinding, "$this_bind");
                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "it.context");
                // Bottom-sheet dialog that hosts the time picker's view instead of the picker's
                // own popup.
                MaterialDialog pickerDialog = new MaterialDialog(context3, new BottomSheet(LayoutMode.WRAP_CONTENT));
                Context context4 = view.getContext();
                // CompositeCallback is given both the form binding and the dialog, so a confirmed
                // time can be written back to the form and the sheet closed.
                CompositeCallback supportPickerCallback = new CompositeCallback(detailFormBinding, pickerDialog);
                PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
                pickerOptions.context = context4;
                pickerOptions.timeSelectListener = supportPickerCallback;
                // Six flags turn on six wheels, matching the six unit labels set below.
                pickerOptions.type = new boolean[]{true, true, true, true, true, true};
                pickerOptions.textContentCancel = "取消";
                pickerOptions.textContentConfirm = "确定";
                pickerOptions.textSizeSubmitCancel = 14;
                pickerOptions.textSizeTitle = 14;
                pickerOptions.textContentTitle = "";
                pickerOptions.cancelable = true;
                pickerOptions.cyclic = true;
                // Opaque black title text; the -1 values below are opaque white backgrounds.
                pickerOptions.textColorTitle = -16777216;
                pickerOptions.textColorConfirm = Color.parseColor("#03B980");
                pickerOptions.textColorCancel = Color.parseColor("#999999");
                pickerOptions.bgColorWheel = -1;
                pickerOptions.bgColorTitle = -1;
                // The wheels start at the current date and time.
                pickerOptions.date = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                // Month 0 is January, so the range opens on 1 January 2000. Only the date fields
                // change; the time of day stays at the current time.
                startDate.set(2000, 0, 1);
                Calendar endDate = Calendar.getInstance();
                // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so the range
                // ends today at 23:59:59 and no later day can be picked.
                endDate.set(11, 23);
                endDate.set(12, 59);
                endDate.set(13, 59);
                pickerOptions.startDate = startDate;
                pickerOptions.endDate = endDate;
                pickerOptions.label_year = "年";
                pickerOptions.label_month = "月";
                pickerOptions.label_day = "日";
                pickerOptions.label_hours = "时";
                pickerOptions.label_minutes = "分";
                pickerOptions.label_seconds = "秒";
                // Not in dialog mode, so the picker's container layout can be placed inside the
                // bottom sheet by the customView call below.
                pickerOptions.isDialog = false;
                pickerOptions.isCenterLabel = false;
                DialogCustomViewExtKt.customView(pickerDialog, null, new TimePickerView(pickerOptions).getDialogContainerLayout(), false, true, false, false);
                pickerDialog.show();
                break;
            case 8:
                ReportWorkDialogFragment reportWorkFragment = (ReportWorkDialogFragment) target;
                int DEFAULT_INDEX3 = ReportWorkDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportWorkFragment, "this$0");
                ExtendedFormBinding extendedFormBinding = reportWorkFragment.binding;
                Intrinsics.checkNotNull(extendedFormBinding);
                // The device is read from the first selection of sizeOption; with none selected it
                // is null.
                DeviceInfo deviceInfo = (DeviceInfo) CollectionsKt.firstOrNull(extendedFormBinding.sizeOption.getSelectedOptions());
                ReportManager reportManager = ReportManager.INSTANCE;
                // When the config flag equals 1 a device is required. Any other flag value lets
                // the report go out with an empty machine id.
                if (reportManager.getConfig().getReportMustSelectMachine() == 1 && deviceInfo == null) {
                    DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, reportWorkFragment, "报工必须先选择设备");
                    return;
                }
                ExtendedFormBinding extendedFormBinding2 = reportWorkFragment.binding;
                Intrinsics.checkNotNull(extendedFormBinding2);
                List selectWorkers = extendedFormBinding2.priorityOption.getSelectedOptions();

                // Same rule for workers: flag 1 with an empty selection stops the submit and shows
                // a message.
                if (reportManager.getConfig().getReportMustSelectWorker() == 1 && selectWorkers.isEmpty()) {
                    DialogHelper.INSTANCE.showFragmentMessage(reportWorkFragment, "报工必须先选择员工", null);
                    return;
                }
                ExtendedFormBinding extendedFormBinding3 = reportWorkFragment.binding;
                Intrinsics.checkNotNull(extendedFormBinding3);
                // Parses the OK count leniently: "12.5" gives 12.5f, while "", "abc" or any
                // failure leaves 0.0f. String.valueOf later turns these into "12.5" or "0.0".
                String okNumText = extendedFormBinding3.codeInput.getText().toString();
                float okCount = 0.0f;
                if (okNumText != null) {
                    try {
                        Float parsed = StringsKt.toFloatOrNull(okNumText);
                        if (parsed != null) {
                            okCount = parsed.floatValue();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // LinkedHashMap keeps keys in insertion order, so the request fields keep the
                // order in which they are put below.
                Map submitParam = new LinkedHashMap();
                WorkOrderInfo workOrderInfo1 = reportWorkFragment.workOrder;
                // A missing work order throws UninitializedPropertyAccessException, as at the end
                // of this case, instead of sending a report without one.
                if (workOrderInfo1 != null) {
                    submitParam.put("workOrderId", workOrderInfo1.getId());
                    // The device id becomes text (id 7 gives "7"); with no device the value is the
                    // empty string.
                    if (deviceInfo == null || (messageTopReport = Integer.valueOf(deviceInfo.getId()).toString()) == null) {
                        messageTopReport = "";
                    }
                    submitParam.put("byMachineId", messageTopReport);
                    WorkOrderInfo workOrderInfo2 = reportWorkFragment.workOrder;
                    if (workOrderInfo2 != null) {
                        Step currentStep = workOrderInfo2.getCurrentStep();
                        String stepId;
                        // Uses the work order's current step id, or an empty string when there is
                        // no current step or it has no id.
                        if (currentStep == null || (stepId = currentStep.stepId()) == null) {
                            stepId = "";
                        }
                        submitParam.put("stepId", stepId);
                        ExtendedFormBinding extendedFormBinding4 = reportWorkFragment.binding;
                        Intrinsics.checkNotNull(extendedFormBinding4);
                        // The remaining simple fields copy raw text from the form without checks;
                        // only the OK count is converted to a number first.
                        submitParam.put("createTime", extendedFormBinding4.hintView.getText().toString());
                        submitParam.put("ok", String.valueOf(okCount));
                        ExtendedFormBinding extendedFormBinding5 = reportWorkFragment.binding;
                        Intrinsics.checkNotNull(extendedFormBinding5);
                        submitParam.put("okRemark", extendedFormBinding5.quantityInput.getText().toString());
                        ExtendedFormBinding extendedFormBinding6 = reportWorkFragment.binding;
                        Intrinsics.checkNotNull(extendedFormBinding6);
                        submitParam.put("prepareHours", extendedFormBinding6.remarkInput.getText().toString());
                        ExtendedFormBinding extendedFormBinding7 = reportWorkFragment.binding;
                        Intrinsics.checkNotNull(extendedFormBinding7);
                        submitParam.put("workHours", extendedFormBinding7.priceInput.getText().toString());
                        // Workers are numbered from zero in selection order. Two workers with ids
                        // 5 and 9 give workerIds[0]=5 and workerIds[1]=9.
                        Iterator it = selectWorkers.iterator();
                        int workerCount = 0;
                        while (it.hasNext()) {
                            workerCount++;
                            submitParam.put("workerIds[" + (workerCount - 1) + ']', String.valueOf(((Worker) it.next()).getId()));
                        }
                        ExtendedFormBinding extendedFormBinding8 = reportWorkFragment.binding;
                        Intrinsics.checkNotNull(extendedFormBinding8);
                        View rowInWorker = extendedFormBinding8.materialRow;
                        Intrinsics.checkNotNullExpressionValue(rowInWorker, "binding.rowInWorker");
                        // 0 is View.VISIBLE. The warehouse fields are added only while that row is
                        // shown.
                        int rowVisible = rowInWorker.getVisibility() == 0 ? size : 0;
                        if (rowVisible != 0) {
                            ExtendedFormBinding extendedFormBinding9 = reportWorkFragment.binding;
                            Intrinsics.checkNotNull(extendedFormBinding9);
                            submitParam.put("inUser", extendedFormBinding9.nameInput.getText().toString());
                            ExtendedFormBinding extendedFormBinding10 = reportWorkFragment.binding;
                            Intrinsics.checkNotNull(extendedFormBinding10);
                            RepositoryInfo warehouse = (RepositoryInfo) CollectionsKt.firstOrNull(extendedFormBinding10.colorOption.getSelectedOptions());
                            // Each location level is sent only when something other than the EMPTY
                            // placeholder is chosen, so unset levels are left out of the request.
                            if (warehouse != null && !Intrinsics.areEqual(warehouse, RepositoryInfo.EMPTY)) {
                                submitParam.put("repositoryWarehouseId", String.valueOf(warehouse.getRepositoryWarehouseId()));
                            }
                            ExtendedFormBinding extendedFormBinding11 = reportWorkFragment.binding;
                            Intrinsics.checkNotNull(extendedFormBinding11);
                            RepositoryInfo area = (RepositoryInfo) CollectionsKt.firstOrNull(extendedFormBinding11.typeOption.getSelectedOptions());
                            if (area != null && !Intrinsics.areEqual(area, RepositoryInfo.EMPTY)) {
                                submitParam.put("repositoryAreaId", String.valueOf(area.getRepositoryAreaId()));
                            }
                            ExtendedFormBinding extendedFormBinding12 = reportWorkFragment.binding;
                            Intrinsics.checkNotNull(extendedFormBinding12);
                            RepositoryInfo shelf = (RepositoryInfo) CollectionsKt.firstOrNull(extendedFormBinding12.unitOption.getSelectedOptions());
                            if (shelf != null && !Intrinsics.areEqual(shelf, RepositoryInfo.EMPTY)) {
                                submitParam.put("repositoryShelvesId", String.valueOf(shelf.getRepositoryShelvesId()));
                            }
                            ExtendedFormBinding extendedFormBinding13 = reportWorkFragment.binding;
                            Intrinsics.checkNotNull(extendedFormBinding13);
                            RepositoryInfo location = (RepositoryInfo) CollectionsKt.firstOrNull(extendedFormBinding13.materialOption.getSelectedOptions());
                            if (location != null && !Intrinsics.areEqual(location, RepositoryInfo.EMPTY)) {
                                submitParam.put("repositoryLocationId", String.valueOf(location.getRepositoryLocationId()));
                            }
                        }
                        ExtendedFormBinding extendedFormBinding14 = reportWorkFragment.binding;
                        Intrinsics.checkNotNull(extendedFormBinding14);
                        ViewGroup reasonLayout = extendedFormBinding14.contentLayout;
                        Intrinsics.checkNotNullExpressionValue(reasonLayout, "binding.llReason");
                        // Walks every row of the reason container. Only rows whose tag is a
                        // ReasonItem produce parameters.
                        int childCount = reasonLayout.getChildCount();
                        int index = 0;
                        // reasonIndex advances only for tagged rows, so indexes stay contiguous:
                        // rows [untagged, tagged, tagged] give substandard[0] and substandard[1].
                        int reasonIndex = 0;
                        while (index < childCount) {
                            View reasonRow = reasonLayout.getChildAt(index);
                            ReasonItemBinding reasonBinding = ReasonItemBinding.bind(reasonRow);
                            Object tag = reasonRow.getTag();
                            ReasonItem reasonItem = tag instanceof ReasonItem ? (ReasonItem) tag : null;
                            if (reasonItem != null) {
                                submitParam.put("substandard[" + reasonIndex + "].name", reasonItem.text);
                                submitParam.put("substandard[" + reasonIndex + "].num", ((EditText) reasonBinding.countInput).getText().toString());
                                // Rework reasons are sent as type "RE", all others as "NG"; num is
                                // the raw text of the row's count input.
                                submitParam.put("substandard[" + reasonIndex + "].type", reasonItem.isRework ? "RE" : "NG");
                                reasonIndex++;
                            }
                            index++;
                        }
                        // Submits on the fragment's lifecycle scope once it is at least CREATED,
                        // passing the finished parameter map to the coroutine.
                        LifecycleOwnerKt.getLifecycleScope(reportWorkFragment).launchWhenCreated((scope, cont) -> new ReportWorkSubmitCoroutine(reportWorkFragment, submitParam).run(cont));
                        return;
                    }
                    // Reached if the work order is null on the second read.
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                throw null;
            case 9:
                StartWorkDialogFragment startWorkFragment = (StartWorkDialogFragment) target;
                Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
                // A start-work dialog without a work order fails with
                // UninitializedPropertyAccessException before any check runs.
                WorkOrderInfo workOrderInfo3 = startWorkFragment.workOrder;
                if (workOrderInfo3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
                // The step comes from the work order itself, not from a selection in the form;
                // with no current step the user only gets a message.
                Step currentStep2 = workOrderInfo3.getCurrentStep();
                if (currentStep2 == null) {
                    DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, "上工必须先选择工艺");
                    return;
                }
                OptionFormBinding optionFormBinding = startWorkFragment.binding;
                Intrinsics.checkNotNull(optionFormBinding);
                DeviceInfo device = (DeviceInfo) CollectionsKt.firstOrNull(optionFormBinding.firstOption.getSelectedOptions());
                ReportManager reportManager2 = ReportManager.INSTANCE;
                // Same config rules as reporting: flag 1 requires a device, and below that flag 1
                // requires at least one worker.
                if (reportManager2.getConfig().getReportMustSelectMachine() == 1 && device == null) {
                    DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, "上工必须先选择设备");
                    return;
                }
                OptionFormBinding optionFormBinding2 = startWorkFragment.binding;
                Intrinsics.checkNotNull(optionFormBinding2);
                List selectWorkers2 = optionFormBinding2.thirdOption.getSelectedOptions();
                if (reportManager2.getConfig().getReportMustSelectWorker() == 1 && selectWorkers2.isEmpty()) {
                    DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, "上工必须先选择员工");
                    return;
                }
                Map param = new LinkedHashMap();
                WorkOrderInfo workOrderInfo4 = startWorkFragment.workOrder;
                if (workOrderInfo4 != null) {
                    param.put("workOrderId", workOrderInfo4.getId());
                    // Same machine-id rule as case 8: the id as text, or an empty string without a
                    // device.
                    if (device == null || (messageTopReport = Integer.valueOf(device.getId()).toString()) == null) {
                        messageTopReport = "";
                    }
                    param.put("byMachineId", messageTopReport);
                    param.put("stepId", currentStep2.stepId());
                    // Each worker gets key workerIds[i], with i counting up from 0 in steps of
                    // size (1).
                    int workerIndex = 0;
                    for (Object worker : selectWorkers2) {
                        int nextIndex = workerIndex + size;
                        param.put("workerIds[" + workerIndex + ']', String.valueOf(((Worker) worker).getId()));
                        workerIndex = nextIndex;
                    }
                    // The current step is passed with the parameters so the submit coroutine can
                    // use it after the request.
                    LifecycleOwnerKt.getLifecycleScope(startWorkFragment).launchWhenCreated((scope, cont) -> new SubmitReportWorker(startWorkFragment, param, currentStep2).run(cont));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
            case 10:
                AddWorkOrderActivity addWorkOrderActivity = (AddWorkOrderActivity) target;
                Intrinsics.checkNotNullParameter(addWorkOrderActivity, "this$0");
                AddWorkOrderBinding addWorkOrderBinding = addWorkOrderActivity.binding;
                // Each read of the activity binding is guarded and throws
                // UninitializedPropertyAccessException if the binding was never set.
                if (addWorkOrderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String identify = addWorkOrderBinding.etWorkOrder.getText().toString();
                // Checks run in a fixed order: work-order number, product name, customer, then
                // quantity. Only the first failure is shown before returning.
                if (StringsKt.isBlank(identify)) {
                    DialogHelper.INSTANCE.showMessage(addWorkOrderActivity, "工单号必填", null);
                    return;
                }
                AddWorkOrderBinding addWorkOrderBinding2 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String drawingName = addWorkOrderBinding2.etDrawingName.getText().toString();
                if (StringsKt.isBlank(drawingName)) {
                    DialogHelper.INSTANCE.showMessage(addWorkOrderActivity, "产品名称不能为空", null);
                    return;
                }
                AddWorkOrderBinding addWorkOrderBinding3 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String customer = addWorkOrderBinding3.etCustomer.getText().toString();
                if (StringsKt.isBlank(customer)) {
                    DialogHelper.INSTANCE.showMessage(addWorkOrderActivity, "客户名称不能为空", null);
                    return;
                }
                AddWorkOrderBinding addWorkOrderBinding4 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any parse failure, including empty text, gives 0. With "0", "-3" or "abc" the
                // quantity test below fails and a message is shown.
                String planQuantity = addWorkOrderBinding4.etPlanQuantity.getText().toString();
                float planCount;
                if (planQuantity == null) {
                    planCount = 0.0f;
                } else {
                    try {
                        planCount = Float.parseFloat(planQuantity);
                    } catch (Throwable ignored) {
                        planCount = 0.0f;
                    }
                }
                if (planCount <= 0.0f) {
                    DialogHelper.INSTANCE.showMessage(addWorkOrderActivity, "订单数量不能为空", null);
                    return;
                }
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("identify", identify);
                AddWorkOrderBinding addWorkOrderBinding5 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                map.put("parentIdentify", addWorkOrderBinding5.etParentWorkOrder.getText().toString());
                AddWorkOrderBinding addWorkOrderBinding6 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                map.put("orderNo", addWorkOrderBinding6.etOrderNo.getText().toString());
                AddWorkOrderBinding addWorkOrderBinding7 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                map.put("materialCode", addWorkOrderBinding7.etMaterialCode.getText().toString());
                map.put("drawingName", drawingName);
                map.put("customer", customer);
                // The quantity is sent as the raw text typed, not as the parsed float, which
                // serves only for the check above.
                map.put("planQuantity", planQuantity);
                AddWorkOrderBinding addWorkOrderBinding8 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                map.put("planCompleteDate", addWorkOrderBinding8.tvPlanCompleteDate.getText().toString());
                // Extension fields go into a separate map, which is then nested under the single
                // key paramsMap.
                Map paramsMap = new LinkedHashMap<>();
                AddWorkOrderBinding addWorkOrderBinding9 = addWorkOrderActivity.binding;
                if (addWorkOrderBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup fieldList = addWorkOrderBinding9.llList;
                Intrinsics.checkNotNullExpressionValue(fieldList, "binding.llList");
                int childCount2 = fieldList.getChildCount();
                // The loop runs only with at least one row. Each row's value goes under
                // "extendField_" plus the input's tag, so tag "color" gives key extendField_color;
                // rows with the same tag overwrite each other.
                if (childCount2 > 0) {
                    int childIndex = 0;
                    while (true) {
                        int nextChildIndex = childIndex + 1;
                        View fieldRow = fieldList.getChildAt(childIndex);
                        Intrinsics.checkNotNullExpressionValue(fieldRow, "getChildAt(index)");
                        AddWorkOrderItemBinding addWorkOrderItemBinding = AddWorkOrderItemBinding.bind(fieldRow);
                        Map map2 = (Map) paramsMap;
                        map2.put("extendField_" + ((EditText) addWorkOrderItemBinding.etValue).getTag(), ((EditText) addWorkOrderItemBinding.etValue).getText().toString());
                        if (nextChildIndex >= childCount2) {
                            break;
                        }
                        childIndex = nextChildIndex;
                    }
                }
                map.put("paramsMap", paramsMap);
                // Starts the submit once the activity is at least CREATED, passing the finished
                // map.
                LifecycleOwnerKt.getLifecycleScope(addWorkOrderActivity).launchWhenCreated(new AddWorkOrderSubmit(addWorkOrderActivity, map));
                break;
            case 11:
                BusinessActivity businessActivity = (BusinessActivity) target;
                int UNSET_FLAG = BusinessActivity.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                MaterialSearchDialogFragment.Companion dialogFragment = MaterialSearchDialogFragment.Companion;
                FragmentManager supportFragmentManager = businessActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Opens the material search dialog with the current scan-input text as the
                // starting query. BusinessTextCallback handles the chosen result.
                MaterialSearchDialogFragment.Companion.showDefault(supportFragmentManager, businessActivity, businessActivity.getScanInput().getText().toString(), new BusinessTextCallback(businessActivity));
                break;
            case 12:
                InventoryActivity inventoryActivity = (InventoryActivity) target;
                int UNSET_FLAG2 = InventoryActivity.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(inventoryActivity, "this$0");
                // Copies the checked rows into a list, so the names shown and the list given to
                // the picker match index for index.
                List<RepositoryInfo> inventoryRows = CollectionsKt.toList(inventoryActivity.getViewModel().checkedRows);
                // With no checked rows the click does nothing.
                if (!inventoryRows.isEmpty()) {
                    Context context5 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "it.context");
                    MaterialDialog pickerDialog2 = new MaterialDialog(context5, new BottomSheet(dialogSizeMode));
                    ArrayList inventoryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(inventoryRows, 10));
                    Iterator it2 = inventoryRows.iterator();
                    while (it2.hasNext()) {
                        inventoryNames.add(((RepositoryInfo) it2.next()).getName());
                    }
                    Iterator it3 = inventoryRows.iterator();
                    int inventoryIndex = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            // No match, or no selected area, gives -1, so the list opens with
                            // nothing preselected.
                            inventoryIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(((RepositoryInfo) it3.next()).getName(), inventoryActivity.getViewModel().areaInfo.get() == null ? null : inventoryActivity.getViewModel().areaInfo.get().getName())) {
                            break;
                        } else {
                            inventoryIndex++;
                        }
                    }
                    // InventoryPriorityPicker receives the same row list, so the chosen index maps
                    // back to its RepositoryInfo.
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog2, null, inventoryNames, null, inventoryIndex, true, -1, -1, new InventoryPriorityPicker(inventoryActivity, inventoryRows));
                    pickerDialog2.show();
                    return;
                }
                break;
            case 13:
                OutBoundActivity outBoundActivity = (OutBoundActivity) target;
                int INITIAL_INDEX2 = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(outBoundActivity, "this$0");
                // Same flow as case 12 for outbound: snapshot the checked rows, preselect the
                // current area by name, and let OutBoundRepositoryPicked handle the choice.
                List<RepositoryInfo> outBoundRows = CollectionsKt.toList(outBoundActivity.getViewModel().checkedRows);
                if (!outBoundRows.isEmpty()) {
                    Context context6 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "it.context");
                    MaterialDialog pickerDialog3 = new MaterialDialog(context6, new BottomSheet(dialogSizeMode));
                    ArrayList outBoundNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(outBoundRows, 10));
                    Iterator it4 = outBoundRows.iterator();
                    while (it4.hasNext()) {
                        outBoundNames.add(((RepositoryInfo) it4.next()).getName());
                    }
                    Iterator it5 = outBoundRows.iterator();
                    int outBoundIndex = 0;
                    while (true) {
                        if (!it5.hasNext()) {
                            outBoundIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(((RepositoryInfo) it5.next()).getName(), outBoundActivity.getViewModel().areaInfo.get() == null ? null : outBoundActivity.getViewModel().areaInfo.get().getName())) {
                            break;
                        } else {
                            outBoundIndex++;
                        }
                    }
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog3, null, outBoundNames, null, outBoundIndex, true, -1, -1, new OutBoundRepositoryPicked(outBoundActivity, outBoundRows));
                    pickerDialog3.show();
                    return;
                }
                break;
            case 14:
                WorkOrderFilterBinding workOrderFilterBinding = (WorkOrderFilterBinding) target;
                int DEFAULT_STATE = MiroZaActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(workOrderFilterBinding, "$this_with");
                Context context7 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "it.context");
                // Date picker whose result DateTextBinderD writes into the work-order filter
                // binding.
                ReasonDialogKt.showDatePicker(context7, new DateTextBinderD(workOrderFilterBinding));
                break;
            case 15:
                OptionFilterBinding optionFilterBinding = (OptionFilterBinding) target;
                int DEFAULT_STATE2 = BadStatisticsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(optionFilterBinding, "$this_with");
                Context context8 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context8, "it.context");
                // Same as case 14, but DateTextBinderB writes into the option filter binding.
                ReasonDialogKt.showDatePicker(context8, new DateTextBinderB(optionFilterBinding));
                break;
            case 16:
                QualityTestingActivity qualityTestingActivity = (QualityTestingActivity) target;
                int DEFAULT_INDEX4 = QualityTestingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qualityTestingActivity, "this$0");
                ViewDataBinding viewDataBinding = qualityTestingActivity.binding;
                View rootView;
                int rootVisible;
                // Approval is allowed only when the binding exists and its root view is visible (0
                // is View.VISIBLE); otherwise the user is asked to scan a work order first.
                if (viewDataBinding != null && (rootView = viewDataBinding.getRoot()) != null && rootView.getVisibility() == 0) {
                    rootVisible = size;
                } else {
                    rootVisible = 0;
                }
                if (rootVisible == 0) {
                    DialogHelper.INSTANCE.showMessage(qualityTestingActivity, "请选扫码工单二维码", null);
                    return;
                }
                ApproveSelectionAdapter reasonListAdapter = qualityTestingActivity.listAdapter;
                if (reasonListAdapter != null) {
                    // Sends the adapter's currently selected items with the fixed first argument
                    // 1. An unset adapter throws UninitializedPropertyAccessException instead.
                    qualityTestingActivity.handleApprove(1, reasonListAdapter.getSelectedItems());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
            case 17:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int INITIAL_FLAG = SettingsActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Context context9 = view.getContext();
                // Starts AboutActivity using the clicked view's context.
                settingsActivity.startActivity(new Intent(context9, AboutActivity.class));
                break;
            case 18:
                StepCompleteActivity stepCompleteActivity = (StepCompleteActivity) target;
                int DEFAULT_ID = StepCompleteActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(stepCompleteActivity, "this$0");
                // Asks the view model to drop the currently loaded work order.
                stepCompleteActivity.getViewModel().clearWorkOrder();
                break;
            default:
                MyTaskActivity myTaskActivity = (MyTaskActivity) target;
                int DEFAULT_TAB = MyTaskActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(myTaskActivity, "this$0");
                // Every id not matched above ends here, so target must then be a MyTaskActivity.
                myTaskActivity.openFilter();
        }
    }

    /**
     * Stores the dispatch id and its target; neither can change later.
     */
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
