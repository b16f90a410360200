package app.work.tasks;

import app.databinding.report.WorkOrderEditBinding;
import dates.DateFormats;

import java.util.Date;

/**
 * Called with the picked start date. It writes the date as yyyy-MM-dd into both the text and the
 * tag of the start field, and turns the text black.
 */
public final class StartDateSelectedHandler extends n9.i_2 implements m9.l_2 {
    public final WorkOrderEditBinding binding;

    @Override
    public final Object t(Object value) {
        Date data = (Date) value;
        v.h_2.g(data, "data");
        this.binding.startTimeText.setTextColor(-16777216);
        String dateText = DateFormats.format(data, "yyyy-MM-dd");
        this.binding.startTimeText.setText(dateText);
        this.binding.startTimeText.setTag(dateText);
        return b9.m_2.a;
    }

    public StartDateSelectedHandler(WorkOrderEditBinding binding) {
        super(1);
        this.binding = binding;
    }
}
