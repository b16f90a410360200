/*
 * Runs a full-screen search dialog whose typed text drives an incremental lookup and whose outcome
 * goes back to the caller as a fragment result. Companion.show seeds the text, shows the dialog
 * and registers a MaterialResultListener on the same manager. Each edit cancels the previous job
 * on the activity-scoped MaterialSearchViewModel and launches MaterialSearchCoroutine, whose
 * results LiveData refills a SearchWordAdapter. Cancelling the dialog posts the trimmed input as
 * key_word, which only works once onCreateView has stored the binding.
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
import android.widget.TextView;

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
import app.binding3.MaterialItemBinding3;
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
import app.mes.ui.CompositeCallback;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.FullScreenDialogFragment;

import com.renberia.report.R;

public final class MaterialSearchDialogFragment extends FullScreenDialogFragment {
    public static final Companion Companion = new Companion();
    public MaterialItemBinding3 binding;
    /**
     * Resolved lazily against the hosting activity's ViewModelStore, so every dialog opened in one
     * activity shares one MaterialSearchViewModel, including its running searchJob and its last
     * results.
     */
    public final ViewModelLazy viewModel$delegate;

    public static final class Companion {
        /**
         * Passes wordOnly as false, so a typed word reaches the callback as its first argument
         * with a null name.
         */
        public static void showDefault(FragmentManager manager, LifecycleOwner lifecycleOwner, String text, Function2 callback) {
            MaterialSearchDialogFragment.Companion.show(manager, lifecycleOwner, text, false, callback);
        }

        // Shows the dialog and routes its result for "request_word" to the callback.
        public final void show(FragmentManager manager, LifecycleOwner lifecycleOwner, String text, boolean wordOnly,
                Function2<? super String, ? super String, Unit> callback) {
            Bundle bundle = new Bundle();
            // text may be null; onCreateView then falls back to an empty input.
            bundle.putString("key_word", text);
            MaterialSearchDialogFragment materialSearchDialogFragment = new MaterialSearchDialogFragment();
            materialSearchDialogFragment.setArguments(bundle);
            materialSearchDialogFragment.show(manager, "search_word");
            // Runs the show transaction now instead of on a later main-loop pass, so the dialog is
            // already added when the listener below is registered.
            manager.executePendingTransactions();
            // Drops any result still stored for request_word by an earlier dialog; otherwise
            // FragmentManager would hand that stale word to the new listener as soon as it is
            // registered while lifecycleOwner is started.
            manager.clearFragmentResult("request_word");
            // Registering under the same key replaces any earlier listener, and FragmentManager
            // removes this one when lifecycleOwner is destroyed.
            manager.setFragmentResultListener("request_word", lifecycleOwner, new MaterialResultListener(wordOnly, callback));
        }
    }

    public MaterialSearchDialogFragment() {
        super();
        final Fragment fragment = this;
        // Only builds the lazy handle; the view model is created on the first getValue, which
        // needs the fragment attached because each provider calls requireActivity.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(MaterialSearchViewModel.class), new ViewModelStoreOwnerProvider(fragment), new ViewModelOwnerProvider(fragment), new ViewModelFactoryProvider(fragment));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflatedView = layoutInflater.inflate(R.layout.fragment_dialog_material, viewGroup, false);
        // viewId follows the view being looked up, so the exception below names the first missing one.
        int viewId = R.id.et_input;
        EditText inputEdit = (EditText) ViewHelpers.findDescendantById(inflatedView, R.id.et_input);
        if (inputEdit != null) {
            viewId = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewHelpers.findDescendantById(inflatedView, R.id.iv_close);
            if (closeIcon != null) {
                viewId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(inflatedView, R.id.recycler_view);
                if (recyclerView != null) {
                    viewId = R.id.tv_column1;
                    // The three column views are only checked for presence; they are not kept in
                    // the binding.
                    if (((TextView) ViewHelpers.findDescendantById(inflatedView, R.id.tv_column1)) != null) {
                        viewId = R.id.tv_column2;
                        if (((TextView) ViewHelpers.findDescendantById(inflatedView, R.id.tv_column2)) != null) {
                            viewId = R.id.tv_column3;
                            if (((TextView) ViewHelpers.findDescendantById(inflatedView, R.id.tv_column3)) != null) {
                                // The layout root must be a LinearLayout, or this cast throws a
                                // ClassCastException.
                                LinearLayout rootLayout = (LinearLayout) inflatedView;
                                MaterialItemBinding3 materialItemBinding3 = new MaterialItemBinding3(rootLayout, inputEdit, closeIcon, recyclerView);
                                // Added before setText below, so seeding the input with key_word
                                // already starts a first search.
                                inputEdit.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        String query = String.valueOf(editable);
                                        MaterialSearchViewModel materialSearchViewModel = (MaterialSearchViewModel) MaterialSearchDialogFragment.this.viewModel$delegate.getValue();
                                        Job job = materialSearchViewModel.searchJob;
                                        // Cancelling the previous job keeps an older, slower query
                                        // from publishing its results after a newer one.
                                        if (job != null) {
                                            job.cancel(null);
                                        }
                                        // A blank query such as "   " clears the list instead of
                                        // launching a search; the old job was already cancelled
                                        // above, so it cannot refill the list afterwards.
                                        if (StringsKt.isBlank(query)) {
                                            materialSearchViewModel.results.setValue(CollectionsKt.emptyList());
                                            return;
                                        }
                                        // The job is stored so the next edit can cancel it; it
                                        // runs in viewModelScope, so it ends when the view model
                                        // is cleared, not when the dialog closes.
                                        materialSearchViewModel.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(materialSearchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MaterialSearchCoroutineKt.MaterialSearchCoroutine(scope, query, materialSearchViewModel, cont));
                                    }
                                });
                                Bundle arguments = getArguments();
                                String keyWord;
                                if (arguments == null || (keyWord = arguments.getString("key_word")) == null) {
                                    keyWord = "";
                                }
                                inputEdit.setText(keyWord);
                                // Puts the caret after the seeded text, for example at index 4 for
                                // "bolt".
                                inputEdit.setSelection(keyWord.length());
                                // Posted so the keyboard request runs once the input is attached
                                // and able to take focus.
                                inputEdit.post(() -> KeyboardUtils.showSoftInput(inputEdit));
                                // The adapter is refilled by observing results with the view
                                // lifecycle owner, so updates stop once the dialog's view is
                                // destroyed, and each new list replaces the old one through
                                // setList.
                                BaseQuickAdapter searchWordAdapter = new SearchWordAdapter();
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                recyclerView.setAdapter(searchWordAdapter);
                                ((MaterialSearchViewModel) this.viewModel$delegate.getValue()).results.observe(getViewLifecycleOwner(), searchWordAdapter::setList);
                                closeIcon.setOnClickListener(new ClickActionListener(materialItemBinding3, this, 6));
                                searchWordAdapter.setOnItemClickListener(new CompositeCallback(materialItemBinding3, this));
                                // Stored only after every view was found; until then submitWord
                                // sees a null binding and posts nothing.
                                this.binding = materialItemBinding3;
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent; viewId names the first one missing, for
        // example R.id.iv_close when the input exists but the close icon does not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
    }

    /**
     * Cancelling, for example by back press or an outside tap, still reports the current input, so
     * closing without picking a row counts as submitting the typed text.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        submitWord();
    }

    /**
     * Posts the trimmed input under key_word to the parent manager, where Companion.show
     * registered its listener. "  bolt " becomes "bolt", and an empty input still posts "", which
     * MaterialResultListener passes on as ("", null).
     */
    public final void submitWord() {
        String rawText;
        MaterialItemBinding3 materialItemBinding3 = this.binding;
        if (materialItemBinding3 != null) {
            EditText editText = materialItemBinding3.inputText;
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
     * Supplies the activity's ViewModelStore, which scopes the view model to the activity rather
     * than to this dialog.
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
     * Supplies the activity's default factory, which constructs MaterialSearchViewModel on first
     * access.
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
