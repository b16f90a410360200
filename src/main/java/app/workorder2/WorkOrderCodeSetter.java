package app.workorder2;

import com.renberia.module.mes.work.AddWorkOrderActivity;

import app.binding.AddWorkOrderBinding;

import app.functions.TwoArgFunction;

import lambdas.Lambda;

import lang.Unit;

import runtime.Intrinsics;

import text.StringUtils;

public final class WorkOrderCodeSetter extends Lambda implements TwoArgFunction {
    public final /* synthetic */ AddWorkOrderActivity this$0;

    public WorkOrderCodeSetter(AddWorkOrderActivity addWorkOrderActivity) {
        super(2);
        this.this$0 = addWorkOrderActivity;
    }

    /**
     * The mirror of WorkOrderNumberSetter: the code is always written, even if null. tvNumber
     * changes only for a non-blank number. A binding that is not set yet throws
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
        binding.tvCode.setText(code);
        if (!(number == null || StringUtils.isBlank(number))) {
            AddWorkOrderBinding currentBinding = this.this$0.binding;
            if (currentBinding != null) {
                currentBinding.tvNumber.setText(number);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
