/*
 * Holds the order entry form as observable text fields and keeps the derived total price in step
 * with quantity and unit price. The constructor builds fieldBindings, which pairs eleven fields
 * with a request key and a message. It then calls resetFields to load defaults, and only after
 * that attaches one shared callback to quantity and unitPrice. resetFields clears every bound
 * field plus memo, batchNo and any extra attribute values, then sets quantity to "0" and both
 * dates to today. The date listeners write into orderDate and deliveryDate from outside.
 */
package app.order.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.renberia.module.scm.order.data.bean.ExtraAttr;

import java.util.Date;
import java.util.List;

import app.ui.helper.NumberFormatter;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

public final class OrderViewModel extends ViewModel {
    /**
     * Three entries (materialCode, customerNo, quantity) carry a non-empty message and the other
     * eight carry an empty one. memo and batchNo are not in this list, so resetFields clears them
     * separately.
     */
    public final List<Pair<ObservableField<String>, Pair<String, String>>> fieldBindings;
    /**
     * Starts null, and resetFields skips it until a list is set. Only each attribute's value field
     * is cleared, not the list itself.
     */
    public final ObservableField<List<ExtraAttr>> extraAttrs = new ObservableField<>();
    public final ObservableField<String> contractNo = new ObservableField<>("");
    public final ObservableField<String> orderNo = new ObservableField<>("");
    public final ObservableField<String> orderDate = new ObservableField<>("");
    public final ObservableField<String> deliveryDate = new ObservableField<>("");
    public final ObservableField<String> materialCode = new ObservableField<>("");
    public final ObservableField<String> customerNo = new ObservableField<>("");
    public final ObservableField<String> quantity = new ObservableField<>("");
    public final ObservableField<String> unitPrice = new ObservableField<>("");
    public final ObservableField<String> totalPrice = new ObservableField<>("");
    public final ObservableField<String> salesman = new ObservableField<>("");
    public final ObservableField<String> remark = new ObservableField<>("");
    public final ObservableField<String> memo = new ObservableField<>("");
    public final ObservableField<String> batchNo = new ObservableField<>("");

    public OrderViewModel() {
        // each field paired with its request key and the message shown when it is empty
        Pair[] fieldPairs = new Pair[11];
        fieldPairs[0] = new Pair<>(this.contractNo, new Pair("contractNo", ""));
        fieldPairs[1] = new Pair<>(this.orderNo, new Pair("orderNo", ""));
        fieldPairs[2] = new Pair<>(this.orderDate, new Pair("orderDate", ""));
        fieldPairs[3] = new Pair<>(this.deliveryDate, new Pair("deliveryDate", ""));
        fieldPairs[4] = new Pair<>(this.materialCode, new Pair("materialCode", "产品编码不能为空"));
        fieldPairs[5] = new Pair<>(this.customerNo, new Pair("customerNo", "客户编码不能为空"));
        fieldPairs[6] = new Pair<>(this.quantity, new Pair("quantity", "数量不能为空"));
        fieldPairs[7] = new Pair<>(this.unitPrice, new Pair("unitPrice", ""));
        fieldPairs[8] = new Pair<>(this.totalPrice, new Pair("totalPrice", ""));
        fieldPairs[9] = new Pair<>(this.salesman, new Pair("salesman", ""));
        fieldPairs[10] = new Pair<>(this.remark, new Pair("remark", ""));
        this.fieldBindings = CollectionsKt.listOf(fieldPairs);
        // Runs before the callback is attached, so these defaults trigger no total computation.
        resetFields();
        ObservableField<String> quantityField = this.quantity;
        // keeps the total price in sync with quantity × unit price
        Observable.OnPropertyChangedCallback totalPriceUpdater = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                String quantityText;
                OrderViewModel viewModel = OrderViewModel.this;
                String unitPriceText = viewModel.unitPrice.get();
                if (unitPriceText == null) {
                    unitPriceText = "";
                }
                String rawQuantity = viewModel.quantity.get();
                if (rawQuantity == null) {
                    quantityText = "";
                } else {
                    quantityText = rawQuantity;
                }
                // If either value is empty, totalPrice keeps its last value. Text that is not a
                // number also leaves totalPrice at its last value. For example, quantity "3"
                // and unit price "2.5" pass 7.5 to NumberFormatter.format.
                if (unitPriceText.length() > 0) {
                    if (quantityText.length() > 0) {
                        try {
                            viewModel.totalPrice.set(NumberFormatter.format(Float.parseFloat(unitPriceText) * Float.parseFloat(quantityText)));
                        } catch (NumberFormatException e) {
                            // partial input such as "." or "-"; keep the last total
                        }
                    }
                }
            }
        };
        // The same callback instance listens on both fields and ignores which one fired; it always
        // rereads both values.
        quantityField.addOnPropertyChangedCallback(totalPriceUpdater);
        this.unitPrice.addOnPropertyChangedCallback(totalPriceUpdater);
    }

    public final void resetFields() {
        // The list is cleared in order, so quantity and unitPrice are already empty when their
        // callbacks fire. The callback then computes nothing, and totalPrice itself ends empty.
        for (Pair attrPair : this.fieldBindings) {
            ((ObservableField) attrPair.getFirst()).set("");
        }
        // Setting "0" fires the callback while unitPrice is still empty, so totalPrice stays
        // empty. Once a unit price is entered, quantity 0 passes 0 to NumberFormatter.format.
        this.quantity.set("0");
        this.orderDate.set(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        this.deliveryDate.set(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        this.memo.set("");
        this.batchNo.set("");
        List<ExtraAttr> attrs = this.extraAttrs.get();
        if (attrs != null) {
            for (ExtraAttr extraAttr : attrs) {
                ObservableField<String> value = extraAttr.getValue();
                if (value != null) {
                    value.set("");
                }
            }
        }
    }
}
