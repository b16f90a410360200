/*
 * Handles a row tap in an order search list. It hides the keyboard, posts the row's order number
 * under key_word and its material code under key_code to the parent manager under request_word,
 * and then dismisses the OrderSearchDialog.
 */
package app.like.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding3.ScanItemBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mes.ui.SearchWordAdapter;
import com.blankj.utilcode.util.KeyboardUtils;

import com.renberia.module.scm.common.data.bean.SearchLike;

public final class SearchLikeClickListener implements OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseQuickAdapter baseQuickAdapter2 = this.listAdapter;
        ScanItemBinding scanItemBinding = this.binding;
        OrderSearchDialog orderSearchDialog = this.fragment;
        SearchLike searchLike = (SearchLike) baseQuickAdapter2.getItem(i);
        KeyboardUtils.hideSoftInput(scanItemBinding.inputText);
        FragmentManager parentFragmentManager = orderSearchDialog.getParentFragmentManager();
        Bundle bundle = new Bundle(1);
        // Because key_word is present, WordResultListener and MaterialResultListener take their
        // word branch and never read key_code. A null order number makes them return without
        // calling back.
        bundle.putString("key_word", searchLike.getOrderNo());
        bundle.putString("key_code", searchLike.getMaterialCode());
        parentFragmentManager.setFragmentResult("request_word", bundle);
        orderSearchDialog.dismiss();
    }

    public SearchLikeClickListener(SearchWordAdapter searchLikeAdapter, ScanItemBinding scanItemBinding, OrderSearchDialog orderSearchDialog) {
        this.listAdapter = searchLikeAdapter;
        this.binding = scanItemBinding;
        this.fragment = orderSearchDialog;
    }

    public final SearchWordAdapter listAdapter;
    public final ScanItemBinding binding;
    public final OrderSearchDialog fragment;
}
