package app.workorder2;

import com.renberia.module.mes.work.AddWorkOrderActivity;

import app.binding.AddWorkOrderBinding;

import app.functions.TwoArgFunction;

import lambdas.Lambda;

import lang.Unit;

import runtime.Intrinsics;

import text.StringUtils;

public final class WorkOrderNumberSetter extends Lambda implements TwoArgFunction {
    public final /* synthetic */ AddWorkOrderActivity this$0;

    public WorkOrderNumberSetter(AddWorkOrderActivity addWorkOrderActivity) {
        super(2);
        this.this$0 = addWorkOrderActivity;
    }

    /**
     * The number is always written, even if null. tvCode changes only for a non-blank code, so an
     * existing code survives otherwise. A binding that is not set yet throws
     * UninitializedPropertyAccessException.
     */
    @Override
    public final Object accept(Object obj, Object obj2) {
        String number = (String) obj;
        String code = (String) obj2;
        AddWorkOrderBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvNumber.setText(number);
        if (!(code == null || StringUtils.isBlank(code))) {
            AddWorkOrderBinding currentBinding = this.this$0.binding;
            if (currentBinding != null) {
                currentBinding.tvCode.setText(code);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
