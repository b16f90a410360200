/*
 * Callback for the add-work-order screen that takes a number and a code. It always writes the
 * number to the material-code field, and writes the code to the drawing-name field only when the
 * code is not blank.
 */
package app.workorder2;

import com.renberia.module.mes.work.AddWorkOrderActivity;

import app.binding.AddWorkOrderBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class WorkOrderNumberSetter extends Lambda implements Function2 {
    public final /* synthetic */ AddWorkOrderActivity this$0;

    public WorkOrderNumberSetter(AddWorkOrderActivity addWorkOrderActivity) {
        super(2);
        this.this$0 = addWorkOrderActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String number = (String) obj;
        String code = (String) obj2;
        AddWorkOrderBinding binding = this.this$0.binding;
        // The activity's binding must be set before the callback runs, or Kotlin's
        // uninitialized-property exception is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.etMaterialCode.setText(number);
        // A null or blank code leaves the drawing name as it was, unlike WorkOrderCodeSetter,
        // which always overwrites it.
        if (!(code == null || StringsKt.isBlank(code))) {
            AddWorkOrderBinding currentBinding = this.this$0.binding;
            if (currentBinding != null) {
                currentBinding.etDrawingName.setText(code);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
