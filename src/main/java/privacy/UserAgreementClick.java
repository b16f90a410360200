/*
 * Singleton click listener that opens the user-agreement page in WebActivity, started with the
 * tapped view's context.
 */
package privacy;

import android.content.Context;
import android.view.View;

import com.renberia.report.ui.web.WebActivity;

public final class UserAgreementClick implements View.OnClickListener {
    public static final UserAgreementClick INSTANCE = new UserAgreementClick();

    @Override
    public final void onClick(View view) {
        WebActivity.WebActivityStarter starter = WebActivity.starter;
        Context context = view.getContext();
        starter.start(context, "https://api.vendor.example/yonghuxieyi");
    }
}
