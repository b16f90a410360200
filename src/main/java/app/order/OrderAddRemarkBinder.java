package app.order;

import kotlin.Unit;

import com.renberia.module.scm.order.OrderAddActivity;

import app.binding3.AbstractFormBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class OrderAddRemarkBinder extends Lambda implements Function2 {
    public final OrderAddActivity activity;
    public final AbstractFormBinding binding;
    public OrderAddRemarkBinder(AbstractFormBinding binding, OrderAddActivity activity) {
        super(2);
        this.activity = activity;
        this.binding=binding;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A non-String argument fails with ClassCastException. Null text shows as empty and is
        // stored as "", so the code field never receives null.
        String text = (String) arg1;
        String value = (String) arg2;
        if (text == null) {
            text = "";
        }
        binding.scanInputLayout.setText(text);
        if (value == null) {
            value = "";
        }
        activity.getViewModel().customerNo.set(text);
        return Unit.INSTANCE;
    }
}
