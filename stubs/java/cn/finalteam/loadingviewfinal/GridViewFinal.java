// Stand-in for LoadingViewFinal's GridViewFinal (cn.finalteam.loadingviewfinal), which no registry
// serves. Written from the app's grid screens: a GridView whose load-more footer (one cell after
// the last item, since a GridView has no footers) loads the next page when the grid reaches its
// end; with setNoLoadMoreHideView(true) the footer hides once there is no more.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class GridViewFinal extends GridView {

    private final LoadMoreHelper loadMore = new LoadMoreHelper(this);

    public GridViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreView(DefaultLoadMoreView view) {
        loadMore.setFooter(view);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        loadMore.adapter = adapter;
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMore.listener = listener;
    }

    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        loadMore.scrollListeners.add(listener);
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        loadMore.setHasLoadMore(hasLoadMore);
    }

    public void setNoLoadMoreHideView(boolean hide) {
        loadMore.hideWhenNoMore = hide;
    }

    public void onLoadMoreComplete() {
        loadMore.onLoadMoreComplete();
    }

    /** The app's adapter plus the footer as a last cell that is neither clicked nor recycled. */
    private class FooterAdapter implements ListAdapter {
        private final ListAdapter inner;

        FooterAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        private boolean isFooter(int position) {
            return position >= inner.getCount();
        }

        @Override
        public int getCount() {
            return inner.getCount() + (loadMore.footer == null ? 0 : 1);
        }

        @Override
        public Object getItem(int position) {
            return isFooter(position) ? null : inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? -1 : inner.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return isFooter(position) ? loadMore.footer : inner.getView(position, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? AdapterView.ITEM_VIEW_TYPE_IGNORE : inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return !isFooter(position) && inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }
    }
}
