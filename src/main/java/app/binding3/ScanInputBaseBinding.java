/*
 * Abstract binding base for an inventory-check scan form. It holds the InventoryCheckViewModel
 * slot and final references to the embedded material card binding, two edit texts, a
 * ScanInputLayout, five text labels and a submit button. A subclass constructor supplies all of
 * these views, and subclasses also implement setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.outbound.InventoryCheckViewModel;
import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ScanInputBaseBinding extends ViewDataBinding {
  public InventoryCheckViewModel viewModel;

  public final MaterialItemBinding2 materialCardLayout;

  public final EditText primaryInput;

  public final EditText secondaryInput;

  public final ScanInputLayout scanInput;

  public final TextView typeLabel;

  public final TextView unitLabel;

  public final TextView numLabel;

  public final TextView categoryLabel;

  public final MaterialButton submitButton;

  public final TextView titleLabel;

  public ScanInputBaseBinding(Object _bindingComponent,
      View _root, MaterialItemBinding2 materialCardLayout,
      EditText primaryInput, EditText secondaryInput, ScanInputLayout scanInput,
      TextView typeLabel, TextView unitLabel, TextView numLabel,
      TextView categoryLabel, MaterialButton submitButton, TextView titleLabel) {
    // The third argument is the number of local observable slots that the ViewDataBinding base
    // tracks for this binding, here 10.
    super(_bindingComponent, _root, 10);
    this.materialCardLayout = materialCardLayout;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.scanInput = scanInput;
    this.typeLabel = typeLabel;
    this.unitLabel = unitLabel;
    this.numLabel = numLabel;
    this.categoryLabel = categoryLabel;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  public abstract void setViewModel(InventoryCheckViewModel viewModel);

  public static final int DEFAULT_MODE = 0;
}
