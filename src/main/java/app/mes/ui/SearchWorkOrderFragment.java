package app.mes.ui;

import android.content.Context;
import android.os.BaseBundle;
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

import app.adapter.QuickAdapter;
import app.binding.SearchBarBinding;
import app.checks.Preconditions;
import app.internals.ClassRefs;
import app.internals.FunctionBase;
import app.observers.AdapterListObserver;
import app.report.viewmodel.SearchWorkOrderViewModel;
import app.text.StringUtils;
import app.ui.helper.ViewHelpers;
import app.ui.listeners.ClickActionListener;
import app.functions.Producer;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

/**
 * Keyword search for work orders. Results come from SearchWorkOrderViewModel, and a picked row is
 * reported through WorkOrderSearchListener.
 */
public final class SearchWorkOrderFragment extends androidx.fragment.app.n {
    public static final Companion companion = new Companion();
    /**
     * Set in D from the attaching context. It stays null when that context does not implement the
     * listener, so every use must allow for null.
     */
    public WorkOrderSearchListener callback;
    /**
     * Built once in the constructor from the three suppliers below. getViewModel() reads it
     * through getValue().
     */
    public final androidx.lifecycle.y0 viewModel;

    /**
     * Implemented by the context this fragment attaches to, so it can receive the chosen order or
     * a close request.
     */
    public interface WorkOrderSearchListener {
        void close();

        void onWorkOrderSelected(WorkOrderInfo workOrder);
    }

    public static final class Companion {
    }

    /**
     * Supplies the store the view model is kept in. A null result fails the check before it is
     * returned.
     */
    public static final class ViewModelStoreSupplier extends FunctionBase implements Producer {
        public final androidx.fragment.app.n fragment;

        public ViewModelStoreSupplier(androidx.fragment.app.n fragment) {
            this.fragment = fragment;
            super(0);
        }

        @Override
        public final Object get() {
            androidx.lifecycle.a1_2 store = com.renberia.report.R().o();
            Preconditions.checkExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }

    /**
     * Supplies the creation extras passed with the view model request.
     */
    public static final class ViewModelCreationExtrasSupplier extends FunctionBase implements Producer {
        public final androidx.fragment.app.n fragment;

        public ViewModelCreationExtrasSupplier(androidx.fragment.app.n fragment) {
            this.fragment = fragment;
            super(0);
        }

        @Override
        public final Object get() {
            return com.renberia.report.R().b();
        }
    }

    /**
     * Supplies the factory used when the store has no instance yet. A null result fails the check
     * before it is returned.
     */
    public static final class DefaultFactorySupplier extends FunctionBase implements Producer {
        public final androidx.fragment.app.n fragment;

        public DefaultFactorySupplier(androidx.fragment.app.n fragment) {
            this.fragment = fragment;
            super(0);
        }

        @Override
        public final Object get() {
            androidx.lifecycle.z0_2.b_2 factory = com.renberia.report.R().x();
            Preconditions.checkExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    public SearchWorkOrderFragment() {
        Producer producer = new ViewModelStoreSupplier(this);
        this.viewModel = (androidx.lifecycle.y0) androidx.fragment.app.q0_2.b(this, ClassRefs.of(SearchWorkOrderViewModel.class), producer, new ViewModelCreationExtrasSupplier(this), new DefaultFactorySupplier(this));
    }

    /**
     * Inflates the layout and checks the required children in a fixed order: et_input, iv_close,
     * recycler_view, then tv_column1 to tv_column3. The first one missing aborts with a
     * NullPointerException that names it.
     */
    @Override
    public final View F(
            final LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Preconditions.checkParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_search_work_order_word, group, false);
        // i tracks the id being checked, so the exception at the end names the child that was
        // actually missing.
        int i = R.id.et_input;
        final EditText et_input = (EditText) ViewHelpers.findChildById(view, R.id.et_input);
        if (et_input == null) {
            i = R.id.et_input;
        } else {
            final ImageView iv_close = (ImageView) ViewHelpers.findChildById(view, R.id.iv_close);
            if (iv_close == null) {
                i = R.id.iv_close;
            } else {
                RecyclerView recycler_view = (RecyclerView) ViewHelpers.findChildById(view, R.id.recycler_view);
                if (recycler_view == null) {
                    i = R.id.recycler_view;
                } else if (((TextView) ViewHelpers.findChildById(view, R.id.tv_column1)) == null) {
                    i = R.id.tv_column1;
                } else if (((TextView) ViewHelpers.findChildById(view, R.id.tv_column2)) == null) {
                    i = R.id.tv_column2;
                } else if (((TextView) ViewHelpers.findChildById(view, R.id.tv_column3)) != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    LinearLayout root = (LinearLayout) view;
                    final RecyclerView recyclerView = recycler_view;
                    final SearchBarBinding view2 = new SearchBarBinding(root, et_input, iv_close, recyclerView);
                    BaseBundle f_4 = this.f_4;
                    String word;
                    // Missing arguments and a missing "key_word" entry both give an empty keyword,
                    // so word is never null below.
                    if (f_4 == null || (word = f_4.getString("key_word")) == null) {
                        word = "";
                    }
                    et_input.setText(word);
                    // Only a non-blank keyword starts a search at once. Otherwise the list stays
                    // empty until the user acts in the editor.
                    if (!StringUtils.isBlank(word)) {
                        getViewModel().search(word);
                    }
                    et_input.setOnEditorActionListener(new SearchEditorActionListener2(this));
                    // Puts the cursor after any prefilled text. The position is 0 when no keyword
                    // was passed.
                    et_input.setSelection(word.length());
                    // Posted, so it runs on a later pass of the UI thread, after this method has
                    // returned the view.
                    et_input.post(new androidx.emoji2.text.k_2(view2, 1));
                    final QuickAdapter adapter = new SearchWordAdapter(0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(j(), 1, false));
                    recyclerView.setAdapter(adapter);
                    // Each new result list is pushed into the adapter. The observation is tied to
                    // the owner returned by u().
                    getViewModel().resultList.e(u(), new AdapterListObserver(adapter, 3));
                    iv_close.setOnClickListener(new ClickActionListener(view2, this, 4));

                    adapter.itemClickListener = new StepPickerCallbacks(view2, this, adapter);
                    Preconditions.checkExpressionValue(root, "inflate(inflater, contai…ing = this\n        }.root");
                    return root;
                } else {
                    i = R.id.tv_column3;
                }
            }
        }
        // Reached only when one of the required children is missing.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(s);
    }

    @Override
    public final void D(Context context) {
        Preconditions.checkParameter(context, "context");
        super.D(context);
        this.callback = context instanceof WorkOrderSearchListener ? (WorkOrderSearchListener) context : null;
    }

    public final SearchWorkOrderViewModel getViewModel() {
        return (SearchWorkOrderViewModel) viewModel.getValue();
    }
}
