/*
 * Selection callback in which the index argument picks an entry of the owner's typeOptions, which
 * is stored in type. The other arguments are ignored.
 */
package app.outbound;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TypeSelectCallback implements Function3 {
    public final MaterialViewModel owner;

    @Override
    public final Object invoke(Object dialog, Object index, Object text) {
        int position = ((Number) index).intValue();
        this.owner.type.set(owner.typeOptions.get(position));
        return Unit.INSTANCE;
    }

    public TypeSelectCallback(MaterialViewModel owner) {
        this.owner = owner;
    }
}
