// Stand-in for LoadingViewFinal's PtrClassicFrameLayout (cn.finalteam.loadingviewfinal), which no
// registry serves. Written from the app's list screens: the pull-to-refresh frame with a text
// header that tells the pull state and when the screen named by setLastUpdateTimeRelateObject
// last refreshed.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private static final Map<String, Long> LAST_UPDATE_TIMES = new HashMap<>();
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        header = text;
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        text.setTranslationY(-headerHeight);
    }

    /** Names the screen whose last refresh time the header shows. */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    @Override
    protected void onRefreshDone() {
        if (lastUpdateKey != null) {
            LAST_UPDATE_TIMES.put(lastUpdateKey, System.currentTimeMillis());
        }
    }

    @Override
    protected void onPositionChanged(int offset, boolean refreshing) {
        String state = refreshing ? "正在刷新..." : offset >= headerHeight ? "松开刷新" : "下拉刷新";
        Long last = lastUpdateKey == null ? null : LAST_UPDATE_TIMES.get(lastUpdateKey);
        if (last != null) {
            state += "\n上次更新 " + DateFormat.format("HH:mm:ss", last);
        }
        ((TextView) header).setText(state);
    }
}
