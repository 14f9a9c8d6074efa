// Stand-in for ConvenientBanner's page holder (com.bigkoo.convenientbanner), which no registry
// serves. Written from NetWorkImageHolderView: the holder gets its page view, finds its views in
// initView and shows one page's data in updateUI.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
