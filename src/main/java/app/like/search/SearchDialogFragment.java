/*
 * Runs a full-screen lookup dialog in which typed text triggers CustomerSearchCoroutine and the
 * outcome returns to the caller as a fragment result under request_word. Companion.show seeds the
 * text, adds a fixed hint when wordOnly is true, and registers a WordResultListener. Each edit
 * cancels the previous job on the activity-scoped SearchViewModel before starting a new one, and
 * its results LiveData feeds a SearchWordAdapter. A picked row is posted by
 * SearchResultClickListener as key_code and key_name, while cancelling posts the trimmed input as
 * key_word.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.helper.ViewHelpers;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import app.mes.ui.CallbackDispatcher;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.ui.listeners.FullScreenDialogFragment;
import app.ui.listeners.ScreenClickListener;
import app.binding3.ScanItemBinding;

import com.renberia.report.R;

public final class SearchDialogFragment extends FullScreenDialogFragment {
    public static final Companion Companion = new Companion();
    public ScanItemBinding binding;
    /**
     * Resolved through the activity's ViewModelStore, so dialogs opened in the same activity share
     * one SearchViewModel, together with its job and its last results.
     */
    public final ViewModelLazy viewModel$delegate;

    public static final class Companion {
        // Shows the dialog and routes its result for "request_word" to the callback.
        public final void show(FragmentManager manager, LifecycleOwner lifecycleOwner, String text, boolean wordOnly,
                Function2<? super String, ? super String, Unit> callback) {
            Bundle bundle = new Bundle();
            bundle.putString("key_word", text);
            // The hint is added only for wordOnly calls; otherwise key_hint is absent and
            // onCreateView keeps the layout's own hint.
            if (wordOnly) {
                bundle.putString("key_hint", "\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0");
            }
            SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
            searchDialogFragment.setArguments(bundle);
            searchDialogFragment.show(manager, "search_word");
            manager.executePendingTransactions();
            // Drops a result left by an earlier dialog, so the new listener is not fed a stale
            // word on registration while lifecycleOwner is started.
            manager.clearFragmentResult("request_word");
            // Replaces any listener already registered for request_word; FragmentManager removes
            // it when lifecycleOwner is destroyed.
            manager.setFragmentResultListener("request_word", lifecycleOwner, new WordResultListener(wordOnly, callback));
        }
    }

    public SearchDialogFragment() {
        super();
        final Fragment fragment = this;
        // Only builds the lazy handle; the first getValue needs the fragment attached, since each
        // provider calls requireActivity.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreOwnerProvider(fragment), new ViewModelOwnerProvider(fragment), new ViewModelFactoryProvider(fragment));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_dialog_customer, viewGroup, false);
        int i = R.id.et_input;
        EditText editText = (EditText) ViewHelpers.findDescendantById(rootView, R.id.et_input);
        if (editText != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewHelpers.findDescendantById(rootView, R.id.iv_close);
            if (imageView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    // The layout root must be a LinearLayout, or this cast throws a
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    ScanItemBinding scanItemBinding = new ScanItemBinding(linearLayout, editText, imageView, recyclerView);
                    Bundle arguments = getArguments();
                    String string = arguments == null ? null : arguments.getString("key_hint");
                    // A null or blank key_hint, such as "  ", leaves the layout's hint in place.
                    boolean isHintBlank = string == null || StringsKt.isBlank(string);
                    if (!isHintBlank) {
                        editText.setHint(string);
                    }
                    // Added before setText below, so seeding the input already starts a first
                    // search.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            String query = String.valueOf(editable);
                            SearchViewModel searchViewModel = (SearchViewModel) SearchDialogFragment.this.viewModel$delegate.getValue();
                            Job job = searchViewModel.searchJob;
                            // Cancelling first keeps an older, slower query from overwriting the
                            // results of a newer one.
                            if (job != null) {
                                job.cancel(null);
                            }
                            // A blank query clears the list without launching a search.
                            if (StringsKt.isBlank(query)) {
                                searchViewModel.results.setValue(CollectionsKt.emptyList());
                                return;
                            }
                            // Stored so the next edit can cancel it; the job lives in
                            // viewModelScope, not in the dialog's lifecycle.
                            searchViewModel.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CustomerSearchCoroutineKt.CustomerSearchCoroutine(scope, query, searchViewModel, cont));
                        }
                    });
                    Bundle arguments2 = getArguments();
                    // string is reused here for the seeded word and falls back to "" when there
                    // are no arguments or no key_word.
                    if (arguments2 == null || (string = arguments2.getString("key_word")) == null) {
                        string = "";
                    }
                    editText.setText(string);
                    // Puts the caret after the seeded text, for example at index 4 for "Acme".
                    editText.setSelection(string.length());
                    // Posted so the keyboard request runs once the input is attached and able to
                    // take focus.
                    editText.post(() -> KeyboardUtils.showSoftInput(editText));
                    // Results are observed with the view lifecycle owner through
                    // CallbackDispatcher, so no updates reach the adapter after the dialog's view
                    // is destroyed.
                    BaseQuickAdapter searchWordAdapter = new SearchWordAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(searchWordAdapter);
                    ((SearchViewModel) this.viewModel$delegate.getValue()).results.observe(getViewLifecycleOwner(), new CallbackDispatcher(searchWordAdapter, 3));
                    imageView.setOnClickListener(new ScreenClickListener(scanItemBinding, this, 4));
                    // Row taps go to the onItemClick branch of SearchResultClickListener, which
                    // reads the row's tv_code and tv_name, posts them as key_code and key_name,
                    // and dismisses this dialog.
                    searchWordAdapter.setOnItemClickListener(new SearchResultClickListener(scanItemBinding, this));
                    // Stored only after every view was found; until then submitWord sees a null
                    // binding and posts nothing.
                    this.binding = scanItemBinding;
                    return linearLayout;
                }
            }
        }
        // Reached when any required view is absent; i names the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Cancelling still reports the current input, so closing without picking a row counts as
     * submitting the typed text.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        submitWord();
    }

    /**
     * Posts the trimmed input under key_word to the parent manager. "  Acme " becomes "Acme",
     * which a wordOnly WordResultListener passes on as (null, "Acme"); an empty input still posts
     * "".
     */
    public final void submitWord() {
        String rawText;
        ScanItemBinding scanItemBinding = this.binding;
        if (scanItemBinding != null) {
            EditText editText = scanItemBinding.inputText;
            if (editText != null) {
                Editable text = editText.getText();
                if (!(text == null || (rawText = text.toString()) == null)) {
                    String word = StringsKt.trim(rawText).toString();
                    if (word != null) {
                        FragmentManager parentFragmentManager = getParentFragmentManager();
                        Bundle bundle = new Bundle(1);
                        bundle.putString("key_word", word);
                        parentFragmentManager.setFragmentResult("request_word", bundle);
                    }
                }
            }
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which scopes SearchViewModel to the activity.
     */
    public static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        public final Fragment $this_viewModels;

        public ViewModelStoreOwnerProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default creation extras to the view model factory.
     */
    public static final class ViewModelOwnerProvider extends Lambda implements Function0 {
        public final Fragment $this_viewModels;

        public ViewModelOwnerProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object invoke() {
            return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's default factory, which constructs SearchViewModel on first access.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment $this_viewModels;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }
}
