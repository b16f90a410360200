/*
 * Callback for the add-work-order screen that takes two strings and writes only the second into
 * the customer field.
 */
package app.workorder2;

import com.renberia.module.mes.work.AddWorkOrderActivity;

import app.binding.AddWorkOrderBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderNoteSetter extends Lambda implements Function2 {
    public final /* synthetic */ AddWorkOrderActivity this$0;

    public WorkOrderNoteSetter(AddWorkOrderActivity addWorkOrderActivity) {
        super(2);
        this.this$0 = addWorkOrderActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String first = (String) obj;
        String note = (String) obj2;
        AddWorkOrderBinding binding = this.this$0.binding;
        // Requires the activity's binding to be initialized; otherwise Kotlin's
        // uninitialized-property exception is thrown before any field changes.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.etCustomer.setText(note);
        return Unit.INSTANCE;
    }
}
