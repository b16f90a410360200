/*
 * Holds the settings a wheel-based picker reads: public mutable fields for colors, text sizes,
 * labels, the selectable date range and the click listener, with defaults set in the field
 * initializers and the constructor.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import app.callback.DateCallback;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public final class PickerOptions {
    public int backgroundColor = -1;
    public WheelView.DividerType dividerType;
    public int cancelColor = -16417281;
    public String day;
    public int dividerColor = -657931;
    public DateCallback pickerType;
    public String month;
    public String cancelText;
    public View.OnClickListener clickListener;
    public int textColor = -16777216;
    public boolean cyclic;
    public ViewGroup contentView;
    public Context context;
    public Calendar currentDate;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDrawCenter = true;
    public boolean isTransparent = false;
    /**
     * Six column switches; the first three start enabled and the last three disabled.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public String year;
    public boolean isLunar = false;
    public int visibleItemCount;
    public int titleTextSize = 18;
    public String titleText;
    public int submitColor = -16417281;
    public String submitText;
    public int itemTextSize = 18;
    public String hour;
    public String minute;
    public String second;

    public PickerOptions() {
        Typeface typeface = Typeface.MONOSPACE;
        this.dividerType = WheelView.DividerType.FILL;
        // Every new instance starts with full-width dividers and nine visible rows; callers change
        // either by assigning the field.
        this.visibleItemCount = 9;
    }
}
