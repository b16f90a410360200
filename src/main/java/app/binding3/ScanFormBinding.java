/*
 * Abstract binding for a scan-based record entry form backed by an InRecordViewModel. The
 * constructor receives every view from a subclass and stores it unchanged; no binding logic runs
 * here. Among the views are a nested header binding, text inputs, two ScanInputLayout fields,
 * display text views and a submit button. setViewModel is left for the subclass, which fills the
 * form from the model.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;

import app.outbound.InRecordViewModel;

public abstract class ScanFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public InRecordViewModel viewModel;
    /**
     * The header is a binding object rather than a view, so its own views are reached through it.
     */
    public final MaterialItemBinding2 headerBinding;
    public final EditText codeInput;
    public final EditText nameInput;
    public final EditText countInput;
    public final EditText remarkInput;
    public final ScanInputLayout barcodeLayout;
    public final ScanInputLayout batchLayout;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView unitView;
    public final TextView totalView;
    public final MaterialButton submitButton;
    public final TextView hintView;
    public final TextView errorView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ScanFormBinding(Object bindingComponent, View root, MaterialItemBinding2 headerBinding,
            EditText codeInput, EditText nameInput, EditText countInput, EditText remarkInput,
            ScanInputLayout barcodeLayout, ScanInputLayout batchLayout, TextView dateView, TextView timeView,
            TextView unitView, TextView totalView, MaterialButton submitButton, TextView hintView,
            TextView errorView) {
        // 14 is the count of observable local fields the subclass can register for change
        // tracking; ids used by updateRegistration must stay below it.
        super(bindingComponent, root, 14);
        this.headerBinding = headerBinding;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.countInput = countInput;
        this.remarkInput = remarkInput;
        this.barcodeLayout = barcodeLayout;
        this.batchLayout = batchLayout;
        this.dateView = dateView;
        this.timeView = timeView;
        this.unitView = unitView;
        this.totalView = totalView;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.errorView = errorView;
    }

    public abstract void setViewModel(InRecordViewModel viewModel);
}
