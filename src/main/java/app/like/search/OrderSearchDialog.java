/*
 * Full-screen dialog that searches orders as the user types and hands a keyword back to its
 * parent. onCreateView inflates the layout, checks the three required views, and wires a text
 * watcher. The watcher cancels the view model's previous search job, then either empties the
 * result list for blank text or launches OrderSearchCoroutine with the keyword and model. The view
 * model comes from the activity's store through the three supplier lambdas, and its searchResult
 * feeds the list adapter through an observer tied to the view lifecycle. When the dialog is
 * cancelled, submitKeyword posts the trimmed input under "request_word" to the parent fragment
 * manager.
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

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.FullScreenDialogFragment;

import kotlin.collections.CollectionsKt;

import com.renberia.report.R;

import app.mes.ui.SearchWordAdapter;


import app.binding3.ScanItemBinding;

import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;


import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.scan.UiCallback;

import app.ui.helper.ViewHelpers;

public final class OrderSearchDialog extends FullScreenDialogFragment {

    public static final Companion companion = new Companion();
    /**
     * Resolved on the first getValue, which happens when the initial setText fires the text
     * watcher. The store is the activity's, so the model and its job survive this dialog being
     * destroyed and recreated.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderSearchViewModel.class), new OrderStoreSupplier(this), new OrderExtrasSupplier(this), new OrderFactorySupplier(this));
    /**
     * Null until onCreateView finishes wiring; submitKeyword does nothing while it is null.
     */
    public ScanItemBinding binding;

    public OrderSearchDialog() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is left for the caller to add.
        View rootView = layoutInflater.inflate(R.layout.fragment_dialog_order, container, false);
        // missingId always holds the ID being looked up, so the exception at the end names the first view
        // that is missing.
        int missingId = R.id.et_input;
        EditText inputText = (EditText) ViewHelpers.findDescendantById(rootView, R.id.et_input);
        if (inputText != null) {
            missingId = R.id.iv_close;
            ImageView closeButton = (ImageView) ViewHelpers.findDescendantById(rootView, R.id.iv_close);
            if (closeButton != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    ScanItemBinding binding = new ScanItemBinding((LinearLayout) rootView, inputText, closeButton, recyclerView);
                    // The watcher is attached before the setText below, so the prefilled keyword
                    // also runs through it and starts the first search or clear.
                    inputText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            String keyword = String.valueOf(editable);
                            OrderSearchViewModel model = (OrderSearchViewModel) OrderSearchDialog.this.viewModel.getValue();
                            // Cancel the running search before clearing the list or starting one for a new keyword
                            Job previousJob = model.searchJob;
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            // Whitespace-only text such as "  " counts as blank, so the list is
                            // emptied and no search starts.
                            if (StringsKt.isBlank(keyword)) {
                                model.searchResult.setValue(CollectionsKt.emptyList());
                            } else {
                                // The job is stored so the next edit can cancel it
                                // before launching its own or clearing the list.
                                model.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OrderSearchCoroutineKt.OrderSearchCoroutine(scope, keyword, model, cont));
                            }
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
                    // A missing argument bundle and a missing "key_word" entry both fall back to
                    // the empty string, which the watcher treats as blank.
                    if (arguments == null || (keyword = arguments.getString("key_word")) == null) {
                        keyword = "";
                    }
                    inputText.setText(keyword);
                    // Puts the caret after the prefilled text; for example, "PO12" gives selection
                    // 4.
                    inputText.setSelection(keyword.length());
                    // Posted to the view's queue so the keyboard is requested after onCreateView
                    // has returned, not during view creation.
                    inputText.post(() -> KeyboardUtils.showSoftInput(inputText));
                    SearchWordAdapter listAdapter = new SearchWordAdapter(1);
                    RecyclerView resultList = recyclerView;
                    resultList.setLayoutManager(new LinearLayoutManager(getContext()));
                    resultList.setAdapter(listAdapter);
                    ((OrderSearchViewModel) this.viewModel.getValue()).searchResult.observe(getViewLifecycleOwner(), new UiCallback(listAdapter, 4));
                    closeButton.setOnClickListener(new DispatchClickListener(binding, this, 4));
                    listAdapter.setOnItemClickListener(new SearchLikeClickListener(listAdapter, binding, this));
                    // Assigned only after every view is wired, so submitKeyword sees either null
                    // or a fully set-up binding.
                    this.binding = binding;
                    return rootView;
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the tracked ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Sends the input, trimmed at both ends, to the parent fragment manager under request
     * "request_word" with key "key_word"; for example, "  PO12 " is sent as "PO12". A null
     * anywhere along the chain skips sending, but empty text is still sent as "".
     */
    public final void submitKeyword() {
        String keyword;
        EditText inputText;
        Editable text;
        String rawText;
        ScanItemBinding scanItemBinding = this.binding;
        if (!(scanItemBinding == null || (inputText = scanItemBinding.inputText) == null || (text = inputText.getText()) == null || (rawText = text.toString()) == null || (keyword = StringsKt.trim((CharSequence) rawText).toString()) == null)) {
            FragmentManager manager = getParentFragmentManager();
            Bundle bundle = new Bundle(1);
            bundle.putString("key_word", keyword);
            manager.setFragmentResult("request_word", bundle);
        }
    }

    /**
     * Called when the dialog is cancelled, for example by back press, and not on a plain
     * dismiss(), so only a cancel reports the typed text from here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        submitKeyword();
    }

    public static final class Companion {
    }
}
