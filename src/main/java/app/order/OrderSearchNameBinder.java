package app.order;

import kotlin.Unit;

import com.renberia.module.scm.order.OrderSearchActivity;

import app.binding3.ScanListBinding2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class OrderSearchNameBinder extends Lambda implements Function2 {
    public final OrderSearchActivity activity;
    public final ScanListBinding2 binding;
    public OrderSearchNameBinder(ScanListBinding2 binding, OrderSearchActivity activity) {
        super(2);
        this.activity = activity;
        this.binding=binding;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A non-String argument fails with ClassCastException. Null text shows as empty, and a
        // null value is stored as "", so lineCode never receives null.
        String text = (String) arg1;
        String value = (String) arg2;
        if (text == null) {
            text = "";
        }
        binding.mInputLayout2.setText(text);
        if (value == null) {
            value = "";
        }
        activity.getViewModel().lineCode.set(value);
        return Unit.INSTANCE;
    }
}
