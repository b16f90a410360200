/*
 * Shared click listener for many unrelated screens. The type chosen at construction selects which
 * action runs, and target must be the object that branch casts to, such as an UpgradeActivity for
 * 0 or a CancelWorkFragment for 1; otherwise the first click throws ClassCastException. Branches
 * open date pickers, choice and confirmation dialogs, start scans or screens, or launch submit
 * coroutines in the target's lifecycle or view-model scope. Any type outside 0 to 15 falls to the
 * default branch, which treats target as a TaskFilterFragment.
 */
package app.upgrade;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding.AddWorkOrderBinding;
import app.binding.ExtendedFormBinding;
import app.binding.OptionFormBinding;
import app.binding.ReportStatisticsBinding;
import app.databinding.report.ScanResultCardBinding;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import app.mes.steps.ScanCallback;
import app.mes.steps.BaseScanActivity;
import app.mes.ui.CancelWorkFragment;
import app.mes.ui.DispatchingObserver;
import app.mes.ui.ReportWorkDialogFragment;
import app.mes.ui.SearchQueryLambda;
import app.mes.ui.StartDateBinder;
import app.mes.ui.StartWorkDialogFragment;
import app.order.OrderAddSubmitCoroutineKt;
import app.outbound.InventoryCheckViewModel;
import app.outbound.InventoryWareHouseLoadContinuationKt;
import app.outbound.OutBoundGetWareHouseTaskKt;
import app.outbound.OutboundViewModel;
import app.purchase.ui.AddMaterialSubmitKt;
import app.purchase.ui.PurchaseSupplierSelector;
import app.scan.ScanLauncher;
import app.settings.ClearCacheConfirm;
import app.step.StepCompleteSubmitCoroutine;
import app.ui.listeners.DialogHelper;
import app.work.tasks.TaskFilterFragment;
import app.workorder2.WorkOrderDateSetter;
import app.miroza.ApproveSelectionAdapter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renberia.lib.upgrade.UpgradeActivity;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.report.ReportStatisticsActivity;
import com.renberia.module.mes.work.AddWorkOrderActivity;
import com.renberia.module.scm.order.OrderAddActivity;
import com.renberia.module.scm.supply.AddMaterialActivity;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.PurchaseActivity;
import com.renberia.report.ui.quality.QualityTestingActivity;
import com.renberia.report.ui.settings.SettingsActivity;
import com.renberia.report.ui.step.StepCompleteActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import ui.mine.MineFragment;

public final class ViewClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ViewClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final UpgradeActivity activity = (UpgradeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The update button stops accepting clicks before resetViews runs.
                activity.getUpdateButton().setClickable(false);
                activity.resetViews();
                break;
            }
            case 1: {
                final CancelWorkFragment fragment = (CancelWorkFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FragmentActivity activityHost = fragment.getActivity();
                // Only a BaseScanActivity host with a non-null scanLauncher can scan; under any
                // other host, or with no launcher yet, the click does nothing. The scan result
                // reaches a SearchQueryLambda bound to this fragment through ScanCallback.
                BaseScanActivity host = null;
                if (activityHost instanceof BaseScanActivity) {
                    host = (BaseScanActivity) activityHost;
                }
                if (host != null) {
                    SearchQueryLambda query = new SearchQueryLambda(fragment);
                    ScanLauncher launcher = host.scanLauncher;
                    if (launcher != null) launcher.launch(new ScanCallback(query));
                }
                break;
            }
            case 2: {
                final ReportStatisticsBinding binding = (ReportStatisticsBinding) target;
                final int INITIAL_STATE = ReportStatisticsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(binding, "$this_with");

                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The picker uses the clicked view's context, and the picked date goes to
                // StartDateBinder, which holds this binding.
                DialogHelper.showDatePicker(context, null, new StartDateBinder(binding), 14);
                break;
            }
            case 3: {
                ReportWorkDialogFragment fragment = (ReportWorkDialogFragment) target;
                final int DEFAULT_INDEX = ReportWorkDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExtendedFormBinding binding = fragment.binding;
                // checkNotNull throws NullPointerException when binding is null, so this branch
                // needs the fragment's binding to still be set before it opens the size option's
                // choice dialog.
                Intrinsics.checkNotNull(binding);
                binding.sizeOption.showChoiceDialog();
                break;
            }
            case 4: {
                StartWorkDialogFragment fragment = (StartWorkDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OptionFormBinding binding = fragment.binding;
                // Same rule as type 3, applied to the first option on the start-work form.
                Intrinsics.checkNotNull(binding);
                binding.firstOption.showChoiceDialog();
                break;
            }
            case 5: {
                final AddWorkOrderBinding binding = (AddWorkOrderBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Mirrors type 2 for the add-work-order form, with WorkOrderDateSetter receiving
                // the picked date.
                DialogHelper.showDatePicker(context, null, new WorkOrderDateSetter(binding), 14);
                break;
            }
            case 6: {
                final OrderAddActivity activity = (OrderAddActivity) target;
                final int DEFAULT_FLAG = OrderAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Submits the new order in a coroutine tied to the activity's lifecycleScope, so
                // the work is cancelled if the activity is destroyed first; each click launches
                // its own coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> OrderAddSubmitCoroutineKt.submitOrderAdd(activity, cont));
                break;
            }
            case 7: {
                final AddMaterialActivity activity = (AddMaterialActivity) target;
                final int defaultValue = AddMaterialActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same pattern as type 6, running AddMaterialSubmit for the material form.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> AddMaterialSubmitKt.AddMaterialSubmit(activity, cont));
                break;
            }
            case 8: {
                final InventoryActivity activity = (InventoryActivity) target;
                final int UNSET_FLAG = InventoryActivity.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                InventoryCheckViewModel viewModel = activity.getViewModel();
                // A fresh LiveData per click means the observer below only ever sees this click's
                // warehouse list.
                MutableLiveData output = new MutableLiveData<>();
                // Cached warehouses are copied with toList and set at once. LiveData hands its
                // current value to a newly active observer, so the observer added afterwards still
                // receives it. An empty cache instead starts a load in viewModelScope that fills
                // output later.
                if (!viewModel.repositoryInfos.isEmpty()) {
                    output.setValue(CollectionsKt.toList(viewModel.repositoryInfos));
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> InventoryWareHouseLoadContinuationKt.InventoryWareHouseLoadContinuation(viewModel, output, cont));
                }
                // DispatchingObserver gets the clicked view, the activity and selector 1. Using
                // the activity as owner removes the observer when the activity is destroyed.
                output.observe(activity, new DispatchingObserver(view, activity, 1));
                break;
            }
            case 9: {
                final OutBoundActivity activity = (OutBoundActivity) target;
                final int INITIAL_INDEX = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OutboundViewModel viewModel = activity.getViewModel();
                MutableLiveData output = new MutableLiveData<>();
                // Same flow as type 8 for outbound warehouses, loaded through getWareHouse and
                // dispatched with selector 2.
                if (!viewModel.repositoryInfos.isEmpty()) {
                    output.setValue(CollectionsKt.toList(viewModel.repositoryInfos));
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OutBoundGetWareHouseTaskKt.getWareHouse(viewModel, output, cont));
                }
                output.observe(activity, new DispatchingObserver(view, activity, 2));
                break;
            }
            case 10: {
                final PurchaseActivity activity = (PurchaseActivity) target;
                final int INITIAL_INDEX = PurchaseActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Shows the supplier names as a single-choice list in a wrap-content bottom sheet.
                BottomSheet params = new BottomSheet(LayoutMode.WRAP_CONTENT);
                MaterialDialog dialog = new MaterialDialog(context, params);

                // Finds the current type so the dialog opens with it checked. index stays -1 when
                // no name equals it, and areEqual also compares nulls.
                List<String> items = activity.getViewModel().supplierNames;
                int index = -1;
                Iterator<String> it = activity.getViewModel().supplierNames.iterator();

                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }

                    // For example, names [A, B, C] with submitText holding B stop the loop at i =
                    // 1.
                    if (Intrinsics.areEqual(it.next(), activity.getViewModel().submitText.get())) {
                        index = i;
                        break;
                    }
                    ++i;
                }

                // index is passed as the initial selection, and the picked supplier is handled by
                // PurchaseSupplierSelector for this activity.
                DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, items, null, index, true, -1, -1, new PurchaseSupplierSelector(activity));
                dialog.show();
                break;
            }

            case 11: {
                final Fragment fragment = (MineFragment) target;
                final int INITIAL_INDEX = MineFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = view.getContext();

                Intent intent = new Intent(context, SettingsActivity.class);
                // Starts SettingsActivity through the fragment, building the intent from the
                // clicked view's context.
                fragment.startActivity(intent);
                break;
            }

            case 12: {

                final QualityTestingActivity activity = (QualityTestingActivity) target;
                final int DEFAULT_INDEX = QualityTestingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                final ViewDataBinding binding = activity.binding;
                // visible stays false when the binding or its root is missing, so an unbound
                // screen gets the same message as a hidden one.
                boolean visible = false;
                if (binding != null) {
                    View root = binding.getRoot();
                    if (root != null) {
                        visible = root.getVisibility() == View.VISIBLE;
                    }
                }

                // Approval needs the work-order area on screen; otherwise a message asks the user
                // to scan the work-order QR code, and nothing else happens.
                if (!visible) {
                    DialogHelper.INSTANCE.showMessage(activity, "请选扫码工单二维码", null);
                    break;
                }

                final ApproveSelectionAdapter listAdapter = activity.listAdapter;

                // An uninitialised listAdapter throws UninitializedPropertyAccessException here.
                // Otherwise its currently selected items go to handleApprove along with 0.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                }
                activity.handleApprove(0, listAdapter.getSelectedItems());
                break;
            }
            case 13: {
                final MaterialDialog dialog = (MaterialDialog) target;
                final int DEFAULT_INDEX = QualityTestingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$this_show");
                // Closes the dialog this listener was created for.
                dialog.dismiss();
                break;
            }
            case 14: {
                final SettingsActivity self = (SettingsActivity) target;
                final int INITIAL_FLAG = SettingsActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Asks for confirmation before clearing the cache and configuration, with
                // ClearCacheConfirm for this activity as the callback.
                DialogHelper.confirmWithDefaults(context, null, "确认清空缓存和配置", "取消", "确定", new ClearCacheConfirm(self), 2);
                break;
            }

            case 15: {
                final StepCompleteActivity self = (StepCompleteActivity) target;
                final int DEFAULT_ID = StepCompleteActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(self, "this$0");

                // With a tag on the input, this branch submits the chosen step. Without a tag, it
                // submits the typed text through getInput().submit(), or for blank text shows a
                // toast asking for the work-order QR code.
                if (self.getInput().getTag() != null) {
                    final ScanResultCardBinding detailBinding = self.detailBinding;
                    // Both detailBinding and its workOrderInfo must be present; otherwise the user
                    // is asked to scan or enter a work order first.
                    if (detailBinding != null && detailBinding.workOrderInfo != null) {
                        OptionLayout value = (OptionLayout) self.stepOptionLayoutLazy.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "<get-stepOptionLayout>(...)");
                        List<Step> steps = value.getSelectedOptions();
                        // Takes the first selected option, named lastStep. With none selected, a
                        // message says a process must be chosen before starting work, and no
                        // coroutine starts.
                        Step lastStep = CollectionsKt.firstOrNull(steps);
                        if (lastStep != null) {
                            StepCompleteSubmitCoroutine task = new StepCompleteSubmitCoroutine(self, lastStep);
                            // StepCompleteSubmitCoroutine runs in the activity's lifecycleScope
                            // with the chosen step.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(self), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                        } else {
                            DialogHelper.INSTANCE.showMessage(self, "上工必须先选择工艺", null);
                        }
                    } else {
                        DialogHelper.INSTANCE.showMessage(self, "请先扫描或者输入工单", null);
                    }
                } else {
                    // Whitespace-only input counts as blank and shows the toast instead of
                    // submitting.
                    if (!StringsKt.isBlank(self.getInput().getText())) {
                        self.getInput().submit();
                    } else {
                        ToastUtils.showShort("请先扫码工单二维码");
                    }
                }
                break;
            }
            default: {
                final TaskFilterFragment fragment = (TaskFilterFragment) target;
                final TaskFilterFragment.Companion ignored = TaskFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hides the keyboard through the host activity before dismissing; requireActivity
                // throws if the fragment is no longer attached.
                KeyboardUtils.hideSoftInput(fragment.requireActivity());
                fragment.dismiss();
            }
        }
    }
}
