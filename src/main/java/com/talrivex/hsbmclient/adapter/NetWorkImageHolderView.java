/*
 * Banner page holder that shows one image URL per page, with a fallback picture when the URL is
 * empty.
 */
package com.talrivex.hsbmclient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;

public class NetWorkImageHolderView extends Holder<String> {

    private ImageView ivPost;

    public NetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // This is the only place ivPost is assigned, so updateUI depends on this lookup having
        // run.
        ivPost= (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        String url = data;

        // Null or empty data shows the load-error drawable instead of starting a download. Other
        // values are expanded to a full URL first.
        if (TextUtils.isEmpty(url)) {
            ivPost.setImageResource(R.drawable.img_loaderror);
        } else {
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(url), ivPost, false, -1);
        }
    }
}
