/*
 * Callback that opens UpgradeActivity from the context captured at construction and returns false;
 * the dialog it receives is only null-checked.
 */
package app.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.renberia.lib.upgrade.UpgradeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUpgradeAction extends Lambda implements Function1 {
    public final Context context;

    public OpenUpgradeAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        final DialogInterface unused = (DialogInterface) it;
        Intrinsics.checkNotNullParameter(it, "it");
        final UpgradeHelper helper = UpgradeHelper.INSTANCE;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");

        // The intent is explicit, so only UpgradeActivity can receive it, and no flags or extras
        // are added.
        Intent intent = new Intent(context, UpgradeActivity.class);
        context.startActivity(intent);
        return Boolean.FALSE;
    }
}
