/*
 * Replaces the options of an OptionLayout with each list it receives and then calls
 * setDefaultChoice(0), reporting the selection nowhere; a null list fails the
 * checkNotNullParameter call.
 */
package report.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.lib.widget.option.OptionLayout;

import java.util.List;

public final class OptionsBinder extends Lambda implements Function1 {
    public final OptionLayout layout;

    public OptionsBinder(final OptionLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public Object invoke(Object it) {
        final List it2 = (List) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        this.layout.setOptions(it2);
        this.layout.setDefaultChoice(0);
        return Unit.INSTANCE;
    }
}
