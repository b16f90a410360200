package privacy;

import app.functions.OneArgFunction;

import kotlin.jvm.internal.Lambda;

public final class ExitAppAction extends Lambda implements OneArgFunction {
    public static final ExitAppAction INSTANCE = new ExitAppAction();

    @Override
    public final Object invoke(Object it) {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        // System.exit does not return normally, so the value below is never delivered.
        System.exit(0);
        return Boolean.FALSE;
    }

    public ExitAppAction() {
        super(1);
    }
}
