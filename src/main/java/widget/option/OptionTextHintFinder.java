package widget.option;

import android.widget.TextView;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;

import app.functions.a_2;

import n9.i_2;

public final class OptionTextHintFinder extends i_2 implements a_2 {
    public final OptionTextLayout layout;

    @Override
    public final Object b() {
        // Looks up tv_hint on every call; the cast throws unless it is a TextView.
        return (TextView) layout.findViewById(R.id.tv_hint);
    }

    public OptionTextHintFinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
