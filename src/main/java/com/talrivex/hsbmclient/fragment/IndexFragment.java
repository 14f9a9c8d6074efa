package com.talrivex.hsbmclient.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.DirectPlayActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.activity.GoodsListActivity;
import com.talrivex.hsbmclient.activity.GoodsListShopActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SearchActivity;
import com.talrivex.hsbmclient.adapter.NetWorkImageHolderView;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.config.BaseAppconfig;
import com.talrivex.projectlib.entity.IndexModuleInfo;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、定位城市、首页模块（打开商品列表或详情）、介绍视频
 */
public class IndexFragment extends BaseFram implements View.OnClickListener {

    private static final int GET_SLIDE = 1000;
    private static final int GET_INDEX_DATA = 1001;

    private ConvenientBanner<String> convenientBanner;
    private TextView tvCity;
    private LinearLayout layModule;
    private ImageView ivAboutVideo;
    private IndexModuleInfo indexModuleInfo;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        setStatusBarSpaceShow(view.findViewById(R.id.vStatusBar), true);
        convenientBanner = (ConvenientBanner<String>) view.findViewById(R.id.convenientBanner);
        tvCity = (TextView) view.findViewById(R.id.tvCity);
        layModule = (LinearLayout) view.findViewById(R.id.layModule);
        ivAboutVideo = (ImageView) view.findViewById(R.id.ivAboutVideo);
        ivAboutVideo.setOnClickListener(this);
        view.findViewById(R.id.laySearch).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        runLoadThread(GET_SLIDE, null);
        runLoadThread(GET_INDEX_DATA, null);
        ((MainTabActivity) getActivity()).getIndexFragmentLocationPermission();
    }

    /**
     * 取系统最近一次定位，填写经纬度和省、市、地址
     */
    public void startLocation(int type) {
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            for (String provider : locationManager.getProviders(true)) {
                location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
            if (location == null) {
                return;
            }
            BaseAppconfig.mLatitude = String.valueOf(location.getLatitude());
            BaseAppconfig.mLongitude = String.valueOf(location.getLongitude());
            List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                BaseAppconfig.mProvience = address.getAdminArea();
                BaseAppconfig.mCity = address.getLocality();
                BaseAppconfig.mLocAddress = address.getAddressLine(0);
                tvCity.setText(address.getLocality());
            }
        } catch (Exception e) {
            // 没有定位权限或无法解析地址时保持原值
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        switch (messageId) {
            case GET_SLIDE:
                return Network.getSlide();
            case GET_INDEX_DATA:
                return Network.getIndexData();
        }
        return null;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        if (msg == null || !msg.getSuccess() || msg.getData() == null || getActivity() == null) {
            return;
        }
        switch (messageId) {
            case GET_SLIDE:
                List<String> imgUrls = new ArrayList<>();
                for (News news : (List<News>) msg.getData()) {
                    imgUrls.add(news.getImgUrl());
                }
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_index_banner;
                    }
                }, imgUrls);
                convenientBanner.startTurning(3000);
                break;
            case GET_INDEX_DATA:
                indexModuleInfo = (IndexModuleInfo) msg.getData();
                new Preferences(mContext).setTel400(indexModuleInfo.getTel400());
                if (!TextUtils.isEmpty(indexModuleInfo.getAboutVideoImg())) {
                    ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(indexModuleInfo.getAboutVideoImg()), ivAboutVideo, false, -1);
                }
                showModules(indexModuleInfo.getModultItem());
                break;
        }
    }

    private void showModules(List<IndexModuleInfo.ModultItemBean> modules) {
        layModule.removeAllViews();
        if (modules == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (IndexModuleInfo.ModultItemBean module : modules) {
            TextView tvTitle = new TextView(mContext);
            tvTitle.setPadding(16, 16, 16, 0);
            tvTitle.setText(module.getTitle());
            layModule.addView(tvTitle);
            if (module.getChildren() == null) {
                continue;
            }
            for (final IndexModuleInfo.ModultItemBean.ChildrenBean child : module.getChildren()) {
                View item = inflater.inflate(R.layout.adapter_index_module, layModule, false);
                ((TextView) item.findViewById(R.id.tvTitle)).setText(child.getTitle());
                ((TextView) item.findViewById(R.id.tvContent)).setText(child.getSubtitle());
                ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(child.getImgUrl()), (ImageView) item.findViewById(R.id.ivPic), false, -1);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openModule(child);
                    }
                });
                layModule.addView(item);
            }
        }
    }

    /**
     * 有商品时打开商品详情（在线支付或电话预约），否则打开分类的商品列表（商城或服务）
     */
    private void openModule(IndexModuleInfo.ModultItemBean.ChildrenBean child) {
        Intent intent;
        if (child.getGoodsId() > 0) {
            intent = new Intent(mContext, child.isIsOnlinePay() ? GoodsDetailActivity.class : GoodsDetailBMYSActivity.class);
            intent.putExtra("goodsId", String.valueOf(child.getGoodsId()));
        } else {
            intent = new Intent(mContext, child.isShop() ? GoodsListShopActivity.class : GoodsListActivity.class);
            intent.putExtra("typeId", String.valueOf(child.getCategoryId()));
            intent.putExtra("typeName", child.getCategoryTitle());
            intent.putExtra("typeImgUrl", child.getImgUrl());
            intent.putExtra("isShop", child.isShop());
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.laySearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ivAboutVideo:
                if (indexModuleInfo != null && !TextUtils.isEmpty(indexModuleInfo.getAboutVideoUrl())) {
                    Intent intent = new Intent(mContext, DirectPlayActivity.class);
                    intent.putExtra("aboutVideoTitle", indexModuleInfo.getAboutUs());
                    intent.putExtra("aboutVideoUrl", indexModuleInfo.getAboutVideoUrl());
                    startActivity(intent);
                }
                break;
        }
    }
}
