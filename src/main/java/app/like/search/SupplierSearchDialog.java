/*
 * Full-screen dialog for searching suppliers that reports typed text to the parent as it changes.
 * onCreateView inflates the supplier layout and requires the input, close button, list and two
 * column headers. It then wires a watcher that cancels the previous job on the activity-scoped
 * SupplierSearchViewModel, clears results for blank text or launches SupplierSearchCoroutine, and
 * posts the raw text under "request_word". Results reach a SearchWordAdapter in mode 2 through a
 * CallbackDispatcher observer. A row tap, through SearchItemClickListener in mode 1, posts the
 * supplier name and closes the dialog. No binding is kept, and cancellation is left to the base
 * class.
 */
package app.like.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.FullScreenDialogFragment;
import app.ui.listeners.ScreenClickListener;

import kotlin.collections.CollectionsKt;

import com.renberia.report.R;

import app.mes.ui.CallbackDispatcher;
import app.mes.ui.SearchWordAdapter;


import app.binding3.ScanListBinding3;

import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.BaseQuickAdapter;


import kotlin.text.StringsKt;

import app.ui.helper.ViewHelpers;

public final class SupplierSearchDialog extends FullScreenDialogFragment {

    public static final Companion companion = new Companion();
    /**
     * Resolved lazily from the activity's store, so the same SupplierSearchViewModel and running
     * job carry over between openings within one activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SupplierSearchViewModel.class), new SupplierStoreSupplier(this), new SupplierExtrasSupplier(this), new SupplierFactorySupplier(this));

    public SupplierSearchDialog() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, and this inflated view itself is returned at the end.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_dialog_supplier, container, false);
        // viewId tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int viewId = R.id.et_input;
        EditText inputText = (EditText) ViewHelpers.findDescendantById(inflatedView, R.id.et_input);
        if (inputText != null) {
            viewId = R.id.iv_close;
            ImageView closeButton = (ImageView) ViewHelpers.findDescendantById(inflatedView, R.id.iv_close);
            if (closeButton != null) {
                viewId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(inflatedView, R.id.recycler_view);
                if (recyclerView != null) {
                    // The two header TextViews are only checked for presence and never stored.
                    viewId = R.id.tv_column1;
                    if (((TextView) ViewHelpers.findDescendantById(inflatedView, R.id.tv_column1)) != null) {
                        viewId = R.id.tv_column2;
                        if (((TextView) ViewHelpers.findDescendantById(inflatedView, R.id.tv_column2)) != null) {
                            // The root must be a LinearLayout. Unlike in the other dialogs, this
                            // binding is not kept in a field.
                            ScanListBinding3 binding = new ScanListBinding3((LinearLayout) inflatedView, inputText, closeButton, recyclerView);
                            // Attached before the prefill, so the prefilled keyword is searched
                            // and also posted back at once.
                            inputText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void afterTextChanged(Editable editable) {
                                    String keyword = String.valueOf(editable);
                                    SupplierSearchViewModel model = (SupplierSearchViewModel) SupplierSearchDialog.this.viewModel.getValue();
                                    // Cancel the running search before clearing the list or starting one for a new keyword
                                    Job previousJob = model.searchJob;
                                    if (previousJob != null) {
                                        previousJob.cancel(null);
                                    }
                                    // Blank text such as "  " empties the list but is still posted
                                    // below.
                                    if (StringsKt.isBlank(keyword)) {
                                        model.searchResult.setValue(CollectionsKt.emptyList());
                                    } else {
                                        // The job is kept so the next edit cancels it first.
                                        model.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SupplierSearchCoroutineKt.SupplierSearchCoroutine(scope, keyword, model, cont));
                                    }
                                    // The typed text is reported to the caller on every change
                                    FragmentManager manager = SupplierSearchDialog.this.getParentFragmentManager();
                                    // The text is sent untrimmed, so " S01 " arrives with its
                                    // spaces, and clearing the box sends "".
                                    Bundle bundle = new Bundle(1);
                                    bundle.putString("key_word", keyword);
                                    manager.setFragmentResult("request_word", bundle);
                                }

                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                }
                            });
                            Bundle arguments = getArguments();
                            String keyword;
                            // Missing arguments or a missing key give "", which clears the list
                            // and posts "" straight away.
                            if (arguments == null || (keyword = arguments.getString("key_word")) == null) {
                                keyword = "";
                            }
                            inputText.setText(keyword);
                            inputText.setSelection(keyword.length());
                            // Posted so the keyboard request runs after view creation has
                            // returned.
                            inputText.post(() -> KeyboardUtils.showSoftInput(inputText));
                            BaseQuickAdapter listAdapter = new SearchWordAdapter(2);
                            RecyclerView recyclerView2 = recyclerView;
                            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView2.setAdapter(listAdapter);
                            ((SupplierSearchViewModel) this.viewModel.getValue()).searchResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(listAdapter, 5));
                            closeButton.setOnClickListener(new ScreenClickListener(binding, this, 6));
                            // Mode 1 selects the supplier branch, which sends the tapped row's
                            // name as "key_word" after whatever text the watcher already posted,
                            // then dismisses.
                            listAdapter.setOnItemClickListener(new SearchItemClickListener(listAdapter, binding, this, 1));
                            return inflatedView;
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; viewId names the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
    }

    public static final class Companion {
    }
}
