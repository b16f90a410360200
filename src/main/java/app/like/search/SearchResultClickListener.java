/*
 * Implements three unrelated callbacks in one class, each casting the two Object fields to the
 * pair it was built with. As a row listener, the pair is a ScanItemBinding and a
 * SearchDialogFragment, and a tap posts the row's code and name before dismissing. As a LiveData
 * observer, the pair is a View and an InBoundActivity, and a non-empty repository list opens a
 * bottom-sheet single-choice picker. As a quick-action listener, the pair is a
 * WorkOrderListFragment and a WorkOrderInfo, and a tap opens StartWorkDialogFragment. A pair that
 * does not match the callback in use causes a ClassCastException.
 */
package app.like.search;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import app.purchase.ui.InBoundRepositoryPicker;
import kotlin.jvm.internal.Reflection;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mes.ui.StartWorkDialogFragment;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.blankj.utilcode.util.KeyboardUtils;
import app.binding3.ScanItemBinding;
import app.work.tasks.WorkOrderListFragment;

import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;
import com.renberia.report.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Shared callback: what binding and fragment hold depends on which interface is invoked.
public final class SearchResultClickListener implements OnItemClickListener, Observer, QMUIQuickAction.OnClickListener {
    public final Object binding;
    public final Object fragment;

    public SearchResultClickListener(Object obj, Object obj2) {
        this.binding = obj;
        this.fragment = obj2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ScanItemBinding scanItemBinding = (ScanItemBinding) this.binding;
        SearchDialogFragment searchDialogFragment = (SearchDialogFragment) this.fragment;
        KeyboardUtils.hideSoftInput(scanItemBinding.inputText);
        // Reads the displayed text of tv_code and tv_name rather than the adapter item, so the
        // posted values are what the row shows; the row layout must contain both views.
        String code = ((TextView) view.findViewById(R.id.tv_code)).getText().toString();
        String name = ((TextView) view.findViewById(R.id.tv_name)).getText().toString();
        FragmentManager parentFragmentManager = searchDialogFragment.getParentFragmentManager();
        // No key_word is put, so WordResultListener takes its code branch and calls back with
        // (code, name) whatever its wordOnly flag.
        Bundle bundle = new Bundle(1);
        bundle.putString("key_name", name);
        bundle.putString("key_code", code);
        parentFragmentManager.setFragmentResult("request_word", bundle);
        searchDialogFragment.dismiss();
    }

    @Override
    public final void onChanged(Object obj) {
        View view = (View) this.binding;
        InBoundActivity inBoundActivity = (InBoundActivity) this.fragment;
        List repositories = (List) obj;
        // true ^ isEmpty() equals !isEmpty(), so an empty list opens no dialog.
        if (true ^ repositories.isEmpty()) {
            Context context = view.getContext();
            BottomSheet dialogLayoutParams = new BottomSheet(LayoutMode.WRAP_CONTENT);
            MaterialDialog pickerDialog = new MaterialDialog(context, dialogLayoutParams);
            // Names are collected in list order, so position i in the picker matches
            // repositories.get(i).
            ArrayList names = new ArrayList(repositories.size());
            Iterator it = repositories.iterator();
            while (it.hasNext()) {
                names.add(((RepositoryInfo) it.next()).getName());
            }
            // Preselects the first repository whose name equals the current repositoryWarehouse, or -1
            // when none does; names [A, B, C] with current B give 1.
            Iterator it2 = repositories.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!it2.hasNext()) {
                    selectedIndex = -1;
                    break;
                } else if (Objects.equals(((RepositoryInfo) it2.next()).getName(), inBoundActivity.getViewModel().repositoryWarehouse.get())) {
                    break;
                } else {
                    selectedIndex++;
                }
            }
            // InBoundRepositoryPicker is given the activity and the same repository list whose
            // names are shown.
            DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, names, null, selectedIndex, true, -1, -1, new InBoundRepositoryPicker(inBoundActivity, repositories));
            pickerDialog.show();
        }
    }

    @Override
    public final void onClick(QMUIQuickAction messageDialog, QMUIQuickAction.Action action, int position) {
        Fragment workOrderListFragment = (WorkOrderListFragment) this.binding;
        WorkOrderInfo workOrderInfo = (WorkOrderInfo) this.fragment;
        // Dismisses the quick-action popup before opening the start-work dialog on the list
        // fragment's parent manager, tagged with the dialog class's simple name.
        messageDialog.dismiss();
        FragmentManager parentFragmentManager = workOrderListFragment.getParentFragmentManager();
        StartWorkDialogFragment startWorkDialogFragment = new StartWorkDialogFragment();
        // The work order is set directly on the field before show, not passed through arguments.
        startWorkDialogFragment.workOrder = workOrderInfo;
        startWorkDialogFragment.show(parentFragmentManager, Reflection.getOrCreateKotlinClass(StartWorkDialogFragment.class).getSimpleName());
    }
}
