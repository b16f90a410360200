package adapter.loadmore;

import android.view.View;

import androidx.activity.f_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import config.LoadMoreConfig;
import app.work.tasks.WorkOrderListFragment;
import app.mes.ui.CallbackDispatcher;

import v2.BaseQuickAdapter;

public final class LoadMoreModule {
    public CallbackDispatcher host;
    public final BaseQuickAdapter<?, ?> adapter;
    public int preloadCount;

    public boolean autoLoad;
    public boolean preloadEnabled;

    public int state;

    public boolean initialized;

    public androidx.activity.result.c_2 loadMoreType;

    public boolean enabled;
    public boolean loadMoreEnded;

    public LoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        adapter = baseQuickAdapter;
        state = STATE_LOAD_COMPLETE;
        preloadCount = 1;
        preloadEnabled = true;
        autoLoad = true;
        loadMoreType = LoadMoreConfig.defaultType;
        // While this stays true, scheduleCheck returns at once and leaves autoLoad unchanged.
        initialized = true;
    }

    /**
     * Adapter position just past the items, e.g. U() true, 10 items, T() false gives 11; -1 when
     * S() holds.
     */
    public int getLoadMoreCount() {
        if (adapter.S()) return -1;
        return (adapter.U() ? 1 : 0)
                + adapter.d_4.size()
                + (adapter.T() ? 1 : 0);
    }

    // Turns auto loading off and back on only when the items do not all fit on one screen.
    public void scheduleCheck() {
        if (initialized) return;
        // autoLoad stays off unless the delayed check below turns it back on.
        autoLoad = false;
        RecyclerView.m_2 layoutManager;
        RecyclerView recyclerView = adapter.l;
        if (recyclerView == null) return;
        layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            Runnable runnable;
            if (layoutManager instanceof LinearLayoutManager) {
                runnable = () -> {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int last = manager.Y0();
                    int count = last + 1;
                    boolean hasMore = count != adapter.h() || manager.U0() != 0;
                    if (hasMore) {
                        autoLoad = true;
                    }
                };
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                runnable = () -> {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    int spanCount = manager.r;
                    int[] lastPositions = new int[spanCount];
                    if (spanCount < manager.r) {
                        throw new IllegalArgumentException(f_2.a("Provided int[]'s size must be more than or equal to span count. Expected:")
                                .append(manager.r).append(", array size:").append(spanCount).toString());
                    }
                    for (int span = 0; span < manager.r; span++) {
                        StaggeredGridLayoutManager.f_2 spanItems = manager.s[span];
                        int from;
                        int to = -1;
                        if (manager.y) {
                            to = spanItems.a.size();
                            from = 0;
                        } else {
                            from = spanItems.a.size() - 1;
                        }
                        lastPositions[span] = spanItems.g(from, to, true, true, false);
                    }
                    // With zero spans findMax gives -1, so hasMore holds unless adapter.h() is 0.
                    int last = findMax(lastPositions);
                    boolean hasMore = last + 1 != adapter.h();
                    if (hasMore) {
                        autoLoad = true;
                    }
                };
            } else {
                return;
            }
            // The check runs 50 ms later on the view's queue, not within this call.
            recyclerView.postDelayed(runnable, 50);
        }
    }

    /**
     * Returns -1 for an empty array or when every value is below -1.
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
     * LOAD_COMPLETE. host.target must be a WorkOrderListFragment or the cast throws.
     */
    public void triggerLoadMore() {
        state = STATE_LOADING;
        View recyclerView = adapter.l;
        if (recyclerView != null) {
            // With a RecyclerView attached the load is posted; without one it runs at once.
            recyclerView.post(() -> {
                if (host != null) {
                    WorkOrderListFragment fragment = (WorkOrderListFragment) host.target;
                    fragment.getViewModel().loadData(false);
                }
            });
        } else if (host != null) {
            WorkOrderListFragment fragment = (WorkOrderListFragment) host.target;
            fragment.getViewModel().loadData(false);
        }
    }

    /**
     * Fires only near the end, e.g. 20 items and preloadCount 1 means position 19 or later.
     */
    public void checkPreload(int position) {
        if (!preloadEnabled) return;
        if (!canLoadMore()) return;
        if (position < adapter.h() - preloadCount) return;
        if (state != STATE_LOAD_COMPLETE) return;
        if (state == STATE_LOADING) return;
        if (!autoLoad) return;
        triggerLoadMore();
    }

    /**
     * False with no host, when disabled, when d_4 is empty, or after an end marked by
     * loadMoreEnded.
     */
    public boolean canLoadMore() {
        return host != null
                && enabled
                && !(state == STATE_END_OF_LOAD_MORE && loadMoreEnded)
                && !adapter.d_4.isEmpty();
    }

    /**
     * After a call with true, canLoadMore stays false, since state is now END and loadMoreEnded is
     * set.
     */
    public void setLoadMoreEnd(boolean haveMore) {
        if (!canLoadMore()) return;
        loadMoreEnded = haveMore;
        this.state = STATE_END_OF_LOAD_MORE;
        if (haveMore) adapter.s(getLoadMoreCount());
        else adapter.l(getLoadMoreCount());
    }

    public void showLoading() {
        // Guards against a second load while one is running; state is set before the adapter call
        // and trigger.
        if (state == STATE_LOADING) return;
        state = STATE_LOADING;
        adapter.l(getLoadMoreCount());
        triggerLoadMore();
    }

    public void resumeLoadMore() {
        boolean before = canLoadMore();
        enabled = true;
        boolean after = canLoadMore();
        if (before) {
            if (!after) {
                adapter.s(getLoadMoreCount());
            }
        } else {
            // When enabling makes loading possible, state resets to LOAD_COMPLETE before adapter.n
            // is told the position.
            if (after) {
                state = STATE_LOAD_COMPLETE;
                adapter.n(getLoadMoreCount());
            }
        }
    }

    /**
     * States run from 1 to 4; the constructor starts at LOAD_COMPLETE.
     */
    public static final int STATE_END_OF_LOAD_MORE = 4;
    public static final int STATE_LOADING = 2;
    public static final int STATE_LOAD_COMPLETE = 1;
    public static final int STATE_LOAD_FAILED = 3;
}
