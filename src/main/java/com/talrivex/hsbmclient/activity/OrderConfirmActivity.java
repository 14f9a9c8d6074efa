/*
 * Confirms a single-goods order: it rebuilds a Goods from intent extras, shows the chosen spec,
 * price, quantity, delivery address and coupon, and submits the order. Network work goes through
 * runLoadThread with a message id (1000 address list, 1001 create order, 1002 coupon list, 1003
 * service cities), and loadData makes the call for that id. refresh handles the resulting Msg for
 * the same id and dismisses mDialog. The chosen address lives in the shared static
 * Appconfig.userAddress, and this screen re-reads it when create-address or select-address
 * broadcasts arrive. The coupon choice is the checked flag on items of mFilterDiscountsList, and
 * refreshDiscountsView recomputes the payable price from quantity, unit price and that coupon.
 * Buying runs the quantity check, a confirmation dialog, a service-city check for shop goods, and
 * finally order creation, which opens the payment screen.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.dialog.UTDialogAnimation;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.ValidateUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.CardCouponInfo;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.RegexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 确认订单界面
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "isNianKa" extra; it only decides whether the recommendation code row
     * (lay_commend_code) is shown in initData.
     */
    private boolean isNianKa;
    private View layAddress, layNoAddress, laySelectAddress;
    private View vBottom;
    private TextView tvReceiver, tvPhone, tvAddress, tvSex;
    private LinearLayout layDiscounts;
    private TextView tvDiscounts; // 使用优惠券
    private TextView tvDiscountsAlready; // 已优惠
    private TextView tvPayPrice;

    private TextView tvCategoryName, tvGoodsName, tvGoodsAttr, tvSellPrice;
    private EditText etLeaveMsg;

    private ImageView ivGoodsPic;
    private EditText etShopNum;
    private Button btnBuyNow;

    private Goods goodsDetail;
    private GoodsAttr goodsAttr;
    /**
     * Every coupon returned by request 1002, before filtering; it is cleared and refilled on each
     * successful response.
     */
    private List<CardCouponInfo> mDiscountsList = new ArrayList<>();
    /**
     * Coupons usable for this goods plus a trailing no-coupon entry; the dialog adapter holds this
     * same list instance, and the checked flag on its items is the current selection.
     */
    private List<CardCouponInfo> mFilterDiscountsList = new ArrayList<>();
    /**
     * Coupon picker, built lazily by showSelectDialog; while it is null a tap on layDiscounts
     * fetches coupons, and afterwards the same dialog is shown again without refetching.
     */
    private UTDialogAnimation utDialogAnimation;
    ListView lvDiscount;
    private OnlinePayAdapter mDiscountsAdapter;
    private LinearLayout lay_commend_code;
    private EditText et_commend_code;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // An intent with action "finish" closes the screen at once; goodsDetail stays null in that
        // branch, so initData also just calls finish instead of touching views that were never
        // inflated.
        String action = getIntent().getStringExtra("action");
        if (!TextUtils.isEmpty(action) && action.equals("finish")) {
            finish();
        } else {
            String goodsId = getIntent().getStringExtra("goodsId");
            String goodsName = getIntent().getStringExtra("goodsName");
            String categoryTitle = getIntent().getStringExtra("categoryTitle");
            String goodsImgUrl = getIntent().getStringExtra("goodsImgUrl");
            boolean isShop = getIntent().getBooleanExtra("isShop", false);
            String notAllowedAmount = getIntent().getStringExtra("notAllowedAmount");
            int minLimit = getIntent().getIntExtra("minLimit", 0);
            int maxLimit = getIntent().getIntExtra("maxLimit", 0);
            isNianKa = getIntent().getBooleanExtra("isNianKa", false);

            // Goods is rebuilt from separate extras; the min and max limits default to 0, and a
            // max of 0 means no upper limit in verifyBuyCountLimit.
            goodsDetail = new Goods();
            goodsDetail.setId(goodsId);
            goodsDetail.setName(goodsName);
            goodsDetail.setCategoryTitle(categoryTitle);
            goodsDetail.setImgUrl(goodsImgUrl);
            goodsDetail.setIsShop(isShop);
            goodsDetail.setNotAllowedAmount(notAllowedAmount);

            goodsDetail.setMinLimit(minLimit);
            goodsDetail.setMaxLimit(maxLimit);
            if (null == goodsDetail) {
                finish();
            } else {
                // goodsAttr must be set before the quantity field is first filled, because the
                // text watcher calls refreshDiscountsView, which multiplies by
                // goodsAttr.getPrice().
                goodsAttr = (GoodsAttr) getIntent().getSerializableExtra("goodsAttr");
                setContentView(R.layout.activity_order_confirm);
                mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarDarkFont(true, 0.2f).init();
                findViewById(R.id.tvNavBack).setOnClickListener(this);
                ((TextView) findViewById(R.id.tvNavTitle)).setText("确认订单");
                layAddress = findViewById(R.id.layAddress);
                layNoAddress = findViewById(R.id.layNoAddress);
                layNoAddress.setOnClickListener(this);

                laySelectAddress = findViewById(R.id.laySelectAddress);
                laySelectAddress.setOnClickListener(this);

                vBottom = findViewById(R.id.vBottom);
                tvReceiver = (TextView) findViewById(R.id.tvReceiver);
                tvPhone = (TextView) findViewById(R.id.tvPhone);
                tvAddress = (TextView) findViewById(R.id.tvAddress);
                tvSex = (TextView) findViewById(R.id.tvSex);

                layDiscounts = (LinearLayout) findViewById(R.id.layDiscounts);
                layDiscounts.setOnClickListener(this);
                tvDiscounts = (TextView) findViewById(R.id.tvDiscounts);
                tvDiscountsAlready = (TextView) findViewById(R.id.tvDiscountsAlready);
                tvPayPrice = (TextView) findViewById(R.id.tvPayPrice);

                tvCategoryName = (TextView) findViewById(R.id.tvCategoryName);
                tvGoodsName = (TextView) findViewById(R.id.tvGoodsName);
                tvGoodsAttr = (TextView) findViewById(R.id.tvGoodsAttr);
                tvSellPrice = (TextView) findViewById(R.id.tvSellPrice);

                ivGoodsPic = (ImageView) findViewById(R.id.ivGoodsPic);

                findViewById(R.id.btnMinus).setOnClickListener(this);
                findViewById(R.id.btnAdd).setOnClickListener(this);
                etShopNum = (EditText) findViewById(R.id.etShopNum);
                // Any edit that leaves the field empty or failing RegexUtils.isNum is replaced
                // with "1"; that setText re-enters this watcher with valid text, so the price is
                // also refreshed for the corrected value.
                etShopNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(etShopNum.getText()) || !RegexUtils.isNum(etShopNum.getText().toString().trim())) {
                            etShopNum.setText("1");

                            setEditViewCursorPosition(etShopNum);
                        }

                        // Recomputes the payable price for the new quantity and drops the selected
                        // coupon if the new total falls below its minimum.
                        refreshDiscountsView();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Setting the initial quantity fires the watcher above, so the price line is
                // filled before any coupon is loaded.
                etShopNum.setText("1");

                setEditViewCursorPosition(etShopNum);
                // Silent mode clamps the starting quantity into the goods limits, e.g. minLimit 3
                // turns the initial "1" into "3"; with the default limits of 0 the value stays 1.
                verifyBuyCountLimit(false);

                etLeaveMsg = (EditText) findViewById(R.id.etLeaveMsg);

                btnBuyNow = (Button) findViewById(R.id.btnBuyNow);
                btnBuyNow.setOnClickListener(this);

                // Touching the scroll area hides the keyboard for both inputs; returning false
                // leaves the touch to the scroll view so scrolling still works.
                findViewById(R.id.svContent).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        hideKeyboard(etShopNum, v);
                        hideKeyboard(etLeaveMsg, v);
                        return false;
                    }
                });

                lay_commend_code = (LinearLayout) findViewById(R.id.lay_commend_code);
                et_commend_code = (EditText) findViewById(R.id.et_commend_code);
            }
        }
    }

    // 验证购买数量限制
    private boolean verifyBuyCountLimit(boolean isShowToast) {
        // Returns true when the count breaks a rule (below the minimum, above a positive maximum,
        // or equal to an entry of the not-allowed list) and false when it passes or goodsDetail is
        // null; the buy button goes ahead only on false.
        boolean result = true;

        if (null != goodsDetail) {
            // Parsing relies on the text watcher keeping the field numeric.
            int buyCount = Integer.valueOf(etShopNum.getText().toString().trim());
            if (buyCount < goodsDetail.getMinLimit()) {
                // With isShowToast the method only reports the breach; without it (the initial
                // call) it rewrites the field to the limit, which re-triggers the watcher and the
                // price refresh.
                if (isShowToast) {
                    Toast.makeText(this, "限制该商品最小购买数量为：" + goodsDetail.getMinLimit(), Toast.LENGTH_SHORT).show();
                }

                if (!isShowToast) {
                    etShopNum.setText("" + goodsDetail.getMinLimit());
                    setEditViewCursorPosition(etShopNum);
                }

                return result;
            }

            // A maximum of 0 or less disables the upper check, e.g. max 5 with count 6 is a
            // breach, while max 0 with count 99 passes.
            if (goodsDetail.getMaxLimit() > 0 && buyCount > goodsDetail.getMaxLimit()) {
                if (isShowToast) {
                    Toast.makeText(this, "限制该商品最大购买数量为：" + goodsDetail.getMaxLimit(), Toast.LENGTH_SHORT).show();
                }

                if (!isShowToast) {
                    etShopNum.setText("" + goodsDetail.getMaxLimit());
                    setEditViewCursorPosition(etShopNum);
                }

                return result;
            }

            if (!TextUtils.isEmpty(goodsDetail.getNotAllowedAmount())) {
                // The not-allowed list is comma separated and each entry is parsed with
                // Integer.valueOf, so entries must be bare integers; e.g. "3,5" with count 5 is a
                // breach, and this rule has no silent correction.
                String[] notAllowedAmount = goodsDetail.getNotAllowedAmount().split(",");
                for (String notAllowedNumStr : notAllowedAmount) {
                    if (buyCount == Integer.valueOf(notAllowedNumStr)) {
                        if (isShowToast) {
                            Toast.makeText(this, "限制该商品不允许购买数量有：" + goodsDetail.getNotAllowedAmount(), Toast.LENGTH_SHORT).show();
                        }

                        return result;
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }

    // 把光标放在内容后面
    private void setEditViewCursorPosition(EditText editText) {
        // Moves the caret to the end of the text after a programmatic setText; applied only when
        // the text is Spannable, which an EditText's Editable is.
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void getMyAddress() {
        // A user who is not logged in is sent to the login page and no request is made; otherwise
        // the blocking dialog is shown and request 1000 fetches the address list.
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.show();
            runLoadThread(1000, null);
        }
    }

    private void getCouponList() {
        // Request 1002; its refresh filters the coupons and opens the picker.
        mDialog.show();
        runLoadThread(1002, null);
    }

    @Override
    protected void initData() {
        // goodsDetail is null only when initView took the "finish" branch.
        if (null == goodsDetail) {
            finish();
        } else {
            // Only shop goods fetch the address list here; other goods leave the address area as
            // laid out.
            if (goodsDetail.isIsShop()) {
                getMyAddress();
            }

            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(goodsDetail.getImgUrl()), ivGoodsPic,
                    false, -1);

            tvCategoryName.setText(goodsDetail.getCategoryTitle());

            tvGoodsName.setText(goodsDetail.getName());
            // Spec and price come from the serialized goodsAttr extra, which must be present.
            tvGoodsAttr.setText("规格： " + goodsAttr.getSpecText());

            tvSellPrice.setText(String.format(getString(R.string.sellPrice_service), goodsAttr.getPrice(),
                    goodsAttr.getUnitText()));

            if (isNianKa) {
                lay_commend_code.setVisibility(View.VISIBLE);
            } else {
                lay_commend_code.setVisibility(View.GONE);
            }

            // Listens for address creation or selection and for the payment success-back signal,
            // so this screen follows actions taken in screens it opened.
            IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_create_address");
            intentFilter.addAction("intent_filter_string_hsbmclient_select_address");
            intentFilter.addAction("intent_action_hsbmclient_order_pay_success_back");
            setBroadCastReceive(intentFilter, new OnReceiveListener() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("intent_filter_string_hsbmclient_create_address") ||
                            intent.getAction().equals("intent_filter_string_hsbmclient_select_address")) {
                        // After an address change the shared Appconfig.userAddress is shown
                        // directly if set; if it is null the list is fetched again so a default
                        // can be picked.
                        if (null == Appconfig.userAddress) {
                            getMyAddress();
                        } else {
                            showAddressInfo();
                        }
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_back")) {
                        back();
                    }
                }
            });
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // Runs the network call for a message id, and refresh receives the returned Msg under the
        // same id; an unknown id yields an empty Msg.
        Msg msg = new Msg();

        switch (messageId) {
            case 1000:
                msg = Network.getMyAddressList(this, new Preferences(this).getToken());
                break;
            case 1001:
                // "-1" means no coupon; otherwise the couponId of the checked entry in
                // mFilterDiscountsList is sent.
                String CouponId = "-1";
                if (getSelectCouponPosition() >= 0) {
                    CouponId = "" + mFilterDiscountsList.get(getSelectCouponPosition()).getCouponId();
                }

                // "-1" means no address, which is the case for non-shop goods when no address was
                // ever loaded.
                String addressId = "-1";
                if (null != Appconfig.userAddress) {
                    addressId = Appconfig.userAddress.getId();
                }
                msg = Network.createNewOrder(this, new Preferences(this).getToken(), CouponId,
                        etLeaveMsg.getText().toString().trim(), goodsDetail, goodsAttr,
                        etShopNum.getText().toString().trim(), addressId, et_commend_code.getText().toString().trim());
                break;
            case 1002:
                msg = Network.getMyCouponList(this, new Preferences(this).getToken(), 1, 0);
                break;
            case 1003:
                msg = Network.getServiceCity();
                break;
            default:
                break;
        }

        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        // mDialog is dismissed first for every response, success or failure.
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                // A failed or empty address response only shows a toast and leaves
                // Appconfig.userAddress unchanged.
                if (null != msg && msg.getSuccess() && msg.getData() != null) {
                    List<UserAddress> userAddressList = (List<UserAddress>) msg.getData();
                    showHideView(userAddressList);
                } else {
                    Toast.makeText(this, "获取地址失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                if (null != msg) {
                    if (msg.getSuccess()) {
                        // On success the data is the new order id; the payment screen is opened
                        // with it, the order-created broadcast is sent, and this screen finishes.
                        int orderId = (Integer) msg.getData();
                        Intent intent = new Intent(this, OrderPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);

                        sendBroadcast(new Intent("intent_action_hsbmclient_order_create_success"));

                        finish();
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "创建订单失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1002:
                // A failed coupon response is ignored without a toast, so the picker is not built
                // and the next tap on layDiscounts asks again.
                if (null != msg && msg.getSuccess() && msg.getData() != null) {
                    List<CardCouponInfo> tempList = (List<CardCouponInfo>) msg.getData();
                    mDiscountsList.clear();
                    mDiscountsList.addAll(tempList);

                    toFilterCouponList();
                }
                break;
            case 1003:
                if (null != msg) {
                    if (msg.getSuccess()) {
                        // Commas are removed from each service city before comparing it with the
                        // address field of Appconfig.userAddress, so a city "A,B" matches an
                        // address "AB"; this runs only for shop goods, which require an address
                        // before buying.
                        String[] serviceCitys = (String[]) msg.getData();
                        boolean isCanReserve = false;
                        for (int i = 0; i < serviceCitys.length; i++) {
                            String city = serviceCitys[i];
                            city = city.replace(",", "");
                            if (city.equals(Appconfig.userAddress.getAddress())) {
                                isCanReserve = true;
                                break;
                            }
                        }

                        if (isCanReserve) {
                            createNewOrder();
                        } else {
                            Toast.makeText(this, "当前选择的地址未开通服务，请更换地址", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "创建订单失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    // 筛选一下优惠券
    private void toFilterCouponList() {
        // Keeps coupons that are available and enabled: type 1 applies to any goods, type 2 only
        // when its comma-separated goodsId list contains this goods id, and other types are
        // dropped.
        mFilterDiscountsList.clear();
        for (int i = 0; i < mDiscountsList.size(); i++) {
            CardCouponInfo cardCouponInfo = mDiscountsList.get(i);
            if (cardCouponInfo.isIsAvailable() && cardCouponInfo.isEnabled()) {
                if (cardCouponInfo.getTypes() == 1) {
                    mFilterDiscountsList.add(cardCouponInfo);
                } else if (cardCouponInfo.getTypes() == 2) {
                    // Spaces around commas are ignored, e.g. "12, 34 ,56" splits into 12, 34 and
                    // 56, so goods id "34" matches.
                    if (!TextUtils.isEmpty(cardCouponInfo.getGoodsId()) && Arrays.asList(cardCouponInfo.getGoodsId().trim().split("\\s*,\\s*")).contains(goodsDetail.getId())) {
                        mFilterDiscountsList.add(cardCouponInfo);
                    }
                }
            }
        }

        // When at least one coupon qualifies, a zero-value "不使用" entry is appended last so the
        // user can clear the choice.
        if (mFilterDiscountsList.size() > 0) {
            CardCouponInfo cardCouponInfo = new CardCouponInfo();
            cardCouponInfo.setId("-1");
            cardCouponInfo.setTitle("不使用");
            cardCouponInfo.setRMB(0);

            mFilterDiscountsList.add(cardCouponInfo);

            showSelectDialog();
        } else {
            // With nothing usable the dialog is never created, so utDialogAnimation stays null and
            // the next tap fetches again.
            Toast.makeText(this, "没有可用的优惠券", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An already chosen Appconfig.userAddress is kept; otherwise the address marked default is
     * taken, or the first one when none is marked. An empty list clears the shared address and
     * shows the add-address prompt.
     */
    private void showHideView(List<UserAddress> userAddressList) {
        if (userAddressList.size() > 0) {
            if (null == Appconfig.userAddress) {
                for (int i = 0; i < userAddressList.size(); i++) {
                    if (userAddressList.get(i).isIsDefault()) {
                        Appconfig.userAddress = userAddressList.get(i);
                        break;
                    }
                }

                if (null == Appconfig.userAddress) {
                    Appconfig.userAddress = userAddressList.get(0);
                }
            }

            showAddressInfo();
        } else {
            Appconfig.userAddress = null;
            layNoAddress.setVisibility(View.VISIBLE);
        }

        // The address block and bottom bar are revealed whenever the address request succeeds,
        // whatever the list holds.
        layAddress.setVisibility(View.VISIBLE);
        vBottom.setVisibility(View.VISIBLE);
    }

    // 显示收货地址信息
    private void showAddressInfo() {
        // Requires Appconfig.userAddress to be non-null; both callers ensure this first.
        layNoAddress.setVisibility(View.GONE);

        UserAddress address = Appconfig.userAddress;

        String id = address.getId();
        String name = address.getContact();
        String phone = address.getPhone();
        // The address line joins region, community, house number, room type and size with a
        // square-metre suffix.
        String userAddress = address.getAddress() + address.getCommunity() + address.getHouseNumber() + address.getRoomTypeName() + address.getSize() +"㎡";
        String sex = address.getSex();

        tvReceiver.setText(TextUtils.isEmpty(name) ? "用户名" : name);
        tvPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
        tvAddress.setText(TextUtils.isEmpty(userAddress) ? "地址" : userAddress);
        // The address id is kept as the view's tag.
        tvAddress.setTag(TextUtils.isEmpty(id) ? "" : id);
        tvSex.setText(TextUtils.isEmpty(sex) ? "" : sex);
    }

    private void getServiceCity() {
        // The dialog is made non-cancelable while the service check runs; its refresh either
        // creates the order or asks for another address.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1003, null);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;

            case R.id.layNoAddress:
                Intent intent = new Intent(this, CreateAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.laySelectAddress:
                Intent intent1 = new Intent(this, UserAddressActivity.class);
                startActivity(intent1);
                break;

            case R.id.btnMinus:
                // Minus never goes below 1; the new text fires the watcher, which refreshes the
                // price.
                int nums = Integer.valueOf(etShopNum.getText().toString().trim()) - 1;
                if (nums < 1) {
                    nums = 1;
                }

                etShopNum.setText("" + nums);

                setEditViewCursorPosition(etShopNum);
                break;
            case R.id.btnAdd:
                // Plus sets no ceiling here; min, max and not-allowed amounts are checked only
                // when buying.
                nums = Integer.valueOf(etShopNum.getText().toString().trim()) + 1;

                etShopNum.setText("" + nums);

                setEditViewCursorPosition(etShopNum);
                break;

            case R.id.layDiscounts:
                if (null == utDialogAnimation) {
                    getCouponList();
                } else {
                    utDialogAnimation.show();
                }
                break;

            case R.id.btnBuyNow:
                // Shop goods cannot be bought without an address. Otherwise a passing quantity
                // check (false) leads to a confirmation dialog, and a breach only shows its toast.
                if (goodsDetail.isIsShop() && null == Appconfig.userAddress) {
                    Toast.makeText(this, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (!verifyBuyCountLimit(true)) {
                        new MaterialDialog.Builder(this).title("友情提示").content(getResources().getString(R.string
                                .order_submit_pre_tip))
                                .positiveText("继续下单")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Shop goods first verify that the address city is served
                                        // (request 1003); other goods create the order straight
                                        // away.
                                        if (goodsDetail.isIsShop()) {
                                            getServiceCity();
                                        } else {
                                            createNewOrder();
                                        }
                                    }
                                })
                                .negativeText("暂不下单")
                                .show();
                    }
                }
                break;
            default:
                break;
        }
    }

    // 推荐码非空时须为合法手机号
    private void createNewOrder() {
        // Needs both a login and a loaded Appconfig.userInfo, otherwise it goes to login; an empty
        // recommendation code submits directly, while a filled but malformed one stops with a
        // toast.
        if (UserTokenUtil.isLogin(this) && Appconfig.userInfo != null) {
            String commendCode = et_commend_code.getText().toString().trim();
            if (!TextUtils.isEmpty(commendCode)) {
                if (ValidateUtil.isMobileNO(commendCode)) {
                    mDialog.setCancelable(false);
                    mDialog.show();
                    // Request 1001 reads the coupon, message, quantity, address and code at call
                    // time in loadData.
                    runLoadThread(1001, null);
                } else {
                    Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                }
            } else {
                mDialog.setCancelable(false);
                mDialog.show();
                runLoadThread(1001, null);
            }
        } else {
            UserTokenUtil.gotoLoginPage(this);
        }
    }


    private void showSelectDialog() {
        // Built once; the list adapter wraps mFilterDiscountsList itself, so changes to that list
        // show after notifyDataSetChanged.
        if (null == utDialogAnimation) {
            utDialogAnimation = new UTDialogAnimation(this, R.style.myDialog);
            utDialogAnimation.setProperty(R.layout.dialog_select_discounts, 0, 0);
            Window window = utDialogAnimation.getWindow();

            // Confirm only closes the dialog; the selection was already applied when an item was
            // tapped.
            window.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utDialogAnimation.dismiss();
                }
            });

            lvDiscount = (ListView) window.findViewById(R.id.lvDiscount);
            mDiscountsAdapter = new OnlinePayAdapter(mFilterDiscountsList);
            lvDiscount.setAdapter(mDiscountsAdapter);

            lvDiscount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The coupon is applied only if quantity times unit price reaches its minimum,
                    // e.g. 2 × 50 = 100 cannot use a coupon needing 120. On success all flags are
                    // cleared and only this one is checked, keeping a single selection.
                    CardCouponInfo curCardCouponInfo = mFilterDiscountsList.get(position);

                    int count = Integer.valueOf(etShopNum.getText().toString());
                    double curTotalPrice = count * goodsAttr.getPrice();
                    if (curTotalPrice < curCardCouponInfo.getMinRMB()) {
                        Toast.makeText(OrderConfirmActivity.this, "订单价格满" + curCardCouponInfo.getMinRMB() + "才能使用该优惠券", Toast
                                .LENGTH_SHORT).show();
                    } else {
                        for (int i = 0; i < mFilterDiscountsList.size(); i++) {
                            mFilterDiscountsList.get(i).setChecked(false);
                        }

                        curCardCouponInfo.setChecked(true);
                        mDiscountsAdapter.notifyDataSetChanged();

                        refreshDiscountsView();
                    }

                    // The dialog closes 200 ms after any tap, whether the coupon was accepted or
                    // rejected.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            utDialogAnimation.dismiss();
                        }
                    }, 200);
                }
            });
        }

        utDialogAnimation.show();
    }

    private void refreshDiscountsView() {
        // Payable price is quantity × unit price minus the chosen coupon's RMB; with no choice, or
        // a total under the coupon's minimum, a blank zero-value coupon is used and the old choice
        // is unchecked.
        int count = Integer.valueOf(etShopNum.getText().toString());
        double curTotalPrice = count * goodsAttr.getPrice();
        CardCouponInfo cardCouponInfo;

        if (mFilterDiscountsList.size() <= 0 || getSelectCouponPosition() < 0) {
            cardCouponInfo = new CardCouponInfo();
            cardCouponInfo.setTitle("");
            cardCouponInfo.setRMB(0);
        } else {
            cardCouponInfo = mFilterDiscountsList.get(getSelectCouponPosition());
            if (curTotalPrice < cardCouponInfo.getMinRMB()) {
                cardCouponInfo.setChecked(false);
                cardCouponInfo = new CardCouponInfo();
                cardCouponInfo.setTitle("");
                cardCouponInfo.setRMB(0);
            }
        }

        // Example: unit price 50, quantity 2, coupon RMB 10 with minimum 80 shows ￥90.0, since the
        // double total is concatenated as-is.
        int disCounts = cardCouponInfo.getRMB();
        tvDiscounts.setText(cardCouponInfo.getTitle());

        tvDiscountsAlready.setText("" + disCounts);

        if (goodsAttr == null) {
            tvPayPrice.setText("￥" + (curTotalPrice - disCounts));
        } else {
            tvPayPrice.setText("￥" + (curTotalPrice - disCounts));
        }
    }

    /**
     * Index of the first checked coupon, or -1 when none is checked or the list is empty; the item
     * click keeps at most one checked.
     */
    private int getSelectCouponPosition() {
        for (int i = 0; i < mFilterDiscountsList.size(); i++) {
            if (mFilterDiscountsList.get(i).isChecked()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Lists coupons in the picker by reusing the pay-type row layout, showing only the title and
     * the check mark.
     */
    class OnlinePayAdapter extends BaseAdapter {
        List<CardCouponInfo> mList;

        public OnlinePayAdapter(List<CardCouponInfo> mList) {
            super();
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are unused; the click handler reads the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through a ViewHolder kept in the view's tag, so findViewById runs
            // only when a row is first inflated.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(OrderConfirmActivity.this).inflate(R.layout
                        .order_online_paytype_item, null);

                holder.ivPayType = (ImageView) convertView.findViewById(R.id.ivPayType);
                holder.tvPayName = (TextView) convertView.findViewById(R.id.tvPayName);
                holder.tvPayTitle = (TextView) convertView.findViewById(R.id.tvPayTitle);
                holder.ivIsCheck = (ImageView) convertView.findViewById(R.id.ivIsCheck);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CardCouponInfo storeGoods = mList.get(position);

            holder.tvPayName.setText(storeGoods.getTitle());
            // Vertical padding of 8 dp is converted to pixels on every bind.
            holder.tvPayName.setPadding(0, DensityUtil.dip2px(OrderConfirmActivity.this, 8), 0, DensityUtil.dip2px
                    (OrderConfirmActivity.this, 8));
            // The subtitle and icon slots of the reused layout are hidden.
            holder.tvPayTitle.setVisibility(View.GONE);
            holder.ivPayType.setVisibility(View.GONE);

            if (storeGoods.isChecked()) {
                holder.ivIsCheck.setImageResource(R.drawable.img_group_selected);
            } else {
                holder.ivIsCheck.setImageResource(R.drawable.img_group_unselected);
            }

            return convertView;
        }

    }

    /**
     * Caches the four views of a coupon row for OnlinePayAdapter.
     */
    private class ViewHolder {

        private ImageView ivIsCheck;
        public TextView tvPayName;
        public TextView tvPayTitle;
        private ImageView ivPayType;

    }
}
