package app.workorder2;

import com.renberia.module.mes.work.AddWorkOrderActivity;

import app.binding.AddWorkOrderBinding;

import app.functions.TwoArgFunction;

import lambdas.Lambda;

import lang.Unit;

import runtime.Intrinsics;

public final class WorkOrderNoteSetter extends Lambda implements TwoArgFunction {
    public final /* synthetic */ AddWorkOrderActivity this$0;

    public WorkOrderNoteSetter(AddWorkOrderActivity addWorkOrderActivity) {
        super(2);
        this.this$0 = addWorkOrderActivity;
    }

    /**
     * The first argument is ignored, and note is written as-is, including null or blank. A binding
     * that is not set yet throws UninitializedPropertyAccessException.
     */
    @Override
    public final Object accept(Object obj, Object obj2) {
        String first = (String) obj;
        String note = (String) obj2;
        AddWorkOrderBinding binding = this.this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvNote.setText(note);
        return Unit.INSTANCE;
    }
}
