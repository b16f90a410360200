/*
 * Tells OptionLayout how to show and match options held as Pair values: the label is the first
 * element, and two options match when their second elements have the same int value.
 */
package com.renberia.module.mes.report;

import kotlin.Pair;

import com.renberia.lib.widget.option.OptionLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ValidOptionComparator implements OptionLayout.OptionComparator {

    @Override
    public String toLabel(Object p) {
        Pair pair = (Pair) p;
        Intrinsics.checkNotNullParameter(pair, "t");
        return (String)pair.getFirst();
    }

    @Override
    public boolean compare(Object t1, Object t2) {
        Pair pair1 = (Pair)t1;
        Pair pair2 = (Pair) t2;
        Intrinsics.checkNotNullParameter(pair2, "t2");
        // The code is read through Number.intValue, so an Integer 2 and a Long 2 match, and the
        // labels are never compared.
        return ((Number)pair1.getSecond()).intValue() == ((Number)pair2.getSecond()).intValue();
    }

}
