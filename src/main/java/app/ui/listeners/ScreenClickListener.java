/*
 * Performs one of many per-screen click actions through a single View.OnClickListener class. The
 * caller fixes an int kind and two untyped objects, and onClick casts them to the types the chosen
 * branch needs, throwing ClassCastException on a mismatch. Branches either decide whether to
 * dismiss a dialog, open reason, date or search pickers whose handlers wrap the calling screen,
 * reset a list screen, launch a submit coroutine, register a fragment-result listener, or load a
 * fragment into a side drawer. No state is kept between clicks.
 */
package app.ui.listeners;

import android.view.Gravity;
import app.supply.adapter.BusinessAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import app.binding.AddWorkOrderBinding;
import app.binding.ExtendedFormBinding;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.work.AddWorkOrderActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.order.OrderAddActivity;
import com.renberia.module.scm.order.OrderSearchActivity;
import com.renberia.module.scm.supply.BusinessActivity;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.OutBoundResultHandler;
import com.renberia.report.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;

import app.binding2.ViewEventHandler;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listdialog.ReasonDialog;
import app.mes.ui.DateFormatLambda;
import app.mes.ui.ReportWorkDialogFragment;
import app.mes.ui.ReportWorkReasonHandler;
import ui.mine.MineFactoryFragment;
import ui.mine.MineFragment;
import app.order.OrderAddTextBinder;
import app.order.OrderSearchCodeBinder;
import app.purchase.ui.InBoundSubmitJob;
import app.purchase.ui.InventoryRemarkSetter;
import app.binding3.AbstractFormBinding;
import app.binding3.MaterialItemBaseBinding;
import app.binding3.ReportSearchBindingBase;
import app.binding3.ScanFormBinding;
import app.binding3.ScanInputBaseBinding;
import app.binding3.ScanListBinding2;
import app.binding3.ScanItemBinding;
import app.binding3.ScanListBinding3;
import app.like.search.MaterialSearchDialogFragment;
import app.like.search.OrderSearchDialog;
import app.like.search.PurchaseSearchDialog;
import app.like.search.SearchDialogFragment;
import app.like.search.SupplierSearchDialog;
import app.workorder2.WorkOrderNumberSetter;

// Click listener whose action is chosen by `kind`; `source` and `reference`
// are the objects that action works on.
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Values 0 to 12 have explicit cases, and every other value runs the default drawer branch.
     */
    public final int kind;
    public final Object source;
    public final Object reference;

    /**
     * The parameters are named target and extra but are stored as source and reference.
     */
    public ScreenClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.source = target;
        this.reference = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {  // dialog button: dismiss unless the cancel callback returns true
                DialogHelper.DialogCallbacks callback = (DialogHelper.DialogCallbacks) source;
                MaterialDialog dlg = (MaterialDialog) reference;
                Intrinsics.checkNotNullParameter(dlg, "$dialog");
                // This mirrors ClickActionListener kind 0 but consults onCancel. Only a present
                // callback whose onCancel returns true keeps the dialog open, and every other case
                // dismisses it.
                boolean skip = callback != null && callback.onCancel != null &&
                        (Boolean) callback.onCancel.invoke(dlg);
                if (!skip) {
                    dlg.dismiss();
                }
                break;
            }
            case 1: {  // ReportWorkActivity: show the RE reasons of the current step
                WorkOrderInfo info = (WorkOrderInfo) source;
                ReportWorkActivity activity = (ReportWorkActivity) reference;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null current step passes a null list. The true flag and RE reasons distinguish
                // this branch from ClickActionListener kind 1.
                Step currentStep = info.getCurrentStep();
                ReasonDialog.INSTANCE.showReasonDialog(
                        view.getContext(),
                        currentStep != null ?
                                currentStep.getReReasons() : null,
                        true,
                        new ReportWorkReasonHandler(activity));
                break;
            }
            case 2: {  // ReportWorkDialogFragment date picker, up to 23:59:59 today
                Fragment fragment = (ReportWorkDialogFragment) source;
                ExtendedFormBinding binding = (ExtendedFormBinding) reference;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                DialogHelper helper = DialogHelper.INSTANCE;
                FragmentActivity host = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and in that case the
                // click does nothing.
                if (host != null) {
                    Calendar cal = Calendar.getInstance();
                    // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so a click
                    // at 10:15 on some day gives an end of 23:59:59 that same day. Milliseconds
                    // keep the current value.
                    cal.set(11, 23);
                    cal.set(12, 59);
                    cal.set(13, 59);
                    Date end = cal.getTime();
                    DateFormatLambda dl = new DateFormatLambda(binding);
                    // The current moment and the end-of-day value go to showTimePicker alongside
                    // two nulls. The chosen time reaches the binding through DateFormatLambda.
                    helper.showTimePicker(host, new Date(), null, end, null, dl);
                }
                break;
            }
            case 3: {  // AddWorkOrderActivity: open material search
                AddWorkOrderActivity act = (AddWorkOrderActivity) source;
                AddWorkOrderBinding bind = (AddWorkOrderBinding) reference;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                MaterialSearchDialogFragment.Companion dialog =
                        MaterialSearchDialogFragment.Companion;
                FragmentManager fm = act.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The customer field's text seeds the search. The result goes to a
                // WorkOrderNumberSetter wrapping the activity.
                String text = bind.etCustomer.getText().toString();
                MaterialSearchDialogFragment.Companion
                        .showDefault(fm, act, text, new WorkOrderNumberSetter(act));
                break;
            }
            case 4: {  // SearchDialogFragment search
                ScanItemBinding bind = (ScanItemBinding) source;
                SearchDialogFragment frag = (SearchDialogFragment) reference;
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // The keyboard is hidden before submitWord and dismiss run, in the same order as kind 5
                // below.
                KeyboardUtils.hideSoftInput((EditText) bind.inputText);
                frag.submitWord();
                frag.dismiss();
                break;
            }
            case 5: {  // PurchaseSearchDialog search
                ScanItemBinding bind = (ScanItemBinding) source;
                PurchaseSearchDialog frag = (PurchaseSearchDialog) reference;
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                KeyboardUtils.hideSoftInput((EditText) bind.inputText);
                // The order matches kind 4, but the dialog is submitted through submitKeyword
                // instead of submitWord.
                frag.submitKeyword();
                frag.dismiss();
                break;
            }
            case 6: {  // SupplierSearchDialog search
                ScanListBinding3 bind3 = (ScanListBinding3) source;
                DialogFragment frag = (SupplierSearchDialog) reference;
                Intrinsics.checkNotNullParameter(bind3, "$this_apply");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // This branch only dismisses after hiding the keyboard; unlike kinds 4 and 5, it
                // makes no submit call.
                KeyboardUtils.hideSoftInput(bind3.inputText);
                frag.dismiss();
                break;
            }
            case 7: {  // OrderAddActivity: open material search
                OrderAddActivity act = (OrderAddActivity) source;
                AbstractFormBinding bind = (AbstractFormBinding) reference;
                int flag = OrderAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_with");
                MaterialSearchDialogFragment.Companion companion =
                        MaterialSearchDialogFragment.Companion;
                FragmentManager fm = act.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The supplier field's text seeds showDefault. OrderAddTextBinder holds both the
                // binding and the activity for the outcome.
                String text = bind.scanSupplierLayout.getText().toString();
                MaterialSearchDialogFragment.Companion
                        .showDefault(fm, act, text, new OrderAddTextBinder(bind, act));
                break;
            }
            case 8: {  // OrderSearchActivity: open search dialog
                OrderSearchActivity act = (OrderSearchActivity) source;
                ScanListBinding2 bind2 = (ScanListBinding2) reference;
                int flag = OrderSearchActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind2, "$this_with");
                SearchDialogFragment.Companion companion =
                        SearchDialogFragment.Companion;
                FragmentManager fm = act.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The first input layout's text becomes the initial word with the flag false. The
                // result is routed to an OrderSearchCodeBinder.
                String text = bind2.mInputLayout1.getText().toString();
                companion.show(fm, act, text, false, new OrderSearchCodeBinder(bind2, act));
                break;
            }
            case 9: {  // BusinessActivity reset
                BusinessActivity act = (BusinessActivity) source;
                MaterialItemBaseBinding bind = (MaterialItemBaseBinding) reference;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                // Reset order: the scan input is cleared, the material and card item are set to
                // null, the position goes back to 0, the list is emptied, and bind.invalidateAll() runs last.
                act.getScanInput().setText("");
                bind.setMaterial(null);
                bind.includedCard.setMaterial(null);
                bind.setPosition(0);
                BusinessAdapter adapter = act.listAdapter;
                // If listAdapter was never set, this throws UninitializedPropertyAccessException
                // after the input and bindings have already been reset, so the list itself is left
                // untouched.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                // A new empty list is diffed against the current data, which clears every row.
                adapter.setDiffNewData(new ArrayList<>(), null);
                bind.invalidateAll();
                break;
            }
            case 10: {  // InBoundActivity submit
                InBoundActivity act = (InBoundActivity) source;
                ScanFormBinding bind2 = (ScanFormBinding) reference;
                int tmp = InBoundActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind2, "$this_with");
                // The submit job runs inside the activity's lifecycle scope and only while it is
                // at least STARTED. It is rebuilt from the activity and binding on each click.
                LifecycleOwnerKt.getLifecycleScope(act).launchWhenStarted((scope, cont) -> new InBoundSubmitJob(act, bind2).invoke(cont));
                break;
            }
            case 11: {  // InventoryActivity: open material search
                InventoryActivity act = (InventoryActivity) source;
                ScanInputBaseBinding bind = (ScanInputBaseBinding) reference;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_with");
                MaterialSearchDialogFragment.Companion companion =
                        MaterialSearchDialogFragment.Companion;
                FragmentManager fm = act.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The scan input's text seeds the material search. InventoryRemarkSetter receives
                // the binding and the activity.
                String text = bind.scanInput.getText().toString();
                MaterialSearchDialogFragment.Companion
                        .showDefault(fm, act, text, new InventoryRemarkSetter(bind, act));
                break;
            }
            case 12: {  // OutBoundActivity: show OrderSearchDialog and listen for its result
                OutBoundActivity act = (OutBoundActivity) source;
                ReportSearchBindingBase bind = (ReportSearchBindingBase) reference;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_with");
                OrderSearchDialog.Companion companion =
                        OrderSearchDialog.companion;
                FragmentManager fm = act.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                String text = bind.layoutCustomerScan.getText().toString();
                OutBoundResultHandler handler = new OutBoundResultHandler(bind, act);
                Intrinsics.checkNotNullParameter(text, "text");
                Bundle args = new Bundle();
                // The dialog reads its initial search text from the key_word argument, and it is
                // shown under the tag search_word.
                args.putString("key_word", text);
                OrderSearchDialog dialog = new OrderSearchDialog();
                dialog.setArguments(args);
                dialog.show(fm, "search_word");
                // Both this call and setFragmentResultListener use the key "request_word", and they
                // must keep using the same key. The handler is registered with act as its owner.
                fm.clearFragmentResult("request_word");
                // With act as the lifecycle owner, the listener is removed when the activity is
                // destroyed, so results only reach a live screen.
                fm.setFragmentResultListener("request_word", act, new ViewEventHandler(handler, 6));
                break;
            }
            default: {  // MineFragment: open drawer and show MineFactoryFragment (key_type 2)
                DrawerLayout drawerLayout = (DrawerLayout) source;
                Fragment fragment = (MineFragment) reference;
                int tmp = MineFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                drawerLayout.openDrawer(Gravity.END);
                Bundle args = new Bundle();
                // Key_type 2 is the only difference from ClickActionListener's branch 10, which
                // passes key_type 3. The replace is scheduled into fl_right through MineFragment's
                // child fragment manager.
                args.putInt("key_type", 2);
                Fragment factoryFrag = new MineFactoryFragment();
                factoryFrag.setArguments(args);
                FragmentManager fm = fragment.getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.fl_right, factoryFrag, null);
                transaction.commit();
                break;
            }
        }
    }
}
