package app.like.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import adapter.QuickAdapter;
import collections.CollectionUtils;
import dialog.MessageDialog;
import ext.Extensions;
import app.purchase.ui.InBoundRepositoryPicker;
import jvm.ClassRef;
import jvm.ClassRefs;
import listener.ItemClickListener;
import app.mes.ui.StartWorkDialogFragment;
import app.dialog.DialogSizeMode;
import app.dialog.PickerDialog;
import sheet.DialogLayoutParams;
import util.KeyboardUtils;
import viewbinding.CustomerDialogBinding;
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
public final class SearchResultClickListener implements ItemClickListener, Observer, MessageDialog.OnConfirmListener {
    /**
     * Both fields are untyped: each callback casts them to different types, so an instance must
     * only be invoked through the interface it was built for, or the casts throw
     * ClassCastException.
     */
    public final Object binding;
    public final Object fragment;

    public SearchResultClickListener(Object obj, Object obj2) {
        this.binding = obj;
        this.fragment = obj2;
    }

    @Override
    public final void onItemClick(QuickAdapter quickAdapter, View view, int i) {
        // Row click: binding is the search dialog's binding and fragment is the
        // SearchDialogFragment.
        CustomerDialogBinding customerDialogBinding = (CustomerDialogBinding) this.binding;
        SearchDialogFragment searchDialogFragment = (SearchDialogFragment) this.fragment;
        KeyboardUtils.hideKeyboard((EditText) customerDialogBinding.inputText);
        // Code and name come from the clicked row's views, so the row layout must contain tv_code
        // and tv_name.
        String obj = ((TextView) view.findViewById(R.id.tv_code)).getText().toString();
        String obj2 = ((TextView) view.findViewById(R.id.tv_name)).getText().toString();
        FragmentManager parentFragmentManager = searchDialogFragment.p();
        Bundle bundle = new Bundle(1);
        bundle.putString("key_name", obj2);
        bundle.putString("key_code", obj);
        // No key_word is put, so result readers take the key_code/key_name branch and need both to
        // be non-null.
        parentFragmentManager.setFragmentResult("request_word", bundle);
        // The result is posted before the dismiss.
        searchDialogFragment.dismissInternal(false, false);
    }

    @Override
    public final void onChanged(Object obj) {
        // Here binding is a View and fragment is the InBoundActivity; obj is the repository list.
        View view = (View) this.binding;
        InBoundActivity inBoundActivity = (InBoundActivity) this.fragment;
        List list = (List) obj;
        // An empty list shows nothing.
        if (true ^ list.isEmpty()) {
            Context context = view.getContext();
            DialogLayoutParams dialogLayoutParams = new DialogLayoutParams(DialogSizeMode.WRAP_CONTENT);
            PickerDialog pickerDialog = new PickerDialog(context, dialogLayoutParams);
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((RepositoryInfo) it.next()).getName());
            }
            // Preselects the first repository whose name equals the current repositoryName, or -1
            // when none does; names [A, B, C] with current B give 1.
            Iterator it2 = list.iterator();
            int i = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i = -1;
                    break;
                } else if (Objects.equals(((RepositoryInfo) it2.next()).getName(), inBoundActivity.getViewModel().repositoryName.value)) {
                    break;
                } else {
                    i++;
                }
            }
            Extensions.showSingleChoice(pickerDialog, arrayList, i, new InBoundRepositoryPicker(inBoundActivity, list));
            pickerDialog.show();
        }
    }

    @Override
    public final void onConfirm(MessageDialog messageDialog) {
        // Here binding is the WorkOrderListFragment and fragment is the WorkOrderInfo to start.
        Fragment workOrderListFragment = (WorkOrderListFragment) this.binding;
        WorkOrderInfo workOrderInfo = (WorkOrderInfo) this.fragment;
        // The confirm dialog is dismissed before the start-work dialog is opened, which is tagged
        // with its class's simple name.
        messageDialog.dismiss();
        FragmentManager parentFragmentManager = workOrderListFragment.p();
        StartWorkDialogFragment startWorkDialogFragment = new StartWorkDialogFragment();
        startWorkDialogFragment.workOrderInfo = workOrderInfo;
        startWorkDialogFragment.e0(parentFragmentManager, ((ClassRef) ClassRefs.of(StartWorkDialogFragment.class)).simpleName());
    }
}
