/*
 * Callback that loads the list it receives into the held OptionLayout as its options and then
 * selects the first option as the default.
 */
package app.mes.steps;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OptionsUpdater extends Lambda implements Function1 {
    public final OptionLayout layout;

    public OptionsUpdater(OptionLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        this.layout.setOptions(list);
        // Set after setOptions so that index 0 refers to the first element of the list just
        // loaded.
        this.layout.setDefaultChoice(0);
        return Unit.INSTANCE;
    }
}
