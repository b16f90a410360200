/*
 * Kotlin one-argument callback that closes every activity through ActivityUtils and then ends the
 * process; it ignores its argument and returns false.
 */
package privacy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ExitAppAction extends Lambda implements Function1 {
    public static final ExitAppAction INSTANCE = new ExitAppAction();

    @Override
    public final Object invoke(Object it) {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        System.exit(0);
        return Boolean.FALSE;
    }

    public ExitAppAction() {
        super(1);
    }
}
