/*
 * Maps a label-and-code Pair to its label, the first element cast to String; the shared INSTANCE
 * is the label function for the approval-status options.
 */
package com.renberia.module.mes.report;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class StatusLabelMapper extends Lambda implements Function1 {

    public static final StatusLabelMapper INSTANCE = new StatusLabelMapper();

    public StatusLabelMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        Pair it = (Pair) object;
        Intrinsics.checkNotNullParameter(it, "it");
        // A first element that is not a String throws ClassCastException; the code in the second
        // element is ignored.
        return (String) it.getFirst();
    }
}
