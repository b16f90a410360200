/*
 * Shared click listener whose action code picks where a tap leads. Code 0 opens the privacy-policy
 * page in WebActivity, and any other value launches UpgradeActivity. PRIVACY_POLICY and UPGRADE
 * are ready-made instances for these two codes, so callers can attach them without building new
 * listeners.
 */
package privacy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renberia.lib.upgrade.UpgradeActivity;
import com.renberia.report.ui.settings.SettingsActivity;
import com.renberia.report.ui.web.WebActivity;

import app.upgrade.UpgradeHelper;

public final class PolicyUpgradeClick implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Only 0 is matched explicitly, so any other number behaves
     * like UPGRADE.
     */
    public final int action;

    public static final PolicyUpgradeClick PRIVACY_POLICY = new PolicyUpgradeClick(0);
    public static final PolicyUpgradeClick UPGRADE = new PolicyUpgradeClick(1);

    public PolicyUpgradeClick(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                WebActivity.WebActivityStarter starter = WebActivity.starter;
                Context context = view.getContext();
                starter.start(context, "https://api.vendor.example/yinsixieyi");
                break;
            }
            default: {
                // Both values are read but not used
                int flag = SettingsActivity.INITIAL_FLAG;
                UpgradeHelper upgradeHelper = UpgradeHelper.INSTANCE;
                Context ctx = view.getContext();
                // The activity is started from the tapped view's own context, with no extras.
                ctx.startActivity(new Intent(ctx, UpgradeActivity.class));
                break;
            }
        }
    }
}
