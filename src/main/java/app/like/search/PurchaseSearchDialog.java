/*
 * Full-screen dialog that searches purchase orders as text is typed and returns a choice to the
 * parent fragment. onCreateView inflates the purchase layout, requires the input, close button and
 * list, and adds a text watcher. The watcher cancels the previous job on the activity-scoped
 * PurchaseSearchViewModel, then clears results for blank text or launches PurchaseSearchCoroutine.
 * Results reach a three-column PurchaseItemAdapter through a CallbackDispatcher observer, and a
 * tapped row is handled by SearchItemClickListener in mode 0. Cancelling the dialog reports the
 * trimmed input through submitKeyword under "request_word".
 */
package app.like.search;

import android.content.DialogInterface;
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


import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.BaseQuickAdapter;


import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.binding3.ScanItemBinding;

import app.ui.helper.ViewHelpers;

public final class PurchaseSearchDialog extends FullScreenDialogFragment {

    public static final Companion companion = new Companion();
    /**
     * Activity-scoped through the Purchase suppliers, so searchResult and searchJob persist across
     * dialog instances. The first getValue happens when the initial setText fires the watcher.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseSearchViewModel.class), new PurchaseStoreSupplier(this), new PurchaseExtrasSupplier(this), new PurchaseFactorySupplier(this));
    /**
     * Set at the end of onCreateView; submitKeyword skips its work while it is null.
     */
    public ScanItemBinding binding;

    public PurchaseSearchDialog() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false. The root is later returned through binding.getRoot(),
        // which is this same view.
        View contentView = layoutInflater.inflate(R.layout.fragment_dialog_purchase, container, false);
        // missingId tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int missingId = R.id.et_input;
        EditText inputText = (EditText) ViewHelpers.findDescendantById(contentView, R.id.et_input);
        if (inputText != null) {
            missingId = R.id.iv_close;
            ImageView closeButton = (ImageView) ViewHelpers.findDescendantById(contentView, R.id.iv_close);
            if (closeButton != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(contentView, R.id.recycler_view);
                if (recyclerView != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    ScanItemBinding binding = new ScanItemBinding((LinearLayout) contentView, inputText, closeButton, recyclerView);
                    // Added before the text is prefilled, so the prefill itself triggers the first
                    // search or clear.
                    inputText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            String keyword = String.valueOf(editable);
                            PurchaseSearchViewModel model = (PurchaseSearchViewModel) PurchaseSearchDialog.this.viewModel.getValue();
                            // Cancel the running search before clearing the list or starting one for a new keyword
                            Job previousJob = model.searchJob;
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            // Text like "" or "   " clears the list without launching a job, so
                            // searchJob still refers to the job cancelled above.
                            if (StringsKt.isBlank(keyword)) {
                                model.searchResult.setValue(CollectionsKt.emptyList());
                            } else {
                                // The job is kept so the next edit cancels it before clearing the
                                // list or starting a new search.
                                model.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> PurchaseSearchCoroutineKt.PurchaseSearchCoroutine(scope, keyword, model, cont));
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                    });
                    Bundle arguments = getArguments();
                    String keyword;
                    // No arguments or no "key_word" entry yields "", which the watcher treats as
                    // blank.
                    if (arguments == null || (keyword = arguments.getString("key_word")) == null) {
                        keyword = "";
                    }
                    ((EditText) binding.inputText).setText(keyword);
                    ((EditText) binding.inputText).setSelection(keyword.length());
                    // Deferred with post so the keyboard is requested once the current view setup
                    // has returned.
                    inputText.post(() -> KeyboardUtils.showSoftInput(inputText));
                    // Rows show three columns: purchase order code, contract number and material
                    // code.
                    BaseQuickAdapter listAdapter = new PurchaseItemAdapter();
                    RecyclerView resultList = (RecyclerView) binding.recyclerView;
                    resultList.setLayoutManager(new LinearLayoutManager(getContext()));
                    ((RecyclerView) binding.recyclerView).setAdapter(listAdapter);
                    ((PurchaseSearchViewModel) this.viewModel.getValue()).searchResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(listAdapter, 4));
                    ((ImageView) binding.closeButton).setOnClickListener(new ScreenClickListener(binding, this, 5));
                    // Mode 0 makes the listener cast the adapter to PurchaseItemAdapter and the
                    // dialog to PurchaseSearchDialog, and return both the order code and the
                    // material code.
                    listAdapter.setOnItemClickListener(new SearchItemClickListener(listAdapter, binding, this, 0));
                    // Assigned only after everything is wired, so submitKeyword sees either null
                    // or a complete binding.
                    this.binding = binding;
                    LinearLayout root = binding.getRoot();
                    return root;
                }
            }
        }
        // Reached if any lookup fails; the message names the ID held in missingId at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
    }

    /**
     * Trims the typed text (" PO-7 " becomes "PO-7") and posts it as "key_word" on "request_word"
     * through the parent fragment manager. Unlike an item tap, no "key_code" is sent, and nothing
     * is sent while binding is null.
     */
    public final void submitKeyword() {
        String keyword;
        EditText inputField;
        Editable text;
        String rawText;
        ScanItemBinding scanItemBinding = this.binding;
        if (!(scanItemBinding == null || (inputField = scanItemBinding.inputText) == null || (text = inputField.getText()) == null || (rawText = text.toString()) == null || (keyword = StringsKt.trim((CharSequence) rawText).toString()) == null)) {
            FragmentManager manager = getParentFragmentManager();
            Bundle result = new Bundle(1);
            result.putString("key_word", keyword);
            manager.setFragmentResult("request_word", result);
        }
    }

    /**
     * A cancellation such as back press reports the typed text. The dismiss() after an item tap
     * does not come through here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        submitKeyword();
    }

    public static final class Companion {
    }
}
