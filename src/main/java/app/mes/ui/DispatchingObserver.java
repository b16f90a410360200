/*
 * Serves three data feeds and one popup click with a single class that branches on kind. Kind 0
 * shows or hides the report card's worker, house, area, shelves and location rows. When showing,
 * it fills the worker with the logged-in nickname and binds each option row to the warehouse view
 * model at levels 1 to 4. Other kinds open a bottom-sheet single-choice list of repository names
 * on the anchor's context, preselect the repository the activity's view model holds, and pass the
 * pick to a picker callback. onClick asks for confirmation before finishing a work order.
 */
package app.mes.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import accountmanager.AccountManager;
import androidx.lifecycle.Observer;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import kotlin.collections.CollectionsKt;
import databinding.ActivityReportWorkBinding;
import kotlin.jvm.internal.Intrinsics;
import app.purchase.ui.InventoryWarehousePicker;
import app.purchase.ui.OutBoundQuaternaryPicked;
import app.report.viewmodel.WareHouseViewModel;
import app.ui.listeners.DialogHelper;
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
 * ScanResult, ReportWorkActivity and a Boolean. 1 is an anchor View, InventoryActivity and
 * a RepositoryInfo list. Any other value is an anchor View, OutBoundActivity and the same list
 * type. A mismatched kind fails at the first cast. onClick ignores kind and always expects
 * WorkOrderListFragment and WorkOrderInfo.
 */
public final class DispatchingObserver implements Observer, QMUIQuickAction.OnClickListener {
    /**
     * Set once in the constructor; it selects the onChanged branch but is not read by onClick.
     */
    public final int kind;
    /**
     * Cast in onChanged to a ScanResult or an anchor View, and in onClick to a
     * WorkOrderListFragment.
     */
    public final Object target;
    /**
     * Cast in onChanged to the host activity, and in onClick to a WorkOrderInfo.
     */
    public final Object host;

    @Override
    public final void onChanged(Object data) {
        // Both bottom sheets are sized to their content instead of filling the screen.
        LayoutMode dialogSizeMode = LayoutMode.WRAP_CONTENT;
        int kind = this.kind;
        // checkedIndex ends as the position of the currently chosen repository, or -1. position counts positions
        // during the search.
        int checkedIndex = -1;
        // Stays null when there is no account or no user, so the worker field then receives
        // setText(null) and shows no text.
        String name = null;
        int position = 0;
        switch (kind) {
            case 0:
                final ActivityReportWorkBinding.ScanResult cardBinding = (ActivityReportWorkBinding.ScanResult) target;
                final ReportWorkActivity this$0 = (ReportWorkActivity) host;
                Boolean showRows = (Boolean) data;
                int defaultIndex = ReportWorkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cardBinding, "$cardBinding");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null Boolean fails this check before it is unboxed in the if below.
                Intrinsics.checkNotNullExpressionValue(showRows, "it");
                if (showRows) {
                    View inWorkerRow = cardBinding.rowInWorker;
                    Intrinsics.checkNotNullExpressionValue(inWorkerRow, "cardBinding.rowInWorker");
                    inWorkerRow.setVisibility(View.VISIBLE);
                    TextView inWorkerText = cardBinding.etInWorker;
                    // The worker name comes from the account singleton, not from the scan result.
                    AccountInfo accountInfo = AccountManager.instance.getAccountInfo();
                    if (accountInfo != null) {
                        UserInfo userInfo = accountInfo.getUser();
                        if (userInfo != null) {
                            name = userInfo.getNickName();
                        }
                    }
                    inWorkerText.setText(name);


                    View houseRow = cardBinding.rowHouse;
                    Intrinsics.checkNotNullExpressionValue(houseRow, "cardBinding.rowHouse");
                    // The value 0 is View.VISIBLE, the same as the worker row above.
                    houseRow.setVisibility(0);
                    View areaRow = cardBinding.rowArea;
                    Intrinsics.checkNotNullExpressionValue(areaRow, "cardBinding.rowArea");
                    areaRow.setVisibility(0);

                    View shelvesRow = cardBinding.rowShelves;
                    Intrinsics.checkNotNullExpressionValue(shelvesRow, "cardBinding.rowShelves");
                    shelvesRow.setVisibility(0);

                    View locationRow = cardBinding.rowLocation;
                    Intrinsics.checkNotNullExpressionValue(locationRow, "cardBinding.rowLocation");
                    locationRow.setVisibility(0);


                    // Each option row is bound with the activity as host and a level running from
                    // 1 for house to 4 for location. The four calls repeat on every true value, so
                    // a second true binds the rows again.
                    WareHouseViewModel workOrderViewModel = this$0.getWorkOrderViewModel();
                    OptionLayout houseOption = cardBinding.optionHouse;
                    Intrinsics.checkNotNullExpressionValue(houseOption, "cardBinding.optionHouse");
                    workOrderViewModel.bindLayout(this$0, houseOption, 1);

                    WareHouseViewModel workOrderViewModel2 = this$0.getWorkOrderViewModel();
                    OptionLayout areaOption = cardBinding.optionArea;
                    Intrinsics.checkNotNullExpressionValue(areaOption, "cardBinding.optionArea");
                    workOrderViewModel2.bindLayout(this$0, areaOption, 2);

                    WareHouseViewModel workOrderViewModel3 = this$0.getWorkOrderViewModel();
                    OptionLayout shelvesOption = cardBinding.optionShelves;
                    Intrinsics.checkNotNullExpressionValue(shelvesOption, "cardBinding.optionShelves");
                    workOrderViewModel3.bindLayout(this$0, shelvesOption, 3);

                    WareHouseViewModel workOrderViewModel4 = this$0.getWorkOrderViewModel();
                    OptionLayout locationOption = cardBinding.optionLocation;
                    Intrinsics.checkNotNullExpressionValue(locationOption, "cardBinding.optionLocation");
                    workOrderViewModel4.bindLayout(this$0, locationOption, 4);
                    return;
                }
                // The hide path mirrors the show path: the worker row is hidden and its text
                // cleared, and the four location rows get 8, which is View.GONE. Option bindings
                // made earlier are left in place.
                View inWorkerRow = cardBinding.rowInWorker;
                Intrinsics.checkNotNullExpressionValue(inWorkerRow, "cardBinding.rowInWorker");
                inWorkerRow.setVisibility(View.GONE);
                cardBinding.etInWorker.setText("");
                View houseRow = cardBinding.rowHouse;
                Intrinsics.checkNotNullExpressionValue(houseRow, "cardBinding.rowHouse");
                houseRow.setVisibility(8);
                View areaRow = cardBinding.rowArea;
                Intrinsics.checkNotNullExpressionValue(areaRow, "cardBinding.rowArea");
                areaRow.setVisibility(8);

                View shelvesRow = cardBinding.rowShelves;
                Intrinsics.checkNotNullExpressionValue(shelvesRow, "cardBinding.rowShelves");
                shelvesRow.setVisibility(8);
                View locationRow = cardBinding.rowLocation;
                Intrinsics.checkNotNullExpressionValue(locationRow, "cardBinding.rowLocation");
                locationRow.setVisibility(8);
                return;
            case 1:
                final View anchor = (View) target;
                final InventoryActivity inventoryActivity = (InventoryActivity) host;
                List it = (List) data;
                int unsetFlag = InventoryActivity.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(inventoryActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "list");
                // An empty list returns without opening any dialog.
                if (!it.isEmpty()) {
                    Context context = anchor.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    BottomSheet sheet = new BottomSheet(dialogSizeMode);
                    MaterialDialog pickerDialog = new MaterialDialog(context, sheet);
                    // Sized from the list, with 10 used only for a non-collection. Names keep the
                    // list's order, so a dialog index maps back to the RepositoryInfo at the same
                    // index.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    Iterator nameIterator = it.iterator();
                    while (nameIterator.hasNext()) {
                        names.add(((RepositoryInfo) nameIterator.next()).getName());
                    }
                    // Preselects the first entry whose name equals the view model's current
                    // repository name. For example, names [A, B, C] with current B gives checkedIndex = 1.
                    // When no repository is set yet or no name matches, checkedIndex is -1.
                    Iterator searchIterator = it.iterator();
                    while (true) {
                        if (!searchIterator.hasNext()) {
                            checkedIndex = -1;
                            break;
                        }
                        Object element = searchIterator.next();
                        String candidateName = ((RepositoryInfo) element).getName();
                        // The current repository is read again from the activity's view model on
                        // every pass through the loop.
                        RepositoryInfo peek = inventoryActivity.getViewModel().warehouseInfo.get();
                        if (Intrinsics.areEqual(candidateName, peek != null ? peek.getName() : null)) {
                            checkedIndex = position;
                            break;
                        } else {
                            position++;
                        }
                    }
                    // The nulls leave the resource array and the disabled indices unset. A
                    // checkedIndex of -1 shows the list with nothing preselected.
                    // InventoryWarehousePicker gets the activity and the same list so it can
                    // resolve the chosen index.
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, names, null, checkedIndex, true, -1, -1, new InventoryWarehousePicker(inventoryActivity, it));
                    pickerDialog.show();
                    return;
                }
                return;
            // The same flow as kind 1, but for OutBoundActivity with OutBoundQuaternaryPicked
            // handling the pick; every kind other than 0 and 1 lands here.
            default:
                final View outBoundAnchor = (View) target;
                final OutBoundActivity outBoundActivity = (OutBoundActivity) host;
                List outBoundList = (List) data;
                int initialIndex = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(outBoundActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(outBoundList, "list");
                if (!outBoundList.isEmpty()) {
                    Context outBoundContext = outBoundAnchor.getContext();
                    Intrinsics.checkNotNullExpressionValue(outBoundContext, "it.context");
                    BottomSheet outBoundSheet = new BottomSheet(dialogSizeMode);
                    MaterialDialog outBoundDialog = new MaterialDialog(outBoundContext, outBoundSheet);
                    ArrayList outBoundNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(outBoundList, 10));
                    Iterator nameIterator2 = outBoundList.iterator();
                    while (nameIterator2.hasNext()) {
                        outBoundNames.add(((RepositoryInfo) nameIterator2.next()).getName());
                    }
                    // This is the same name match as kind 1, against OutBoundActivity's current
                    // warehouse. position still starts at 0 because only one branch runs per call.
                    Iterator searchIterator2 = outBoundList.iterator();
                    while (true) {
                        if (!searchIterator2.hasNext()) {
                            checkedIndex = -1;
                            break;
                        }
                        Object element2 = searchIterator2.next();
                        String candidateName = ((RepositoryInfo) element2).getName();
                        RepositoryInfo peek2 = outBoundActivity.getViewModel().warehouseInfo.get();
                        if (Intrinsics.areEqual(candidateName, peek2 != null ? peek2.getName() : null)) {
                            checkedIndex = position;
                            break;
                        } else {
                            position++;
                        }
                    }
                    DialogSingleChoiceExtKt.listItemsSingleChoice(outBoundDialog, null, outBoundNames, null, checkedIndex, true, -1, -1, new OutBoundQuaternaryPicked(outBoundActivity, outBoundList));
                    outBoundDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * The argument order is target, host, kind, which differs from the order the fields are
     * declared in.
     */
    public DispatchingObserver(Object target, Object host, int kind) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onClick(QMUIQuickAction popup, QMUIQuickAction.Action action, int position) {
        WorkOrderListFragment this$0 = (WorkOrderListFragment) target;
        WorkOrderInfo workOrderInfo = (WorkOrderInfo) host;
        WorkOrderListFragment.Companion companion = WorkOrderListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(workOrderInfo, "$data");
        // The popup is dismissed first, then passed on to FinishTaskCallback together with the
        // fragment and the order.
        popup.dismiss();
        // The message asks the user to confirm finishing the task, with cancel and confirm
        // buttons. FinishTaskCallback is handed the fragment, the work order and the popup.
        DialogHelper.confirmWithDefaults(this$0.requireContext(), null, "是否确定完成任务？", "取消", "确定", new FinishTaskCallback(this$0, workOrderInfo, popup), 2);
    }
}
