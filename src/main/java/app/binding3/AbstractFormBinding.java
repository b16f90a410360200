/*
 * Base class for a data binding of a form with one EditText, two ScanInputLayout views and a
 * MaterialButton. Subclasses decide how an OrderViewModel is stored and bound, through
 * setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.viewmodel.OrderViewModel;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    // =============== fields ================

    @NonNull
    public final EditText editText;
    @NonNull
    public final ScanInputLayout scanInputLayout;

    @NonNull
    public final ScanInputLayout scanSupplierLayout;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Holds the model for subclasses to read during binding. Nothing in this class assigns it.
     */
    public OrderViewModel viewModel;

    // ================= constructor================

    public AbstractFormBinding(Object bindingComponent,
                               View root,
                               EditText editText,
                               ScanInputLayout scanInputLayout,
                               ScanInputLayout scanSupplierLayout,
                               MaterialButton submitButton) {
        // The 12 is the ViewDataBinding local field count, so subclasses may register observables
        // only under local field ids 0 to 11.
        super(bindingComponent, root, 12);
        this.editText = editText;
        this.scanInputLayout = scanInputLayout;
        this.scanSupplierLayout = scanSupplierLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
