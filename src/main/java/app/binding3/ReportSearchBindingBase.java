/*
 * Declares an abstract binding base that receives search fields, scan inputs, labels, a button and
 * a nested item binding through its constructor and exposes them as final fields. The
 * OutboundViewModel lives in mViewModel, and subclasses supply setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.button.MaterialButton;
import app.outbound.OutboundViewModel;

public abstract class ReportSearchBindingBase extends ViewDataBinding {

    /**
     * Left for a subclass's setViewModel to set; nothing in this class assigns it.
     */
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
        DEFAULT_FLAG = 0;
    }

    public ReportSearchBindingBase(Object dataBindingComponent, View view, MaterialItemBinding2 bindingComponent, EditText etSearchKeyword, EditText etOrderNo, EditText etCustomer, EditText etMaterial, ScanInputLayout layoutOrderScan, ScanInputLayout layoutCustomerScan, TextView tvTitle, TextView tvHint, TextView tvLabel, TextView tvValue, MaterialButton btnSearch, TextView tvFooter, TextView tvSummary) {
        // Passes 15 as ViewDataBinding's count of observable slots, so subclasses may register
        // fields under local ids 0 to 14.
        super(dataBindingComponent, view, 15);
        this.bindingComponent = bindingComponent;
        this.etSearchKeyword = etSearchKeyword;
        this.etOrderNo = etOrderNo;
        this.etCustomer = etCustomer;
        this.etMaterial = etMaterial;
        this.layoutOrderScan = layoutOrderScan;
        this.layoutCustomerScan = layoutCustomerScan;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.btnSearch = btnSearch;
        this.tvFooter = tvFooter;
        this.tvSummary = tvSummary;
    }

    /**
     * Despite its name, holds the MaterialItemBinding2 handed to the constructor, not the data
     * binding component given to super.
     */
    public final MaterialItemBinding2 bindingComponent;
}
