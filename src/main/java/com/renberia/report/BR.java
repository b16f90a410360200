/*
 * Holds the int ids that data-binding code passes to notifyPropertyChanged and setVariable, one
 * constant for each bindable name.
 */
package com.renberia.report;

/** Data-binding variable ids, as the bindings pass them to notifyPropertyChanged. */
public class BR {
    public static final int _all = 0;
    public static final int extraAttr = 1;
    public static final int count = 2;
    /**
     * A receiver compares ids by value, so it cannot tell count from position (both 2), or any of
     * the seven names set to 3 from one another.
     */
    public static final int position = 2;
    public static final int approveInfo = 3;
    public static final int businessInfo = 3;
    public static final int item = 3;
    public static final int order = 3;
    public static final int statisticsInfo = 3;
    public static final int workOrder = 3;
    public static final int workOrderInfo = 3;
    public static final int material = 7;
    public static final int imagePath = 8;
    public static final int showSecondRow = 9;
    public static final int showFirstRow = 10;
    public static final int viewModel = 11;
}
