// Stand-in for ConvenientBanner's holder factory (com.bigkoo.convenientbanner), which no registry
// serves: it names the layout of one page and makes the Holder (such as the app's
// NetWorkImageHolderView) for a page view inflated from it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
