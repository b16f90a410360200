/*
 * Holds the views of the add-work-order form as final fields, so screen code reaches each input
 * without looking it up by ID. The class has no bind or inflate factory: whoever builds it finds
 * every view and passes it to the constructor in parameter order, which matches the field order.
 * getRoot then hands the outer LinearLayout to ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_add_work_order.
 */
public final class AddWorkOrderBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etCustomer;
    public final EditText etDrawingName;
    public final EditText etMaterialCode;
    public final EditText etOrderNo;
    public final EditText etParentWorkOrder;
    public final EditText etPlanQuantity;
    public final EditText etWorkOrder;
    public final LinearLayout llList;
    public final NestedScrollView scrollView;
    public final TextView tvPlanCompleteDate;
    /**
     * Typed as MaterialButton, not TextView, so callers get the button API through this field.
     */
    public final MaterialButton tvSubmit;
    public final View viewCustomer;
    public final View viewDrawingName;
    public final View viewMaterialCode;

    /**
     * Each argument is stored without a null check, so a view that was not found shows up only
     * when a caller uses its field.
     */
    public AddWorkOrderBinding(LinearLayout root, EditText etCustomer, EditText etDrawingName, EditText etMaterialCode,
            EditText etOrderNo, EditText etParentWorkOrder, EditText etPlanQuantity, EditText etWorkOrder, LinearLayout llList,
            NestedScrollView scrollView, TextView tvPlanCompleteDate, MaterialButton tvSubmit, View viewCustomer,
            View viewDrawingName, View viewMaterialCode) {
        this.root = root;
        this.etCustomer = etCustomer;
        this.etDrawingName = etDrawingName;
        this.etMaterialCode = etMaterialCode;
        this.etOrderNo = etOrderNo;
        this.etParentWorkOrder = etParentWorkOrder;
        this.etPlanQuantity = etPlanQuantity;
        this.etWorkOrder = etWorkOrder;
        this.llList = llList;
        this.scrollView = scrollView;
        this.tvPlanCompleteDate = tvPlanCompleteDate;
        this.tvSubmit = tvSubmit;
        this.viewCustomer = viewCustomer;
        this.viewDrawingName = viewDrawingName;
        this.viewMaterialCode = viewMaterialCode;
    }

    /**
     * The outer LinearLayout is what callers pass to setContentView or attach to a parent.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
