/*
 * Shows one goods item's details as a vertical stack of images and offers a button that places a
 * call. initView reads the "goodsId" extra and binds the views. initData shows a dialog the user
 * cannot cancel and starts load 1000. loadData fetches the item with the stored token and the
 * captured goodsId. refresh dismisses the dialog, sets the title to the goods name and inflates
 * one image row for each comma-separated entry in the slide string.
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;

public class GoodsDetailBMYSActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "goodsId" intent extra, which is null if the extra is absent, and passed
     * unchanged to the detail request.
     */
    String goodsId;

    @BindView(R.id.layConfirm)
    LinearLayout layConfirm;
    @BindView(R.id.layGoodsIntro)
    LinearLayout layGoodsIntro;
    /**
     * Found with findViewById rather than bound by ButterKnife, so the generated binding class
     * neither sets nor clears this field.
     */
    TextView tvNavTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");

        setContentView(R.layout.activity_goods_detail_bmys);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        // Binding must come after setContentView so the annotated fields resolve, and it must
        // precede the next lines, which use layConfirm.
        ButterKnife.bind(this);

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        layConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog cannot be cancelled, so it blocks the screen until refresh dismisses it, on
        // success or on failure.
        mDialog.setCancelable(false);
        mDialog.show();
        // 1000 is the message id that both loadData and refresh switch on.
        runLoadThread(1000, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // Any id other than 1000 returns this empty Msg.
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getGoodsDetail(this, new Preferences(this).getToken(), goodsId);
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                mDialog.dismiss();
                // The failure case covers a null result, an unsuccessful result and a successful
                // result that carries no data.
                if (msg == null || !msg.getSuccess() || msg.getData() == null) {
                    Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
                } else {
                    Goods goods = (Goods) msg.getData();
                    tvNavTitle.setText(goods.getName());
                    // Old rows are cleared first so that a repeated refresh does not stack
                    // duplicate images.
                    layGoodsIntro.removeAllViews();
                    if (TextUtils.isEmpty(goods.getSlide())) {
                        Toast.makeText(this, "没有详情信息", Toast.LENGTH_SHORT).show();
                    } else {
                        // For example, the slide string "a.jpg,b.jpg" splits into two entries,
                        // which produces two image rows in order.
                        String[] goodsImgs = goods.getSlide().split(",");
                        for (int i = 0; i < goodsImgs.length; i++) {
                            View templetLayImage = LayoutInflater.from(this).inflate(R.layout.fragment_index_templet1_imageview, null);
                            layGoodsIntro.addView(templetLayImage);
                            ImageView templetImageView = (ImageView) templetLayImage.findViewById(R.id.ivPic);
                            // With adjustViewBounds set, the ImageView resizes to match the
                            // image's aspect ratio.
                            templetImageView.setAdjustViewBounds(true);
                            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(goodsImgs[i]), templetImageView, false, -1);
                            RelativeLayout layContent = (RelativeLayout) templetLayImage.findViewById(R.id.layContent);
                            // Removing the template's padding makes the images sit flush against
                            // one another.
                            layContent.setPadding(0, 0, 0, 0);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.layConfirm:
                // The confirm area does not place an order here; it passes control to
                // StringAppUtil.call400.
                StringAppUtil.call400(this);
                break;
        }
    }
}
