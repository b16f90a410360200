/*
 * Handles a tap on a search-result row for two dialogs, with mode choosing which. It reads the
 * tapped SearchLike from the stored adapter at the given position and hides the keyboard of the
 * stored binding's input. It then posts a one-entry or two-entry bundle under "request_word" to
 * the dialog's parent fragment manager and dismisses the dialog. The adapter, binding and dialog
 * passed to the constructor must match the mode, since each branch casts them.
 */
package app.like.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import app.ui.listeners.FullScreenDialogFragment;

import com.renberia.module.scm.common.data.bean.SearchLike;

import app.mes.ui.SearchWordAdapter;

import app.binding3.ScanListBinding3;

import com.blankj.utilcode.util.KeyboardUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding3.ScanItemBinding;

public final class SearchItemClickListener implements OnItemClickListener {
    // 0: purchase dialog, otherwise supplier dialog
    public final int mode;
    public final BaseQuickAdapter adapter;
    /**
     * Held as Object because the two modes use different binding classes, ScanItemBinding and
     * ScanListBinding3.
     */
    public final Object binding;
    public final FullScreenDialogFragment dialog;

    public SearchItemClickListener(BaseQuickAdapter adapter, Object binding, FullScreenDialogFragment dialog, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (mode) {
            case 0: {
                BaseQuickAdapter listAdapter = (PurchaseItemAdapter) this.adapter;
                ScanItemBinding scanItemBinding = (ScanItemBinding) this.binding;
                PurchaseSearchDialog purchaseSearchDialog = (PurchaseSearchDialog) this.dialog;
                PurchaseSearchDialog.Companion companion = PurchaseSearchDialog.companion;
                SearchLike searchLike = (SearchLike) listAdapter.getItem(i);
                // Hidden before dismiss, while the input view is still attached.
                KeyboardUtils.hideSoftInput(scanItemBinding.inputText);
                FragmentManager manager = purchaseSearchDialog.getParentFragmentManager();
                Bundle bundle = new Bundle(1);
                // The order code goes under "key_word" and the material code under "key_code", so
                // the parent reads both from one result.
                bundle.putString("key_word", searchLike.getPurchaseOrderCode());
                bundle.putString("key_code", searchLike.getMaterialCode());
                manager.setFragmentResult("request_word", bundle);
                purchaseSearchDialog.dismiss();
                return;
            }
            default: {
                BaseQuickAdapter listAdapter = (SearchWordAdapter) this.adapter;
                ScanListBinding3 scanListBinding3 = (ScanListBinding3) this.binding;
                SupplierSearchDialog supplierSearchDialog = (SupplierSearchDialog) this.dialog;
                SupplierSearchDialog.Companion companion = SupplierSearchDialog.companion;
                SearchLike searchLike = (SearchLike) listAdapter.getItem(i);
                KeyboardUtils.hideSoftInput(scanListBinding3.inputText);
                FragmentManager manager = supplierSearchDialog.getParentFragmentManager();
                Bundle bundle = new Bundle(1);
                // Only the name is sent, so a parent that reads "key_code" gets none in this mode.
                bundle.putString("key_word", searchLike.getName());
                manager.setFragmentResult("request_word", bundle);
                supplierSearchDialog.dismiss();
                return;
            }
        }
    }
}
