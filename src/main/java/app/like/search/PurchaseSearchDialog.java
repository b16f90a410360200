package app.like.search;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.a1_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.FullScreenDialogFragment;
import app.ui.listeners.ScreenClickListener;

import collections.EmptyList;

import com.renberia.report.R;

import app.mes.ui.CallbackDispatcher;

import coroutines.CoroutineBuilders;

import internal.Reflection;

import jobs.CancellableJob;
import jobs.Job;

import quickadapter.BaseQuickAdapter;

import scopes.ScopeUtils;

import strings.StringUtils;
import strings.StringsKt;

import solver.ReasonItemBinding;

import app.ui.helper.ViewHelpers;

/**
 * Full-screen dialog that searches purchase orders as the user types. Picking a row returns the
 * order and material codes; cancelling returns only the typed text.
 */
public final class PurchaseSearchDialog extends FullScreenDialogFragment {

    public static final Companion companion = new Companion();
    /**
     * The store, extras and factory all come from the activity. The view model is therefore shared
     * with the activity and keeps its results and job after the dialog closes.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseSearchViewModel.class), new PurchaseStoreSupplier(this), new PurchaseExtrasSupplier(this), new PurchaseFactorySupplier(this));
    public ReasonItemBinding binding;

    public PurchaseSearchDialog() {
        super(0, 1, null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_purchase, container, false);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int i = R.id.et_input;
        EditText inputText = (EditText) ViewHelpers.findDescendantById(inflate, R.id.et_input);
        if (inputText != null) {
            i = R.id.iv_close;
            ImageView closeButton = (ImageView) ViewHelpers.findDescendantById(inflate, R.id.iv_close);
            if (closeButton != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    ReasonItemBinding binding = new ReasonItemBinding((LinearLayout) inflate, inputText, closeButton, recyclerView, 2);
                    inputText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            String keyword = String.valueOf(editable);
                            PurchaseSearchViewModel model = (PurchaseSearchViewModel) PurchaseSearchDialog.this.viewModel.getValue();
                            // Blank or whitespace-only text clears the list instead of querying.
                            if (StringUtils.isBlank(keyword)) {
                                model.searchResult.j(EmptyList.INSTANCE);
                            } else {
                                // Cancel the running search before starting one for the new keyword
                                Job previousJob = model.searchJob;
                                if (previousJob != null) {
                                    previousJob.cancel(null);
                                }
                                // The job is kept so the next non-blank edit cancels it before
                                // starting a new search.
                                model.searchJob = (CancellableJob) CoroutineBuilders.launch(ScopeUtils.viewModelScope(model), null, 0, new PurchaseSearchTask(keyword, model, null), 3);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }
                    });
                    // The prefilled keyword comes from the "key_word" argument, with an empty
                    // string when arguments or the key are missing.
                    BaseBundle arguments = this.mArguments;
                    String keyword;
                    // Because the watcher is added first, setting a non-blank keyword below starts
                    // a search immediately.
                    if (arguments == null || (keyword = arguments.getString("key_word")) == null) {
                        keyword = "";
                    }
                    ((EditText) binding.inputText).setText(keyword);
                    ((EditText) binding.inputText).setSelection(keyword.length());
                    ((EditText) binding.inputText).post(new a1_2(binding, 5));
                    // Rows show three columns, and a tap is handled in mode 0 of
                    // SearchItemClickListener.
                    BaseQuickAdapter listAdapter = new PurchaseItemAdapter();
                    RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(j()));
                    ((RecyclerView) binding.recyclerView).setAdapter(listAdapter);
                    ((PurchaseSearchViewModel) this.viewModel.getValue()).searchResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(listAdapter, 4));
                    ((ImageView) binding.closeButton).setOnClickListener(new ScreenClickListener(binding, this, 5));
                    listAdapter.j = new SearchItemClickListener(listAdapter, binding, this, 0);
                    // The binding is stored last. Until then submitKeyword finds null and reports
                    // nothing.
                    this.binding = binding;
                    // getRoot is the same LinearLayout that was inflated above.
                    LinearLayout root = binding.getRoot();
                    return root;
                }
            }
        }
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sends the trimmed input as "key_word" under "request_word", with no "key_code". For example
     * " po7 " is sent as "po7". Does nothing if the view was never built.
     */
    public final void submitKeyword() {
        String keyword;
        EditText editText;
        Editable text;
        String obj;
        ReasonItemBinding reasonItemBinding = this.binding;
        if (!(reasonItemBinding == null || (editText = (EditText) reasonItemBinding.inputText) == null || (text = editText.getText()) == null || (obj = text.toString()) == null || (keyword = StringsKt.trim((CharSequence) obj).toString()) == null)) {
            FragmentManager manager = getParentFragmentManager();
            Bundle bundle = new Bundle(1);
            bundle.putString("key_word", keyword);
            manager.setFragmentResult("request_word", bundle);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        submitKeyword();
    }

    public static final class Companion {
    }
}
