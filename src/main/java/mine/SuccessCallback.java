package mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.loading.LoadingDialogFragment;
import com.renberia.report.ui.login.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// After logout (the token is already cleared): dismisses the loading dialog, opens the login
// screen and closes the screen that held the profile.
public final class SuccessCallback extends Lambda implements Function1 {
    public final Fragment fragment;
    public final View view;

    public SuccessCallback(Fragment fragment, View view) {
        super(1);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public Object invoke(Object result) {
        LoadingDialogFragment.helper.dismissInFragment(fragment);
        Context context = view.getContext();
        context.startActivity(new Intent(context, LoginActivity.class));
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
