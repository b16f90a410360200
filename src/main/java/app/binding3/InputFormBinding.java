/*
 * Abstract binding for a form with two EditText inputs and a confirm button, driven by a
 * MaterialViewModel. The constructor only stores the views a subclass hands in. It passes 17 as
 * the number of observable local fields the subclass may register.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.outbound.MaterialViewModel;

public abstract class InputFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public MaterialViewModel viewModel;
    public final EditText firstInput;
    public final EditText secondInput;
    public final MaterialButton confirmButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public InputFormBinding(Object bindingComponent, View root, EditText firstInput, EditText secondInput,
            MaterialButton confirmButton) {
        super(bindingComponent, root, 17);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(MaterialViewModel viewModel);
}
