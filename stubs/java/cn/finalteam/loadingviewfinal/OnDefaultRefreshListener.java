// Stand-in for LoadingViewFinal's pull-to-refresh callback (cn.finalteam.loadingviewfinal), which
// no registry serves. Written from the app's list screens, which override onRefreshBegin.
package cn.finalteam.loadingviewfinal;

public interface OnDefaultRefreshListener {
    void onRefreshBegin(PtrFrameLayout frame);
}
