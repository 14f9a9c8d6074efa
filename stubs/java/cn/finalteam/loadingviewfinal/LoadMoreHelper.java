// Part of the LoadingViewFinal stand-in (cn.finalteam.loadingviewfinal; no registry serves the
// library): the load-more state that ListViewFinal and GridViewFinal share. Loading starts when the
// list shows its last row, or when the footer is tapped, but not while the pull-to-refresh frame
// around the list is reloading page 1; the app's screens end it with onLoadMoreComplete,
// setHasLoadMore, showFailUI or showNoMoreUI.
package cn.finalteam.loadingviewfinal;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

class LoadMoreHelper implements AbsListView.OnScrollListener, View.OnClickListener {

    static final int HAS_MORE = 0;
    static final int LOADING = 1;
    static final int NO_MORE = 2;
    static final int FAIL = 3;

    final List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<>();
    DefaultLoadMoreView footer;
    ListAdapter adapter;
    OnLoadMoreListener listener;
    boolean hideWhenNoMore;
    private int state = HAS_MORE;
    private int scrollState = SCROLL_STATE_IDLE;
    /** Row count when loading last started: a layout pass alone does not load again over the same rows. */
    private int countAtLastLoad = -1;

    private final AbsListView list;

    LoadMoreHelper(AbsListView list) {
        this.list = list;
        list.setOnScrollListener(this);
    }

    void setFooter(DefaultLoadMoreView view) {
        footer = view;
        footer.setOnClickListener(this);
        setState(state);
    }

    void setState(int newState) {
        state = newState;
        if (footer != null) {
            footer.show(state, state == NO_MORE && hideWhenNoMore);
        }
    }

    /**
     * Screens call this with true as a pull-down refresh starts, before its page arrives: the rows
     * shown then are the old ones, so only a changed row count or a scroll loads the next page.
     */
    void setHasLoadMore(boolean hasMore) {
        setState(hasMore ? HAS_MORE : NO_MORE);
    }

    void onLoadMoreComplete() {
        if (state == LOADING) {
            setState(HAS_MORE);
        }
    }

    private void load() {
        if (listener == null || adapter == null
                || list.getParent() instanceof PtrFrameLayout && ((PtrFrameLayout) list.getParent()).isRefreshing()) {
            return;
        }
        countAtLastLoad = adapter.getCount();
        setState(LOADING);
        listener.loadMore();
    }

    @Override
    public void onClick(View v) {
        if (state == HAS_MORE || state == FAIL) {
            load();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int newState) {
        scrollState = newState;
        for (AbsListView.OnScrollListener l : scrollListeners) {
            l.onScrollStateChanged(view, newState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener l : scrollListeners) {
            l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (state == HAS_MORE && adapter != null && adapter.getCount() > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && (scrollState != SCROLL_STATE_IDLE || adapter.getCount() != countAtLastLoad)) {
            load();
        }
    }
}
