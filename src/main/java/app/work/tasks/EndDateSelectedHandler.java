package app.work.tasks;

import app.databinding.report.WorkOrderEditBinding;
import dates.DateFormats;

import java.util.Date;

/**
 * End-date counterpart of StartDateSelectedHandler. It writes yyyy-MM-dd into both the text and
 * the tag of the end field.
 */
public final class EndDateSelectedHandler extends n9.i_2 implements m9.l_2 {
    public final WorkOrderEditBinding binding;

    @Override
    public final Object t(Object value) {
        Date data = (Date) value;
        v.h_2.g(data, "data");
        this.binding.endTimeText.setTextColor(-16777216);
        String dateText = DateFormats.format(data, "yyyy-MM-dd");
        this.binding.endTimeText.setText(dateText);
        this.binding.endTimeText.setTag(dateText);
        return b9.m_2.a;
    }

    public EndDateSelectedHandler(WorkOrderEditBinding binding) {
        super(1);
        this.binding = binding;
    }
}
