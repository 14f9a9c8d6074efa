package com.talrivex.hsbmclient;
import android.support.annotation.IdRes;

/**
 * Holds one int constant per view id, grouped under the nested id class, so callers write
 * R2.id.name. Every field is static final and set from a literal, so each is a compile-time
 * constant. Java copies such constants into the class files of the code that reads them. If a
 * value here changes, every class that uses it must be recompiled, or it will keep the old number.
 * Because they are constants, they can also be used where Java requires one, such as annotation
 * attributes and switch case labels.
 */
public final class R2 {
  /**
   * Only static fields, no instance state. Entries are sorted by name in plain character order, so
   * uppercase letters come before the underscore and the underscore comes before lowercase. That
   * is why ivUserSlide precedes iv_call and lay_tel precedes layout_aspect_ratio. Values rise by
   * one per entry in that same order, with no gaps. The run has 350 entries, from 0x7f0800c9 to
   * 0x7f080226 (0x226 - 0xc9 + 1 = 350). A new name inserted alphabetically shifts every later
   * value by one, so no number here should be written into saved state or sent anywhere it could
   * outlive a rebuild.
   */
  public static final class id {
    @IdRes public static final int gvCategory = 0x7f0800c9;
    @IdRes public static final int gvImage = 0x7f0800ca;
    @IdRes public static final int gv_share_list = 0x7f0800cb;
    @IdRes public static final int gvf_list_data = 0x7f0800cc;
    /**
     * This is an app-package id (0x7f prefix), a different number from the platform's
     * android.R.id.home, which lives in the framework's 0x01 package. A check against one will not
     * match a view or menu item carrying the other. Keep the two apart when handling the action
     * bar's home item.
     */
    @IdRes public static final int home = 0x7f0800cd;
    /**
     * Like home above, this carries the app package prefix, so it is not interchangeable with any
     * platform id of the same name.
     */
    @IdRes public static final int homeAsUp = 0x7f0800ce;
    @IdRes public static final int horizontal = 0x7f0800cf;
    @IdRes public static final int ibtnCancel = 0x7f0800d0;
    @IdRes public static final int icon = 0x7f0800d1;
    @IdRes public static final int icon_group = 0x7f0800d2;
    @IdRes public static final int ifRoom = 0x7f0800d3;
    @IdRes public static final int image = 0x7f0800d4;
    @IdRes public static final int imageView6 = 0x7f0800d5;
    @IdRes public static final int image_custom_photo = 0x7f0800d6;
    @IdRes public static final int image_grid = 0x7f0800d7;
    @IdRes public static final int image_view_crop = 0x7f0800d8;
    @IdRes public static final int image_view_logo = 0x7f0800d9;
    @IdRes public static final int image_view_state_aspect_ratio = 0x7f0800da;
    @IdRes public static final int image_view_state_rotate = 0x7f0800db;
    @IdRes public static final int image_view_state_scale = 0x7f0800dc;
    @IdRes public static final int img_view = 0x7f0800dd;
    @IdRes public static final int indicator = 0x7f0800de;
    @IdRes public static final int info = 0x7f0800df;
    @IdRes public static final int italic = 0x7f0800e0;
    @IdRes public static final int item_touch_helper_previous_elevation = 0x7f0800e1;
    /**
     * The field name must match the id in the layout exactly, spelling included. Correcting the
     * spelling here alone leaves this constant pointing at an id no layout declares.
     */
    @IdRes public static final int ivArror = 0x7f0800e2;
    @IdRes public static final int ivAuditStatus = 0x7f0800e3;
    @IdRes public static final int ivBalance = 0x7f0800e4;
    @IdRes public static final int ivBottom = 0x7f0800e5;
    @IdRes public static final int ivChoose = 0x7f0800e6;
    @IdRes public static final int ivComboPic = 0x7f0800e7;
    @IdRes public static final int ivCouponMore = 0x7f0800e8;
    @IdRes public static final int ivDefault = 0x7f0800e9;
    @IdRes public static final int ivDelPic = 0x7f0800ea;
    @IdRes public static final int ivFavor = 0x7f0800eb;
    @IdRes public static final int ivGoodsImg = 0x7f0800ec;
    @IdRes public static final int ivGoodsPic = 0x7f0800ed;
    @IdRes public static final int ivGoodsReceive = 0x7f0800ee;
    @IdRes public static final int ivHistory = 0x7f0800ef;
    @IdRes public static final int ivIcon = 0x7f0800f0;
    @IdRes public static final int ivIsCheck = 0x7f0800f1;
    @IdRes public static final int ivMore = 0x7f0800f2;
    @IdRes public static final int ivNavBack = 0x7f0800f3;
    @IdRes public static final int ivNavFinish = 0x7f0800f4;
    @IdRes public static final int ivNavSearch = 0x7f0800f5;
    @IdRes public static final int ivNavTitleImg = 0x7f0800f6;
    @IdRes public static final int ivOrderDetailState = 0x7f0800f7;
    @IdRes public static final int ivPayType = 0x7f0800f8;
    @IdRes public static final int ivPic = 0x7f0800f9;
    @IdRes public static final int ivPost = 0x7f0800fa;
    /**
     * Same rule as ivArror: the name must stay character-for-character identical to the layout's
     * id.
     */
    @IdRes public static final int ivRedPonit = 0x7f0800fb;
    @IdRes public static final int ivServiceMatch = 0x7f0800fc;
    @IdRes public static final int ivShopPic = 0x7f0800fd;
    @IdRes public static final int ivUserGrade = 0x7f0800fe;
    @IdRes public static final int ivUserHead = 0x7f0800ff;
    @IdRes public static final int ivUserMore = 0x7f080100;
    @IdRes public static final int ivUserPic = 0x7f080101;
    @IdRes public static final int ivUserSlide = 0x7f080102;
    @IdRes public static final int iv_call = 0x7f080103;
    @IdRes public static final int iv_head = 0x7f080104;
    @IdRes public static final int iv_header = 0x7f080105;
    @IdRes public static final int iv_location_bank = 0x7f080106;
    @IdRes public static final int iv_location_bus = 0x7f080107;
    @IdRes public static final int iv_location_close = 0x7f080108;
    @IdRes public static final int iv_location_hotel = 0x7f080109;
    @IdRes public static final int iv_location_near = 0x7f08010a;
    @IdRes public static final int iv_location_now = 0x7f08010b;
    @IdRes public static final int iv_location_restaruant = 0x7f08010c;
    @IdRes public static final int iv_no_data_tip_img = 0x7f08010d;
    @IdRes public static final int iv_role = 0x7f08010e;
    @IdRes public static final int iv_send_to_sms = 0x7f08010f;
    @IdRes public static final int iv_wel = 0x7f080110;
    @IdRes public static final int jz_fullscreen_id = 0x7f080111;
    @IdRes public static final int jz_tiny_id = 0x7f080112;
    @IdRes public static final int layAboutApp = 0x7f080113;
    @IdRes public static final int layAboutUs = 0x7f080114;
    @IdRes public static final int layAddress = 0x7f080115;
    @IdRes public static final int layAgainAppraisal = 0x7f080116;
    @IdRes public static final int layAgainAppraisalImgs = 0x7f080117;
    @IdRes public static final int layAppraisal = 0x7f080118;
    @IdRes public static final int layAttrGroup = 0x7f080119;
    @IdRes public static final int layAutoSplit = 0x7f08011a;
    @IdRes public static final int layBack = 0x7f08011b;
    @IdRes public static final int layBalance = 0x7f08011c;
    @IdRes public static final int layBalancePwd = 0x7f08011d;
    @IdRes public static final int layBalanceRight = 0x7f08011e;
    @IdRes public static final int layBirthday = 0x7f08011f;
    @IdRes public static final int layBottom = 0x7f080120;
    @IdRes public static final int layCanGetPoint = 0x7f080121;
    @IdRes public static final int layCharge = 0x7f080122;
    @IdRes public static final int layComment = 0x7f080123;
    @IdRes public static final int layConfirm = 0x7f080124;
    @IdRes public static final int layContactUs = 0x7f080125;
    @IdRes public static final int layContent = 0x7f080126;
    @IdRes public static final int layCoupon = 0x7f080127;
    @IdRes public static final int layCouponCenter = 0x7f080128;
    @IdRes public static final int layDefaultAddress = 0x7f080129;
    @IdRes public static final int layDel = 0x7f08012a;
    @IdRes public static final int layDelete = 0x7f08012b;
    @IdRes public static final int layDiscounts = 0x7f08012c;
    @IdRes public static final int layEdit = 0x7f08012d;
    @IdRes public static final int layFavor = 0x7f08012e;
    @IdRes public static final int layFooterView = 0x7f08012f;
    @IdRes public static final int layGetCoupon = 0x7f080130;
    @IdRes public static final int layGoodsDetail = 0x7f080131;
    @IdRes public static final int layGoodsIntro = 0x7f080132;
    @IdRes public static final int layHeader = 0x7f080133;
    @IdRes public static final int layHistorySearch = 0x7f080134;
    /**
     * Same rule: the name is tied to the layout id as spelled. Renaming it on one side only breaks
     * the lookup.
     */
    @IdRes public static final int layHouseKeepingUers = 0x7f080135;
    @IdRes public static final int layImgs = 0x7f080136;
    @IdRes public static final int layIndexInfo = 0x7f080137;
    @IdRes public static final int layIndexPage = 0x7f080138;
    @IdRes public static final int layJoinUs = 0x7f080139;
    @IdRes public static final int layLeft = 0x7f08013a;
    @IdRes public static final int layLoading = 0x7f08013b;
    @IdRes public static final int layLogin = 0x7f08013c;
    @IdRes public static final int layLoginByCode = 0x7f08013d;
    @IdRes public static final int layLoginByPwd = 0x7f08013e;
    @IdRes public static final int layLoginType = 0x7f08013f;
    @IdRes public static final int layLookMore = 0x7f080140;
    @IdRes public static final int layMain = 0x7f080141;
    @IdRes public static final int layMobileContact = 0x7f080142;
    @IdRes public static final int layModifyLoginPwd = 0x7f080143;
    @IdRes public static final int layModifyPayPwd = 0x7f080144;
    @IdRes public static final int layModifyPwd = 0x7f080145;
    @IdRes public static final int layMorePic = 0x7f080146;
    @IdRes public static final int layMsgCount = 0x7f080147;
    @IdRes public static final int layMyCoupon = 0x7f080148;
    @IdRes public static final int layNavBackBg = 0x7f080149;
    @IdRes public static final int layNavFinishBg = 0x7f08014a;
    @IdRes public static final int layNavMain = 0x7f08014b;
    @IdRes public static final int layNick = 0x7f08014c;
    @IdRes public static final int layNoAddress = 0x7f08014d;
    @IdRes public static final int layNoShare = 0x7f08014e;
    @IdRes public static final int layOrderComment = 0x7f08014f;
    @IdRes public static final int layOrderOP = 0x7f080150;
    @IdRes public static final int layPhone = 0x7f080151;
    @IdRes public static final int layPoint = 0x7f080152;
    @IdRes public static final int layPrice = 0x7f080153;
    @IdRes public static final int layQuestion = 0x7f080154;
    @IdRes public static final int layReLoad = 0x7f080155;
    @IdRes public static final int layRecharge = 0x7f080156;
    @IdRes public static final int layRechargeList = 0x7f080157;
    @IdRes public static final int layRefundInfo = 0x7f080158;
    @IdRes public static final int layRenewal = 0x7f080159;
    @IdRes public static final int layReply = 0x7f08015a;
    @IdRes public static final int layReserveInfo = 0x7f08015b;
    @IdRes public static final int layReserveTime = 0x7f08015c;
    @IdRes public static final int layRight = 0x7f08015d;
    @IdRes public static final int layRightBottomLeft = 0x7f08015e;
    @IdRes public static final int layRightBottomRight = 0x7f08015f;
    @IdRes public static final int layRightTop = 0x7f080160;
    @IdRes public static final int layScore = 0x7f080161;
    @IdRes public static final int laySearchResult = 0x7f080162;
    @IdRes public static final int laySelectAddress = 0x7f080163;
    @IdRes public static final int laySelectType = 0x7f080164;
    @IdRes public static final int laySellPrice = 0x7f080165;
    @IdRes public static final int layServiceMatchInfo = 0x7f080166;
    @IdRes public static final int layServiceMatching = 0x7f080167;
    @IdRes public static final int layServiceUser = 0x7f080168;
    @IdRes public static final int laySetDefault = 0x7f080169;
    @IdRes public static final int laySex = 0x7f08016a;
    @IdRes public static final int laySuggestion = 0x7f08016b;
    @IdRes public static final int layToGet = 0x7f08016c;
    @IdRes public static final int layToUse = 0x7f08016d;
    @IdRes public static final int layTotalPay = 0x7f08016e;
    @IdRes public static final int layUserGrade = 0x7f08016f;
    @IdRes public static final int layUserMore = 0x7f080170;
    @IdRes public static final int lay_commend_code = 0x7f080171;
    @IdRes public static final int lay_down = 0x7f080172;
    @IdRes public static final int lay_fax = 0x7f080173;
    @IdRes public static final int lay_little_phone = 0x7f080174;
    @IdRes public static final int lay_phone = 0x7f080175;
    @IdRes public static final int lay_tel = 0x7f080176;
    @IdRes public static final int layout_aspect_ratio = 0x7f080177;
    @IdRes public static final int layout_bottom = 0x7f080178;
    @IdRes public static final int layout_rotate_wheel = 0x7f080179;
    @IdRes public static final int layout_scale_wheel = 0x7f08017a;
    @IdRes public static final int layout_top = 0x7f08017b;
    @IdRes public static final int left = 0x7f08017c;
    @IdRes public static final int line1 = 0x7f08017d;
    @IdRes public static final int line3 = 0x7f08017e;
    @IdRes public static final int listMode = 0x7f08017f;
    @IdRes public static final int list_item = 0x7f080180;
    @IdRes public static final int listview_search_content = 0x7f080181;
    @IdRes public static final int ll_baidu_map = 0x7f080182;
    @IdRes public static final int ll_container_bank = 0x7f080183;
    @IdRes public static final int ll_container_bus = 0x7f080184;
    @IdRes public static final int ll_container_hotel = 0x7f080185;
    /**
     * Same rule: the name is tied to the layout id as spelled. Renaming it on one side only breaks
     * the lookup.
     */
    @IdRes public static final int ll_container_restaruant = 0x7f080186;
    @IdRes public static final int ll_edit_phone_container = 0x7f080187;
    @IdRes public static final int ll_grid_container = 0x7f080188;
    @IdRes public static final int ll_location_container = 0x7f080189;
    @IdRes public static final int ll_main = 0x7f08018a;
    @IdRes public static final int ll_no_data_container = 0x7f08018b;
    @IdRes public static final int ll_radio_group_container = 0x7f08018c;
    @IdRes public static final int ll_range_container = 0x7f08018d;
    @IdRes public static final int ll_search_main_container = 0x7f08018e;
    @IdRes public static final int ll_title_container = 0x7f08018f;
    @IdRes public static final int loPageTurningPoint = 0x7f080190;
    @IdRes public static final int loading = 0x7f080191;
    @IdRes public static final int lvAddressList = 0x7f080192;
    @IdRes public static final int lvCategory = 0x7f080193;
    @IdRes public static final int lvComment = 0x7f080194;
    @IdRes public static final int lvDiscount = 0x7f080195;
    @IdRes public static final int lvHistorySearch = 0x7f080196;
    @IdRes public static final int lvHouseKeepingUers = 0x7f080197;
    @IdRes public static final int lvOnlinePay = 0x7f080198;
    @IdRes public static final int lvReason = 0x7f080199;
    @IdRes public static final int lv_inputtip_result = 0x7f08019a;
    @IdRes public static final int lv_search_result = 0x7f08019b;
    @IdRes public static final int lvf_list_data = 0x7f08019c;
    @IdRes public static final int ly_myinfo_changeaddress = 0x7f08019d;
    @IdRes public static final int ly_myinfo_changeaddress_child = 0x7f08019e;
    @IdRes public static final int ly_myinfo_changebirth = 0x7f08019f;
    @IdRes public static final int ly_myinfo_changebirth_child = 0x7f0801a0;
    /**
     * A short, common name like map, mask or message is still a separate constant here. It only
     * finds a view whose layout declares this same id.
     */
    @IdRes public static final int map = 0x7f0801a1;
    @IdRes public static final int mask = 0x7f0801a2;
    @IdRes public static final int md_buttonDefaultNegative = 0x7f0801a3;
    @IdRes public static final int md_buttonDefaultNeutral = 0x7f0801a4;
    @IdRes public static final int md_buttonDefaultPositive = 0x7f0801a5;
    @IdRes public static final int md_colorA = 0x7f0801a6;
    @IdRes public static final int md_colorALabel = 0x7f0801a7;
    @IdRes public static final int md_colorAValue = 0x7f0801a8;
    @IdRes public static final int md_colorB = 0x7f0801a9;
    @IdRes public static final int md_colorBLabel = 0x7f0801aa;
    @IdRes public static final int md_colorBValue = 0x7f0801ab;
    @IdRes public static final int md_colorChooserCustomFrame = 0x7f0801ac;
    @IdRes public static final int md_colorG = 0x7f0801ad;
    @IdRes public static final int md_colorGLabel = 0x7f0801ae;
    @IdRes public static final int md_colorGValue = 0x7f0801af;
    @IdRes public static final int md_colorIndicator = 0x7f0801b0;
    @IdRes public static final int md_colorR = 0x7f0801b1;
    @IdRes public static final int md_colorRLabel = 0x7f0801b2;
    @IdRes public static final int md_colorRValue = 0x7f0801b3;
    @IdRes public static final int md_content = 0x7f0801b4;
    @IdRes public static final int md_contentListViewFrame = 0x7f0801b5;
    @IdRes public static final int md_contentRecyclerView = 0x7f0801b6;
    @IdRes public static final int md_contentScrollView = 0x7f0801b7;
    @IdRes public static final int md_control = 0x7f0801b8;
    @IdRes public static final int md_customViewFrame = 0x7f0801b9;
    @IdRes public static final int md_grid = 0x7f0801ba;
    @IdRes public static final int md_hexInput = 0x7f0801bb;
    @IdRes public static final int md_icon = 0x7f0801bc;
    @IdRes public static final int md_label = 0x7f0801bd;
    @IdRes public static final int md_minMax = 0x7f0801be;
    @IdRes public static final int md_promptCheckbox = 0x7f0801bf;
    @IdRes public static final int md_root = 0x7f0801c0;
    @IdRes public static final int md_title = 0x7f0801c1;
    @IdRes public static final int md_titleFrame = 0x7f0801c2;
    @IdRes public static final int media_actions = 0x7f0801c3;
    @IdRes public static final int menu_crop = 0x7f0801c4;
    @IdRes public static final int menu_loader = 0x7f0801c5;
    @IdRes public static final int message = 0x7f0801c6;
    @IdRes public static final int middle = 0x7f0801c7;
    @IdRes public static final int month = 0x7f0801c8;
    @IdRes public static final int multiply = 0x7f0801c9;
    @IdRes public static final int my_listview_single = 0x7f0801ca;
    @IdRes public static final int name = 0x7f0801cb;
    @IdRes public static final int never = 0x7f0801cc;
    @IdRes public static final int none = 0x7f0801cd;
    @IdRes public static final int normal = 0x7f0801ce;
    @IdRes public static final int notification_background = 0x7f0801cf;
    @IdRes public static final int notification_main_column = 0x7f0801d0;
    @IdRes public static final int notification_main_column_container = 0x7f0801d1;
    @IdRes public static final int np__decrement = 0x7f0801d2;
    @IdRes public static final int np__increment = 0x7f0801d3;
    @IdRes public static final int np__numberpicker_input = 0x7f0801d4;
    @IdRes public static final int onDown = 0x7f0801d5;
    @IdRes public static final int onLongPress = 0x7f0801d6;
    @IdRes public static final int onMove = 0x7f0801d7;
    @IdRes public static final int packed = 0x7f0801d8;
    @IdRes public static final int pager = 0x7f0801d9;
    @IdRes public static final int pagerChild = 0x7f0801da;
    @IdRes public static final int parent = 0x7f0801db;
    @IdRes public static final int parentPanel = 0x7f0801dc;
    @IdRes public static final int path = 0x7f0801dd;
    @IdRes public static final int pbServiceMatch = 0x7f0801de;
    @IdRes public static final int pb_loading = 0x7f0801df;
    @IdRes public static final int pickers = 0x7f0801e0;
    @IdRes public static final int position = 0x7f0801e1;
    @IdRes public static final int position_parent = 0x7f0801e2;
    @IdRes public static final int progress_circular = 0x7f0801e3;
    @IdRes public static final int progress_horizontal = 0x7f0801e4;
    @IdRes public static final int ptr_classic_header_rotate_view = 0x7f0801e5;
    @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0801e6;
    @IdRes public static final int ptr_classic_header_rotate_view_header_text = 0x7f0801e7;
    @IdRes public static final int ptr_classic_header_rotate_view_header_title = 0x7f0801e8;
    @IdRes public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0801e9;
    @IdRes public static final int ptr_layout = 0x7f0801ea;
    @IdRes public static final int pull_out = 0x7f0801eb;
    @IdRes public static final int rad1 = 0x7f0801ec;
    @IdRes public static final int rad2 = 0x7f0801ed;
    @IdRes public static final int radgPay = 0x7f0801ee;
    @IdRes public static final int radio = 0x7f0801ef;
    @IdRes public static final int ratBarEnviron = 0x7f0801f0;
    @IdRes public static final int ratBarEvaluate = 0x7f0801f1;
    @IdRes public static final int ratBarPosition = 0x7f0801f2;
    @IdRes public static final int ratBarService = 0x7f0801f3;
    @IdRes public static final int rb_card_coupon_not_used = 0x7f0801f4;
    @IdRes public static final int rb_card_coupon_overdue = 0x7f0801f5;
    @IdRes public static final int rb_card_coupon_used = 0x7f0801f6;
    @IdRes public static final int replay_text = 0x7f0801f7;
    @IdRes public static final int retry_btn = 0x7f0801f8;
    @IdRes public static final int retry_layout = 0x7f0801f9;
    @IdRes public static final int rg_card_coupon = 0x7f0801fa;
    @IdRes public static final int right = 0x7f0801fb;
    @IdRes public static final int right_icon = 0x7f0801fc;
    @IdRes public static final int right_side = 0x7f0801fd;
    @IdRes public static final int rl_main_search_layout = 0x7f0801fe;
    @IdRes public static final int rl_no_permission = 0x7f0801ff;
    @IdRes public static final int rl_search_container = 0x7f080200;
    @IdRes public static final int rl_share_container = 0x7f080201;
    @IdRes public static final int rotate_scroll_wheel = 0x7f080202;
    @IdRes public static final int scale_scroll_wheel = 0x7f080203;
    @IdRes public static final int screen = 0x7f080204;
    @IdRes public static final int scroll = 0x7f080205;
    @IdRes public static final int scrollIndicatorDown = 0x7f080206;
    @IdRes public static final int scrollIndicatorUp = 0x7f080207;
    /**
     * scrollView, scroll_view and scrollview are three distinct ids with three different values
     * (0x7f080208, 0x7f080209, 0x7f08020a). A view declared with one is not found by looking up
     * another, so pick the one the layout actually uses.
     */
    @IdRes public static final int scrollView = 0x7f080208;
    @IdRes public static final int scroll_view = 0x7f080209;
    @IdRes public static final int scrollview = 0x7f08020a;
    @IdRes public static final int search_badge = 0x7f08020b;
    @IdRes public static final int search_bar = 0x7f08020c;
    @IdRes public static final int search_button = 0x7f08020d;
    @IdRes public static final int search_close_btn = 0x7f08020e;
    @IdRes public static final int search_delete = 0x7f08020f;
    @IdRes public static final int search_edit = 0x7f080210;
    @IdRes public static final int search_edit_frame = 0x7f080211;
    @IdRes public static final int search_go_btn = 0x7f080212;
    @IdRes public static final int search_logo = 0x7f080213;
    @IdRes public static final int search_logo_speech = 0x7f080214;
    @IdRes public static final int search_mag_icon = 0x7f080215;
    @IdRes public static final int search_plate = 0x7f080216;
    @IdRes public static final int search_src_text = 0x7f080217;
    @IdRes public static final int search_voice_btn = 0x7f080218;
    @IdRes public static final int select_dialog_listview = 0x7f080219;
    @IdRes public static final int shortcut = 0x7f08021a;
    @IdRes public static final int showCustom = 0x7f08021b;
    @IdRes public static final int showHome = 0x7f08021c;
    @IdRes public static final int showTitle = 0x7f08021d;
    @IdRes public static final int size = 0x7f08021e;
    @IdRes public static final int snippet = 0x7f08021f;
    /**
     * Same rule: the name is tied to the layout id as spelled. Renaming it on one side only breaks
     * the lookup.
     */
    @IdRes public static final int sort_sidr_bar = 0x7f080220;
    @IdRes public static final int spacer = 0x7f080221;
    @IdRes public static final int split_action_bar = 0x7f080222;
    @IdRes public static final int spread = 0x7f080223;
    @IdRes public static final int spread_inside = 0x7f080224;
    @IdRes public static final int src_atop = 0x7f080225;
    /**
     * Last entry of the run. In decimal it is 2130706432 + 524288 + 550 = 2131231270, which is 349
     * above gvCategory's 2131230921, matching the 350 consecutive entries.
     */
    @IdRes public static final int src_in = 0x7f080226;
  }
}
