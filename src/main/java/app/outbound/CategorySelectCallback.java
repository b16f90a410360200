/*
 * Callback for a three-argument selection. The second argument is read as a list index, and the
 * owner's categoryOptions entry at that index is stored in materialCategory.
 */
package app.outbound;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CategorySelectCallback implements Function3 {
    public final MaterialViewModel owner;

    @Override
    public final Object invoke(Object dialog, Object index, Object text) {
        int position = ((Number) index).intValue();
        this.owner.materialCategory.set(owner.categoryOptions.get(position));
        return Unit.INSTANCE;
    }

    public CategorySelectCallback(MaterialViewModel owner) {
        this.owner = owner;
    }
}
