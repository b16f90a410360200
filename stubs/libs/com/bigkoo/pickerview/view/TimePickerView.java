// Stand-in for Android-PickerView, which no registry here serves: a date and time picker built
// from PickerOptions: a title bar with cancel and confirm, and one wheel per shown field. Confirm
// hands the picked date to the options' timeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * The month and day wheels always run 1 to 12 and 1 to 31 here. The library narrows them to
 * startDate and endDate and to the length of the month. Here only getTime clamps the day and the
 * whole date, and only when confirm is pressed.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    protected ViewGroup contentContainer;
    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        Calendar date = options.date == null ? Calendar.getInstance() : options.date;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(context, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, titleBar);
        button(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle, titleBar)
                .setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = button(context, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, titleBar);
        container.addView(titleBar);
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setBackgroundColor(options.bgColorWheel);
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        int[] maxs = {options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        mins[0] = options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR);
        mins[1] = mins[2] = 1;
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setAdapter(new NumericWheelAdapter(mins[i], maxs[i]));
            // The year wheel never cycles here. In the library the cyclic setting applies to every
            // wheel, the year included.
            wheel.setCyclic(options.cyclic && i > 0);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setTextSize(options.textSizeContent);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            // Calendar months count from 0, the wheel shows them from 1.
            wheel.setCurrentItem(date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - mins[i]);
            wheel.setVisibility(options.type[i] ? WheelView.VISIBLE : WheelView.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(wheelRow);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
        });
        // Neither button dismisses anything, because no dialog is shown here. The library
        // dismisses the picker after cancel or confirm.
        confirm.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(getTime().getTime(), v);
            }
        });
        contentContainer = container;
    }

    private static TextView button(Context context, String text, int color, int size, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 20, 30, 20);
        parent.addView(view);
        return view;
    }

    /** The date on the wheels, kept between startDate and endDate. */
    private Calendar getTime() {
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            int value = mins[i] + wheels[i].getCurrentItem() - (i == 1 ? 1 : 0);
            time.set(FIELDS[i], i == 2 ? Math.min(value, time.getActualMaximum(Calendar.DAY_OF_MONTH)) : value);
        }
        if (options.startDate != null && time.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && time.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return time;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
