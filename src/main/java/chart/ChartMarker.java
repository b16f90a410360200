/*
 * Chart marker that writes the entry's data object and its y value onto a label each time an entry
 * is highlighted; callers can recolour the label's background.
 */
package chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.renberia.report.R;

/**
 * Marker of the defect-reason charts: shows the touched entry's reason and count on a coloured
 * label.
 */
public final class ChartMarker extends MarkerView {
    private final TextView content;

    public ChartMarker(Context context) {
        super(context, R.layout.layout_chart_marker);
        content = findViewById(R.id.tv_content);
    }

    public void setColor(int color) {
        content.setBackgroundColor(color);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The y value is truncated, so 3.9 shows as 3; a null data object prints as "null".
        content.setText(e.getData() + ": " + (int) e.getY());
        super.refreshContent(e, highlight);
    }
}
