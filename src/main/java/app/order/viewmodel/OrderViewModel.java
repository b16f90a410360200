package app.order.viewmodel;

import androidx.databinding.i_2;
import androidx.databinding.j_2;
import androidx.lifecycle.x0_2;

import com.renberia.module.scm.order.data.bean.ExtraAttr;

import java.util.Date;
import java.util.List;

import u2.h_2;
import u2.n;

import b0.b_2;

import b9.f_2;

/**
 * Holds the order form fields. Every field starts as an empty string except extraAttrs, which may
 * hold null and is checked for it.
 */
public final class OrderViewModel extends x0_2 {
    /**
     * Each entry pairs a field with its request key and message; memo and batchNo are not listed,
     * so resetFields clears them separately.
     */
    public final List<f_2<j_2<String>, f_2<String, String>>> fieldBindings;
    public final j_2<List<ExtraAttr>> extraAttrs = new j_2<>();
    public final j_2<String> contractNo = new j_2<>("");
    public final j_2<String> orderNo = new j_2<>("");
    public final j_2<String> orderDate = new j_2<>("");
    public final j_2<String> deliveryDate = new j_2<>("");
    public final j_2<String> materialCode = new j_2<>("");
    public final j_2<String> customerNo = new j_2<>("");
    public final j_2<String> quantity = new j_2<>("");
    public final j_2<String> unitPrice = new j_2<>("");
    public final j_2<String> totalPrice = new j_2<>("");
    public final j_2<String> salesman = new j_2<>("");
    public final j_2<String> remark = new j_2<>("");
    public final j_2<String> memo = new j_2<>("");
    public final j_2<String> batchNo = new j_2<>("");

    public OrderViewModel() {
        // each field paired with its request key and the message shown when it is empty
        f_2[] fieldPairs = new f_2[11];
        fieldPairs[0] = new f_2<>(this.contractNo, new f_2("contractNo", ""));
        fieldPairs[1] = new f_2<>(this.orderNo, new f_2("orderNo", ""));
        fieldPairs[2] = new f_2<>(this.orderDate, new f_2("orderDate", ""));
        fieldPairs[3] = new f_2<>(this.deliveryDate, new f_2("deliveryDate", ""));
        fieldPairs[4] = new f_2<>(this.materialCode, new f_2("materialCode", "产品编码不能为空"));
        fieldPairs[5] = new f_2<>(this.customerNo, new f_2("customerNo", "客户编码不能为空"));
        fieldPairs[6] = new f_2<>(this.quantity, new f_2("quantity", "数量不能为空"));
        fieldPairs[7] = new f_2<>(this.unitPrice, new f_2("unitPrice", ""));
        fieldPairs[8] = new f_2<>(this.totalPrice, new f_2("totalPrice", ""));
        fieldPairs[9] = new f_2<>(this.salesman, new f_2("salesman", ""));
        fieldPairs[10] = new f_2<>(this.remark, new f_2("remark", ""));
        this.fieldBindings = b_2.k(fieldPairs);
        // This runs before the listeners below are attached, so the first reset never recomputes
        // totalPrice.
        resetFields();
        j_2<String> quantityField = this.quantity;
        // keeps the total price in sync with quantity × unit price
        i_2.a_2 totalPriceUpdater = new i_2.a_2() {
            @Override
            public final void d(i_2 sender, int propertyId) {
                String quantityText;
                OrderViewModel viewModel = OrderViewModel.this;
                // Null text is treated as empty, which skips the recompute.
                String unitPriceText = viewModel.unitPrice.b;
                if (unitPriceText == null) {
                    unitPriceText = "";
                }
                String rawQuantity = viewModel.quantity.b;
                if (rawQuantity == null) {
                    quantityText = "";
                } else {
                    quantityText = rawQuantity;
                }
                // If either value is empty, totalPrice keeps its last value. Text that is not a
                // number makes parseFloat throw NumberFormatException. For example, quantity "3"
                // and unit price "2.5" pass 7.5 to h_2.a.
                if (unitPriceText.length() > 0) {
                    if (quantityText.length() > 0) {
                        viewModel.totalPrice.f(h_2.a(Float.parseFloat(unitPriceText) * Float.parseFloat(quantityText)));
                    }
                }
            }
        };
        quantityField.b(totalPriceUpdater);
        this.unitPrice.b(totalPriceUpdater);
    }

    /**
     * The loop blanks every listed field, including quantity, so the "0" default must be set after
     * it. On a later reset unitPrice is already "", so setting quantity to "0" leaves totalPrice
     * at "".
     */
    public final void resetFields() {
        for (f_2 attrPair : this.fieldBindings) {
            ((j_2) attrPair.a).f("");
        }
        this.quantity.f("0");
        this.orderDate.f(n.a(new Date(), "yyyy-MM-dd"));
        this.deliveryDate.f(n.a(new Date(), "yyyy-MM-dd"));
        this.memo.f("");
        this.batchNo.f("");
        // Only the values inside the extra attributes are cleared; the list itself is kept.
        List<ExtraAttr> attrs = this.extraAttrs.b;
        if (attrs != null) {
            for (ExtraAttr extraAttr : attrs) {
                j_2<String> value = extraAttr.getValue();
                if (value != null) {
                    value.f("");
                }
            }
        }
    }
}
