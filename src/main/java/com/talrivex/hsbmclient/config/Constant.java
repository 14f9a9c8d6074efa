/*
 * Gathers app-wide constants: broadcast action names, server URLs and storage paths, payment
 * channel codes, contact label lists and numeric order states. Most are final, but the plain
 * static Strings can be reassigned at runtime and every reader then sees the new value. A
 * broadcast reaches a receiver only when both use the same action string from here. Order states
 * are grouped by hundreds: 0 for all, 1xx payment, 2xx reservation and refund, 3xx home service,
 * 4xx review, and 500 finished.
 */
package com.talrivex.hsbmclient.config;

/**
 * 描述：常量定义类
 */
public class Constant {

    public static final String WX_APP_ID="YOUR_WX_APP_ID";
    public static final String LOCAL_GROUP_ID = "local_contact_id";

    public static final String DEPARTMENT = "办公室电话";


    /**
     * 登录成功=============
     */
    public static final String INTENT_BROADCAST_LOGIN_SUCCESS = "intent_filter_string_hsbmclient_login";
    /**
     * 注销成功=============
     */
    public static final String INTENT_BROADCAST_LOGOUT_SUCCESS = "intent_filter_string_hsbmclient_logout";

    /**
     * 更新头像
     */
    public static final String INTENT_BROADCAST_UPDATE_HEAD_IMG = "intent_filter_string_hsbmclient_update_head_img";

    /**
     * Action strings are compared exactly, so two constants sharing a value would be
     * indistinguishable to receivers; each value here is distinct.
     */
    public static final String INTENT_BROADCAST_REFRESH_BALANCE = "intent_filter_string_hsbmclient_refresh_balance";
    /**
     * 更新昵称广播
     */
    public static final String INTENT_BROADCAST_UPDATE_USER_NICK = "intent_filter_string_hsbmclient_update_user_nick";
    /**
     * 更新生日广播
     */
    public static final String INTENT_BROADCAST_UPDATE_USER_BIRTHDAY = "intent_filter_string_hsbmclient_update_user_birthday";
    /**
     * 创建地址广播
     */
    public static final String INTENT_BROADCAST_CREATE_ADDRESS = "intent_filter_string_hsbmclient_create_address";
    /**
     * 充值成功广播
     */
    public static final String INTENT_BROADCAST_RECHARGE_MONEY_SUCCESS = "intent_filter_string_hsbmclient_recharge_money_success";
    /**
     * 信鸽消息接受成功广播
     */
    public static final String INTENT_BROADCAST_XG_PUSH_MSG_RECEIVE_SUCCESS = "intent_filter_string_hsbmclient_xg_push_msg_receive_succsss";
    /**
     * 信鸽消息未读广播
     */
    public static final String INTENT_BROADCAST_XG_PUSH_MSG_UNREAD_COUNT = "intent_filter_string_hsbmclient_xg_push_msg_unread_count";

    /**
     *选择服务地址
     */
    public static final String INTENT_BROADCAST_SELECT_ADDRESS = "intent_filter_string_hsbmclient_select_address";

    /**
    *获取新余额
    */
    public static final String INTENT_BROADCAST_GET_NEW_BALANCE = "intent_filter_string_hsbmclient_get_new_balance";

     /**
     *获取新积分
     */
    public static final String INTENT_BROADCAST_GET_NEW_POINT = "intent_filter_string_hsbmclient_get_new_point";

     /**
     * 网络改变广播
     */
    public static final String INTENT_BROADCAST_NETWORK_CHANGE ="intent_filter_string_hsbmclient_after_network_change";

     /**
     *安装包更新完成
     */
    public static final String INTENT_BROADCAST_UPDATE_APK_FINISH ="intent_filter_string_hsbmclient_update_apk_finish";
     /**
     *删除已上传文件
     */
    public static final String INTENT_BROADCAST_DELETE_UPLOAD_IMAGE="intent_filter_string_hsbmclient_after_delete_upload_image";

     /**
     *成功创建了订单
     */
    public static final String INTENT_BROADCAST_ORDER_CREATE_SUCCESS="intent_action_hsbmclient_order_create_success";
     /**
     *成功删除订单
     */
    public static final String INTENT_BROADCAST_ORDER_DELETE_SUCCESS="intent_action_hsbmclient_order_delete_success";
     /**
     *取消订单
     */
    public static final String INTENT_BROADCAST_ORDER_CANCEL_SUCCESS="intent_action_hsbmclient_order_cancel_success";
     /**
     *申请退款成功
     */
    public static final String INTENT_BROADCAST_ORDER_APPLY_REFUND_SUCCESS="intent_action_hsbmclient_order_apply_refund_success";

    /**
     * Order-related actions use the intent_action_ prefix while most others use
     * intent_filter_string_; only the full string is compared, so either prefix works as long as
     * sender and receiver share the constant.
     */
    public static final String INTENT_BROADCAST_ORDER_AUDIT_SUCCESS="intent_action_hsbmclient_order_audit_success";

     /**
     *成功收藏服务
     */
    public static final String INTENT_BROADCAST_COLLECT_GOODS_SUCCESS="intent_filter_string_hsbmclient_collect_goods_success";
    /**
    * 成功预约服务广播
    */
    public static final String INTENT_BROADCAST_RESERVE_SUCCESS="intent_filter_string_hsbmclient_reserve_success";


    /**
    * 支付成功广播
    */
    public static final String INTENT_BROADCAST_ORDER_PAY_SUCCESS = "intent_action_hsbmclient_order_pay_success";

    /**
    *选择本地通讯录
    */
    public static final String INTENT_BROADCAST_SELECT_LOCAL_CONTACTS="intent_action_hsbmclient_select_local_contacts";
     /**
     *支付成功并返回
     */
    public static final String INTENT_BROADCAST_ORDER_PAY_SUCCESS_BACK = "intent_action_hsbmclient_order_pay_success_back";

     /**
     *微信回调成功
     */
    public static final String INTENT_BROADCAST_ORDER_PAY_SUCCESS_BY_WEIXIN = "intent_action_hsbmclient_order_pay_success_by_weixin";
     /**
     *订单已经失效
     */
    public static final String INTENT_BROADCAST_ORDER_PAY_INVALID ="intent_action_hsbmclient_order_pay_invalid";
     /**
     *订单支付失败
     */
    public static final String INTENT_BROADCAST_ORDER_PAY_ERROR="intent_action_hsbmclient_order_pay_error";

    /**
     *未读消息数量增加
     */
    public static final String INTENT_BROADCAST_UNMSG_ADD="intent_broadcast_hsbmclient_unmsg_add";
    /**
     *消息已读
     */
    public static final String INTENT_BROADCAST_UNMSG_READ_COUNT="intent_broadcast_hsbmclient_unmsg_read_count";
    /**
     *未读消息数量减少
     */
    public static final String INTENT_BROADCAST_UNMSG_MINUS="intent_broadcast_hsbmclient_unmsg_minus";

    /**
     *用户修改密码广播
     */
    public static final String INTENT_BROADCAST_CHANGE_PASSWROD="intent_filter_string_hsbmclient_change_password";

    /**
     *用户修改手机广播
     */
    public static final String INTENT_BROADCAST_CHANGE_PHONE="intent_filter_string_hsbmclient_change_phone";
    /**
     *登录后成功获取用户信息
     */
    public static final String INTENT_BROADCAST_GET_USER_INFO_SUCCESS="intent_filter_string_hsbmclient_get_user_info_success";
    /**
     *提交评价成功广播
     */
    public static final String INTENT_BROADCAST_ADD_APPRAISAL_SUCCESS="intent_filter_string_hsbmclient_add_Appraisal_success";
    /**
     * 常联系人操作 广播
     */
    public static final String INTENT_BROADCAST_AFTER_SET_FREQUENCY_CONTACT = "intent_filter_string_hsbmclient_after_set_frequency_contact";
    /**
     * Separate from INTENT_BROADCAST_GET_NEW_POINT; a receiver registered for one does not see the
     * other because the strings differ.
     */
    public static final String INTENT_BROADCAST_REFRESH_POINT = "intent_filter_string_hsbmclient_refresh_point";


    /**
     * 搜索关键位
     */
    public static final String ACTION_CATEGORY_SEARCH = "search";


    /**
     * Kept as a string, not a number, and non-final, so code may overwrite it at runtime.
     */
    public static String FIRST_VERSION = "1";


    /**
     * Base for every URL below; they are all built by concatenation when the class initialises,
     * and since this one is final the derived values never change through it afterwards.
     */
    public static final String SERVICE_URL="https://app.homecare.example";
    /**
     * The same value as SERVICE_URL with a trailing slash, so a relative path can be appended
     * directly.
     */
    public static final String URL_V1 = SERVICE_URL + "/";
    /**
     * Unlike URL_V1 this one is non-final, so the image base can be reassigned at runtime without
     * touching the API base.
     */
    public static String NEW_IMG_URL = SERVICE_URL+ "/";

    /**
     * 下载路径
     */
    public static final String downLoadPath = "/hsbmclient/download/";
    /**
     * 拍摄图片保存路径
     */
    public static String PBBYW_IMAGE_FILE_PATH = "/hsbmclient/image";
    /**
     * Passed by Appconfig.onCreate to initCrashHandler.
     */
    public static String PBBYW_ERROR_LOG_FILE_PATH = "/hsbmclient/log";

    /**
     * Empty until some code assigns it.
     */
    public static String APK_DOWN_URL_SHORT = "";

    /**
     * 分享
     */
    public static String SHARE_GOODS_URL = SERVICE_URL+"/share/Goods/?goodsId=";
    /**
     * Like SHARE_GOODS_URL above, it ends with an open query parameter; callers append the id, so
     * message id 42 gives a URL ending in ?id=42.
     */
    public static String SHARE_MESSAGE_URL = SERVICE_URL+"/pushmessage/index/?id=";
    /**
     * 用户协议
     */
    public static String USER_PROTOCOL_URL = SERVICE_URL+"/about/UserProtocol?flag=1";
    /**
     * 常见问题
     */
    public static String QUESTION_URL = SERVICE_URL+"/about/faq/?type=1";

    /**
     * 支付方式
     */
    public static final int PAY_CHANNEL_WEIXIN = 6;
    /**
     * Each channel has its own code from 5 to 8, compared by value.
     */
    public static final int PAY_CHANNEL_ZHIFUBAO = 5;
    public static final int PAY_CHANNEL_BALANCE = 7;
    public static final int PAY_CHANNEL_CARD = 8;


    /**
     * 套餐产品
     */
    public static String NIAN_KA = "套餐产品";

    //联系人备注类型
    public static final String CONTACT_PHONE_TYPES[] = {"住宅", "工作", "iPhone", "手机", "主要", "住宅传真", "工作传真", "传呼", "其他"};
    /**
     * These label arrays are read by index, so reordering or inserting entries shifts which label
     * an existing index maps to.
     */
    public static final String CONTACT_EMAIL_TYPES[] = {"住宅", "工作", "iCloud", "其他"};
    public static final String CONTACT_WEBSITE_TYPES[] = {"住宅", "工作", "首页", "其他"};
    public static final String CONTACT_DATE_TYPES[] = {"纪念日", "生日", "其他"};

    /**
     * Held as a String, not an int, so comparisons against it need String equality.
     */
    public static String ResponseCode_negative_1 = "502";

    //订单状态
    /**
     *  所有
     */
    public static final int ORDER_STATE_ALL =0;
    /**
     *  待付款
     */
    public static final int ORDER_STATE_PAY_WAIT =100;
    /**
     *  已取消
     */
    public static final int ORDER_STATE_CANCEL =101;
    /**
     *  已失效
     */
    public static final int ORDER_STATE_DISABLE = 102;
    /**
     *  待预约
     */
    public static final int ORDER_STATE_RESERVE_WAIT = 200;
    /**
     *  已预约
     */
    public static final int ORDER_STATE_RESERVEING = 201;
    /**
     *  退款中
     */
    public static final int ORDER_STATE_REFUNDING =202;
    /**
     *退款完成
     */
    public static final int ORDER_STATE_REFUNDED =203;
    /**
     *待上门服务
     */
    public static final int ORDER_STATE_HOME_SERVICE_WAIT =300;
    /**
     *已开始上门服务
     */
    public static final int ORDER_STATE_HOME_SERVICEING =301;
    /**
     *待点评
     */
    public static final int ORDER_STATE_EVALUTE_WAIT =400;
    /**
     *已点评
     */
    public static final int ORDER_STATE_EVALUTE_ALREAD =401;
    /**
     *去点评
     */
    public static final int ORDER_STATE_EVALUTE_AGAIN =402;
    /**
     *已完成
     */
    public static final int ORDER_STATE_FINISH_ALREAD =500;
}
