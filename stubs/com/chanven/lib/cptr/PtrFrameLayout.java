// Replaces the pull-to-refresh library's PtrFrameLayout: a FrameLayout around one list (ListView
// or RecyclerView). A pull down while the list is at its top, or autoRefresh, starts a refresh
// that lasts until refreshComplete; reaching the last row while load-more is enabled calls
// loadMore once, until loadMoreComplete.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private PtrDefaultHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private float downY;
    private boolean pullFromTop;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        this.handler = handler;
    }

    public void autoRefresh() {
        startRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only the flag is set here, where the library also adds a load-more footer to the list.
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** Ends the current load-more; false also turns load-more off. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        loadMoreEnable = hasMore;
    }

    /** Watches the list (the first child) for its last row coming into view. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        View content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView list, int dx, int dy) {
                    // Only a scroll down reaches the end; a new layout (dy 0) does not.
                    if (dy > 0 && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                            && !list.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView list, int state) {
                }

                @Override
                public void onScroll(AbsListView list, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /** A downward drag that starts with the list at its top and passes 60dp starts a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pullFromTop = getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pullFromTop && isEnabled()
                && event.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            pullFromTop = false;
            startRefresh();
        }
        return super.dispatchTouchEvent(event);
    }

    private void startRefresh() {
        if (!refreshing && handler != null) {
            refreshing = true;
            handler.onRefreshBegin(this);
        }
    }

    private void startLoadMore() {
        if (loadMoreEnable && !loadingMore && !refreshing && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.loadMore();
        }
    }
}
