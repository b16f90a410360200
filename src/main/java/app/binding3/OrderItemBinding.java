/*
 * Fills ten text views of an order row from one OrderBean, most of them behind a fixed label
 * prefix. setOrder stores the bean and sets bit 0x1, and invalidateAll sets bit 0x2; both then ask
 * for a rebind. executeBindings takes and clears the flags under the object lock and, when either
 * bit is set, rebuilds all ten strings and writes them together. Nothing inside the bean is
 * observed, so an edit to a bean already set shows only after setOrder or invalidateAll runs
 * again.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.order.data.bean.OrderBean;
import com.renberia.report.BR;
import com.renberia.report.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OrderItemBinding extends OrderItemBaseBinding {

    // Bit 0x1: order, 0x2: full rebind.
    public long dirtyFlags;
    public final TextView contractNoText;
    public final TextView statusText;
    public final TextView orderNoText;
    public final TextView customerText;
    public final TextView materialText;
    public final TextView quantityText;
    public final TextView deliveryDateText;
    public final TextView rateText;
    public final TextView finishNoText;
    public final TextView deliverNoText;

    public OrderItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps 11 view slots from the root view: slot 0 is the root LinearLayout and slots 1 to 10
        // are the text views, so this count has to cover the highest index the private constructor
        // reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, null));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent,view);
        // Every bit is set here until invalidateAll at the end narrows the flags to the
        // full-rebind bit 0x2.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.contractNoText = ((TextView) bindings[1]);
        this.contractNoText.setTag(null);
        // statusText sits at slot 10, out of step with its declaration order; the other nine views
        // take slots 1 to 9 in the order they are assigned here.
        this.statusText = ((TextView) bindings[10]);
        this.statusText.setTag(null);
        this.orderNoText = ((TextView) bindings[2]);
        this.orderNoText.setTag(null);
        this.customerText = ((TextView) bindings[3]);
        this.customerText.setTag(null);
        this.materialText = ((TextView) bindings[4]);
        this.materialText.setTag(null);
        this.quantityText = ((TextView) bindings[5]);
        this.quantityText.setTag(null);
        this.deliveryDateText = ((TextView) bindings[6]);
        this.deliveryDateText.setTag(null);
        this.rateText = ((TextView) bindings[7]);
        this.rateText.setTag(null);
        this.finishNoText = ((TextView) bindings[8]);
        this.finishNoText.setTag(null);
        this.deliverNoText = ((TextView) bindings[9]);
        this.deliverNoText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ensures the views are filled at the next executeBindings even if setOrder is never
        // called; with no order set, that pass writes the label prefixes with empty values as
        // traced there.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the order variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.order == variableId) {
            setOrder((OrderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, whether from setOrder, invalidateAll or the initial -1.
        synchronized (this) {
            if (this.dirtyFlags!=0){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1, which loses nothing because 0x2 alone
            // makes executeBindings read the whole order again.
            this.dirtyFlags=0x2;
        }
        requestRebind();

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, and nothing is registered for observation here, so property changes inside
        // an OrderBean never trigger a rebind on their own.
        return false;
    }

    @Override
    public final void setOrder(OrderBean order) {
        // The bean is stored before the flag is set, so the rebind requested below reads the new
        // value; the assignment itself is outside the lock.
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step: a setOrder arriving after this point sets 0x1
            // again and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderBean order = this.order;
        boolean orderMaterialNameNull = false;
        boolean orderContractNoNull = false;
        String orderStatusText = null;
        String orderMaterialName = null;
        java.lang.String orderCustomerNo = null;
        boolean orderFinishNoNull = false;
        java.lang.String orderMaterialCode = null;
        java.lang.String orderQuantity = null;
        java.lang.String orderContractNo = null;
        java.lang.String orderFinishNo = null;
        boolean orderDeliverNoNull = false;
        java.lang.String orderDeliverNo = null;
        boolean orderNameNull = false;
        int orderRate = 0;
        java.lang.String orderName = null;
        boolean orderOrderNoNull = false;
        java.lang.String orderOrderNo = null;
        java.lang.String orderDeliveryDate = null;
        java.lang.String orderRateText = null;
        // 0x3 matches either setOrder or invalidateAll; with neither bit set, no string is built
        // and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order every string stays null and the rate stays 0, so each null check
            // below comes out true.
            if (order != null) {
                // read order.materialName
                orderMaterialName = order.getMaterialName();
                // read order.deliveryDate
                orderDeliveryDate = order.getDeliveryDate();
                // read order.statusText
                orderStatusText = order.getStatusText();
                // read order.customerNo
                orderCustomerNo = order.getCustomerNo();
                // read order.materialCode
                orderMaterialCode = order.getMaterialCode();
                // read order.contractNo
                orderContractNo = order.getContractNo();
                // read order.finishNo
                orderFinishNo = order.getFinishNo();
                // read order.quantity
                orderQuantity = order.getQuantity();
                // read order.deliverNo
                orderDeliverNo = order.getDeliverNo();
                // read order.rate
                orderRate = order.getRate();
                // read order.name
                orderName = order.getName();
                // read order.orderNo
                orderOrderNo = order.getOrderNo();
            }

            // read order.materialName == null
            orderMaterialNameNull = (orderMaterialName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderMaterialNameNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // "状态: " + order.statusText
            orderStatusText = "状态: " + orderStatusText;
            // read order.contractNo == null
            orderContractNoNull = (orderContractNo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderContractNoNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // "数量: " + order.quantity
            orderQuantity = "数量: " + orderQuantity;
            // read order.finishNo == null
            orderFinishNoNull = (orderFinishNo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderFinishNoNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read order.deliverNo == null
            orderDeliverNoNull = (orderDeliverNo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDeliverNoNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // "进度: " + order.rate
            java.lang.String orderRateLabel = "进度: " + orderRate;
            // read order.name == null
            orderNameNull = (orderName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read order.orderNo == null
            orderOrderNoNull = (orderOrderNo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderOrderNoNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // "进度: " + order.rate + "%"
            orderRateText = orderRateLabel + "%";
        }
        java.lang.String orderContractNoLine = null;
        java.lang.String orderOrderNoLine = null;
        java.lang.String orderFinishNoLine = null;
        java.lang.String orderDeliverNoLine = null;
        java.lang.String orderCustomerText = null;
        java.lang.String orderMaterialText = null;
        // Uses the same mask as the reading step, so these lines are built only from values read
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // null values are shown as empty text
            java.lang.String orderFinishNoOrEmpty = ((orderFinishNoNull) ? ("") : (orderFinishNo));
            java.lang.String orderDeliverNoOrEmpty = ((orderDeliverNoNull) ? ("") : (orderDeliverNo));
            java.lang.String orderOrderNoOrEmpty = ((orderOrderNoNull) ? ("") : (orderOrderNo));
            java.lang.String orderMaterialNameOrEmpty = ((orderMaterialNameNull) ? ("") : (orderMaterialName));
            java.lang.String orderContractNoOrEmpty = ((orderContractNoNull) ? ("") : (orderContractNo));
            // Only the customer name is null-checked; customerNo is appended as it is. For
            // example, name N1 and customerNo C7 give the customer prefix plus N1(C7), and a null
            // order gives the prefix plus (null), since Java renders a null String in
            // concatenation as null.
            java.lang.String orderCustomerLabel = "客户: " + ((orderNameNull) ? ("") : (orderName));
            orderFinishNoLine = "完工数: " + orderFinishNoOrEmpty;
            orderDeliverNoLine = "发货数: " + orderDeliverNoOrEmpty;
            orderOrderNoLine = "订单号: " + orderOrderNoOrEmpty;
            java.lang.String orderMaterialLabel = "产品: " + orderMaterialNameOrEmpty;
            orderContractNoLine = "合同号: " + orderContractNoOrEmpty;
            // "客户: name(customerNo)" and "产品: materialName(materialCode)"
            java.lang.String orderCustomerOpen = orderCustomerLabel + "(";
            java.lang.String orderMaterialOpen = orderMaterialLabel + "(";
            java.lang.String orderCustomerWithNo = orderCustomerOpen + orderCustomerNo;
            java.lang.String orderMaterialWithCode = orderMaterialOpen + orderMaterialCode;
            orderCustomerText = orderCustomerWithNo + ")";
            orderMaterialText = orderMaterialWithCode + ")";
        }
        // All ten views are written together whenever either bit is set, even if only one value in
        // the bean changed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contractNoText, orderContractNoLine);
            TextViewBindingAdapter.setText(this.statusText, orderStatusText);
            TextViewBindingAdapter.setText(this.orderNoText, orderOrderNoLine);
            TextViewBindingAdapter.setText(this.customerText, orderCustomerText);
            // The material line follows the same pattern as the customer line: name M and code 12
            // give the material prefix plus M(12).
            TextViewBindingAdapter.setText(this.materialText, orderMaterialText);
            TextViewBindingAdapter.setText(this.quantityText, orderQuantity);
            // The delivery date is written as read, with no prefix and no null check, unlike the
            // labelled lines.
            TextViewBindingAdapter.setText(this.deliveryDateText, orderDeliveryDate);
            // The rate is an int, so it is never null: a rate of 75 shows the rate prefix followed
            // by 75%, and a null order shows 0%.
            TextViewBindingAdapter.setText(this.rateText, orderRateText);
            TextViewBindingAdapter.setText(this.finishNoText, orderFinishNoLine);
            TextViewBindingAdapter.setText(this.deliverNoText, orderDeliverNoLine);
        }
    }
}
