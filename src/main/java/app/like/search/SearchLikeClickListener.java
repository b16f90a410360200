package app.like.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import adapter.QuickAdapter;
import app.binding3.ScanItemBinding;
import listener.ItemClickListener;
import mes.SearchLikeAdapter;
import util.KeyboardUtils;

import com.renberia.module.scm.common.data.bean.SearchLike;

/**
 * Row click for OrderSearchDialog. It posts the picked item's order number under key_word and its
 * material code under key_code.
 */
public final class SearchLikeClickListener implements ItemClickListener {
    @Override
    public final void onItemClick(QuickAdapter baseQuickAdapter, View view, int i) {
        QuickAdapter baseQuickAdapter2 = this.listAdapter;
        ScanItemBinding scanItemBinding = this.binding;
        OrderSearchDialog orderSearchDialog = this.fragment;
        // The item is read from the adapter by the clicked position, not from the row's views.
        SearchLike searchLike = (SearchLike) baseQuickAdapter2.getItem(i);
        KeyboardUtils.hideKeyboard(scanItemBinding.inputText);
        FragmentManager parentFragmentManager = orderSearchDialog.p();
        Bundle bundle = new Bundle(1);
        bundle.putString("key_word", searchLike.getOrderNo());
        bundle.putString("key_code", searchLike.getMaterialCode());
        // Because key_word is present, readers that check key_word first treat this result as a
        // typed word.
        parentFragmentManager.setFragmentResult("request_word", bundle);
        // The result is posted before the dismiss.
        orderSearchDialog.dismissInternal(false, false);
    }

    public SearchLikeClickListener(SearchLikeAdapter searchLikeAdapter, ScanItemBinding scanItemBinding, OrderSearchDialog orderSearchDialog) {
        this.listAdapter = searchLikeAdapter;
        this.binding = scanItemBinding;
        this.fragment = orderSearchDialog;
    }

    public final SearchLikeAdapter listAdapter;
    public final ScanItemBinding binding;
    public final OrderSearchDialog fragment;
}
