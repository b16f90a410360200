/*
 * Click handler that restarts loading through showLoading, but only while the module's state is
 * LOAD_FAILED or LOAD_COMPLETE. Clicks in LOADING or END_OF_LOAD_MORE do nothing.
 */
package adapter.loadmore;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final LoadMoreModule helper;

    @Override
    public final void onClick(View view) {
        if (helper.state == LoadMoreModule.STATE_LOAD_FAILED
                || helper.state == LoadMoreModule.STATE_LOAD_COMPLETE) {
            helper.showLoading();
        }
    }

    public RetryClickListener(LoadMoreModule loadMoreModule) {
        helper = loadMoreModule;
    }
}
