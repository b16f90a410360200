/*
 * Abstract data-binding base for a scanning list screen: it holds a RecyclerView, three
 * ScanInputLayout fields, a title TextView and a ProductionFilterViewModel slot, and leaves
 * setViewModel to the concrete binding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.lib.widget.ScanInputLayout;
import app.order.viewmodel.ProductionFilterViewModel;

public abstract class ScanListBinding2 extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    public final ScanInputLayout mInputLayout1;
    public final ScanInputLayout mInputLayout2;
    public final ScanInputLayout mInputLayout3;
    public final TextView mTitleText;

    public static final int NO_VALUE = 0;

    public ProductionFilterViewModel mViewModel;

    public ScanListBinding2(Object bindingComponent, View root, RecyclerView recyclerList, ScanInputLayout inputLayout,
            ScanInputLayout customerLayout, ScanInputLayout remarkLayout, TextView titleEnd) {
        // The 6 is the local field count, the number of observer slots a subclass may fill through
        // updateRegistration.
        super(bindingComponent, root, 6);
        mRecyclerView = recyclerList;
        mInputLayout1 = inputLayout;
        mInputLayout2 = customerLayout;
        mInputLayout3 = remarkLayout;
        mTitleText = titleEnd;
    }

    public abstract void setViewModel(ProductionFilterViewModel viewModel);
}
