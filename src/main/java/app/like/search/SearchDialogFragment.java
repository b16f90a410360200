package app.like.search;

import android.content.DialogInterface;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.QuickAdapter;
import builders.Builders;
import collections.EmptyList;
import core.Unit;
import coroutines.Job;
import coroutines.JobImpl;
import ext.Extensions;
import app.functions.Producer;
import app.functions.TwoArgFunction;
import app.ui.helper.ViewHelpers;
import jvm.ClassRefs;
import jvm.Lambda;
import app.mes.ui.CallbackDispatcher;
import strings.StringUtils;
import strings.Strings;
import app.ui.listeners.FullScreenDialogFragment;
import app.ui.listeners.ScreenClickListener;
import viewbinding.CustomerDialogBinding;

import com.renberia.report.R;

/**
 * Full-screen search dialog. It answers under "request_word" with either a typed word (key_word)
 * or a picked row (key_code, key_name).
 */
public final class SearchDialogFragment extends FullScreenDialogFragment {
    public static final Companion Companion = new Companion();
    public CustomerDialogBinding binding;
    public final ViewModelLazy viewModel$delegate;

    public static final class Companion {
        // Shows the dialog and routes its result for "request_word" to the callback.
        public final void show(FragmentManager manager, LifecycleOwner lifecycleOwner, String text, boolean wordOnly,
                TwoArgFunction<? super String, ? super String, Unit> callback) {
            Bundle bundle = new Bundle();
            // key_word seeds the input field; the same key carries a typed word back.
            bundle.putString("key_word", text);
            // The hint is set only in word-only mode.
            if (wordOnly) {
                bundle.putString("key_hint", "\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0");
            }
            SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
            searchDialogFragment.W(bundle);
            searchDialogFragment.e0(manager, "search_word");
            manager.f();
            manager.e("request_word");
            // The listener lives as long as lifecycleOwner and replaces any earlier listener
            // registered for "request_word".
            manager.setFragmentResultListener("request_word", lifecycleOwner, new WordResultListener(wordOnly, callback));
        }
    }

    public SearchDialogFragment() {
        super(0, 1, null);
        final Fragment fragment = this;
        // All three providers resolve against the activity, so the view model, its searchJob and
        // its results are shared by every instance in that activity. The fragment must be attached
        // before first use, since requireActivity throws otherwise.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, ClassRefs.of(SearchViewModel.class), new ViewModelStoreOwnerProvider(fragment), new ViewModelOwnerProvider(fragment), new ViewModelFactoryProvider(fragment));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_customer, viewGroup, false);
        // i follows the view being looked up, so the exception below names the first missing one.
        int i = R.id.et_input;
        EditText editText = (EditText) ViewHelpers.findDescendantById(inflate, R.id.et_input);
        if (editText != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewHelpers.findDescendantById(inflate, R.id.iv_close);
            if (imageView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    CustomerDialogBinding customerDialogBinding = new CustomerDialogBinding(linearLayout, editText, imageView, recyclerView);
                    Bundle arguments = getArguments();
                    String string = arguments == null ? null : arguments.getString("key_hint");
                    // A null or blank hint leaves the layout's own hint in place.
                    boolean z = string == null || StringUtils.isBlank(string);
                    if (!z) {
                        editText.setHint(string);
                    }
                    // The watcher is added before setText, so the seeded text also starts a
                    // search.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            String obj = String.valueOf(editable);
                            SearchViewModel searchViewModel = (SearchViewModel) SearchDialogFragment.this.viewModel$delegate.getValue();
                            // Blank input (empty or whitespace only) clears the list instead of
                            // searching.
                            if (StringUtils.isBlank(obj)) {
                                searchViewModel.results.j(EmptyList.INSTANCE);
                                return;
                            }
                            // Each change cancels the previous search, so only the latest text's
                            // results get posted.
                            Job job = searchViewModel.searchJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            searchViewModel.searchJob = (JobImpl) Builders.launch(Extensions.getViewModelScope(searchViewModel), null, 0, new CustomerSearchCoroutine(obj, searchViewModel, null), 3);
                        }
                    });
                    Bundle arguments2 = getArguments();
                    if (arguments2 == null || (string = arguments2.getString("key_word")) == null) {
                        string = "";
                    }
                    editText.setText(string);
                    // Puts the cursor at the end of the seeded text.
                    editText.setSelection(string.length());
                    editText.post(new a1_2(customerDialogBinding, 4));
                    QuickAdapter searchWordAdapter = new SearchWordAdapter();
                    j();
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter(searchWordAdapter);
                    ((SearchViewModel) this.viewModel$delegate.getValue()).results.observe(u(), new CallbackDispatcher(searchWordAdapter, 3));
                    imageView.setOnClickListener(new ScreenClickListener(customerDialogBinding, this, 4));
                    // Tapping a row posts its code and name and closes the dialog.
                    searchWordAdapter.onItemClickListener = new SearchResultClickListener(customerDialogBinding, this);
                    // Set only once every view is found; submitWord does nothing while this is
                    // null.
                    this.binding = customerDialogBinding;
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        submitWord();
    }

    /**
     * There is no blank check here: whatever remains after trimming is posted under key_word.
     */
    public final void submitWord() {
        String obj;
        CustomerDialogBinding customerDialogBinding = this.binding;
        if (customerDialogBinding != null) {
            EditText editText = (EditText) customerDialogBinding.inputText;
            if (editText != null) {
                Editable text = editText.getText();
                if (!(text == null || (obj = text.toString()) == null)) {
                    String obj2 = Strings.trim(obj).toString();
                    if (obj2 != null) {
                        FragmentManager parentFragmentManager = p();
                        Bundle bundle = new Bundle(1);
                        bundle.putString("key_word", obj2);
                        parentFragmentManager.setFragmentResult("request_word", bundle);
                    }
                }
            }
        }
    }

    /**
     * These three providers scope the view model to the activity rather than to this fragment.
     */
    public static final class ViewModelStoreOwnerProvider extends Lambda implements Producer {
        public final Fragment $this_viewModels;

        public ViewModelStoreOwnerProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object get() {
            ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
            return viewModelStore;
        }
    }

    public static final class ViewModelOwnerProvider extends Lambda implements Producer {
        public final Fragment $this_viewModels;

        public ViewModelOwnerProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object get() {
            return this.$this_viewModels.requireActivity().b();
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda implements Producer {
        public final Fragment $this_viewModels;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object get() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }
}
