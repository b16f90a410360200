/*
 * Tracks paging for a BaseQuickAdapter list and decides when to ask the OnLoadMoreListener host
 * for the next page. The constructor starts state at LOAD_COMPLETE. checkPreload, showLoading and
 * triggerLoadMore set it to LOADING, setLoadMoreEnd sets END_OF_LOAD_MORE, and resumeLoadMore sets
 * LOAD_COMPLETE again. canLoadMore gates preload, ending and resuming, and it stays false until a
 * host is assigned. getLoadMoreCount gives the position just past the items, which is passed to
 * the adapter's notifyItem calls.
 */
package adapter.loadmore;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;

public final class LoadMoreModule {
    /**
     * Receives onLoadMore. While it is null, canLoadMore is false and triggerLoadMore calls
     * nothing.
     */
    public OnLoadMoreListener host;
    public final BaseQuickAdapter<?, ?> adapter;
    /**
     * Sets how close to the end preload starts. With 20 items and the default of 1, checkPreload
     * returns for positions below 19 and fires from position 19.
     */
    public int preloadCount;

    /**
     * checkPreload does nothing while this is false. scheduleCheck clears it and may set it again
     * once the posted check runs.
     */
    public boolean autoLoad;
    public boolean preloadEnabled;

    public int state;

    /**
     * Set by the constructor, and scheduleCheck returns at once while it is true.
     */
    public boolean initialized;

    public BaseLoadMoreView loadMoreType;

    public boolean enabled;
    /**
     * Written by setLoadMoreEnd. When it is true and state is END_OF_LOAD_MORE, canLoadMore is
     * false.
     */
    public boolean loadMoreEnded;

    public LoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        adapter = baseQuickAdapter;
        state = STATE_LOAD_COMPLETE;
        preloadCount = 1;
        preloadEnabled = true;
        autoLoad = true;
        loadMoreType = LoadMoreModuleConfig.getDefLoadMoreView();
        initialized = true;
    }

    /**
     * Adapter position just past the items, e.g. a header, 10 items and no footer give 11; -1 when
     * the adapter shows its empty view.
     */
    public int getLoadMoreCount() {
        if (adapter.hasEmptyView()) return -1;
        return (adapter.hasHeaderLayout() ? 1 : 0)
                + adapter.getData().size()
                + (adapter.hasFooterLayout() ? 1 : 0);
    }

    // Turns auto loading off and back on only when the items do not all fit on one screen.
    public void scheduleCheck() {
        if (initialized) return;
        autoLoad = false;
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        if (recyclerView == null) return;
        layoutManager = recyclerView.getLayoutManager();
        // With no layout manager nothing is posted, and autoLoad stays false.
        if (layoutManager != null) {
            Runnable runnable;
            if (layoutManager instanceof LinearLayoutManager) {
                runnable = () -> {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // Example: 10 items, all fully visible from position 0, give last 9 and count
                    // 10, which equals getItemCount, so autoLoad stays false. Any overflow or
                    // scroll offset sets it.
                    int last = manager.findLastCompletelyVisibleItemPosition();
                    int count = last + 1;
                    boolean hasMore = count != adapter.getItemCount() || manager.findFirstCompletelyVisibleItemPosition() != 0;
                    if (hasMore) {
                        autoLoad = true;
                    }
                };
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                runnable = () -> {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastPositions = manager.findLastCompletelyVisibleItemPositions(new int[manager.getSpanCount()]);
                    // With zero spans findMax gives -1, so hasMore holds unless the adapter is empty.
                    int last = findMax(lastPositions);
                    boolean hasMore = last + 1 != adapter.getItemCount();
                    if (hasMore) {
                        autoLoad = true;
                    }
                };
            } else {
                // Other layout managers post nothing and leave autoLoad false.
                return;
            }
            // The check runs 50 ms later on the view's queue, not during this call.
            recyclerView.postDelayed(runnable, 50);
        }
    }

    /**
     * Returns the largest entry, or -1 for an empty array. For example, {3, 7, 5} gives 7.
     */
    private int findMax(int[] ints) {
        int maximum = -1;
        for (int value : ints) {
            if (value > maximum) {
                maximum = value;
            }
        }
        return maximum;
    }

    /**
     * State becomes LOADING first, so checkPreload will not fire again until the state returns to
     * LOAD_COMPLETE.
     */
    public void triggerLoadMore() {
        state = STATE_LOADING;
        View recyclerView = adapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            recyclerView.post(() -> {
                // host is read again when the posted task runs, so a host cleared in the meantime
                // is skipped.
                if (host != null) {
                    host.onLoadMore();
                }
            });
        } else if (host != null) {
            // Without a RecyclerView the host is called synchronously, still after state has
            // become LOADING.
            host.onLoadMore();
        }
    }

    public void checkPreload(int position) {
        if (!preloadEnabled) return;
        if (!canLoadMore()) return;
        if (position < adapter.getItemCount() - preloadCount) return;
        if (state != STATE_LOAD_COMPLETE) return;
        // autoLoad being false blocks preload here, but it does not block showLoading.
        if (state == STATE_LOADING) return;
        if (!autoLoad) return;
        triggerLoadMore();
    }

    /**
     * False with no host, when disabled, when the data is empty, or after an end marked by
     * loadMoreEnded.
     */
    public boolean canLoadMore() {
        return host != null
                && enabled
                && !(state == STATE_END_OF_LOAD_MORE && loadMoreEnded)
                && !adapter.getData().isEmpty();
    }

    /**
     * Does nothing once canLoadMore is false. When haveMore is true, canLoadMore turns false and
     * the position is removed. When it is false, the position stays and is only marked changed.
     */
    public void setLoadMoreEnd(boolean haveMore) {
        if (!canLoadMore()) return;
        loadMoreEnded = haveMore;
        this.state = STATE_END_OF_LOAD_MORE;
        if (haveMore) adapter.notifyItemRemoved(getLoadMoreCount());
        else adapter.notifyItemChanged(getLoadMoreCount());
    }

    public void showLoading() {
        // The early return keeps repeated calls during a load from reaching the host again.
        if (state == STATE_LOADING) return;
        state = STATE_LOADING;
        adapter.notifyItemChanged(getLoadMoreCount());
        triggerLoadMore();
    }

    public void resumeLoadMore() {
        boolean before = canLoadMore();
        enabled = true;
        boolean after = canLoadMore();
        // The adapter is notified only when canLoadMore changes across enabling; if the result is
        // unchanged, nothing is notified.
        if (before) {
            if (!after) {
                adapter.notifyItemRemoved(getLoadMoreCount());
            }
        } else {
            // When enabling makes loading possible, state resets to LOAD_COMPLETE before the adapter
            // is told of the inserted position.
            if (after) {
                state = STATE_LOAD_COMPLETE;
                adapter.notifyItemInserted(getLoadMoreCount());
            }
        }
    }

    /**
     * Code tests these values only for equality, never by order.
     */
    public static final int STATE_END_OF_LOAD_MORE = 4;
    public static final int STATE_LOADING = 2;
    public static final int STATE_LOAD_COMPLETE = 1;
    public static final int STATE_LOAD_FAILED = 3;
}
