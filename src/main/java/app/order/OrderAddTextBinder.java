package app.order;

import b9.m_2;

import com.renberia.module.scm.order.OrderAddActivity;

import databinding.OrderAddHeaderBinding;

import app.functions.p_2;

import n9.i_2;

public final class OrderAddTextBinder extends i_2 implements p_2 {
    public final OrderAddActivity activity;
    public final OrderAddHeaderBinding binding;
    public OrderAddTextBinder(OrderAddHeaderBinding binding, OrderAddActivity activity) {
        super(2);
        this.activity = activity;
        this.binding=binding;
    }
    @Override
    public final Object o(Object arg1, Object arg2) {
        // A non-String argument fails with ClassCastException. Null text shows as empty, and a
        // null value is stored as "", so textKey never receives null.
        String text = (String) arg1;
        String value = (String) arg2;
        if (text == null) {
            text = "";
        }
        binding.textInput.setText(text);
        if (value == null) {
            value = "";
        }
        OrderAddActivity.getViewModel(activity).textKey.f(value);
        return m_2.a;
    }
}
