/*
 * Selection callback that reads the second argument as a list index and stores the owner's
 * statusOptions entry at that index into isValid, then returns Unit.
 */
package app.outbound;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StatusSelectCallback implements Function3 {
    public final MaterialViewModel owner;

    @Override
    public final Object invoke(Object dialog, Object index, Object text) {
        int position = ((Number) index).intValue();
        this.owner.isValid.set(owner.statusOptions.get(position));
        return Unit.INSTANCE;
    }

    public StatusSelectCallback(MaterialViewModel owner) {
        this.owner = owner;
    }
}
