package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;
import app.outbound.OutboundViewModel;

/**
 * Base for a binding whose view model is an OutboundViewModel.
 */
public abstract class ReportSearchBindingBase extends ViewDataBinding {

    public OutboundViewModel mViewModel;

    public final EditText etSearchKeyword;

    public final EditText etOrderNo;

    public final EditText etCustomer;

    public final EditText etMaterial;

    public final ScanInputLayout layoutOrderScan;

    public final ScanInputLayout layoutCustomerScan;

    public final TextView tvTitle;

    public final TextView tvHint;

    public final TextView tvLabel;

    public final TextView tvValue;

    public final MaterialButton btnSearch;

    public final TextView tvFooter;

    public final TextView tvSummary;

    public abstract void setViewModel(OutboundViewModel outboundViewModel);

    public static final int DEFAULT_FLAG;

    static {
        // A constant 0, assigned in the static initializer.
        DEFAULT_FLAG = 0;
    }

    public ReportSearchBindingBase(Object obj, View view, MaterialItemBinding2 scanListBinding2, EditText editText, EditText editText2, EditText editText3, EditText editText4, ScanInputLayout scanInputLayout, ScanInputLayout scanInputLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, MaterialButton button, TextView textView5, TextView textView6) {
        // The third argument sizes the local observable slots. Registration ids used by subclasses
        // must stay below 15.
        super(obj, view, 15);
        // Stored before the views. The field is final, so it is assigned exactly once, here.
        this.bindingComponent = scanListBinding2;
        this.etSearchKeyword = editText;
        this.etOrderNo = editText2;
        this.etCustomer = editText3;
        this.etMaterial = editText4;
        this.layoutOrderScan = scanInputLayout;
        this.layoutCustomerScan = scanInputLayout2;
        this.tvTitle = textView;
        this.tvHint = textView2;
        this.tvLabel = textView3;
        this.tvValue = textView4;
        this.btnSearch = button;
        this.tvFooter = textView5;
        this.tvSummary = textView6;
    }

    public final MaterialItemBinding2 bindingComponent;
}
