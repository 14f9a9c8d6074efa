package cn.finalteam.loadingviewfinal.loadingview;

public final class R {
    public static final class attr {
        public static final int loadMoreMode = 2130903331;
        public static final int loadMoreView = 2130903332;
        public static final int noLoadMoreHideView = 2130903394;
    }

    public static final class id {
        public static final int pb_loading = 2131231199;
        public static final int tv_loading_msg = 2131231464;
    }

    public static final class layout {
        public static final int loading_view_final_footer_default = 2131361975;
    }

    public static final class string {
        public static final int loading_view_click_loading_more = 2131558456;
        public static final int loading_view_loading = 2131558457;
        public static final int loading_view_net_error = 2131558458;
        public static final int loading_view_no_more = 2131558459;
    }

    public static final class styleable {
        public static final int[] LoadingViewFinal = new int[]{R.attr.loadMoreMode, R.attr.loadMoreView, R.attr.noLoadMoreHideView};
        public static final int LoadingViewFinal_loadMoreMode = 0;
        public static final int LoadingViewFinal_loadMoreView = 1;
        public static final int LoadingViewFinal_noLoadMoreHideView = 2;
    }
}
