package login;

import android.app.Activity;
import android.content.Intent;

import com.renberia.report.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// After a successful login: opens the main screen and finishes the login screen.
public final class LoginResultAction extends Lambda implements Function1 {
    public final Activity activity;

    public LoginResultAction(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return Unit.INSTANCE;
    }
}
