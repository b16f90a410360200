package com.renberia.module.mes.report;

import core.AttrPair;

import com.renberia.lib.widget.option.OptionLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two options count as equal when their second values have the same int value, so Integer and Long
 * codes match.
 */
public final class ValidOptionComparator implements OptionLayout.OptionComparator {

    @Override
    public String toLabel(Object p) {
        AttrPair pair = (AttrPair) p;
        Intrinsics.checkNotNullParameter(pair, "t");
        return (String)pair.first;
    }

    @Override
    public boolean compare(Object t1, Object t2) {
        AttrPair pair1 = (AttrPair)t1;
        AttrPair pair2 = (AttrPair) t2;
        Intrinsics.checkNotNullParameter(pair2, "t2");
        return ((Number)pair1.second).intValue() == ((Number)pair2.second).intValue();
    }

}
