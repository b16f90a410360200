package app.order.viewmodel;

import b9.m_2;

import java.util.Date;

import app.functions.l_2;

import n9.i_2;

import u2.n;

import v.h_2;

/**
 * Receives a picked Date and stores it in orderDate as "yyyy-MM-dd" text, the same format
 * resetFields uses for the default.
 */
public final class OrderDateListener extends i_2 implements l_2 {
    public final OrderViewModel viewModel;

    public OrderDateListener(OrderViewModel orderViewModel) {
        super(1);
        this.viewModel = orderViewModel;
    }

    /**
     * The argument is cast to Date, so any other type throws ClassCastException before the field
     * changes.
     */
    @Override
    public final Object t(Object obj) {
        Date date = (Date) obj;
        h_2.g(date, "date");
        this.viewModel.orderDate.f(n.a(date, "yyyy-MM-dd"));
        return m_2.a;
    }
}
