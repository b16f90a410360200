/*
 * Shared zero-argument initializer for the lazy item list; each invoke builds a new, empty
 * ArrayList, so adapters do not share one list.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ItemListInit extends Lambda implements Function0 {
    public static final ItemListInit INSTANCE = new ItemListInit();

    public ItemListInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
