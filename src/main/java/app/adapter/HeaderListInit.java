/*
 * Shared zero-argument initializer that serves as the lazy source of the header list; each invoke
 * returns a new, empty ArrayList.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class HeaderListInit extends Lambda implements Function0 {
    public static final HeaderListInit INSTANCE = new HeaderListInit();

    public HeaderListInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
