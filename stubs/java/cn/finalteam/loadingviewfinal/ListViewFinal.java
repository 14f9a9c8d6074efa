// Stand-in for LoadingViewFinal's ListViewFinal (cn.finalteam.loadingviewfinal), which no registry
// serves. Written from the app's list screens: a ListView whose load-more footer loads the next
// page when the list reaches its end, with the has-more, no-more and fail states they set.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewFinal extends ListView {

    private final LoadMoreHelper loadMore = new LoadMoreHelper(this);

    public ListViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreView(DefaultLoadMoreView view) {
        loadMore.setFooter(view);
        addFooterView(view, null, false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        loadMore.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMore.listener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        loadMore.setHasLoadMore(hasLoadMore);
    }

    public void onLoadMoreComplete() {
        loadMore.onLoadMoreComplete();
    }

    public void showFailUI() {
        loadMore.setState(LoadMoreHelper.FAIL);
    }

    public void showNoMoreUI() {
        loadMore.setState(LoadMoreHelper.NO_MORE);
    }
}
