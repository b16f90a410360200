/*
 * Handles many unrelated click actions across several screens with one View.OnClickListener class.
 * The constructor fixes an int selector and two untyped objects, and onClick casts those objects
 * to the types the chosen branch expects before acting. Depending on the branch, a click decides
 * whether to dismiss a dialog, opens a reason, search or date picker with a handler wrapping the
 * calling screen, removes a row, starts a login coroutine, or swaps a fragment into a side drawer.
 * No state is shared between clicks, and the caller must pair each kind with target and extra
 * objects of the matching types, or the casts throw ClassCastException.
 */
package app.ui.listeners;

import android.view.Gravity;
import accountmanager.AccountManager;
import accountmanager.LoginCoroutineKt;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import app.binding.AddWorkOrderBinding;
import app.binding.ExtendedFormBinding;
import app.binding.SearchBarBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.work.AddWorkOrderActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.order.OrderAddActivity;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.report.R;
import com.renberia.report.ui.login.LoginActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.listdialog.ReasonDialog;
import login.LoginResultAction;
import app.mes.ui.ReportWorkDialogFragment;
import app.mes.ui.ReportWorkReasonDialogHandler;
import app.mes.ui.SearchWorkOrderFragment;
import ui.mine.MineFactoryFragment;
import ui.mine.MineFragment;
import app.network.FragmentCallback;
import app.network.FragmentErrorHandler;
import app.network.FragmentResultHandler;
import app.network.StateBuilder;
import app.order.OrderAddRemarkBinder;
import app.dialog2.ReasonDialogKt;
import app.purchase.ui.InBoundTextCallback;
import app.databinding.report.WorkOrderEditBinding;
import app.binding3.AbstractFormBinding;
import app.binding3.MaterialItemBinding3;
import app.binding3.ScanFormBinding;
import app.like.search.MaterialSearchDialogFragment;
import app.like.search.SearchDialogFragment;
import solver.ReasonItemBinding;
import app.work.tasks.StartDateSelectedHandler;
import app.work.tasks.TaskFilterFragment;
import app.workorder2.WorkOrderCodeSetter;

// Click listener whose action is chosen by `kind`; `target` and `extra`
// are the objects that action works on.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and any other value,
     * including negatives, falls through to the default date-picker branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The argument order is target, extra, then kind. All three fields are final, so one instance
     * always performs the same action on the same pair of objects.
     */
    public ClickActionListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {  // dialog button: dismiss unless the confirm callback returns true
                MaterialDialog dlg = (MaterialDialog) extra;
                DialogHelper.DialogCallbacks callback = (DialogHelper.DialogCallbacks) target;
                // The dialog stays open only if a callback exists, its onConfirm is set, and
                // onConfirm returns true. A null callback, a null onConfirm, or a false result all
                // lead to dismiss.
                boolean skip = callback != null && callback.onConfirm != null &&
                        (Boolean) callback.onConfirm.invoke(dlg);
                if (!skip) {
                    dlg.dismiss();
                }
                break;
            }
            case 1: {  // ReportWorkActivity: show the NG reasons of the current step
                WorkOrderInfo workInfo = (WorkOrderInfo) target;
                ReportWorkActivity activity = (ReportWorkActivity) extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current step may be null, in which case a null reason list is passed on. The
                // false flag and the NG list set this branch apart from the true flag and RE list
                // used by ScreenClickListener kind 1.
                Step currentStep = workInfo.getCurrentStep();
                ReasonDialog.INSTANCE.showReasonDialog(
                        v.getContext(),
                        currentStep != null ?
                                currentStep.getNgReasons() : null,
                        false,
                        new ReportWorkReasonDialogHandler(activity));
                break;
            }
            case 2: {  // remove reason row
                LinearLayout parentLayout = (LinearLayout) target;
                ReasonItemBinding rb = (ReasonItemBinding) extra;
                // Each of these checks throws at once if its object is null, so nothing is removed
                // from a half-built row.
                Intrinsics.checkNotNullParameter(parentLayout, "$parent");
                Intrinsics.checkNotNullParameter(rb, "$this_apply");
                parentLayout.removeView(rb.getRoot());
                break;
            }
            case 3: {  // ReportWorkDialogFragment reason picker
                ReportWorkDialogFragment fragment = (ReportWorkDialogFragment) target;
                ExtendedFormBinding binding = (ExtendedFormBinding) extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // firstOrNull returns null when no option is selected, so showReasonPicker must
                // accept a null step in that case.
                fragment.showReasonPicker(
                        (Step) CollectionsKt.firstOrNull(binding.statusOption.getSelectedOptions()),
                        true);
                break;
            }
            case 4: { // SearchWorkOrderFragment close
                SearchBarBinding bar = (SearchBarBinding) target;
                SearchWorkOrderFragment frag = (SearchWorkOrderFragment) extra;
                SearchWorkOrderFragment.Companion companion =
                        SearchWorkOrderFragment.companion;
                Intrinsics.checkNotNullParameter(bar, "$this_apply");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // The keyboard is hidden first. If frag.callback is null, hiding the keyboard is
                // the only effect of the click.
                KeyboardUtils.hideSoftInput(bar.inputView);
                SearchWorkOrderFragment.WorkOrderSearchListener cb = frag.callback;
                if (cb != null) {
                    cb.close();
                }
                break;
            }
            case 5: {  // AddWorkOrderActivity: open material search
                AddWorkOrderActivity act = (AddWorkOrderActivity) target;
                AddWorkOrderBinding bind = (AddWorkOrderBinding) extra;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                MaterialSearchDialogFragment.Companion dialog =
                        MaterialSearchDialogFragment.Companion;
                FragmentManager fm = act.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The current drawing-name text seeds the search, and the true flag goes to show.
                // The chosen result is passed to a WorkOrderCodeSetter built around the activity.
                String txt = bind.etDrawingName.getText().toString();
                dialog.show(fm, act, txt, true, new WorkOrderCodeSetter(act));
                break;
            }
            case 6: {  // MaterialSearchDialogFragment search
                MaterialItemBinding3 bind = (MaterialItemBinding3) target;
                MaterialSearchDialogFragment frag = (MaterialSearchDialogFragment) extra;
                MaterialSearchDialogFragment.Companion companion =
                        MaterialSearchDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // The keyboard is hidden, then the word is submitted, and only then is the dialog
                // dismissed, so submitWord runs while the fragment is still showing.
                KeyboardUtils.hideSoftInput(bind.inputText);
                frag.submitWord();
                frag.dismiss();
                break;
            }
            case 7: {  // OrderAddActivity: open search dialog
                OrderAddActivity oa = (OrderAddActivity) target;
                AbstractFormBinding bind = (AbstractFormBinding) extra;
                int flag2 = OrderAddActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(oa, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_with");
                SearchDialogFragment.Companion companion =
                        SearchDialogFragment.Companion;
                FragmentManager fm = oa.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // The scan input's text becomes the initial search word with the flag false. An
                // OrderAddRemarkBinder holding both the binding and the activity receives the
                // outcome.
                String txt = bind.scanInputLayout.getText().toString();
                companion.show(fm, oa, txt, false, new OrderAddRemarkBinder(bind, oa));
                break;
            }
            case 8: {  // InBoundActivity: open material search
                InBoundActivity inb = (InBoundActivity) target;
                ScanFormBinding scanBind = (ScanFormBinding) extra;
                int flag3 = InBoundActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(inb, "this$0");
                Intrinsics.checkNotNullParameter(scanBind, "$this_with");
                MaterialSearchDialogFragment.Companion companion =
                        MaterialSearchDialogFragment.Companion;
                FragmentManager fm = inb.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                // This uses showDefault, which takes no boolean flag, and seeds it with the
                // barcode field's text.
                String txt = scanBind.barcodeLayout.getText().toString();
                MaterialSearchDialogFragment.Companion
                        .showDefault(fm, inb, txt, new InBoundTextCallback(scanBind, inb));
                break;
            }
            case 9: {  // LoginActivity login click
                LoginActivity la = (LoginActivity) target;
                CheckBox cb = (CheckBox) extra;
                int flag4 = LoginActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(la, "this$0");
                // Both fields are read fresh from the activity's views on every click rather than
                // cached.
                String username = ((EditText) la.findViewById(R.id.et_username)).getText().toString();
                String password = ((EditText) la.findViewById(R.id.et_password)).getText().toString();
                // isBlank treats whitespace-only input as empty, so a username of "   " stops here
                // with a toast and no login call.
                if (StringsKt.isBlank(username) || StringsKt.isBlank(password)) {
                    ToastUtils.showShort("账号或密码不能为空");
                    return;
                }
                // The agreement checkbox is checked only after both fields pass. An unchecked box
                // also shows a toast and returns before any coroutine starts.
                if (!cb.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意《隐私协议》和《服务协议》");
                    return;
                }
                AccountManager am = AccountManager.instance;
                // Each of the loading, fail and success handlers wraps the activity. Success also
                // forwards its result to a LoginResultAction built on the same activity.
                StateBuilder builder = new StateBuilder<>();
                Function1 callback = (Function1) new LoginResultAction(la);
                builder.onLoading = new FragmentCallback(la);
                builder.onFail = new FragmentErrorHandler(la);
                builder.onSuccess = new FragmentResultHandler(la, callback);
                Lifecycle owner = la.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(owner, "owner.lifecycle");
                // launchWhenStarted runs the login only while the activity's lifecycle is at least
                // STARTED and suspends it otherwise. The captured username, password and builder
                // are fixed at click time.
                LifecycleKt.getCoroutineScope(owner).launchWhenStarted((scope, cont) -> LoginCoroutineKt.login(
                        username,
                        password,
                        builder, cont));
                break;
            }
            case 10: {  // MineFragment: open drawer and show MineFactoryFragment (key_type 3)
                DrawerLayout drawerLayout = (DrawerLayout) target;
                Fragment fragment = (MineFragment) extra;
                int tmp = MineFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The drawer is opened before its content is replaced, so the new fragment is
                // committed into a drawer that is already opening.
                drawerLayout.openDrawer(Gravity.END);
                Bundle args = new Bundle();
                // Key_type 3 is the only difference from ScreenClickListener's default branch,
                // which builds the same fragment with key_type 2.
                args.putInt("key_type", 3);
                Fragment factoryFrag = new MineFactoryFragment();
                factoryFrag.setArguments(args);
                // The child fragment manager ties MineFactoryFragment to MineFragment's lifecycle.
                // commit() schedules the replacement asynchronously and throws if MineFragment's
                // state has already been saved.
                FragmentManager fm = fragment.getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.fl_right, factoryFrag, null);
                transaction.commit();
                break;
            }
            default: {  // TaskFilterFragment date selection
                Fragment fragment = (TaskFilterFragment) target;
                WorkOrderEditBinding bind = (WorkOrderEditBinding) extra;
                TaskFilterFragment.Companion companion = TaskFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$this_apply");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked. The picked start date is handed to a StartDateSelectedHandler wrapping
                // the binding.
                ReasonDialogKt.showDatePicker(fragment.requireContext(),
                        new StartDateSelectedHandler(bind));
                break;
            }
        }
    }
}
