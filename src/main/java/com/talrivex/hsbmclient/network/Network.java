/*
 * Static client for the app's HTTP JSON API. Each public method builds a key-value parameter map,
 * which usually carries the user token, and often a JSON body. It then calls HttpUtil with a GET
 * or POST to a fixed endpoint and folds the reply's Success, Message, Code and Value fields into a
 * new Msg. On success the payload is parsed into entity lists or objects in Msg.data, and extras
 * such as totals, serial numbers or a first-login flag go into Msg.result. When Code equals
 * Constant.ResponseCode_negative_1, many methods pass the server message to
 * UserTokenUtil.userInfoFailure. Only updateAppLog and downloadFile start their own threads; every
 * other method sends its request on the calling thread. Shared state is the static WEEK table read
 * by paramJiaMi and Appconfig.userInfo, which getMemberDetail overwrites.
 */
package com.talrivex.hsbmclient.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.util.HttpUtil;
import com.talrivex.hsbmclient.util.TelePhoneUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.entity.BalanceLog;
import com.talrivex.projectlib.entity.CardCouponInfo;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.entity.HsbmAboutInfo;
import com.talrivex.projectlib.entity.IndexModuleInfo;
import com.talrivex.projectlib.entity.MessageBox;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.MyFollowInfo;
import com.talrivex.projectlib.entity.MyPointInfo;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.entity.ReChargeDiscount;
import com.talrivex.projectlib.entity.RenewalInfo;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.FileUtil;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网路请求
 */

public class Network {

    // 用于生成sign的星期名称，下标对应 DAY_OF_WEEK - 1
    public static String[] WEEK = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Fire-and-forget logging. The request runs on a new thread, so the call returns at once. The
     * reply from HttpUtil is discarded, and no failure ever reaches the caller.
     */
    public static void updateAppLog(final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("content", content);
                // joParam gets no fields, so the body is always the empty object "{}". The log
                // text travels only in the key-value map.
                JSONObject joParam = new JSONObject();
                HttpUtil.connectByPostKeyValue("http://api.service.example/Home/Applog", params, joParam.toString());
            }
        }).start();
    }

    /**
     * Asks the ad list for a single entry (page 1, size 1, filter AppType 1) and returns its image
     * URL as text in Msg.result. The outer catch swallows any exception, including a missing
     * Success, Message or Code field. In that case the Msg is returned with whatever was set
     * before the failure.
     */
    public static Msg getAddImage(String token) {
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            JSONObject joParam = new JSONObject();
            try {
                joParam.put("page", 1);
                joParam.put("size", 1);
                JSONObject subParam = new JSONObject();
                subParam.put("AppType", 1);
                joParam.put("parameter", subParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String result = HttpUtil.connectByPostKeyValue("http://api.service.example/AppAd/GetList", params, joParam.toString());
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                // On Android, JSONObject.getString turns a JSON boolean into the text "true" or
                // "false". Both a boolean and a string in any letter case therefore pass this
                // comparison.
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                // Code is read unconditionally here. A reply without it throws JSONException
                // before Value is looked at, so result stays unset.
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    // Starts empty, so a successful reply with an empty Value array yields "" as
                    // the result.
                    String adImgUrl = "";
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    // Each pass overwrites adImgUrl, so with several entries the last ImgUrl wins.
                    // The request's size of 1 asks the server for one entry.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        adImgUrl = jsonArray.getJSONObject(i).getString("ImgUrl");
                    }
                    msg.setResult(adImgUrl);
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public static Msg getVerificationCode(Context context, String phone) {
        // Unlike most calls here, this GET also carries the signed header map from paramJiaMi
        // (timespan, uuid, sign), which is why a Context is needed. Only Success and Message are
        // copied into the Msg; no data, result or code is set. Any exception is swallowed.
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            // paramJiaMi is evaluated as the argument of this call, so each request gets a fresh
            // timestamp and sign.
            String result = HttpUtil.connectByGet("http://api.service.example/Home/GetSmsVerifyCode", params, paramJiaMi(context));
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 获取header需要的参数
     *
     * @param context
     * @return
     */
    public static Map<String, String> paramJiaMi(Context context) {
        // 获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        // 当前时间的毫秒数
        String timeSpan = calendar.getTimeInMillis() + "";

        // Builds the three header values used by the verification-code requests. The sign is the
        // upper-cased StringUtil.stringToMD5 of the reversed text timeSpan + uniqueCode + weekday
        // name. Example: timeSpan "123", uniqueCode "abc" and weekday "Tuesday" join to
        // "123abcTuesday". That reverses to "yadseuTcba321", which is then hashed.
        String uniqueCode = TelePhoneUtil.getDeviceUniqueCode(context);
        // The calendar moves one day forward only after timeSpan was captured. The header
        // timestamp is therefore the current instant, while the weekday used in the sign is
        // tomorrow's. Example: on a Monday, DAY_OF_WEEK becomes 3, which selects WEEK[2],
        // "Tuesday".
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        // week的值，1代表星期天，2~7代表星期一~星期六
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK already lies in 1..7. The two clamps keep week - 1 a valid index
        // into the seven-entry WEEK array whatever the value.
        if (week < 1) {
            week = 1;
        }
        if (week > 7) {
            week = 7;
        }
        String weekStr = WEEK[week - 1];
        // 得到sign
        StringBuffer stringBuffer = new StringBuffer(timeSpan);
        stringBuffer.append(uniqueCode);
        stringBuffer.append(weekStr);
        // reverse() reverses stringBuffer in place and returns that same buffer, so signReverse
        // and stringBuffer are one object holding the reversed text.
        StringBuffer signReverse = stringBuffer.reverse();
        String signMD5 = StringUtil.stringToMD5(signReverse.toString());
        // The header carries the upper-case form of the digest text, not the raw output of
        // stringToMD5.
        String sign = signMD5.toUpperCase();

        // A new map on every call, holding exactly the keys timespan, uuid and sign. The caller
        // can pass it on without sharing state with other requests.
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("timespan", timeSpan);
        headerParams.put("uuid", uniqueCode);
        headerParams.put("sign", sign);
        return headerParams;
    }

    /**
     * 获取修改手机验证码
     *
     * @param phone
     * @return
     */
    public static Msg getVerificationCodeForUpdateMobile(Context context, String phone) {
        // Same flow as getVerificationCode, including the signed headers, but against the
        // mobile-change endpoint. The Msg holds only Success and Message, and any failure is
        // swallowed.
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            String result = HttpUtil.connectByGet("http://api.service.example/Home/GetVerifyCodeForUpdateMobile", params, paramJiaMi(context));
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 效验验证码
     *
     * @param phone
     * @param code
     * @return
     */
    public static Msg checkVerifyCode(String phone, String code) {
        // Posts mobile and code as key-value params with an empty JSON body. Only on success is
        // Value copied, as text, into Msg.result. A null or whitespace-only reply skips parsing
        // and returns the Msg as constructed.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Home/CheckSmsVerfiyCode", params, new JSONObject().toString());
        Msg msg = new Msg();
        // trim() also rejects whitespace-only replies. TextUtils.isEmpty, used by the methods with
        // an outer try, would pass those on to the JSON parser.
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                // The "True" literal is compared ignoring case, so it accepts the same replies as
                // the "true" checks elsewhere.
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("True"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    String value = rootObject.getString("Value");
                    msg.setResult(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 客户端重置登录密码
     *
     * @param userToken
     * @return
     */
    public static Msg updatePassLogin(Context context, String userToken, String newpass, String code) {
        // Sends token, new password and verification code as params with an empty body. Only
        // Success and Message are read. Code is not checked, so an expired token shows up here
        // only as Success false and never reaches userInfoFailure.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("newPass", newpass);
        params.put("code", code);
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Users/UpdateLoginPass", params, new JSONObject().toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("True"));
                msg.setMsg(rootObject.getString("Message"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 客户端重置支付密码
     *
     * @param userToken
     * @return
     */
    public static Msg updatePassPay(Context context, String userToken, String newpass, String code) {
        // Same request shape as updatePassLogin, posted to the member pay-password endpoint. The
        // reply is reduced to Success and Message.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("newPass", newpass);
        params.put("code", code);
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Member/ModifyPayPass", params, new JSONObject().toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("True"));
                msg.setMsg(rootObject.getString("Message"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 使用接口上传信鸽token
     *
     * @return
     */
    public static Msg bindXgTokenToService(String xgToken) {
        // Registers xgToken with the server as DeviceToken in the JSON body. The param map stays
        // empty, so no user token goes with it. Any exception, such as a non-JSON reply, is
        // swallowed.
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject joParam = new JSONObject();
            try {
                joParam.put("DeviceToken", xgToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String result = HttpUtil.connectByPostKeyValue("http://api.service.example/PushDeviceInfo/Add", params, joParam.toString());
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 登陆
     *
     * @param context
     * @param phone
     * @param password
     * @param isSmsCode
     * @return
     */
    public static Msg login(final Context context, String phone, String password, boolean isSmsCode, String xgToken) {
        // Logs in by mobile plus either a password or an SMS code, as chosen by isSmsCode. On
        // success Msg.data is Object[]{token, user}. Msg.result is set to "true" only on a first
        // login; otherwise it stays as the Msg was constructed.
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("userType", "3");
            params.put("mobile", phone);
            params.put("value", password);
            // The boolean becomes the text "true" or "false", which is how the server is told
            // whether value is an SMS code or a password.
            params.put("isSmsCode", isSmsCode + "");
            // Concatenating with "" turns a null xgToken into the text "null", so the key is
            // always present with some value.
            params.put("deviceToken", xgToken + "");

            // A null body is passed, unlike the "{}" used by most other POSTs here. Every login
            // input travels in the param map.
            String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Home/AppLogin", params, null);
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                // In this reply Code is optional and is copied only when present.
                if (rootObject.has("Code")) {
                    msg.setCode(rootObject.getString("Code"));
                }
                if (msg.getSuccess()) {
                    JSONObject resultJson = rootObject.getJSONObject("Value");
                    String token = resultJson.getString("Token");
                    // IsFirstLogin is read as text and compared ignoring case, so a JSON boolean
                    // and a string both work.
                    boolean isFirstLogin = resultJson.getString("IsFirstLogin").equalsIgnoreCase("true") ? true : false;

                    // The user record sits one level deeper, in Value.Value, next to Token and
                    // IsFirstLogin in the outer Value.
                    User user = User.objectFromData(resultJson.getJSONObject("Value").toString());

                    Object[] objects = new Object[]{token, user};
                    msg.setData(objects);
                    if (isFirstLogin) {
                        msg.setResult("true");
                    }
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 获取个人资料
     *
     * @param userToken
     * @return
     */
    public static Msg getMemberDetail(Context context, String userToken, String userId) {
        // Fetches a member by id. On success the parsed User is stored in the static
        // Appconfig.userInfo, and Msg.data is left unset, so callers read the user from that
        // field. A reply without Code throws inside the try and is only logged.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        // Concatenation turns a null userId into the text "null".
        params.put("id", userId + "");

        String result = HttpUtil.connectByGet("http://api.service.example/Member/GetById", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject resultJson = rootObject.getJSONObject("Value");
                    User user = User.objectFromData(resultJson.toString());
                    // Overwrites the shared user object. A failed call leaves the previous value
                    // there untouched.
                    Appconfig.userInfo = user;
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 首页轮播图
     */
    public static Msg getSlide() {
        // Loads the first page of up to 20 slides as a List<News> in Msg.data. No token is sent
        // and no Code is read. On any parse failure the list is not set.
        Map<String, String> params = new HashMap<>();
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", 1);
            joParam.put("size", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Slide/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    // The list handed back is a new ArrayList filled from News.arrayFromData,
                    // created here for this Msg.
                    List<News> newsList = new ArrayList<News>();
                    newsList.addAll(News.arrayFromData(jsonArray.toString()));
                    msg.setData(newsList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取分类的列表
     *
     * @param isShowAll 是否含有全部选项
     * @param parentId
     * @return
     */
    public static Msg getCategory(boolean isShowAll, String parentId) {
        // Fetches categories, optionally under a parent. The body names page 1 but no size. With
        // isShowAll, the reply's All entry is appended after the items.
        Map<String, String> params = new HashMap<>();
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", 1);
            // A null or empty parentId leaves out the whole parameter object rather than sending
            // an empty ParentId.
            if (!TextUtils.isEmpty(parentId)) {
                JSONObject subParam = new JSONObject();
                subParam.put("ParentId", parentId);
                joParam.put("parameter", subParam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Category/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    // In this reply Value is an object: Items holds the category array and All the
                    // extra "all" entry.
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    JSONArray jsonArray = jsonObject.getJSONArray("Items");

                    // 指定了父分类时最多取9个
                    int maxSize;
                    // Cap rule: with no parent every item is kept, and with a parent at most 9.
                    // Example: 12 items with parentId "5" give 9 entries, 12 items with no
                    // parentId give 12, and 4 items with a parent give 4.
                    if (TextUtils.isEmpty(parentId)) {
                        maxSize = jsonArray.length();
                    } else if (jsonArray.length() > 9) {
                        maxSize = 9;
                    } else {
                        maxSize = jsonArray.length();
                    }
                    List<News> newsList = new ArrayList<>();
                    for (int i = 0; i < maxSize; i++) {
                        newsList.add(News.objectFromData(jsonArray.getJSONObject(i).toString()));
                    }
                    if (isShowAll) {
                        // If All is absent, getJSONObject throws. The catch below logs it, and the
                        // Msg then has Success and Message but no data, because setData comes
                        // after this point.
                        JSONObject jsonObjectLaster = jsonObject.getJSONObject("All");
                        if (jsonObjectLaster != null) {
                            newsList.add(News.objectFromData(jsonObjectLaster.toString()));
                        }
                    }
                    msg.setData(newsList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取首页整个数据
     *
     * @return
     */
    public static Msg getIndexData() {
        // GETs the home-page module bundle with no parameters. The whole Value object is parsed
        // into one IndexModuleInfo in Msg.data.
        Map<String, String> params = new HashMap<>();

        String result = HttpUtil.connectByGet("http://api.service.example/AppHome/GetModule", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    IndexModuleInfo indexModuleInfo = IndexModuleInfo.objectFromData(jsonObject.toString());
                    msg.setData(indexModuleInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取商品列表
     *
     * @return
     */
    public static Msg getGoodsListById(Context context, String token, String id, int pageIndex) {
        // Pages through the goods of one category, 20 per page, with pageIndex sent as the page
        // number. The token goes in the params, but Code is not read, so token expiry is not
        // routed to userInfoFailure here.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", 20);
            JSONObject subParam = new JSONObject();
            // Integer.valueOf throws NumberFormatException for a non-numeric or null id. Only
            // JSONException is caught around it, so that exception leaves this method and reaches
            // the caller.
            int categoryId = Integer.valueOf(id);
            subParam.put("CategoryId", categoryId);
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Goods/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<Goods> list = new ArrayList<>();
                    list.addAll(Goods.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 搜索商品
     *
     * @return
     */
    public static Msg searchGoodsList(Context context, String token, String keyStr, boolean isShop, int pageIndex) {
        // Searches goods by keyword, 20 per page. isShop goes into the filter as the JSON boolean
        // IsShop. On success the matches come back as a List<Goods> in Msg.data; Code is not
        // examined.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", 20);
            JSONObject subParam = new JSONObject();
            subParam.put("key", keyStr);
            subParam.put("IsShop", isShop);
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Goods/Search", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<Goods> list = new ArrayList<>();
                    list.addAll(Goods.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取商品的详情
     *
     * @param userToken
     * @param goodsId
     * @return
     */
    public static Msg getGoodsDetail(Context context, String userToken, String goodsId) {
        // GETs one goods record by id and parses Value into a single Goods in Msg.data. Code is
        // not read, so there is no token-failure handling.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("id", goodsId);

        String result = HttpUtil.connectByGet("http://api.service.example//Goods/GetById", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    Goods goods = Goods.objectFromData(jsonObject.toString());
                    msg.setData(goods);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 判断商品是否被关注
     *
     * @param userToken
     * @param goodsId
     * @return
     */
    public static Msg checkFollowByGoodsId(Context context, String userToken, Integer goodsId) {
        // Asks whether the user follows goodsId. On success Msg.data holds a Boolean taken from
        // Value. Concatenation sends a null goodsId as the text "null".
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("goodsId", "" + goodsId);

        String result = HttpUtil.connectByGet("http://api.service.example/MyFollow/CheckFollow", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    // getBoolean accepts a JSON boolean or the strings "true" and "false" in any
                    // case. Anything else throws and is logged, leaving data unset.
                    boolean isFollow = rootObject.getBoolean("Value");
                    msg.setData(isFollow);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 优惠卷列表
     *
     * @param userToken
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static Msg getCouponList(Context context, String userToken, int pageIndex, int pageSize) {
        // Pages through coupons with a caller-chosen page and size and returns a
        // List<CardCouponInfo>. Its reply handling matches getMyCouponList; only the endpoint
        // differs.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Coupon/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                // Code is read with getString, so a reply without Code throws and skips the Value
                // parsing. When Code equals ResponseCode_negative_1, the token failure handler
                // runs instead of parsing.
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<CardCouponInfo> list = new ArrayList<>();
                    list.addAll(CardCouponInfo.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 我的优惠卷列表
     *
     * @param context
     * @param userToken
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static Msg getMyCouponList(Context context, String userToken, int pageIndex, int pageSize) {
        // Same request body and parsing as getCouponList, but against the member's own coupon
        // endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Member/GetMyCoupon", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<CardCouponInfo> list = new ArrayList<>();
                    list.addAll(CardCouponInfo.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 领取优惠卷
     *
     * @param userToken
     * @param couponId
     * @return
     */
    public static Msg receiveCoupon(Context context, String userToken, String couponId) {
        // Claims couponId for the user by GET. A success has no payload, so callers act on the
        // flags and Message alone.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("couponId", couponId);

        String result = HttpUtil.connectByGet("http://api.service.example/Coupon/ReceiveCoupon", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                // Nothing is parsed on success. The empty branch makes the else-if run only for
                // failed replies.
                if (msg.getSuccess()) {

                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取充值优惠列表
     *
     * @param userToken
     * @return
     */
    public static Msg getRechargeList(Context context, String userToken) {
        // Loads the recharge discount tiers in one request of up to 60 entries (page 1, size 60)
        // as a List<ReChargeDiscount>.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", 1);
            joParam.put("size", 60);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//RechargeDiscount/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<ReChargeDiscount> list = new ArrayList<>();
                    list.addAll(ReChargeDiscount.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取商品的规格
     *
     * @return
     */
    public static Msg getGoodsSpecList(String goodsId) {
        // Lists the specs of one goods item. The filter key is the lowercase goodsId, and no page
        // or size is sent. There is no token or Code handling.
        Map<String, String> params = new HashMap<>();
        JSONObject joParam = new JSONObject();
        try {
            JSONObject subParam = new JSONObject();
            subParam.put("goodsId", goodsId);
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//GoodsSpec/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<GoodsAttr> list = new ArrayList<>();
                    list.addAll(GoodsAttr.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取商品的评论
     *
     * @return type:  0通过 评论列表  1通过 再次来评论 2通过 有评论图片列表
     */
    public static Msg getGoodsCommentList(String token, String goodsId, int type, int pageIndex, int pageSize) {
        // Pages the comments on a goods item. type picks the endpoint, and the body is the same
        // for all three. On success Msg.data is the List<Comment> and Msg.result is the Total
        // count as text.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", pageSize);
            JSONObject subParam = new JSONObject();
            subParam.put("GoodsId", goodsId);
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Endpoint choice: type 1 goes to GetAgainAppraisal, type 2 to GetAppraisalByImg, and 0 or
        // any other value falls back to GetList.
        String requestStr = "GoodsAppraisal/GetList";
        if (type == 1) {
            requestStr = "GoodsAppraisal/GetAgainAppraisal";
        } else if (type == 2) {
            requestStr = "GoodsAppraisal/GetAppraisalByImg";
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/" + requestStr, params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<Comment> list = new ArrayList<>();
                    list.addAll(Comment.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                    // Total is read as an int and turned back into text, so a Total of 35 becomes
                    // the result "35". A non-numeric Total throws after data was already set,
                    // leaving only result unset.
                    int totalCount = rootObject.getInt("Total");
                    msg.setResult("" + totalCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 我的评论列表
     *
     * @param userToken
     * @return
     */
    public static Msg getMyCommentList(Context context, String userToken, int pageIndex, int pageSize) {
        // Pages the user's own comments. Total is copied straight as text, so 35 in the reply
        // becomes "35" in Msg.result. Code ResponseCode_negative_1 triggers the token failure
        // handler.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//GoodsAppraisal/GetMyAppreaise", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<Comment> list = new ArrayList<>();
                    list.addAll(Comment.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                    String totalCount = rootObject.getString("Total");
                    msg.setResult(totalCount);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取平台简介
     *
     * @return
     */
    public static Msg getHSGJTotalInfo() {
        // POSTs an empty body to the About endpoint and parses Value into one HsbmAboutInfo in
        // Msg.data. No token or Code handling.
        Map<String, String> params = new HashMap<>();
        JSONObject joParam = new JSONObject();
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/About/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    HsbmAboutInfo hsbmTotalInfo = HsbmAboutInfo.objectFromData(jsonObject.toString());
                    msg.setData(hsbmTotalInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取用户等级的简介
     *
     * @return
     */
    public static Msg getUserLevelDescInfo() {
        // GETs the member level description with no parameters. On success Value is returned as a
        // plain String in Msg.data.
        Map<String, String> params = new HashMap<>();
        JSONObject joParam = new JSONObject();
        String result = HttpUtil.connectByGet("http://api.service.example/AppHome/GetMemberLevelDesc", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    String descStr = rootObject.getString("Value");
                    msg.setData(descStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 增加关注商品
     *
     * @param userToken
     * @param goodsId
     * @return
     */
    public static Msg addFavorGoodsById(Context context, String userToken, int goodsId) {
        // Follows goodsId, which is sent as a JSON number in the body with the token in the
        // params. A success returns no data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("GoodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/MyFollow/Add", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 删除关注商品
     *
     * @param userToken
     * @param goodsIds
     * @return
     */
    public static Msg delFavorGoodsById(Context context, String userToken, String goodsIds) {
        // Unfollows by GET. goodsIds is passed through unchanged as the single goodsId parameter.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("goodsId", goodsIds);
        String result = HttpUtil.connectByGet("http://api.service.example/MyFollow/DeleteByGoodsId", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {

                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取地址列表
     *
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getMyAddressList(Context context, String userToken) {
        // GETs all saved addresses of the user in one list, with no paging, as List<UserAddress>
        // in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        String result = HttpUtil.connectByGet("http://api.service.example//Member/GetMyHomeAddress", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<UserAddress> list = new ArrayList<>();
                    list.addAll(UserAddress.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 添加地址
     * @param userToken
     * @param userAddress
     * @return
     */
    public static Msg createAddress(Context context, String userToken, UserAddress userAddress) {
        // Serialises the address into the body field by field. No Id is sent; the reply's Value,
        // read as an int, is put into Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so any null text field is simply
            // absent from the body rather than sent as null.
            joParam.put("Contact", userAddress.getContact());
            joParam.put("Sex", userAddress.getSex());
            joParam.put("Phone", userAddress.getPhone());
            joParam.put("Address", userAddress.getAddress());
            joParam.put("Community", userAddress.getCommunity());
            joParam.put("HouseNumber", userAddress.getHouseNumber());
            joParam.put("IsDefault", userAddress.isIsDefault());
            joParam.put("RoomType", userAddress.getRoomType());
            joParam.put("Size", userAddress.getSize());
            joParam.put("Latitude", userAddress.getLatitude());
            joParam.put("Longitude", userAddress.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Member/AddHomeAddres", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    // getInt on Android also accepts numeric text, so a Value of "12" as well as
                    // 12 yields 12. Other text throws and is logged.
                    int addressId = rootObject.getInt("Value");
                    msg.setData(addressId);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 修改地址
     * @param userToken
     * @param userAddress
     * @return
     */
    public static Msg ModifyAddress(Context context, String userToken, UserAddress userAddress) {
        // Same body as createAddress plus Id, which names the address to update. The int Value
        // from the reply goes into Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Id", Integer.valueOf(userAddress.getId()));
            joParam.put("Contact", userAddress.getContact());
            joParam.put("Sex", userAddress.getSex());
            joParam.put("Phone", userAddress.getPhone());
            joParam.put("Address", userAddress.getAddress());
            joParam.put("Community", userAddress.getCommunity());
            joParam.put("HouseNumber", userAddress.getHouseNumber());
            joParam.put("IsDefault", userAddress.isIsDefault());
            joParam.put("RoomType", userAddress.getRoomType());
            joParam.put("Size", userAddress.getSize());
            joParam.put("Latitude", userAddress.getLatitude());
            joParam.put("Longitude", userAddress.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Member/UpdateHomeAddress", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    int addressId = rootObject.getInt("Value");
                    msg.setData(addressId);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 删除地址
     * @param context
     * @param userToken
     * @param addressId
     * @return
     */
    public static Msg deleteAddress(Context context, String userToken, String addressId) {
        // Deletes an address by id via GET. Only the flags and Message come back.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("id", addressId);

        String result = HttpUtil.connectByGet("http://api.service.example/Member/DeleteHomeAddress", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {

                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 创建一个订单
     * @param context
     * @param userToken
     * @param CouponId
     * @param BuyerRemark
     * @param goods
     * @param goodsAttr
     * @param amount
     * @param addressId
     * @param commendPhone 推荐人手机号
     * @return
     */
    public static Msg createNewOrder(Context context, String userToken, String CouponId, String BuyerRemark, Goods goods,  GoodsAttr goodsAttr, String amount, String addressId,String commendPhone) {
        // Creates an order for exactly one goods and spec: GoodsInfo is a one-element array
        // holding GoodsId, GoodsSpecId and GoodsAmount. Integer.valueOf converts the numeric
        // strings and throws NumberFormatException for non-numeric or null text. That exception is
        // not caught here and leaves the method. The new order id comes back as an int in
        // Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("CouponId", Integer.valueOf(CouponId));
            joParam.put("BuyerRemark", BuyerRemark);
            // IsShop is taken from the goods record itself, not from a caller argument.
            joParam.put("IsShop",goods.isIsShop());
            JSONArray subArrayParam = new JSONArray();

            JSONObject subParam = new JSONObject();
            subParam.put("GoodsId", Integer.valueOf(goods.getId()));
            subParam.put("GoodsSpecId", Integer.valueOf(goodsAttr.getId()));
            subParam.put("GoodsAmount", Integer.valueOf(amount));
            subArrayParam.put(subParam);
            joParam.put("GoodsInfo", subArrayParam);
            joParam.put("AddressId", Integer.valueOf(addressId));
            // A null commendPhone removes RefereePhone from the body, because put with null drops
            // the key.
            joParam.put("RefereePhone",commendPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Orders/Add", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    int orderId = rootObject.getInt("Value");
                    msg.setData(orderId);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取订单详情
     * @param context
     * @param userToken
     * @param orderId
     * @return
     */
    public static Msg getOrderById(Context context, String userToken, int orderId) {
        // GETs one order by its numeric id and parses Value into an Order in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("id", orderId + "");

        String result = HttpUtil.connectByGet("http://api.service.example//Orders/GetById", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    Order order = Order.objectFromData(jsonObject.toString());

                    msg.setData(order);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取订单列表,Status为0时获取所有订单
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getOrderList(Context context, String userToken, int orderState, int pageIndex) {
        // Pages orders, 10 per page. An orderState of 0 means all orders, and then no parameter
        // object is sent; any other state goes as Status.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", 10);
            // Example: orderState 3 sends {"page":p,"size":10,"parameter":{"Status":3}}, while 0
            // sends only page and size.
            if (orderState != 0) {
                JSONObject subParam = new JSONObject();
                subParam.put("Status", orderState);
                joParam.put("parameter", subParam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Orders/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<Order> list = new ArrayList<>();
                    list.addAll(Order.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 取消订单
     * @param context
     * @param userToken
     * @return
     */
    public static Msg cancelOrderById(Context context, String userToken, int orderId, String reasonStr) {
        // Cancels an order. orderId and the reason text go as params with an empty JSON body, and
        // the reply carries only the flags and Message.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        params.put("remark", reasonStr);

        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Orders/CancleOrder", params, new JSONObject().toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 申请退款
     * @param context
     * @param userToken
     * @return
     */
    public static Msg applyRefundOrderById(Context context, String userToken, int orderId, String reasonStr) {
        // Same shape as cancelOrderById, posted to the refund endpoint: orderId and remark in the
        // params and an empty body.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        params.put("remark", reasonStr);

        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Orders/ApplyRefund", params, new JSONObject().toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 预约订单
     * @param context
     * @param userToken
     * @return
     */
    public static Msg reserve(Context context, String userToken, int orderId, String serviceTime, int addressId, boolean isRandom, String BuyerRemark) {
        // Books a service slot for an order. The body holds Id, ServiceStartTime as the caller's
        // string, AddressId, IsRandom and BuyerRemark. The reply carries no payload.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Id", orderId);
            joParam.put("ServiceStartTime", serviceTime);
            joParam.put("AddressId", addressId);
            joParam.put("IsRandom", isRandom);
            joParam.put("BuyerRemark", BuyerRemark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Orders/Appointment", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 确认完成订单
     * @param context
     * @param userToken
     * @return
     */
    public static Msg auditOrderById(Context context, String userToken, int orderId) {
        // Confirms that an order is complete. orderId goes in the params with an empty body, and
        // nothing but the flags comes back.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");

        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Orders/AuditService", params, new JSONObject().toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 删除订单
     * @param context
     * @param userToken
     * @return
     */
    public static Msg deleteOrderById(Context context, String userToken, int orderId) {
        // Deletes an order by id via GET, reporting only Success, Message and Code.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("id", orderId + "");
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Orders/Delete", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 支付订单
     * @param context
     * @param userToken
     * @param orderId
     * @param PayChannelId 付款方式
     * @return
     */
    public static Msg getPayInfo(Context context, String userToken, int orderId, int PayChannelId) {
        // GETs pay info for an order and channel but copies nothing from Value on success. Callers
        // see only Success, Message and Code.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        params.put("PayChannelId", PayChannelId + "");

        String result = HttpUtil.connectByGet("http://api.service.example//Orders/getPayInfo", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {

                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 余额支付订单
     * @param userToken
     * @return
     */
    public static Msg payOrderByBalance(Context context, String userToken, int orderId, int PayChannelId, double Amount, String balancePwd) {
        // Pays an order from the account balance. The body carries the order Id, PayChannelId, the
        // double Amount and the pay password. On success Value is stored as text in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Id", orderId);
            joParam.put("PayChannelId", PayChannelId);
            joParam.put("Amount", Amount);
            joParam.put("PayPassword", balancePwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Orders/UpdatePayInfo", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String paySuccessTime = rootObject.getString("Value");
                    msg.setData(paySuccessTime);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 支付宝支付
     * @param context
     * @param userToken
     * @return
     */
    public static Msg payOrderByAlipay(Context context, String userToken, int orderId) {
        // GETs the payment string for an order from the Alipay/Pay endpoint. Value is returned as
        // text in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Alipay/Pay", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String payInfo = rootObject.getString("Value");
                    msg.setData(payInfo);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 微信支付
     * @param context
     * @param userToken
     * @return
     */
    public static Msg payOrderByWxpay(Context context, String userToken, int orderId) {
        // Same as payOrderByAlipay, against the Wx/Pay endpoint. Value comes back as text in
        // Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Wx/Pay", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String payInfo = rootObject.getString("Value");
                    msg.setData(payInfo);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 通过微信和支付宝进行支付订单
     * @param userToken
     * @return
     */
    public static Msg updateOrderInfoByOnlinePay(Context context, String userToken, String orderNumber, double orderAmount, int PayChannelId, String ChannelNumber, String PaySuccessTime) {
        // Reports a completed online payment for an order: SerialNumber, PayChannelId,
        // ChannelNumber, PaySuccessTime and the amount. On success the Value text goes into
        // Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        JSONObject joParam = new JSONObject();
        try {
            joParam.put("SerialNumber", orderNumber);
            joParam.put("PayChannelId", PayChannelId);
            joParam.put("ChannelNumber", ChannelNumber);
            joParam.put("PaySuccessTime", PaySuccessTime);
            // Orders send the figure under the key Amount. The recharge and renewal reports below
            // send theirs as RMB.
            joParam.put("Amount", orderAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Orders/UpdatePayInfoByOnlinePay", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String paySuccessTime = rootObject.getString("Value");
                    msg.setData(paySuccessTime);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 用户通过支付宝进行充值
     * @param context
     * @param userToken
     * @return
     */
    public static Msg rechargeByAlipay(Context context, String userToken, String amount, String remark) {
        // Requests a recharge of amount through the Alipay/Recharge endpoint. Value is an object:
        // SignInfo goes into Msg.data and SerialNumber into Msg.result. SerialNumber is the same
        // field name that updateRechargeInfoByOnlinePay sends in its body.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("money", amount);
        params.put("remark", remark);
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Alipay/Recharge", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    // Both fields must exist. If SerialNumber is missing, the throw comes before
                    // setData, so neither value is set.
                    JSONObject jsonObjectValue = rootObject.getJSONObject("Value");
                    String payInfo = jsonObjectValue.getString("SignInfo");
                    String serialNumber = jsonObjectValue.getString("SerialNumber");
                    msg.setData(payInfo);
                    msg.setResult(serialNumber);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 用户通过微信进行充值
     * @param context
     * @param userToken
     * @return
     */
    public static Msg rechargeByWxPay(Context context, String userToken, String amount, String remark) {
        // Same as rechargeByAlipay against the Wx/Recharge endpoint. SignInfo goes into data and
        // SerialNumber into result.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("money", amount);
        params.put("remark", remark);
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Wx/Recharge", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObjectValue = rootObject.getJSONObject("Value");
                    String payInfo = jsonObjectValue.getString("SignInfo");
                    String serialNumber = jsonObjectValue.getString("SerialNumber");
                    msg.setData(payInfo);
                    msg.setResult(serialNumber);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 保存充值的信息
     * @param userToken
     * @return
     */
    public static Msg updateRechargeInfoByOnlinePay(Context context, String userToken, String orderNumber, double orderAmount, int PayChannelId, String ChannelNumber, String PaySuccessTime, String remark,String commendCode) {
        // Reports a finished online recharge. The amount goes as RMB and commendCode as
        // RefereePhone, which is dropped from the body when null. The Value text comes back in
        // Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        JSONObject joParam = new JSONObject();
        try {
            joParam.put("SerialNumber", orderNumber);
            joParam.put("PayChannelId", PayChannelId);
            joParam.put("ChannelNumber", ChannelNumber);
            joParam.put("PaySuccessTime", PaySuccessTime);
            joParam.put("RMB", orderAmount);
            joParam.put("Remark", remark);
            joParam.put("RefereePhone",commendCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Recharge/UpdateByOnlinePay", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String paySuccessTime = rootObject.getString("Value");
                    msg.setData(paySuccessTime);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 通过余额支付用户的增值服务
     * @param context
     * @param userToken
     * @param orderId
     * @param Amount
     * @param balancePwd
     * @return
     */
    public static Msg renewalByBalance(Context context, String userToken, int orderId, double Amount, String balancePwd,String remark) {
        // Pays a renewal from the balance by GET, with every input in the params. Concatenation
        // turns Amount into text, so 99.5 becomes "99.5" and 100 becomes "100.0". On success
        // Msg.data is String[]{CreateTime, SerialNumber}.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        params.put("money", Amount + "");
        params.put("payPass", balancePwd);
        params.put("remark",remark);
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Orders/Renewal", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    String paySuccessTime = jsonObject.getString("CreateTime");
                    String paySerialNumber = jsonObject.getString("SerialNumber");
                    String[] datas = new String[]{paySuccessTime, paySerialNumber};
                    msg.setData(datas);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 通过支付宝支付用户的增值服务
     * @param context
     * @param userToken
     * @return
     */
    public static Msg renewalByAlipay(Context context, String userToken, int orderId, String amount, String remark) {
        // Same params as renewalByBalance minus the password, with amount already as text, against
        // the Alipay/Renewal endpoint. SignInfo goes into data and SerialNumber into result.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        params.put("money", amount);
        params.put("remark", remark);

        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Alipay/Renewal", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObjectValue = rootObject.getJSONObject("Value");
                    String payInfo = jsonObjectValue.getString("SignInfo");
                    String serialNumber = jsonObjectValue.getString("SerialNumber");
                    msg.setData(payInfo);
                    msg.setResult(serialNumber);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 用户通过微信支付增值服务
     * @param context
     * @param userToken
     * @return
     */
    public static Msg renewalByWxpay(Context context, String userToken, int orderId, String amount, String remark) {
        // Same as renewalByAlipay against the Wx/Renewal endpoint, with the same split of SignInfo
        // into data and SerialNumber into result.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId + "");
        params.put("money", amount);
        params.put("remark", remark);

        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/Wx/Renewal", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObjectValue = rootObject.getJSONObject("Value");
                    String payInfo = jsonObjectValue.getString("SignInfo");
                    String serialNumber = jsonObjectValue.getString("SerialNumber");
                    msg.setData(payInfo);
                    msg.setResult(serialNumber);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * Reports a finished online renewal payment. The body matches updateRechargeInfoByOnlinePay's,
     * except that OrderId takes the place of RefereePhone. The Value text goes into Msg.data.
     */
    public static Msg updateRenewalInfoByOnlinePay(Context context, String userToken, String orderNumber, double orderAmount, int PayChannelId, String ChannelNumber, String PaySuccessTime, String remark,int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        JSONObject joParam = new JSONObject();
        try {
            joParam.put("SerialNumber", orderNumber);
            joParam.put("PayChannelId", PayChannelId);
            joParam.put("ChannelNumber", ChannelNumber);
            joParam.put("PaySuccessTime", PaySuccessTime);
            joParam.put("RMB", orderAmount);
            joParam.put("Remark", remark);
            joParam.put("OrderId",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/OrdersRenewal/UpdateByOnlinePay", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String paySuccessTime = rootObject.getString("Value");
                    msg.setData(paySuccessTime);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取增值服务列表
     * @param context
     * @param userToken
     * @param orderId
     * @return
     */
    public static Msg getRenewalList(Context context, String userToken, int orderId) {
        // Fetches the renewals of one order as List<RenewalInfo>. The body names page 1 and sends
        // no size.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", 1);
            JSONObject subParam = new JSONObject();
            subParam.put("orderId", orderId);
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/OrdersRenewal/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<RenewalInfo> list = new ArrayList<>();
                    list.addAll(RenewalInfo.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 商品评论
     * @param context
     * @param userToken
     * @return
     */
    public static Msg createNewAppraisal(Context context, String userToken, Comment comment) {
        // Posts a review built field by field from comment, including the three scores and the
        // complaint flag and reason. The int Value from the reply goes into Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("OrderId", comment.getOrderId());
            joParam.put("GoodsId", comment.getGoodsId());
            joParam.put("Content", comment.getContent());
            joParam.put("Img", comment.getImg());
            joParam.put("QualityScore", comment.getQualityScore());
            joParam.put("AttitudeScore", comment.getAttitudeScore());
            joParam.put("MatchScore", comment.getMatchScore());
            joParam.put("IsComplaint", comment.isIsComplaint());
            joParam.put("ComplaintReason", comment.getComplaintReason());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example//GoodsAppraisal/Add", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    // getInt also accepts numeric text, so a Value of "7" yields 7. Other text
                    // throws and leaves data unset.
                    int orderId = rootObject.getInt("Value");
                    msg.setData(orderId);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 充值
     * @param context
     * @param userToken
     * @return
     */
    public static Msg rechargeMoney(Context context, String userToken, int PayChannelId, String ChannelNumber, String code) {
        // Recharges by code. RMB is always sent as 0 and Remark as empty text, so the amount does
        // not come from the client. On success Msg.data is Object[]{PaySuccessTime, RMB}, both
        // read as text.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("RMB", 0);
            joParam.put("PayChannelId", PayChannelId);
            joParam.put("ChannelNumber", ChannelNumber);
            joParam.put("Code", code);
            joParam.put("Remark", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Recharge/Add", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObjectValue = rootObject.getJSONObject("Value");
                    String paySuccessTime = jsonObjectValue.getString("PaySuccessTime");
                    String money = jsonObjectValue.getString("RMB");
                    Object[] objects = new Object[]{paySuccessTime, money};
                    msg.setData(objects);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取账单记录
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getMyBillList(Context context, String userToken, int pageIndex) {
        // Pages bill entries, 20 per page, as List<BalanceLog> in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/BillDetail/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<BalanceLog> list = new ArrayList<>();
                    list.addAll(BalanceLog.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取我的关注的商品列表
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getMyFollowList(Context context, String userToken, int pageIndex, int pageSize) {
        // Pages followed goods with a caller-chosen size. Msg.data is the List<MyFollowInfo> and
        // Msg.result is the Total count copied as text.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/MyFollow/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<MyFollowInfo> list = new ArrayList<>();
                    list.addAll(MyFollowInfo.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                    String totalCount = rootObject.getString("Total");
                    msg.setResult(totalCount);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取我的积分列表
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getMyPointList(Context context, String userToken, int pageIndex) {
        // Pages point records, 20 per page. It sends an empty parameter object and returns
        // List<MyPointInfo>.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", 20);
            JSONObject subParam = new JSONObject();
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Member/GetMyPoint", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONArray jsonArray = rootObject.getJSONArray("Value");
                    List<MyPointInfo> list = new ArrayList<>();
                    list.addAll(MyPointInfo.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * Sends the installed versionName to the version check. On success it returns
     * String[]{AndroidDesc, IsUpdate, AndroidUrl, title}, where the title wraps AndroidVersion:
     * version "2.1" gives "发现新版本(V2.1)". A missing package or any parse problem is swallowed, and
     * the Msg is returned as far as it was filled.
     */
    public static Msg checkUpdate(Context context) {
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            // 版本名称
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName);
            JSONObject joParam = new JSONObject();
            // Passes 6 * 1000, which is 6000, and null as the extra arguments of this
            // four-argument HttpUtil.connectByGet overload.
            String result = HttpUtil.connectByGet("http://api.service.example/Home/AppVersionCheck", params, 6 * 1000, null);
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (rootObject.has("Code")) {
                    msg.setCode(rootObject.getString("Code"));
                }
                if (msg.getSuccess()) {
                    JSONObject resultJson = rootObject.getJSONObject("Value");
                    // Callers index into this array, so the order is fixed: 0 is the description,
                    // 1 is IsUpdate as text, 2 is the download URL and 3 is the display title.
                    String[] resultData = new String[]{resultJson.getString("AndroidDesc"), resultJson.getString("IsUpdate"),
                            resultJson.getString("AndroidUrl"), "发现新版本" + "(V" + resultJson.getString("AndroidVersion") + ")"};
                    msg.setData(resultData);
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 下载文件
     *
     * @param downloadUrl
     * @param filePath
     * @param fileName
     * @param handler
     * @return
     */
    public static void downloadFile(final String downloadUrl, final String filePath, final String fileName, final Handler handler) {
        // Runs on its own thread and returns at once; the outcome reaches the caller only through
        // handler. If FileUtil.getOutputFile yields null, a Message with what 0 and obj "create
        // file error" is sent. With a null handler that failure goes unreported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File saveFile = FileUtil.getOutputFile(filePath, fileName);
                if (saveFile == null) {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = "create file error";
                        handler.sendMessage(msg);
                    }
                } else {
                    // The same handler goes to HttpUtil.downloadFile, which handles the rest of
                    // the download from this point.
                    HttpUtil.downloadFile(downloadUrl, saveFile, handler);
                }
            }
        }).start();
    }

    /**
     * Uploads a single image as base64 text: only imagePath[0] and imageStrs[0] are used, and
     * later entries are ignored. On success the text of Value.FilePath is returned in Msg.data.
     * Empty arrays throw ArrayIndexOutOfBoundsException, which the outer catch logs, and the Msg
     * is returned as constructed.
     */
    public static Msg uploadImage(Context context, String userToken, String[] imagePath, String[] imageStrs) {
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", userToken);
            JSONObject joParam = new JSONObject();
            try {
                String filePath = imagePath[0];
                // The name is the text after the last '/'. "/sdcard/pic/a.jpg" gives "a.jpg", and
                // a path with no '/' gives the whole string, because lastIndexOf returns -1 and
                // the substring starts at 0.
                String fillName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                joParam.put("fileName", fillName);
                joParam.put("img64", imageStrs[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is the only POST here that passes an extra argument,
            // HttpUtil.TIME_OUT_UPDATE_FILE, through the four-argument overload.
            String result = HttpUtil.connectByPostKeyValue("http://api.service.example//Home/AppUploadFiles", params, joParam.toString(), HttpUtil.TIME_OUT_UPDATE_FILE);
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    String imgUrls = rootObject.getJSONObject("Value").getString("FilePath");
                    msg.setData(imgUrls);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 更新用户的头像、昵称、性别、生日
     * @param userToken
     * @param user
     * @return
     */
    public static Msg updateUserInfo(Context context, String userToken, User user) {
        // Partial profile update: only a non-empty Avatar, Birthday and NickName and a positive
        // Sex are put into the body. Example: a User with only a nickname sends just
        // {"NickName":...}, and every other field is left out entirely.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            if (!TextUtils.isEmpty(user.getAvatar())) {
                joParam.put("Avatar", user.getAvatar());
            }
            if (!TextUtils.isEmpty(user.getBirthday())) {
                joParam.put("Birthday", user.getBirthday());
            }
            if (!TextUtils.isEmpty(user.getNickName())) {
                joParam.put("NickName", user.getNickName());
            }
            // A Sex of 0 or below counts as unset and is not sent.
            if (user.getSex() > 0) {
                joParam.put("Sex", user.getSex());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Users/UpdateByApp", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 修改手机号
     * @param context
     * @param userToken
     * @return
     */
    public static Msg updateUserPhone(Context context, String userToken, String phone, String code) {
        // Changes the account phone. The new phone and its verification code go as params with an
        // empty JSON body, and only the flags come back.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("phone", phone);
        params.put("code", code);
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Users/UpdatePhone", params, new JSONObject().toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {

                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 提交加入我们
     *
     * @return
     */
    public static Msg addJoinUsInfo(Context context, String userToken, String phone, String code) {
        // Submits a join request with Phone and Code in the JSON body and the token in the params.
        // Only the flags and Message come back.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Phone", phone);
            joParam.put("Code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Cooperate/Add", params, joParam.toString());

        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {

                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 提交意见反馈
     *
     * @param context
     * @param userToken
     * @param content
     * @return
     */
    public static Msg addSuggestion(Context context, String userToken, String content) {
        // Posts feedback text as Content. A success carries no payload.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);

        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/Feedback/Add", params, joParam.toString());

        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * Convenience overload that fixes the page size at 20 and delegates to the four-argument
     * version.
     */
    public static Msg getMessageList(Context context, String userToken, int pageIndex) {
        return getMessageList(context, userToken, pageIndex, 20);
    }

    /**
     * 获取消息列表
     *
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getMessageList(Context context, String userToken, int pageIndex, int pageSize) {
        // Pages push messages for this device, sending the stored xgToken from Preferences as
        // parameter.Token. Value is an object: its Items become List<MessageBox> in data, and
        // UnReadCount goes into result as text, so 4 unread gives "4".
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("page", pageIndex);
            joParam.put("size", pageSize);
            JSONObject subParam = new JSONObject();
            subParam.put("Token", new Preferences(context).getXGToken());
            joParam.put("parameter", subParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/PushMessage/GetList", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    // UnReadCount is read before Items. A reply lacking it throws before any list
                    // is set.
                    int unReadCount = jsonObject.getInt("UnReadCount");
                    JSONArray jsonArray = jsonObject.getJSONArray("Items");
                    List<MessageBox> list = new ArrayList<>();
                    list.addAll(MessageBox.arrayFromData(jsonArray.toString()));
                    msg.setData(list);
                    msg.setResult("" + unReadCount);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取消息对象
     *
     * @param context
     * @param userToken
     * @return
     */
    public static Msg getMessageDetailId(Context context, String userToken, String messageId) {
        // GETs one message by id and parses Value into a MessageBox in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("id", messageId);
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/PushMessage/GetById", params);

        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject jsonObject = rootObject.getJSONObject("Value");
                    MessageBox messageBox = MessageBox.objectFromData(jsonObject.toString());
                    msg.setData(messageBox);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 通知后台该消息通知已读
     *
     * @param context
     * @param userToken
     * @param ids
     * @return
     */
    public static Msg setMessageReaded(Context context, String userToken, String ids) {
        // Marks messages as read. ids is sent as one Id string together with this device's stored
        // xgToken as DeviceToken.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Id", ids);
            joParam.put("DeviceToken", new Preferences(context).getXGToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/PushMessage/RecRead", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 通知后台该消息通知全部已读
     *
     * @param context
     * @param userToken
     * @return
     */
    public static Msg setAllMessageReaded(Context context, String userToken) {
        // Marks every message as read for this device by GET, with the stored xgToken as the
        // deviceToken param.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("deviceToken", new Preferences(context).getXGToken());
        JSONObject joParam = new JSONObject();

        String result = HttpUtil.connectByGet("http://api.service.example/PushMessage/ReadAll", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 删除该消息Id
     *
     * @param context
     * @param userToken
     * @param ids       多个使用,逗号隔开
     * @return
     */
    public static Msg delMessageById(Context context, String userToken, String ids) {
        // Deletes messages. ids is sent unchanged as a single Id string, alongside the stored
        // device token.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        JSONObject joParam = new JSONObject();
        try {
            joParam.put("Id", ids);
            joParam.put("DeviceToken", new Preferences(context).getXGToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtil.connectByPostKeyValue("http://api.service.example/PushMessage/Delete", params, joParam.toString());
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取订单的评价
     * @param context
     * @param userToken
     * @param orderId
     * @return
     */
    public static Msg getAppraisalByOrderId(Context context, String userToken, String orderId) {
        // GETs the review left on one order and parses Value into a Comment in Msg.data.
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("orderId", orderId);

        String result = HttpUtil.connectByGet("http://api.service.example/Technician/GetAppraisal", params);
        Msg msg = new Msg();
        if (result != null && result.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                msg.setCode(rootObject.getString("Code"));
                if (msg.getSuccess()) {
                    JSONObject resultJson = rootObject.getJSONObject("Value");
                    Comment comment = Comment.objectFromData(resultJson.toString());
                    msg.setData(comment);
                } else if (msg.getCode().equals(Constant.ResponseCode_negative_1)) {
                    UserTokenUtil.userInfoFailure(context, msg.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 获取服务的城市
     * @return
     */
    public static Msg getServiceCity() {
        // GETs the names of the served cities. Value must be an array, which is copied into a
        // String[] of the same length. An empty Value therefore gives a zero-length array rather
        // than no data.
        Msg msg = new Msg();
        try {
            Map<String, String> params = new HashMap<>();
            String result = HttpUtil.connectByGet("http://api.service.example/Home/GetServiceCity", params);
            if (!TextUtils.isEmpty(result)) {
                JSONObject rootObject = new JSONObject(result);
                msg.setSuccess(rootObject.getString("Success").equalsIgnoreCase("true"));
                msg.setMsg(rootObject.getString("Message"));
                if (msg.getSuccess()) {
                    JSONArray resultJsonArray = rootObject.getJSONArray("Value");
                    String[] serviceCity = new String[resultJsonArray.length()];
                    for (int i = 0; i < resultJsonArray.length(); i++) {
                        // getString turns non-string entries into text, so numbers in the array
                        // still end up as strings.
                        serviceCity[i] = resultJsonArray.getString(i);
                    }
                    msg.setData(serviceCity);
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }
}
