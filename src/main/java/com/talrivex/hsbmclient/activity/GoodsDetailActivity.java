/*
 * Shows the detail page for one goods item. The item id comes from the launching Intent. initView
 * sets up a pull-to-zoom scroll view whose title bar fades as the page scrolls, and initData
 * starts numbered requests for the detail, coupons, comments and store totals. For each message
 * id, loadData calls one Network method and returns a Msg, and refresh casts that Msg back and
 * fills the matching section. A loaded goodsDetail is needed before sharing, spec selection,
 * buying or favoriting works. The spec dialog writes its choices into goodsAttrTypes and
 * selectAttrTypes, and doWitchAction reads them when action is 1.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.CommentAdapter;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.dialog.UTDialogAnimation;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.view.widget.GoodsAttrViewGroup;
import com.talrivex.hsbmclient.view.widget.PullToZoomScrollViewExGyb;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;
import com.talrivex.projectlib.entity.CardCouponInfo;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.entity.GoodsAttrType;
import com.talrivex.projectlib.entity.GoodsAttribute;
import com.talrivex.projectlib.entity.HsbmAboutInfo;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.ReChargeDiscount;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so every clickable view registered in initView is routed
 * to onClick and told apart there by view id.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Comes from the "goodsId" Intent extra. The detail, spec and comment calls send it as text.
     * The favorite calls parse it with Integer.valueOf, so it must be numeric there or a
     * NumberFormatException is thrown.
     */
    private String goodsId;
    private TextView tvNavTitle;
    View topTitleBar;
    /**
     * Bounds of the title bar fade: 0 is fully transparent and 255 fully opaque, the range used by
     * ColorDrawable.setAlpha and Color.argb.
     */
    public static final int ALPHA_START = 0;
    public static final int ALPHA_END = 255;
    /**
     * bgDrawable is the white title bar background whose alpha follows scrolling. The two button
     * drawables sit behind the back and share buttons and always take the inverse alpha, with one
     * instance per button background.
     */
    private ColorDrawable bgDrawable, bgNavBtnDrawable, bgNavBtnDrawable2;
    View layNavBackBg, layNavFinishBg;
    private View vNavDivider;
    private PullToZoomScrollViewExGyb scrollView;

    private ImageView ivGoodsImg;
    private LinearLayout layMorePic;
    private LinearLayout layCoupon;
    private LinearLayout layRechargeList;
    private LinearLayout layComment;
    private TextView tvPicCount;
    private TextView tvGoodsTitle;
    private TextView tvGoodsIntro;
    private TextView tvSellPrice;
    private TextView tvSellUntil;
    private TextView tvSellCount;
    private RelativeLayout layGetCoupon;
    private RelativeLayout laySelectType;
    private LinearLayout layGoodsIntro;
    private LinearLayout layRecharge;

    TextView tvMatch, tvQuality, tvAttitude, tvSerciceAll, tvSerciceHot, tvConcernNum;// 相符，品质，态度，全部商品，热卖商品，关注数
    private TextView tvFavor;
    private ImageView ivFavor;
    /**
     * Null until message 1000 succeeds. The click handlers test it before sharing, choosing specs,
     * buying or favoriting, and a 1007 result is dropped while it is still null.
     */
    private Goods goodsDetail;
    private ListViewForScrollView lvComment;
    private List<Comment> mList;
    private CommentAdapter mAdapter;

    /**
     * Slide image URLs split from the comma-separated slide field and passed through formatImgUrl.
     * It stays null when the slide field is empty, and in that case the more-pictures entry is
     * hidden.
     */
    private String[] goodsImgs;
    /**
     * Built on the first showSelectDialog call and reused on every later call.
     */
    private UTDialogAnimation utDialogAnimation;
    private TextView tvPriceDialog, tvTypeDialog;
    private EditText etShopNum;
    /**
     * Set when any comma-separated tag of the goods equals Constant.NIAN_KA. It hides the recharge
     * section and is forwarded to order confirmation. Nothing here sets it back to false.
     */
    private boolean isNianKa;
    private TextView tvCommentCount;

    /**
     * Spec types shown in the selection dialog. Its contents are replaced by refresh 1001 or by
     * the default-spec path in getGoodsAttrs, and LableClickListener toggles the checked flags of
     * its entries.
     */
    private ArrayList<GoodsAttrType> goodsAttrTypes = new ArrayList<>();
    //用户选择规格集合
    private ArrayList<GoodsAttribute> selectAttrTypes = new ArrayList<>();//规格
    /**
     * Set in onClick just before getGoodsAttrs. Only the value 1 makes doWitchAction open order
     * confirmation, so confirming a spec with 0 only closes the dialog.
     */
    private int action;//0-选择规格，1-点击立即购买
    /**
     * Starts empty and is replaced by the list from message 1003. The whole list goes to
     * RechargeActivity, even though at most two rows are drawn on this page.
     */
    List<ReChargeDiscount> reChargeDiscountList = new ArrayList<>();//充值优惠列表
    /**
     * Description WebView created only for template 3. It is kept so onDestroy can detach and
     * destroy it, and it stays null for the other templates.
     */
    WebView template3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read first, because every request and every comment-screen launch on this page uses this
        // id.
        goodsId = getIntent().getStringExtra("goodsId");
        setContentView(R.layout.activity_goods_detail);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        setStatusBarSpaceShow(findViewById(R.id.vStatusBar), true);
        topTitleBar = findViewById(R.id.ttb_title_bar);
        findViewById(R.id.ivNavBack).setOnClickListener(this);
        tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        // Title text starts fully transparent and becomes visible only as setActionBarAlpha raises
        // its alpha.
        tvNavTitle.setTextColor(Color.argb(0, 0, 0, 0));

        findViewById(R.id.ivNavFinish).setOnClickListener(this);
        layNavBackBg = findViewById(R.id.layNavBackBg);
        layNavFinishBg = findViewById(R.id.layNavFinishBg);
        vNavDivider = findViewById(R.id.vNavDivider);
        bgDrawable = new ColorDrawable(getResources().getColor(R.color.white));
        // Alpha 0, so the title bar starts transparent over the header image.
        bgDrawable.setAlpha(0);
        bgNavBtnDrawable = new ColorDrawable(getResources().getColor(R.color.alpha2));
        bgNavBtnDrawable2 = new ColorDrawable(getResources().getColor(R.color.alpha2));

        findViewById(R.id.btnBuyNow).setOnClickListener(this);
        findViewById(R.id.layContactUs).setOnClickListener(this);
        findViewById(R.id.layIndexPage).setOnClickListener(this);
        findViewById(R.id.layFavor).setOnClickListener(this);
        tvFavor = (TextView) findViewById(R.id.tvFavor);
        ivFavor = (ImageView) findViewById(R.id.ivFavor);

        scrollView = (PullToZoomScrollViewExGyb) findViewById(R.id.scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_header, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_header_zoom, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_content, null, false);
        scrollView.setHeaderView(headView);

        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int mScreenWidth = displayMetrics.widthPixels;
        // The header is a square as wide as the screen; on a 1080-pixel-wide display it is 1080 by
        // 1080 pixels.
        LinearLayout.LayoutParams mHeadParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenWidth);
        scrollView.setHeaderLayoutParams(mHeadParams);
        scrollView.setOnChangeTitleListener(new PullToZoomScrollViewExGyb.OnChangeTitleListener() {
            public void onScroll(int maxDistance, float scrollY, boolean isUp, int screenHeight, FrameLayout mHeaderContainer) {
                // Both distances are measured from the bottom of the title bar, so scroll counts
                // only from the point where content reaches the bar's lower edge.
                maxDistance = maxDistance - topTitleBar.getBottom();
                float newY = scrollY - topTitleBar.getBottom();
                Log.d("jkr", "scrollHeight=" + newY);
                // A newY of exactly 0 matches neither branch and leaves the previous alpha and
                // divider state unchanged.
                if (newY > 0) {
                    if (newY >= maxDistance)//滑到顶部
                    {
                        setActionBarAlpha(0);
                    } else {
                        // Linear fade that drops as newY grows. With maxDistance 500 and newY 100,
                        // alpha = (400 * 255) / 500 = 204; with newY 250 it is 127 after integer
                        // division. This branch only runs when 0 < newY < maxDistance, so the
                        // divisor is always positive.
                        int alpha = ALPHA_START + ((maxDistance - (int) newY) * ALPHA_END) / maxDistance;
                        setActionBarAlpha(alpha);
                    }
                    vNavDivider.setVisibility(View.GONE);
                } else if (newY < 0) {
                    // A negative newY forces a fully opaque bar and shows the divider line below
                    // it.
                    setActionBarAlpha(ALPHA_END);
                    vNavDivider.setVisibility(View.VISIBLE);
                }
            }

            // Gives the bar background and the title text one alpha, and the button backgrounds
            // its inverse. For example, alpha 204 gives title text alpha 204 and button
            // backgrounds 51. At exactly 255 the bar uses shape_titlebar_bg instead of the white
            // ColorDrawable.
            private void setActionBarAlpha(int alpha) {
                Log.d("jkr", "alpha=" + alpha);
                bgDrawable.setAlpha(alpha);
                if (alpha == 255)
                    topTitleBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_titlebar_bg));
                else
                    topTitleBar.setBackgroundDrawable(bgDrawable);
                tvNavTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                bgNavBtnDrawable.setAlpha(255 - alpha);
                bgNavBtnDrawable2.setAlpha(255 - alpha);
                layNavBackBg.setBackgroundDrawable(bgNavBtnDrawable);
                layNavFinishBg.setBackgroundDrawable(bgNavBtnDrawable2);
            }
        });
        ivGoodsImg = (ImageView) scrollView.getPullRootView().findViewById(R.id.ivGoodsImg);
        layMorePic = (LinearLayout) scrollView.getPullRootView().findViewById(R.id.layMorePic);
        layMorePic.setOnClickListener(this);
        tvPicCount = (TextView) scrollView.getPullRootView().findViewById(R.id.tvPicCount);
        tvGoodsTitle = (TextView) scrollView.getPullRootView().findViewById(R.id.tvGoodsTitle);
        tvGoodsIntro = (TextView) scrollView.getPullRootView().findViewById(R.id.tvGoodsIntro);
        tvSellPrice = (TextView) scrollView.getPullRootView().findViewById(R.id.tvSellPrice);
        tvSellUntil = (TextView) scrollView.getPullRootView().findViewById(R.id.tvSellUntil);
        tvSellCount = (TextView) scrollView.getPullRootView().findViewById(R.id.tvSellCount);
        layGoodsIntro = (LinearLayout) scrollView.getPullRootView().findViewById(R.id.layGoodsIntro);
        layCoupon = (LinearLayout) scrollView.getPullRootView().findViewById(R.id.layCoupon);
        layRechargeList = (LinearLayout) scrollView.getPullRootView().findViewById(R.id.layRechargeList);
        layComment = (LinearLayout) scrollView.getPullRootView().findViewById(R.id.layComment);
        layComment.setOnClickListener(this);
        lvComment = (ListViewForScrollView) scrollView.getPullRootView().findViewById(R.id.lvComment);
        // Any row opens the full comment list for this goods; the clicked position is ignored.
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsDetailActivity.this, AllCommentActivity.class);
                intent.putExtra("curId", goodsId);
                startActivity(intent);
            }
        });
        layRecharge = (LinearLayout) scrollView.getPullRootView().findViewById(R.id.layRecharge);
        layRecharge.setOnClickListener(this);
        //优惠卷 点击
        layGetCoupon = (RelativeLayout) scrollView.getPullRootView().findViewById(R.id.layGetCoupon);
        layGetCoupon.setOnClickListener(this);
        //规格选择
        laySelectType = (RelativeLayout) scrollView.getPullRootView().findViewById(R.id.laySelectType);
        laySelectType.setOnClickListener(this);

        tvMatch = (TextView) scrollView.getPullRootView().findViewById(R.id.tvMatch);
        tvQuality = (TextView) scrollView.getPullRootView().findViewById(R.id.tvQuality);
        tvAttitude = (TextView) scrollView.getPullRootView().findViewById(R.id.tvAttitude);
        tvSerciceAll = (TextView) scrollView.getPullRootView().findViewById(R.id.tvSerciceAll);
        tvSerciceHot = (TextView) scrollView.getPullRootView().findViewById(R.id.tvSerciceHot);
        tvConcernNum = (TextView) scrollView.getPullRootView().findViewById(R.id.tvConcernNum);

        //分类
        ScrollView sv = (ScrollView) scrollView.getPullRootView();
        // The pull root view is cast to ScrollView here only to find the all-category entry, which
        // is then routed to onClick like the other views.
        sv.findViewById(R.id.tvAllCategory).setOnClickListener(this);


        tvCommentCount = (TextView) scrollView.getPullRootView().findViewById(R.id.tvCommentCount);
    }

    @Override
    protected void initData() {
        // The adapter is bound to mList before any request, so refresh 1004 can fill that same
        // list and call notifyDataSetChanged.
        mList = new ArrayList<>();
        mAdapter = new CommentAdapter(this, mList);
        lvComment.setAdapter(mAdapter);
        // Four requests start here. The recharge list (1003) is not one of them, because refresh
        // 1000 starts it only once the tags show the goods is not tagged Constant.NIAN_KA.
        getGoodDetail();
        getCouponList();
        getCommentList();
        getTotalInfo();

        //监听通知
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_login");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("intent_filter_string_hsbmclient_login")) {
                    checkFollowByGoodsId();
                }
            }
        });

    }

    /**
     * The progress dialog is made non-cancelable and shown; refresh dismisses it when message 1007
     * returns.
     */
    private void checkFollowByGoodsId() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1007, null);
    }

    private void getTotalInfo() {
        runLoadThread(1005, null);
    }

    private void getCommentList() {
        runLoadThread(1004, null);
    }

    /**
     * Called only from refresh 1000, after the goods tags have been checked.
     */
    private void getRechargeList() {
        runLoadThread(1003, null);
    }

    private void getCouponList() {
        runLoadThread(1002, null);
    }

    private void getGoodDetail() {
        runLoadThread(1000, null);
    }

    /**
     * Specs are handled in two ways. Goods with unitId 0 use a server spec list, fetched once
     * (1001) and then cached in goodsAttrTypes. Any other unitId gets a single pre-checked default
     * spec built from the goods unit and price, so the dialog is skipped and doWitchAction runs at
     * once.
     */
    private void getGoodsAttrs() {
        if (goodsDetail.getUnitId() == 0) {//单位为空，获取规格
            // A filled goodsAttrTypes means an earlier spec fetch succeeded, so the already-built
            // dialog is shown again without a request.
            if (goodsAttrTypes != null && goodsAttrTypes.size() > 0) {
                showSelectDialog();
            } else {
                //显示
                mDialog.show();
                runLoadThread(1001, null);
            }
        } else {//使用默认规格
            // The default spec has id "0", is checked and uses the goods price, under a type with
            // id "1". After the loop below, selectAttrTypes holds exactly one entry whose
            // GoodsAttr is this default.
            List<GoodsAttr> goodsAttrList = new ArrayList<>();
            GoodsAttr goodsAttr = new GoodsAttr();
            goodsAttr.setId("0");
            goodsAttr.setSpecText("默认");
            goodsAttr.setUnitText(goodsDetail.getUnitText());
            goodsAttr.setPrice(goodsDetail.getPrice());
            goodsAttr.setChecked(true);
            goodsAttrList.add(goodsAttr);
            List<GoodsAttrType> tempList = new ArrayList<>();
            GoodsAttrType goodsAttrType = new GoodsAttrType();
            goodsAttrType.setAttrTypeID("1");
            goodsAttrType.setAttrTypeName("规格");
            goodsAttrType.setAttrs(goodsAttrList);
            tempList.add(goodsAttrType);
            goodsAttrTypes.clear();
            goodsAttrTypes.addAll(tempList);

            selectAttrTypes.clear();
            for (GoodsAttrType attrType : goodsAttrTypes) {
                GoodsAttribute mAttrType = new GoodsAttribute();
                mAttrType.setGoodsAttrType(attrType);
                for (GoodsAttr goodsAttr1 : attrType.getAttrs()) {
                    if (goodsAttr1.isChecked()) {
                        mAttrType.setGoodsAttr(goodsAttr1);
                        //更改操作选择的规格
                    }
                }
                selectAttrTypes.add(mAttrType);
            }
            // With action 1 this opens order confirmation; with action 0 it does nothing.
            doWitchAction();

        }
    }


    /**
     * 收藏（或取消收藏）
     */
    private void addOrCancelFavor() {
        // Already-favorited goods only get a toast, so on this path message 1006 runs while
        // isFollow is false.
        if (goodsDetail.isFollow()) {
            Toast.makeText(this, "您已收藏", Toast.LENGTH_SHORT).show();
        } else {
            mDialog.show();
            runLoadThread(1006, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The ids listed first need no login. Every other id falls to the default branch, which
        // sends logged-out users to the login page and stops there.
        switch (v.getId()) {
            case R.id.ivNavBack:
                back();
                break;
            case R.id.ivNavFinish://分享给好友
                // Sharing needs the loaded detail for the URL, title, subtitle and image, so
                // before message 1000 succeeds a tap does nothing.
                if (goodsDetail != null) {
                    Intent intent = new Intent(this, ShareToFriendActivity.class);
                    intent.putExtra("share_url", Constant.SHARE_GOODS_URL + goodsDetail.getId());
                    intent.putExtra("share_title", goodsDetail.getName());
                    intent.putExtra("share_content", goodsDetail.getSubtitle());
                    intent.putExtra("share_img_url", StringAppUtil.formatImgUrl(goodsDetail.getImgUrl()));
                    startActivity(intent);
                }
                break;
            case R.id.layComment:
                Intent intentComment = new Intent(GoodsDetailActivity.this, AllCommentActivity.class);
                intentComment.putExtra("curId", goodsId);
                startActivity(intentComment);
                break;
            case R.id.layContactUs://联系客服
                StringAppUtil.call400(this);
                break;
            case R.id.layIndexPage://回到首页
                Intent intentToMainPage = new Intent();
                intentToMainPage.setClass(this, MainTabActivity.class);
                startActivity(intentToMainPage);
                break;
            case R.id.layMorePic:
                if (goodsDetail != null)
                    if (goodsImgs != null && goodsImgs.length > 0) {
                        // Always opens the image viewer at the first slide image.
                        int index = 0;
                        ShowBigImgActivity.startWithParam(this, goodsImgs, index, false);
                    }
                break;
            case R.id.laySelectType:
                if (goodsDetail != null) {
                    action = 0;
                    getGoodsAttrs();
                }
                break;
            case R.id.tvAllCategory:
                Intent intentAllCategory = new Intent(GoodsDetailActivity.this, AllCategoryActivity.class);
                startActivity(intentAllCategory);
                break;
            //开始需要登录的操作
            default:
                if (!UserTokenUtil.isLogin(this)) {
                    UserTokenUtil.gotoLoginPage(this);
                    return;
                }

                // Reached only when the user is logged in.
                switch (v.getId()) {
                    case R.id.btnBuyNow:
                        if (goodsDetail != null) {
                            action = 1;
                            getGoodsAttrs();
                        }
                        break;
                    case R.id.layFavor:
                        if (goodsDetail != null) {
                            addOrCancelFavor();
                        }
                        break;
                    case R.id.layGetCoupon://领取优惠卷
                        Intent intentCoupon = new Intent(this, CardCouponActivity.class);
                        intentCoupon.putExtra("action", CardCouponActivity.ACTION_GET);
                        startActivity(intentCoupon);
                        break;
                    case R.id.layRecharge://充值卡点击
                        // The list is cast to Serializable so it can go into the Intent extra.
                        // RechargeActivity gets every entry, including those not drawn on this
                        // page.
                        if (reChargeDiscountList != null) {
                            Intent intentReCharge = new Intent(this, RechargeActivity.class);
                            intentReCharge.putExtra("rechargeList", (Serializable) reChargeDiscountList);
                            startActivity(intentReCharge);
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 验证属性选择
     */
    private boolean attrVerify() {
        //1:属性选择验证
        if (selectAttrTypes.size() <= 0) {
            // Returns true exactly when selectAttrTypes has entries. refreshSelectAttr empties
            // that list when no spec is checked, so in practice this tests that a spec was chosen.
            return false;
        }
        return true;
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // Starts as an empty Msg, so an unmatched message id still returns a non-null object. Each
        // case below maps one id to one Network call.
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getGoodsDetail(this, new Preferences(this).getToken(), goodsId);
                break;
            case 1001:
                msg = Network.getGoodsSpecList(goodsId);
                break;
            case 1002://获取优惠券列表
                msg = Network.getCouponList(this, new Preferences(this).getToken(), 1, 2);
                break;
            case 1003://获取充值列表
                msg = Network.getRechargeList(this, new Preferences(this).getToken());
                break;
            case 1004://获取商品评论列表
                msg = Network.getGoodsCommentList(new Preferences(this).getToken(), goodsId, 0, 1, 1);
                break;
            case 1005:
                msg = Network.getHSGJTotalInfo();
                break;
            case 1006:
                // Chooses delete or add from the current local isFollow. refresh 1006 flips that
                // flag only when the call succeeds.
                if (goodsDetail.isFollow())
                    msg = Network.delFavorGoodsById(this, new Preferences(this).getToken(), goodsId);// 取消收藏
                else
                    msg = Network.addFavorGoodsById(this, new Preferences(this).getToken(), Integer.valueOf(goodsId));//加入收藏
                break;
            case 1007://查询商品收藏状态
                msg = Network.checkFollowByGoodsId(this, new Preferences(this).getToken(), Integer.valueOf(goodsId));
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // Every result dismisses the progress dialog first, including results for requests that
        // never showed it.
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                mDialog.dismiss();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    goodsDetail = (Goods) msg.getData();
                    if (goodsDetail.isIsShop())
                        tvNavTitle.setText("商品详情");
                    else
                        tvNavTitle.setText("服务详情");
                    //充值
                    if (!TextUtils.isEmpty(goodsDetail.getTags())) {
                        String[] tags = goodsDetail.getTags().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            if (tags[i].equals(Constant.NIAN_KA)) {
                                isNianKa = true;
                                break;
                            }
                        }
                        if (!isNianKa) {
                            layRecharge.setVisibility(View.VISIBLE);
                            getRechargeList();
                        }
                    } else {
                        layRecharge.setVisibility(View.VISIBLE);
                        getRechargeList();
                    }
                    // The slide field is a comma-separated image list. For example,
                    // "p1.jpg,p2.jpg" gives two formatted URLs, and the first becomes the header
                    // image.
                    if (!TextUtils.isEmpty(goodsDetail.getSlide())) {
                        goodsImgs = goodsDetail.getSlide().split(",");
                        for (int i = 0; i < goodsImgs.length; i++) {
                            goodsImgs[i] = StringAppUtil.formatImgUrl(goodsImgs[i]);
                        }
                    }
                    // With no slide images, an empty URL is passed to the image loader and the
                    // more-pictures entry is hidden.
                    String displayImgUrl = "";
                    if (goodsImgs != null && goodsImgs.length > 0) {
                        displayImgUrl = goodsImgs[0];
                        layMorePic.setVisibility(View.VISIBLE);
                    } else {
                        layMorePic.setVisibility(View.GONE);
                    }
                    ImageLoaderUtil.getInstance().displayImage(displayImgUrl, ivGoodsImg, false, -1);
                    tvGoodsTitle.setText(goodsDetail.getName());
                    if (TextUtils.isEmpty(goodsDetail.getSubtitle())) tvGoodsIntro.setVisibility(View.GONE);
                    else tvGoodsIntro.setText(goodsDetail.getSubtitle());
                    tvSellPrice.setText("￥" + goodsDetail.getPriceRange());
                    tvSellUntil.setText("/" + goodsDetail.getUnitText());
                    tvSellCount.setText("已售" + goodsDetail.getVirtualVolume());
                    // The intro container is cleared before the template content is added below,
                    // so only one template's views are present.
                    layGoodsIntro.removeAllViews();

                    // Template 1: templateContent is a comma-separated list of image paths. Each
                    // image goes into its own inflated row with adjusted view bounds and zero
                    // padding.
                    if (goodsDetail.getTemplateId() == 1) {
                        if (!TextUtils.isEmpty(goodsDetail.getTemplateContent())) {
                            String[] goodsImgUrlList = goodsDetail.getTemplateContent().split(",");
                            for (int i = 0; i < goodsImgUrlList.length; i++) {
                                View templetLayImage = LayoutInflater.from(this).inflate(R.layout.fragment_index_templet1_imageview, null);
                                layGoodsIntro.addView(templetLayImage);
                                ImageView templetImageView = (ImageView) templetLayImage.findViewById(R.id.ivPic);
                                templetImageView.setAdjustViewBounds(true);
                                ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(goodsImgUrlList[i]), templetImageView, false, -1);
                                RelativeLayout layContent = (RelativeLayout) templetLayImage.findViewById(R.id.layContent);
                                layContent.setPadding(0, 0, 0, 0);
                            }
                        }
                    } else if (goodsDetail.getTemplateId() == 2) {
                        // Template 2: templateContent is a JSON array whose first object supplies
                        // title, summary and imgUrl. A null content becomes the text "null"
                        // through String.valueOf, which JSONArray rejects. Missing or malformed
                        // content therefore ends in the catch, with no view added when the failure
                        // comes before addView.
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(String.valueOf(goodsDetail.getTemplateContent()));
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String title = jsonObject.getString("title");
                            String summary = jsonObject.getString("summary");
                            String imgUrl = jsonObject.getString("imgUrl");

                            View template2 = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_templat2, null);
                            layGoodsIntro.addView(template2);
                            TextView tvTitle = (TextView) template2.findViewById(R.id.tvTitle);
                            TextView tvIntro = (TextView) template2.findViewById(R.id.tvIntro);
                            // This local shadows the header image field and refers only to the
                            // template's own image view.
                            ImageView ivGoodsImg = (ImageView) template2.findViewById(R.id.ivGoodsImg);
                            tvTitle.setText(title);
                            tvIntro.setText(summary);
                            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(imgUrl), ivGoodsImg, false, -1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (goodsDetail.getTemplateId() == 3) {
                        if (!TextUtils.isEmpty(goodsDetail.getTemplateContent())) {
                            template3 = (WebView) LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_template3,null);
                            layGoodsIntro.addView(template3);
                            template3.loadDataWithBaseURL("", formatHtmlStr(goodsDetail.getTemplateContent(), "15"), "text/html", "UTF-8", "");

                        }
                    }


                    // The spec row is offered only for unitId 0, which matches the fetched-spec
                    // path in getGoodsAttrs.
                    if (goodsDetail.getUnitId() == 0) {
                        laySelectType.setVisibility(View.VISIBLE);
                    } else {
                        laySelectType.setVisibility(View.GONE);
                    }
                    setCollectionView();
                } else {
                    Toast.makeText(this, "获取商品信息失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                mDialog.dismiss();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    // The server list becomes the attrs of a single spec type with id "1",
                    // replaces the cache and opens the dialog. Nothing is pre-checked here, so
                    // selectAttrTypes stays as it was until a label is tapped.
                    List<GoodsAttr> goodsAttrList = (List<GoodsAttr>) msg.getData();
                    List<GoodsAttrType> tempList = new ArrayList<>();
                    GoodsAttrType goodsAttrType = new GoodsAttrType();
                    goodsAttrType.setAttrTypeID("1");
                    goodsAttrType.setAttrTypeName("规格");
                    goodsAttrType.setAttrs(goodsAttrList);
                    tempList.add(goodsAttrType);
                    goodsAttrTypes.clear();
                    goodsAttrTypes.addAll(tempList);
                    showSelectDialog();
                } else {
                    Toast.makeText(this, "获取商品规格失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1002:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    List<CardCouponInfo> tempList = (List<CardCouponInfo>) msg.getData();
                    layCoupon.removeAllViews();
                    for (int i = 0; i < tempList.size(); i++) {
                        CardCouponInfo cardCouponInfo = tempList.get(i);
                        View viewCoupon = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_template_coupon, null);
                        // Rows after the first get an 8dp top gap, converted to pixels by
                        // DensityUtil.
                        if (i != 0) {
                            viewCoupon.setPadding(0, DensityUtil.dip2px(this, 8), 0, 0);
                        }
                        layCoupon.addView(viewCoupon);
                        TextView tvCouponName = (TextView) viewCoupon.findViewById(R.id.tvCouponName);
                        TextView tvCouponIntro = (TextView) viewCoupon.findViewById(R.id.tvCouponIntro);
                        tvCouponName.setText(cardCouponInfo.getTypesName());
                        tvCouponName.setTextColor(getResources().getColor(R.color.cl_titlebar_bg));
                        tvCouponName.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_goods_detail_coupon_border_round_corner));
                        tvCouponIntro.setText(cardCouponInfo.getTitle());
                    }
                    // The coupon entry is shown only when at least one coupon came back. Empty
                    // lists and failed calls both hide it.
                    if (tempList.size() > 0) {
                        layGetCoupon.setVisibility(View.VISIBLE);
                    } else {
                        layGetCoupon.setVisibility(View.GONE);
                    }
                } else {
                    layGetCoupon.setVisibility(View.GONE);
                }
                break;
            case 1003:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    reChargeDiscountList = (List<ReChargeDiscount>) msg.getData();
                    layRechargeList.removeAllViews();
                    // Draws at most two recharge rows: a list of 5 gives 2 rows, and a list of 1
                    // gives 1 row.
                    int count = reChargeDiscountList.size() > 2 ? 2 : reChargeDiscountList.size();
                    for (int index = 0; index < count; index++) {
                        ReChargeDiscount reChargeDiscount = reChargeDiscountList.get(index);
                        View viewCoupon = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_template_coupon, null);
                        layRechargeList.addView(viewCoupon);
                        TextView tvCouponName = (TextView) viewCoupon.findViewById(R.id.tvCouponName);
                        TextView tvCouponIntro = (TextView) viewCoupon.findViewById(R.id.tvCouponIntro);
                        tvCouponName.setTextColor(getResources().getColor(R.color.red_ff6d4a));
                        String rechargeStr = reChargeDiscount.getTitle();
                        // A remark, when present, goes on a new line after the title, for example
                        // "T:\nR". The intro text of the row is blanked.
                        if (!TextUtils.isEmpty(reChargeDiscount.getRemark())) {
                            rechargeStr += ":\n" + reChargeDiscount.getRemark();
                        }
                        tvCouponName.setText(rechargeStr);
                        tvCouponIntro.setText("");
                    }
                }
                break;
            case 1004://获取评论列表
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    List<Comment> tempList = (List<Comment>) msg.getData();
                    // An empty comment list changes nothing on screen. msg.getResult() supplies
                    // the total shown in the section header.
                    if (tempList.size() > 0) {
                        layComment.setVisibility(View.VISIBLE);
                        mList.clear();
                        mList.addAll(tempList);
                        mAdapter.notifyDataSetChanged();

                        tvCommentCount.setText("宝贝评价(" + msg.getResult() + ")");
                    }
                }
                break;
            case 1005:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    HsbmAboutInfo hsbmTotalInfo = (HsbmAboutInfo) msg.getData();
                    // All six values come from the total object of the returned info, and each is
                    // turned into text by concatenating it with an empty string.
                    tvMatch.setText("" + hsbmTotalInfo.getTotal().getMatchScore());
                    tvQuality.setText("" + hsbmTotalInfo.getTotal().getQualityScore());
                    tvAttitude.setText("" + hsbmTotalInfo.getTotal().getAttitudeScore());
                    tvSerciceAll.setText("" + hsbmTotalInfo.getTotal().getGoodsCount());
                    tvSerciceHot.setText("" + hsbmTotalInfo.getTotal().getHotGoodsCount());
                    tvConcernNum.setText("" + hsbmTotalInfo.getTotal().getConcernNum());
                }
                break;
            case 1006://添加或取消商品收藏
                // On success the local flag is flipped rather than queried again, and the button
                // is redrawn. The same failure toast is shown whether adding or removing failed.
                if (msg != null && msg.getSuccess()) {
                    goodsDetail.setFollow(!goodsDetail.isFollow());
                    setCollectionView();
                    //发送收藏完成通知给我的收藏页面
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_collect_goods_success"));
                } else {
                    Toast.makeText(this, "收藏商品失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1007:
                // Ignored while goodsDetail is null, for example when a login broadcast arrives
                // before message 1000 has returned.
                if (msg != null && msg.getSuccess() && msg.getData() != null && goodsDetail != null) {
                    boolean isFollow = (Boolean) msg.getData();
                    goodsDetail.setFollow(isFollow);
                    setCollectionView();
                }
                break;
        }
    }

    /**
     * Text and icon follow goodsDetail.isFollow, so callers must already have a loaded
     * goodsDetail.
     */
    private void setCollectionView() {
        if (goodsDetail.isFollow()) {
            tvFavor.setText("已收藏");
            ivFavor.setImageResource(R.drawable.ic_collection_activated);
        } else {
            tvFavor.setText("收藏");
            ivFavor.setImageResource(R.drawable.ic_collection_normal);
        }

    }

    /**
     * 显示规格选择对话框
     */
    private void showSelectDialog() {
        // The dialog and its labels are built once, from goodsAttrTypes as it is at that moment.
        // Later calls only show it again, so checked flags and label states from earlier visits
        // remain.
        if (utDialogAnimation == null) {
            utDialogAnimation = new UTDialogAnimation(this, R.style.myDialog);
            utDialogAnimation.setProperty(R.layout.dialog_select_type, 0, 0);
            Window window = utDialogAnimation.getWindow();
            window.findViewById(R.id.ibtnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utDialogAnimation.dismiss();
                }
            });
            //确认键
            window.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm closes the dialog only when a spec is selected. With action 1 it
                    // then goes on to order confirmation.
                    if (attrVerify()) {
                        utDialogAnimation.dismiss();
                        if (action != 0) {
                            doWitchAction();
                        }
                    } else {
                        Toast.makeText(GoodsDetailActivity.this, "请先选择商品属性", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });

            ImageView ivGoodsPic = (ImageView) window.findViewById(R.id.ivGoodsPic);
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(goodsDetail.getImgUrl()), ivGoodsPic, false, -1);
            tvPriceDialog = (TextView) window.findViewById(R.id.tvPrice);
            // The price line first shows the goods price range; refreshSelectAttr replaces it with
            // the chosen spec's price.
            tvPriceDialog.setText(getStringNumFormat(R.string.favouPrice, goodsDetail.getPriceRange()));
            TextView tvName = (TextView) window.findViewById(R.id.tvName);
            tvName.setText(goodsDetail.getName());
            tvTypeDialog = (TextView) window.findViewById(R.id.tvType);
            LinearLayout layAttrGroup = (LinearLayout) window.findViewById(R.id.layAttrGroup);
            for (int i = 0; i < goodsAttrTypes.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.goods_attrs_list, null);
                TextView tvAttrTypeName = (TextView) view.findViewById(R.id.tvAttrTypeName);
                tvAttrTypeName.setText(goodsAttrTypes.get(i).getAttrTypeName());
                GoodsAttrViewGroup goodsAttrViewGroup = (GoodsAttrViewGroup) view.findViewById(R.id.viewGroupGoodsAttr);
                int subAttrCount = goodsAttrTypes.get(i).getAttrs().size();
                // One label TextView per spec, with padding in raw pixels. Index j here matches
                // the index in the attrs list, and LableClickListener relies on that.
                TextView[] textViews = new TextView[subAttrCount];
                for (int j = 0; j < subAttrCount; j++) {
                    GoodsAttr goods = goodsAttrTypes.get(i).getAttrs().get(j);
                    TextView textView = new TextView(this);
                    textView.setPadding(25, 15, 25, 15);
                    textViews[j] = textView;
                    textViews[j].setBackgroundResource(R.drawable.selector_goods_attr_bg);
                    textViews[j].setTextColor(getResources().getColor(R.color.black));
                    textViews[j].setText(goods.getSpecText());
                    goodsAttrViewGroup.addView(textViews[j]);
                }
                // Each label is tagged with the whole sibling array so the click handler can
                // uncheck the others, and each listener carries the type index i.
                for (int j = 0; j < textViews.length; j++) {
                    textViews[j].setTag(textViews);
                    textViews[j].setOnClickListener(new LableClickListener(i));
                }
                layAttrGroup.addView(view);

            }
        }
        utDialogAnimation.show();
    }

    /**
     * An empty or null str formats the resource with the integer 0 instead, so a missing price
     * range shows as 0.
     */
    private String getStringNumFormat(int id, String str) {
        if (TextUtils.isEmpty(str)) {
            return getString(id, 0);
        }
        return getString(id, str);
    }

    protected void doWitchAction() {
        // Passes goods fields plus the first selected spec to order confirmation. Callers reach
        // this point only with selectAttrTypes filled, either by the default-spec path or after
        // attrVerify.
        if (action == 1) {
            // 前往订单确认
            Intent intentOrderConfirm = new Intent(this, OrderConfirmActivity.class);
            intentOrderConfirm.putExtra("goodsId", goodsDetail.getId());
            intentOrderConfirm.putExtra("goodsName", goodsDetail.getName());
            intentOrderConfirm.putExtra("categoryTitle", goodsDetail.getCategoryTitle());
            intentOrderConfirm.putExtra("goodsImgUrl", goodsDetail.getImgUrl());
            intentOrderConfirm.putExtra("isShop", goodsDetail.isIsShop());
            intentOrderConfirm.putExtra("notAllowedAmount", goodsDetail.getNotAllowedAmount());
            intentOrderConfirm.putExtra("minLimit", goodsDetail.getMinLimit());
            intentOrderConfirm.putExtra("maxLimit", goodsDetail.getMaxLimit());
            intentOrderConfirm.putExtra("maxLimit", goodsDetail.getMaxLimit());
            intentOrderConfirm.putExtra("isNianKa", isNianKa);//是年卡
            intentOrderConfirm.putExtra("goodsAttr", selectAttrTypes.get(0).getGoodsAttr());//规格
            startActivity(intentOrderConfirm);
        }
    }

    /**
     * Click handler for one spec type that gives single choice with deselect: tapping the checked
     * label unchecks it, and tapping another label checks it and unchecks the rest.
     */
    class LableClickListener implements View.OnClickListener {
        private int parentPosition;

        public LableClickListener(int position) {
            parentPosition = position;
        }

        @Override
        public void onClick(View v) {
            // The siblings come from the tag set in showSelectDialog, and the tapped label's index
            // picks the GoodsAttr at the same index. With labels A, B and C where B is checked,
            // tapping B leaves none checked, and tapping C checks only C.
            TextView[] textViews = (TextView[]) v.getTag();
            TextView tv = (TextView) v;
            for (int i = 0; i < textViews.length; i++) {
                if (tv.equals(textViews[i])) {

                    if (goodsAttrTypes.get(parentPosition).getAttrs().get(i).isChecked()) {
                        goodsAttrTypes.get(parentPosition).getAttrs().get(i).setChecked(false);
                        textViews[i].setSelected(false);
                    } else {
                        goodsAttrTypes.get(parentPosition).getAttrs().get(i).setChecked(true);
                        textViews[i].setSelected(true);
                    }
                } else {
                    goodsAttrTypes.get(parentPosition).getAttrs().get(i).setChecked(false);
                    textViews[i].setSelected(false);
                }
            }
            refreshSelectAttr();
        }
    }

    /**
     * 刷新用户选择的规格
     */
    protected void refreshSelectAttr() {
        // Rebuilt from scratch with one GoodsAttribute per spec type, holding its checked
        // GoodsAttr if there is one. The name joins checked spec texts, each followed by a space,
        // and the price comes from the last checked spec. For example, "Large" at 99 gives the
        // type text "Large " and price 99.
        selectAttrTypes.clear();
        String selectAttrName = "";
        String selectAttrPrice = "";
        for (GoodsAttrType attrType : goodsAttrTypes) {
            GoodsAttribute mAttrType = new GoodsAttribute();
            mAttrType.setGoodsAttrType(attrType);
            for (GoodsAttr goodsAttr : attrType.getAttrs()) {
                if (goodsAttr.isChecked()) {
                    mAttrType.setGoodsAttr(goodsAttr);
                    selectAttrName = selectAttrName + goodsAttr.getSpecText() + " ";
                    selectAttrPrice = goodsAttr.getPrice() + "";
                    //更改操作选择的规格
                }
            }
            selectAttrTypes.add(mAttrType);
        }
        // An empty price means nothing is checked. The list is then cleared so attrVerify fails,
        // and the texts fall back to the prompt and the price range.
        if (selectAttrTypes.size() > 0 && !TextUtils.isEmpty(selectAttrPrice)) {
            tvTypeDialog.setText(selectAttrName);
            tvPriceDialog.setText(getStringNumFormat(R.string.favouPrice, selectAttrPrice));
        } else {
            selectAttrTypes.clear();
            tvTypeDialog.setText("请选择");
            tvPriceDialog.setText(getStringNumFormat(R.string.favouPrice, goodsDetail.getPriceRange()));
        }

    }

    /**
     * 将内容包装成完整的HTML页面
     */
    private String formatHtmlStr(String htmlStr,String pxValue) {
        // Wraps the fragment in a full page with a utf-8 charset, a device-width non-scalable
        // viewport and a body font size of pxValue pixels; "15" gives font-size:15px.
        return "<html><head><meta charset='utf-8' /><meta name=\"viewport\" content=\"width=device-width,user-scalable=no\"/><title></title></head><body style=\"font-size:" + pxValue + "px;\">" +
                htmlStr +
                "</body></html>";
    }


    @Override
    protected void onDestroy() {
        // Teardown happens only when template 3 created a WebView.
        if (template3 != null) {
            // Detached from its parent first, so destroy runs on a WebView that is no longer in
            // the view tree.
            ViewParent parent = template3.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(template3);
            }

            // Loading is stopped and JavaScript turned off before history, content and child views
            // are cleared.
            template3.stopLoading();
            template3.getSettings().setJavaScriptEnabled(false);

            template3.clearHistory();

            template3.clearView();

            template3.removeAllViews();

            // Any Throwable from destroy is swallowed so super.onDestroy still runs.
            try {
                template3.destroy();
            } catch (Throwable ex) {

            }
        }

        super.onDestroy();
    }
}
