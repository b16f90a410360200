/*
 * Kotlin Function0 that looks up the tv_hint view in the OptionTextLayout it was built with each
 * time it is invoked, and returns it as a TextView. super(0) sets its arity to zero.
 */
package widget.option;

import android.widget.TextView;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionTextHintFinder extends Lambda implements Function0 {
    public final OptionTextLayout layout;

    @Override
    public final Object invoke() {
        return (TextView) layout.findViewById(R.id.tv_hint);
    }

    public OptionTextHintFinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
