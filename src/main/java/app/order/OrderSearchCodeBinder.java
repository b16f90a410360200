package app.order;

import b9.m_2;

import com.renberia.module.scm.order.OrderSearchActivity;

import app.binding3.ScanListBinding2;

import app.functions.p_2;

import n9.i_2;

public final class OrderSearchCodeBinder extends i_2 implements p_2 {
    public final OrderSearchActivity activity;
    public final ScanListBinding2 binding;
    public OrderSearchCodeBinder(ScanListBinding2 binding, OrderSearchActivity activity) {
        super(2);
        this.activity = activity;
        this.binding=binding;
    }
    @Override
    public final Object o(Object arg1, Object arg2) {
        // A non-String argument fails with ClassCastException. Null text shows as empty, and a
        // null value is stored as "", so codeKey never receives null.
        String text = (String) arg1;
        String value = (String) arg2;
        if (text == null) {
            text = "";
        }
        binding.mInputLayout1.setText(text);
        if (value == null) {
            value = "";
        }
        OrderSearchActivity.getViewModel(activity).codeKey.f(value);
        return m_2.a;
    }
}
