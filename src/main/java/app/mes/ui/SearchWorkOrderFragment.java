/*
 * Builds a search screen by inflating a layout, checking six child views by id, and wiring an
 * input box, a close icon and a result list. The starting keyword comes from the key_word argument
 * and is searched at once if it is not blank. The view model is scoped to the hosting activity
 * through three supplier lambdas, and its results are loaded into the adapter by an observer. Item
 * clicks and the close icon are handled by separate callback objects that also receive the search
 * binding and this fragment.
 */
package app.mes.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.SearchBarBinding;
import app.binding2.ViewEventHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import app.report.viewmodel.SearchWorkOrderWordViewModel;
import kotlin.text.StringsKt;
import app.ui.listeners.ClickActionListener;
import kotlin.jvm.functions.Function0;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

/**
 * Keyword search for work orders. Results come from SearchWorkOrderWordViewModel, and a picked row is
 * reported through WorkOrderSearchListener.
 */
public final class SearchWorkOrderFragment extends Fragment {
    public static final Companion companion = new Companion();
    /**
     * Set in onAttach from the attaching context. It stays null when that context does not implement the
     * listener, so every use must allow for null.
     */
    public WorkOrderSearchListener callback;
    /**
     * Created on the first getViewModel call. Because its store comes from the activity, it
     * outlives this fragment's view and is shared with any other fragment of the same activity
     * that asks for this type.
     */
    public final ViewModelLazy viewModel;

    /**
     * The contract the hosting context implements to hear about a chosen work order or a close
     * request.
     */
    public interface WorkOrderSearchListener {
        void close();

        void onWorkOrderSelected(WorkOrderInfo workOrder);
    }

    public static final class Companion {
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model lives as long as the activity;
     * requireActivity throws if the fragment is not attached.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }

    /**
     * Uses the activity's creation extras, matching the activity-scoped store.
     */
    public static final class ViewModelCreationExtrasSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelCreationExtrasSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Uses the activity's default factory to build the view model.
     */
    public static final class DefaultFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public DefaultFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * createViewModelLazy only stores the three suppliers and none of them runs until
     * getViewModel, so the activity need not exist at construction.
     */
    public SearchWorkOrderFragment() {
        Function0 producer = new ViewModelStoreSupplier(this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchWorkOrderWordViewModel.class), producer, new ViewModelCreationExtrasSupplier(this), new DefaultFactorySupplier(this));
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, so the view is returned and the fragment manager adds it to
        // the container.
        final View view = inflater.inflate(R.layout.fragment_search_work_order_word, container, false);
        // missingId tracks the id being checked, so the exception at the end names the child that was
        // actually missing.
        int missingId = R.id.et_input;
        // Each required child is checked in turn; the first null stops the chain and its id goes
        // into the exception.
        final EditText et_input = (EditText) ViewBindings.findChildViewById(view, R.id.et_input);
        if (et_input == null) {
            missingId = R.id.et_input;
        } else {
            final ImageView iv_close = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (iv_close == null) {
                missingId = R.id.iv_close;
            } else {
                RecyclerView recycler_view = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recycler_view == null) {
                    missingId = R.id.recycler_view;
                } else if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_column1)) == null) {
                    missingId = R.id.tv_column1;
                } else if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_column2)) == null) {
                    missingId = R.id.tv_column2;
                } else if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_column3)) != null) {
                    // The layout root must be a LinearLayout or this cast throws.
                    LinearLayout root = (LinearLayout) view;
                    final RecyclerView recyclerView = recycler_view;
                    final SearchBarBinding searchBinding = new SearchBarBinding(root, et_input, iv_close, recyclerView);
                    Bundle args = getArguments();
                    String word;
                    // A missing bundle or key gives an empty word, which is blank, so no search
                    // runs.
                    if (args == null || (word = args.getString("key_word")) == null) {
                        word = "";
                    }
                    et_input.setText(word);
                    // A word of only spaces also skips the initial search, but it is still placed
                    // in the box.
                    if (!StringsKt.isBlank(word)) {
                        getViewModel().search(word);
                    }
                    // Editor actions from the input, such as the keyboard's action key, go to
                    // SearchEditorActionListener2 with this fragment.
                    et_input.setOnEditorActionListener(new SearchEditorActionListener2(this));
                    // The cursor goes after the last character; for example, a five-letter word
                    // puts it at index 5.
                    et_input.setSelection(word.length());
                    // The keyboard request is posted so that it runs after the input has been
                    // attached and laid out, not during onCreateView.
                    et_input.post(() -> KeyboardUtils.showSoftInput(et_input));
                    final BaseQuickAdapter adapter = new SearchWordAdapter(0);
                    // A vertical list (orientation 1) that is not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    recyclerView.setAdapter(adapter);
                    // Observing with the view lifecycle owner stops updates once the view is
                    // destroyed, while the activity-scoped view model keeps its results.
                    getViewModel().searchResults.observe(getViewLifecycleOwner(), new ViewEventHandler(adapter, 3));
                    // The close icon's listener is built with code 4, the search binding and this
                    // fragment.
                    iv_close.setOnClickListener(new ClickActionListener(searchBinding, this, 4));

                    // Item clicks are handled with the search binding, this fragment and the same
                    // adapter.
                    adapter.setOnItemClickListener(new StepPickerCallbacks(searchBinding, this, adapter));
                    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…ing = this\n        }.root");
                    return root;
                } else {
                    missingId = R.id.tv_column3;
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the error message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.callback = context instanceof WorkOrderSearchListener ? (WorkOrderSearchListener) context : null;
    }

    /**
     * The first call creates or fetches the activity-scoped view model; later calls return the
     * same instance.
     */
    public final SearchWorkOrderWordViewModel getViewModel() {
        return (SearchWorkOrderWordViewModel) viewModel.getValue();
    }
}
