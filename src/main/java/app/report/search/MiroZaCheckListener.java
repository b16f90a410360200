/*
 * Switches the MiroZaActivity list between two row layouts when a compound button changes state.
 * The adapter uses view type 1 when the button is checked and 0 when it is unchecked.
 */
package app.report.search;

import android.widget.CompoundButton;

import app.miroza.MiroZaAdapter;
import com.renberia.report.ui.quality.MiroZaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MiroZaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MiroZaActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MiroZaActivity activity = this.activity;
        final int i = MiroZaActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MiroZaAdapter adapter = activity.getAdapter();
        adapter.setViewType(checked ? 1 : 0);
        // The whole data set is refreshed because every visible row must be rebound with the new
        // view type.
        adapter.notifyDataSetChanged();
    }

    public MiroZaCheckListener(MiroZaActivity miroZaActivity) {
        this.activity = miroZaActivity;
    }
}
