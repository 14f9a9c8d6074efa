// Stand-in for LoadingViewFinal's load-more callback (cn.finalteam.loadingviewfinal), which no
// registry serves. Written from the app's list screens, which implement loadMore().
package cn.finalteam.loadingviewfinal;

public interface OnLoadMoreListener {
    void loadMore();
}
