// Stand-in for LoadingViewFinal's default load-more footer (cn.finalteam.loadingviewfinal), which
// no registry serves. Written from the app's callers: they only create it and hand it to
// ListViewFinal/GridViewFinal. It shows the footer state through the committed
// cn.finalteam.loadingviewfinal.loadingview.R, whose ids stubs/res/values/public.xml pins.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.loadingview.R;

public class DefaultLoadMoreView extends FrameLayout {

    private final View content;
    private final View progress;
    private final TextView message;

    public DefaultLoadMoreView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.loading_view_final_footer_default, this);
        content = getChildAt(0);
        progress = findViewById(R.id.pb_loading);
        message = (TextView) findViewById(R.id.tv_loading_msg);
    }

    /** Shows one of LoadMoreHelper's states; a hidden footer takes no height. */
    void show(int state, boolean hidden) {
        content.setVisibility(hidden ? GONE : VISIBLE);
        progress.setVisibility(state == LoadMoreHelper.LOADING ? VISIBLE : GONE);
        int text = R.string.loading_view_click_loading_more;
        if (state == LoadMoreHelper.LOADING) {
            text = R.string.loading_view_loading;
        } else if (state == LoadMoreHelper.NO_MORE) {
            text = R.string.loading_view_no_more;
        } else if (state == LoadMoreHelper.FAIL) {
            text = R.string.loading_view_net_error;
        }
        message.setText(text);
    }
}
