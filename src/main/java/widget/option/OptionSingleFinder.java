/*
 * Kotlin Function0 that looks up the tv_single view in the OptionLayout it was built with each
 * time it is invoked, and returns it as a TextView with arity zero.
 */
package widget.option;

import android.widget.TextView;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionSingleFinder extends Lambda implements Function0 {
    public final OptionLayout layout;

    @Override
    public final Object invoke() {
        return (TextView) layout.findViewById(R.id.tv_single);
    }

    public OptionSingleFinder(OptionLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
