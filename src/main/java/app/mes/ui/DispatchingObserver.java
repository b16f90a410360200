package app.mes.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.account.AccountStore;
import app.binding.DetailFormBinding;
import app.checks.Preconditions;
import app.choices.SingleChoice;
import app.collections.IterableUtils;
import app.dialog.DialogSizeMode;
import app.dialog.PickerDialog;
import app.popup.ActionPopup;
import app.purchase.ui.InventoryWarehousePicker;
import app.purchase.ui.OutBoundQuaternaryPicked;
import app.report.viewmodel.WareHouseViewModel;
import app.sheets.BottomSheetStyle;
import app.ui.listeners.ConfirmDialogs;
import app.work.tasks.FinishTaskCallback;
import app.work.tasks.WorkOrderListFragment;
import com.renberia.lib.account.AccountInfo;
import com.renberia.lib.account.UserInfo;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One observer reused for three sources. kind fixes the types of target, host and data: 0 is
 * DetailFormBinding, ReportWorkActivity and a Boolean. 1 is an anchor View, InventoryActivity and
 * a RepositoryInfo list. Any other value is an anchor View, OutBoundActivity and the same list
 * type. A mismatched kind fails at the first cast. onAction ignores kind and always expects
 * WorkOrderListFragment and WorkOrderInfo.
 */
public final class DispatchingObserver implements androidx.lifecycle.i0_2, ActionPopup.OnActionListener {
    public final int kind;
    public final Object target;
    public final Object host;

    @Override
    public final void d(Object data) {
        DialogSizeMode dialogSizeMode = DialogSizeMode.WRAP_CONTENT;
        int kind = this.kind;
        // i ends as the position of the currently chosen repository, or -1. i1 counts positions
        // during the search.
        int i = -1;
        String name = null;
        int i1 = 0;
        switch (kind) {
            case 0:
                final DetailFormBinding cardBinding = (DetailFormBinding) target;
                final ReportWorkActivity this$0 = (ReportWorkActivity) host;
                Boolean bool = (Boolean) data;
                int defaultIndex = ReportWorkActivity.DEFAULT_INDEX;
                Preconditions.checkParameter(cardBinding, "$cardBinding");
                Preconditions.checkParameter(this$0, "this$0");
                Preconditions.checkExpressionValue(bool, "it");
                // true shows the in-worker, house, area, shelves and location rows and binds the
                // four option layouts. false hides the same rows.
                if (bool) {
                    View view = cardBinding.rowInWorker;
                    Preconditions.checkExpressionValue(view, "cardBinding.rowInWorker");
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                    TextView textView = cardBinding.nameInput;
                    // With no account or no user, name stays null and the field shows no text.
                    AccountInfo accountInfo = AccountStore.INSTANCE.getAccount();
                    if (accountInfo != null) {
                        UserInfo userInfo = accountInfo.getUser();
                        if (userInfo != null) {
                            name = userInfo.getNickName();
                        }
                    }
                    textView.setText(name);


                    View houseRow = cardBinding.rowHouse;
                    Preconditions.checkExpressionValue(houseRow, "cardBinding.rowHouse");
                    houseRow.setVisibility(0);
                    View areaRow = cardBinding.rowArea;
                    Preconditions.checkExpressionValue(areaRow, "cardBinding.rowArea");
                    areaRow.setVisibility(0);

                    View shelvesRow = cardBinding.rowShelves;
                    Preconditions.checkExpressionValue(shelvesRow, "cardBinding.rowShelves");
                    shelvesRow.setVisibility(0);

                    View locationRow = cardBinding.rowLocation;
                    Preconditions.checkExpressionValue(locationRow, "cardBinding.rowLocation");
                    locationRow.setVisibility(0);


                    WareHouseViewModel workOrderViewModel = this$0.getWorkOrderViewModel();
                    OptionLayout optionLayout = cardBinding.optionHouse;
                    Preconditions.checkExpressionValue(optionLayout, "cardBinding.optionHouse");
                    // Each option layout is bound with its own level argument, 1 to 4 in the order
                    // shown.
                    workOrderViewModel.bindLayout(this$0, optionLayout, 1);

                    WareHouseViewModel workOrderViewModel2 = this$0.getWorkOrderViewModel();
                    OptionLayout optionLayout2 = cardBinding.optionArea;
                    Preconditions.checkExpressionValue(optionLayout2, "cardBinding.optionArea");
                    workOrderViewModel2.bindLayout(this$0, optionLayout2, 2);

                    WareHouseViewModel workOrderViewModel3 = this$0.getWorkOrderViewModel();
                    OptionLayout optionLayout3 = cardBinding.optionShelves;
                    Preconditions.checkExpressionValue(optionLayout3, "cardBinding.optionShelves");
                    workOrderViewModel3.bindLayout(this$0, optionLayout3, 3);

                    WareHouseViewModel workOrderViewModel4 = this$0.getWorkOrderViewModel();
                    OptionLayout optionLayout4 = cardBinding.optionLocation;
                    Preconditions.checkExpressionValue(optionLayout4, "cardBinding.optionLocation");
                    workOrderViewModel4.bindLayout(this$0, optionLayout4, 4);
                    return;
                }
                View inWorkerRow = cardBinding.rowInWorker;
                Preconditions.checkExpressionValue(inWorkerRow, "cardBinding.rowInWorker");
                // 8 is View.GONE.
                inWorkerRow.setVisibility(8);
                // Clearing the name keeps a stale nickname from showing if the rows become visible
                // again.
                cardBinding.nameInput.setText("");
                View houseRow = cardBinding.rowHouse;
                Preconditions.checkExpressionValue(houseRow, "cardBinding.rowHouse");
                houseRow.setVisibility(8);
                View areaRow = cardBinding.rowArea;
                Preconditions.checkExpressionValue(areaRow, "cardBinding.rowArea");
                areaRow.setVisibility(8);

                View shelvesRow = cardBinding.rowShelves;
                Preconditions.checkExpressionValue(shelvesRow, "cardBinding.rowShelves");
                shelvesRow.setVisibility(8);
                View locationRow = cardBinding.rowLocation;
                Preconditions.checkExpressionValue(locationRow, "cardBinding.rowLocation");
                locationRow.setVisibility(8);
                return;
            case 1:
                final View anchor = (View) target;
                final InventoryActivity inventoryActivity = (InventoryActivity) host;
                List it = (List) data;
                int unsetFlag = InventoryActivity.UNSET_FLAG;
                Preconditions.checkParameter(inventoryActivity, "this$0");
                Preconditions.checkExpressionValue(it, "list");
                // An empty list opens no picker at all.
                if (!it.isEmpty()) {
                    Context context = anchor.getContext();
                    Preconditions.checkExpressionValue(context, "it.context");
                    BottomSheetStyle sheet = new BottomSheetStyle(dialogSizeMode);
                    PickerDialog pickerDialog = new PickerDialog(context, sheet);
                    // The display names are built in list order, so a picker position equals the
                    // index into it.
                    ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(it, 10));
                    Iterator nameIterator = it.iterator();
                    while (nameIterator.hasNext()) {
                        arrayList.add(((RepositoryInfo) nameIterator.next()).getName());
                    }
                    // Preselects the first entry whose name equals the view model's current
                    // repository name. For example, names [A, B, C] with current B gives i = 1.
                    // When no repository is set yet or no name matches, i is -1.
                    Iterator searchIterator = it.iterator();
                    while (true) {
                        if (!searchIterator.hasNext()) {
                            i = -1;
                            break;
                        }
                        Object element = searchIterator.next();
                        String name2 = ((RepositoryInfo) element).getName();
                        RepositoryInfo peek = inventoryActivity.getViewModel().repository.value;
                        if (Preconditions.areEqual(name2, peek != null ? peek.getName() : null)) {
                            i = i1;
                            break;
                        } else {
                            i1++;
                        }
                    }
                    // The callback receives the same list, so a picked position maps back to its
                    // RepositoryInfo.
                    SingleChoice.setItems(pickerDialog, arrayList, i, new InventoryWarehousePicker(inventoryActivity, it));
                    pickerDialog.show();
                    return;
                }
                return;
            // Same as kind 1, but reads and updates OutBoundActivity's view model.
            default:
                final View outBoundAnchor = (View) target;
                final OutBoundActivity outBoundActivity = (OutBoundActivity) host;
                List outBoundList = (List) data;
                int initialIndex = OutBoundActivity.INITIAL_INDEX;
                Preconditions.checkParameter(outBoundActivity, "this$0");
                Preconditions.checkExpressionValue(outBoundList, "list");
                if (!outBoundList.isEmpty()) {
                    Context context2 = outBoundAnchor.getContext();
                    Preconditions.checkExpressionValue(context2, "it.context");
                    BottomSheetStyle sheet2 = new BottomSheetStyle(dialogSizeMode);
                    PickerDialog pickerDialog2 = new PickerDialog(context2, sheet2);
                    ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(outBoundList, 10));
                    Iterator nameIterator2 = outBoundList.iterator();
                    while (nameIterator2.hasNext()) {
                        arrayList2.add(((RepositoryInfo) nameIterator2.next()).getName());
                    }
                    Iterator searchIterator2 = outBoundList.iterator();
                    while (true) {
                        if (!searchIterator2.hasNext()) {
                            i = -1;
                            break;
                        }
                        Object element2 = searchIterator2.next();
                        String name3 = ((RepositoryInfo) element2).getName();
                        RepositoryInfo peek2 = outBoundActivity.getViewModel().repository.value;
                        if (Preconditions.areEqual(name3, peek2 != null ? peek2.getName() : null)) {
                            i = i1;
                            break;
                        } else {
                            i1++;
                        }
                    }
                    SingleChoice.setItems(pickerDialog2, arrayList2, i, new OutBoundQuaternaryPicked(outBoundActivity, outBoundList));
                    pickerDialog2.show();
                    return;
                }
                return;
        }
    }

    public DispatchingObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.host = obj2;
    }

    @Override
    public final void onAction(ActionPopup popup) {
        WorkOrderListFragment this$0 = (WorkOrderListFragment) target;
        WorkOrderInfo workOrderInfo = (WorkOrderInfo) host;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.companion;
        Preconditions.checkParameter(this$0, "this$0");
        Preconditions.checkParameter(workOrderInfo, "$data");
        // The popup is dismissed before the confirmation opens. FinishTaskCallback still receives
        // the popup.
        popup.dismiss();
        ConfirmDialogs.show(this$0.R(), null, "是否确定完成任务？", "取消", "确定", new FinishTaskCallback(this$0, workOrderInfo, popup), 2);
    }
}
