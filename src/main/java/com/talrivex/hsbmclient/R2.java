/*
 * Maps resource names to fixed int ids, grouped into nested classes by resource kind, with each
 * field tagged by the support-library annotation for that kind so lint can flag an int used as the
 * wrong kind of resource. The class declares no methods and no mutable state, and there is no call
 * order; callers only read static final fields. Every value has the layout 0x7fTTEEEE: package
 * byte 0x7f, a type byte TT shared by all fields of one nested class, and an entry index that
 * rises by one per field in the ASCII order of the names. Each field is a constant variable, so
 * javac copies its value into every class that reads it, and an edited value reaches a caller only
 * when that caller is recompiled.
 */
package com.talrivex.hsbmclient;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource-constant holder for the package.
 */
public final class R2 {


    
    /**
     * Holds 551 view id constants, entries 0x000 to 0x226 under type byte 0x08. The first 201 are
     * written in decimal and the rest in hex; both notations give the same int, so the change of
     * style at gvCategory means nothing at run time. Because these are compile-time constants they
     * can serve as switch case labels and annotation arguments. A view lookup with one of them
     * only finds the view when the value equals the id the app's resource table gives that name.
     */
    public static final class id {

        /**
         * 2131230720 equals 0x7f080000: package byte 0x7f, type byte 0x08, entry 0. Names are
         * compared by ASCII code, where capitals come before lowercase, so ALT through SYM take
         * entries 0 to 5 ahead of every lowercase name.
         */
        @IdRes
        public static final int ALT = 2131230720;
        @IdRes
        public static final int CTRL = 2131230721;
        @IdRes
        public static final int FUNCTION = 2131230722;
        @IdRes
        public static final int META = 2131230723;
        @IdRes
        public static final int SHIFT = 2131230724;
        @IdRes
        public static final int SYM = 2131230725;
        /**
         * action0 is 2131230726, that is 0x7f080006, entry 6 and the first lowercase name; the
         * digit 0 (0x30) sorts before '_' (0x5F), so it precedes action_bar.
         */
        @IdRes
        public static final int action0 = 2131230726;
        /**
         * A name always sorts just before the longer names it is a prefix of, so action_bar takes
         * entry 7, action_bar_activity_content entry 8, and the family runs on to action_bar_title
         * at entry 13.
         */
        @IdRes
        public static final int action_bar = 2131230727;
        @IdRes
        public static final int action_bar_activity_content = 2131230728;
        @IdRes
        public static final int action_bar_container = 2131230729;
        @IdRes
        public static final int action_bar_root = 2131230730;
        @IdRes
        public static final int action_bar_spinner = 2131230731;
        @IdRes
        public static final int action_bar_subtitle = 2131230732;
        @IdRes
        public static final int action_bar_title = 2131230733;
        @IdRes
        public static final int action_container = 2131230734;
        @IdRes
        public static final int action_context_bar = 2131230735;
        @IdRes
        public static final int action_divider = 2131230736;
        @IdRes
        public static final int action_image = 2131230737;
        @IdRes
        public static final int action_menu_divider = 2131230738;
        @IdRes
        public static final int action_menu_presenter = 2131230739;
        @IdRes
        public static final int action_mode_bar = 2131230740;
        @IdRes
        public static final int action_mode_bar_stub = 2131230741;
        @IdRes
        public static final int action_mode_close_button = 2131230742;
        @IdRes
        public static final int action_text = 2131230743;
        /**
         * actions is entry 24, one after action_text at 23, and follows every action_ name because
         * '_' is 0x5F and 's' is 0x73.
         */
        @IdRes
        public static final int actions = 2131230744;
        @IdRes
        public static final int activity_chooser_view_content = 2131230745;
        /**
         * adapterItem is entry 26 and sorts ahead of adapter_contact_book_list_logo because the
         * capital 'I' (0x49) is lower than '_' (0x5F).
         */
        @IdRes
        public static final int adapterItem = 2131230746;
        @IdRes
        public static final int adapter_contact_book_list_logo = 2131230747;
        @IdRes
        public static final int adapter_contact_group_name = 2131230748;
        @IdRes
        public static final int add = 2131230749;
        @IdRes
        public static final int alertTitle = 2131230750;
        @IdRes
        public static final int all = 2131230751;
        @IdRes
        public static final int always = 2131230752;
        @IdRes
        public static final int app_icon = 2131230753;
        @IdRes
        public static final int async = 2131230754;
        @IdRes
        public static final int back = 2131230755;
        @IdRes
        public static final int back_tiny = 2131230756;
        @IdRes
        public static final int basic = 2131230757;
        @IdRes
        public static final int battery_level = 2131230758;
        @IdRes
        public static final int battery_time_layout = 2131230759;
        @IdRes
        public static final int beginning = 2131230760;
        @IdRes
        public static final int blocking = 2131230761;
        @IdRes
        public static final int bottom = 2131230762;
        /**
         * bottomLine (entry 43) and bottom_progress (entry 44) are distinct ids; the capital 'L'
         * (0x4C) places bottomLine first.
         */
        @IdRes
        public static final int bottomLine = 2131230763;
        @IdRes
        public static final int bottom_progress = 2131230764;
        @IdRes
        public static final int bottom_seek_progress = 2131230765;
        @IdRes
        public static final int brightness_progressbar = 2131230766;
        /**
         * btnAdd opens a run of camel-case btn names at entry 47 (0x7f08002f) that ends with
         * btnSave at entry 73, before the snake-case btn_ names begin.
         */
        @IdRes
        public static final int btnAdd = 2131230767;
        @IdRes
        public static final int btnAgainAppraisal = 2131230768;
        @IdRes
        public static final int btnApplyRefund = 2131230769;
        @IdRes
        public static final int btnAppraisal = 2131230770;
        @IdRes
        public static final int btnBuyNow = 2131230771;
        @IdRes
        public static final int btnCancel = 2131230772;
        @IdRes
        public static final int btnConfirm = 2131230773;
        @IdRes
        public static final int btnContactHouseKeeping = 2131230774;
        @IdRes
        public static final int btnContactService = 2131230775;
        @IdRes
        public static final int btnCreateAddress = 2131230776;
        @IdRes
        public static final int btnDel = 2131230777;
        @IdRes
        public static final int btnDeleteOrder = 2131230778;
        @IdRes
        public static final int btnEditPWD = 2131230779;
        @IdRes
        public static final int btnGetVertifyCode = 2131230780;
        @IdRes
        public static final int btnJoinWork = 2131230781;
        @IdRes
        public static final int btnMinus = 2131230782;
        @IdRes
        public static final int btnNext = 2131230783;
        @IdRes
        public static final int btnOK = 2131230784;
        @IdRes
        public static final int btnOpen = 2131230785;
        @IdRes
        public static final int btnOrderPay = 2131230786;
        @IdRes
        public static final int btnRePay = 2131230787;
        @IdRes
        public static final int btnReceive = 2131230788;
        @IdRes
        public static final int btnRefund = 2131230789;
        @IdRes
        public static final int btnRenewal = 2131230790;
        @IdRes
        public static final int btnReserve = 2131230791;
        @IdRes
        public static final int btnResfrsh = 2131230792;
        @IdRes
        public static final int btnSave = 2131230793;
        /**
         * btn_cancel is entry 74 (0x7f08004a) and follows btnSave because 'S' (0x53) sorts before
         * '_' (0x5F), which in turn sorts before lowercase letters.
         */
        @IdRes
        public static final int btn_cancel = 2131230794;
        @IdRes
        public static final int btn_confirm_cancel = 2131230795;
        @IdRes
        public static final int btn_confirm_ok = 2131230796;
        @IdRes
        public static final int btn_login = 2131230797;
        @IdRes
        public static final int btn_logout = 2131230798;
        @IdRes
        public static final int btn_myinfo_cancel = 2131230799;
        @IdRes
        public static final int btn_myinfo_sure = 2131230800;
        /**
         * btn_ok (2131230801, entry 81) and btnOK (2131230784, entry 64) are two separate ids;
         * Java names are case-sensitive and the values differ, so one cannot stand in for the
         * other.
         */
        @IdRes
        public static final int btn_ok = 2131230801;
        @IdRes
        public static final int buttonPanel = 2131230802;
        @IdRes
        public static final int calendar_view = 2131230803;
        @IdRes
        public static final int cancel_action = 2131230804;
        @IdRes
        public static final int category_btn = 2131230805;
        /**
         * cbAutoSplit through cbLoopViewPager take entries 86 to 89, then cb_item_tag takes 90,
         * again because capitals sort before '_'.
         */
        @IdRes
        public static final int cbAutoSplit = 2131230806;
        @IdRes
        public static final int cbBalance = 2131230807;
        @IdRes
        public static final int cbDefaultAddress = 2131230808;
        @IdRes
        public static final int cbLoopViewPager = 2131230809;
        @IdRes
        public static final int cb_item_tag = 2131230810;
        @IdRes
        public static final int center = 2131230811;
        @IdRes
        public static final int chains = 2131230812;
        @IdRes
        public static final int changing = 2131230813;
        @IdRes
        public static final int checkbox = 2131230814;
        @IdRes
        public static final int checkmark = 2131230815;
        @IdRes
        public static final int chronometer = 2131230816;
        @IdRes
        public static final int circular = 2131230817;
        @IdRes
        public static final int clarity = 2131230818;
        @IdRes
        public static final int click = 2131230819;
        @IdRes
        public static final int clickRemove = 2131230820;
        @IdRes
        public static final int collapseActionView = 2131230821;
        @IdRes
        public static final int commit = 2131230822;
        @IdRes
        public static final int contact_book_create_time = 2131230823;
        @IdRes
        public static final int contact_book_name = 2131230824;
        @IdRes
        public static final int contact_book_people_name = 2131230825;
        @IdRes
        public static final int contentPanel = 2131230826;
        @IdRes
        public static final int convenientBanner = 2131230827;
        @IdRes
        public static final int cover = 2131230828;
        /**
         * id.cp_cancel is 2131230829 (0x7f08006d) while string.cp_cancel is 2131558432
         * (0x7f0d0020); each nested class is its own namespace, so a name may recur across groups
         * and only the qualifier, R2.id or R2.string, picks the value.
         */
        @IdRes
        public static final int cp_cancel = 2131230829;
        @IdRes
        public static final int cp_city_recyclerview = 2131230830;
        @IdRes
        public static final int cp_clear_all = 2131230831;
        @IdRes
        public static final int cp_empty_view = 2131230832;
        @IdRes
        public static final int cp_gird_item_name = 2131230833;
        @IdRes
        public static final int cp_grid_item_layout = 2131230834;
        @IdRes
        public static final int cp_hot_list = 2131230835;
        @IdRes
        public static final int cp_list_item_location = 2131230836;
        @IdRes
        public static final int cp_list_item_location_layout = 2131230837;
        @IdRes
        public static final int cp_list_item_name = 2131230838;
        @IdRes
        public static final int cp_no_result_icon = 2131230839;
        @IdRes
        public static final int cp_no_result_text = 2131230840;
        @IdRes
        public static final int cp_overlay = 2131230841;
        @IdRes
        public static final int cp_search_box = 2131230842;
        @IdRes
        public static final int cp_search_view = 2131230843;
        @IdRes
        public static final int cp_side_index_bar = 2131230844;
        @IdRes
        public static final int current = 2131230845;
        @IdRes
        public static final int custom = 2131230846;
        @IdRes
        public static final int customPanel = 2131230847;
        /**
         * custom (126) and customPanel (127) come before custom_more_item_left_img (128) because
         * the bare prefix sorts first and 'P' sorts before '_'; the custom_more_item_ names end
         * with the title at 132.
         */
        @IdRes
        public static final int custom_more_item_left_img = 2131230848;
        @IdRes
        public static final int custom_more_item_left_layout = 2131230849;
        @IdRes
        public static final int custom_more_item_right_img = 2131230850;
        @IdRes
        public static final int custom_more_item_subtitle = 2131230851;
        @IdRes
        public static final int custom_more_item_title = 2131230852;
        @IdRes
        public static final int custom_speech_view = 2131230853;
        @IdRes
        public static final int cv_day_names = 2131230854;
        @IdRes
        public static final int cv_divider = 2131230855;
        @IdRes
        public static final int cv_month_name = 2131230856;
        /**
         * datePicker (entry 137) and date_picker (entry 138) differ only in case and underscore
         * yet hold different values, so a view declared under one name is not found with the other
         * constant.
         */
        @IdRes
        public static final int datePicker = 2131230857;
        @IdRes
        public static final int date_picker = 2131230858;
        @IdRes
        public static final int date_picker_left = 2131230859;
        @IdRes
        public static final int date_picker_right = 2131230860;
        @IdRes
        public static final int day = 2131230861;
        @IdRes
        public static final int decor_content_parent = 2131230862;
        @IdRes
        public static final int default_activity_button = 2131230863;
        @IdRes
        public static final int dialog_content = 2131230864;
        @IdRes
        public static final int dialog_fax = 2131230865;
        @IdRes
        public static final int dialog_list = 2131230866;
        @IdRes
        public static final int dialog_little_phone = 2131230867;
        @IdRes
        public static final int dialog_phone = 2131230868;
        @IdRes
        public static final int dialog_sub_content = 2131230869;
        @IdRes
        public static final int dialog_tel = 2131230870;
        @IdRes
        public static final int dialog_title = 2131230871;
        @IdRes
        public static final int disableHome = 2131230872;
        @IdRes
        public static final int drag_handle = 2131230873;
        @IdRes
        public static final int duration_image_tip = 2131230874;
        @IdRes
        public static final int duration_progressbar = 2131230875;
        @IdRes
        public static final int dynamic = 2131230876;
        @IdRes
        public static final int edit_query = 2131230877;
        @IdRes
        public static final int end = 2131230878;
        @IdRes
        public static final int end_padder = 2131230879;
        @IdRes
        public static final int entry_btn_next = 2131230880;
        /**
         * etAddress at entry 161 (0x7f0800a1) begins the camel-case et names, which run to
         * etVarifyCode at entry 179; the et_ names follow from entry 180.
         */
        @IdRes
        public static final int etAddress = 2131230881;
        @IdRes
        public static final int etBalancePwd = 2131230882;
        @IdRes
        public static final int etCardNum = 2131230883;
        @IdRes
        public static final int etCardPwd = 2131230884;
        @IdRes
        public static final int etLeaveMsg = 2131230885;
        @IdRes
        public static final int etMoney = 2131230886;
        @IdRes
        public static final int etName = 2131230887;
        @IdRes
        public static final int etOldPWD = 2131230888;
        @IdRes
        public static final int etOtherReason = 2131230889;
        /**
         * etPassword (entry 170) and et_password (entry 183) are two ids, as are etPhone (172) and
         * et_phone (184); code must use the constant that matches the name the view was declared
         * with.
         */
        @IdRes
        public static final int etPassword = 2131230890;
        @IdRes
        public static final int etPasswordPay = 2131230891;
        @IdRes
        public static final int etPhone = 2131230892;
        @IdRes
        public static final int etPhoneToGetCode = 2131230893;
        @IdRes
        public static final int etRemark = 2131230894;
        @IdRes
        public static final int etRoomSize = 2131230895;
        @IdRes
        public static final int etShopNum = 2131230896;
        @IdRes
        public static final int etStreetNum = 2131230897;
        @IdRes
        public static final int etSuggestion = 2131230898;
        @IdRes
        public static final int etVarifyCode = 2131230899;
        @IdRes
        public static final int et_commend_code = 2131230900;
        @IdRes
        public static final int et_leave_msg = 2131230901;
        @IdRes
        public static final int et_login_input_verify = 2131230902;
        @IdRes
        public static final int et_password = 2131230903;
        @IdRes
        public static final int et_phone = 2131230904;
        @IdRes
        public static final int et_range_value = 2131230905;
        @IdRes
        public static final int et_search_content = 2131230906;
        @IdRes
        public static final int et_send_phone = 2131230907;
        @IdRes
        public static final int expand_activities_button = 2131230908;
        @IdRes
        public static final int expanded_menu = 2131230909;
        @IdRes
        public static final int fl_empty_view = 2131230910;
        @IdRes
        public static final int fl_head_container = 2131230911;
        @IdRes
        public static final int fl_main_container = 2131230912;
        @IdRes
        public static final int flingRemove = 2131230913;
        @IdRes
        public static final int floatBtnGotoTop = 2131230914;
        @IdRes
        public static final int footer = 2131230915;
        @IdRes
        public static final int forever = 2131230916;
        @IdRes
        public static final int fullscreen = 2131230917;
        /**
         * grid is entry 198 and grid_item_img entry 199, the prefix once more placed directly
         * ahead of its extensions.
         */
        @IdRes
        public static final int grid = 2131230918;
        @IdRes
        public static final int grid_item_img = 2131230919;
        /**
         * grid_item_tv is 2131230920, which is 0x7f0800c8, entry 200 and the last id written in
         * decimal.
         */
        @IdRes
        public static final int grid_item_tv = 2131230920;



    /**
     * From here to src_atop the ids are written in hex; 0x7f0800c9 is 2131230921, exactly one past
     * grid_item_tv, so the numbering carries straight on. These lines are outdented but still sit
     * inside the id class, which only closes at the brace after src_atop; indentation means
     * nothing to the compiler.
     */
    @IdRes public static final int gvCategory = 0x7f0800c9;
    @IdRes public static final int gvImage = 0x7f0800ca;
    @IdRes public static final int gv_share_list = 0x7f0800cb;
    @IdRes public static final int gvf_list_data = 0x7f0800cc;
    /**
     * home (0x7f0800cd) and homeAsUp (0x7f0800ce) are adjacent because one name is the prefix of
     * the other.
     */
    @IdRes public static final int home = 0x7f0800cd;
    @IdRes public static final int homeAsUp = 0x7f0800ce;
    @IdRes public static final int horizontal = 0x7f0800cf;
    @IdRes public static final int ibtnCancel = 0x7f0800d0;
    /**
     * id.icon (0x7f0800d1, decimal 2131230929) and attr.icon (2130903259, 0x7f0300db) share a name
     * but not a value; the type byte, 0x08 against 0x03, tells them apart.
     */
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
     * ivArror starts the camel-case iv names at entry 0xe2 (226); they run to ivUserSlide at 0x102
     * (258) before the snake-case iv_ names start.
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
    @IdRes public static final int ivRedPonit = 0x7f0800fb;
    @IdRes public static final int ivServiceMatch = 0x7f0800fc;
    @IdRes public static final int ivShopPic = 0x7f0800fd;
    @IdRes public static final int ivUserGrade = 0x7f0800fe;
    @IdRes public static final int ivUserHead = 0x7f0800ff;
    @IdRes public static final int ivUserMore = 0x7f080100;
    @IdRes public static final int ivUserPic = 0x7f080101;
    @IdRes public static final int ivUserSlide = 0x7f080102;
    /**
     * iv_call is 0x7f080103, decimal 2131230979; since 'U' of ivUserSlide is 0x55 and '_' is 0x5F,
     * every camel-case iv name sorts ahead of it.
     */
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
    /**
     * jz_fullscreen_id (0x7f080111) and jz_tiny_id (0x7f080112) sit between iv_wel and layAboutApp
     * because 'j' falls between 'i' and 'l'.
     */
    @IdRes public static final int jz_fullscreen_id = 0x7f080111;
    @IdRes public static final int jz_tiny_id = 0x7f080112;
    /**
     * layAboutApp is 0x7f080113, decimal 2131230995, the first of the camel-case lay names that
     * continue to layUserMore at 0x170.
     */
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
    /**
     * lay_commend_code (0x171) follows layUserMore (0x170) because 'U' sorts before '_'; the lay_
     * names then give way to layout_ names at 0x177, since '_' (0x5F) sorts before 'o' (0x6F).
     */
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
    /**
     * line1 and line3 are consecutive entries 0x17d and 0x17e; the digits are only characters of
     * the names and play no part beyond their sort position.
     */
    @IdRes public static final int line1 = 0x7f08017d;
    @IdRes public static final int line3 = 0x7f08017e;
    @IdRes public static final int listMode = 0x7f08017f;
    @IdRes public static final int list_item = 0x7f080180;
    @IdRes public static final int listview_search_content = 0x7f080181;
    @IdRes public static final int ll_baidu_map = 0x7f080182;
    @IdRes public static final int ll_container_bank = 0x7f080183;
    @IdRes public static final int ll_container_bus = 0x7f080184;
    @IdRes public static final int ll_container_hotel = 0x7f080185;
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
    /**
     * loPageTurningPoint (0x190) lands between ll_title_container and loading because 'o' follows
     * 'l' and capital 'P' precedes lowercase 'a'.
     */
    @IdRes public static final int loPageTurningPoint = 0x7f080190;
    @IdRes public static final int loading = 0x7f080191;
    /**
     * lvAddressList to lvReason fill 0x192 to 0x199 ahead of lv_inputtip_result at 0x19a, and
     * lvf_list_data at 0x19c comes after lv_search_result because '_' (0x5F) sorts before 'f'
     * (0x66).
     */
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
    @IdRes public static final int map = 0x7f0801a1;
    @IdRes public static final int mask = 0x7f0801a2;
    /**
     * md_buttonDefaultNegative opens the md_ ids at 0x1a3; they end with md_titleFrame at 0x1c2,
     * 32 consecutive ids.
     */
    @IdRes public static final int md_buttonDefaultNegative = 0x7f0801a3;
    @IdRes public static final int md_buttonDefaultNeutral = 0x7f0801a4;
    @IdRes public static final int md_buttonDefaultPositive = 0x7f0801a5;
    /**
     * md_colorA, md_colorALabel and md_colorAValue sit at 0x1a6 to 0x1a8, each variant after its
     * bare prefix; B and G repeat the pattern, while R lands after md_colorIndicator (0x1b0)
     * because 'I' sorts before 'R'.
     */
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
    /**
     * id.md_icon (0x7f0801bc) and attr.md_icon (2130903351, which is 0x7f030137) are separate
     * resources of different kinds with the same name.
     */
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
    /**
     * onDown, onLongPress and onMove are plain int id fields at 0x1d5 to 0x1d7, not callback
     * methods.
     */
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
    /**
     * ptr_classic_header_rotate_view is 0x1e5 and its four longer variants fill 0x1e6 to 0x1e9,
     * all ahead of ptr_layout at 0x1ea since 'c' precedes 'l'.
     */
    @IdRes public static final int ptr_classic_header_rotate_view = 0x7f0801e5;
    @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0801e6;
    @IdRes public static final int ptr_classic_header_rotate_view_header_text = 0x7f0801e7;
    @IdRes public static final int ptr_classic_header_rotate_view_header_title = 0x7f0801e8;
    @IdRes public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0801e9;
    @IdRes public static final int ptr_layout = 0x7f0801ea;
    @IdRes public static final int pull_out = 0x7f0801eb;
    /**
     * rad1 (0x1ec) and rad2 (0x1ed) come before radgPay (0x1ee) because digits sort before
     * letters, and radgPay precedes radio because 'g' precedes 'i'.
     */
    @IdRes public static final int rad1 = 0x7f0801ec;
    @IdRes public static final int rad2 = 0x7f0801ed;
    @IdRes public static final int radgPay = 0x7f0801ee;
    @IdRes public static final int radio = 0x7f0801ef;
    @IdRes public static final int ratBarEnviron = 0x7f0801f0;
    @IdRes public static final int ratBarEvaluate = 0x7f0801f1;
    @IdRes public static final int ratBarPosition = 0x7f0801f2;
    @IdRes public static final int ratBarService = 0x7f0801f3;
    /**
     * rb_card_coupon_not_used, rb_card_coupon_overdue and rb_card_coupon_used are 0x1f4 to 0x1f6;
     * rg_card_coupon at 0x1fa is an unrelated int, and nothing in this class groups them.
     */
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
     * scrollView (0x208), scroll_view (0x209) and scrollview (0x20a) differ only by capital V,
     * underscore and lowercase v, ordered by the codes 0x56, 0x5F and 0x76; each is its own id.
     */
    @IdRes public static final int scrollView = 0x7f080208;
    @IdRes public static final int scroll_view = 0x7f080209;
    @IdRes public static final int scrollview = 0x7f08020a;
    /**
     * search_badge through search_voice_btn take 0x20b to 0x218, 14 consecutive ids, with
     * search_logo_speech right after search_logo as its extension.
     */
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
    /**
     * id.showTitle (0x7f08021d) and attr.showTitle (2130903468, 0x7f0301ac) share only a name.
     */
    @IdRes public static final int showTitle = 0x7f08021d;
    @IdRes public static final int size = 0x7f08021e;
    @IdRes public static final int snippet = 0x7f08021f;
    @IdRes public static final int sort_sidr_bar = 0x7f080220;
    @IdRes public static final int spacer = 0x7f080221;
    @IdRes public static final int split_action_bar = 0x7f080222;
    @IdRes public static final int spread = 0x7f080223;
    @IdRes public static final int spread_inside = 0x7f080224;
    @IdRes public static final int src_atop = 0x7f080225;
    /**
     * src_atop is 0x7f080226, decimal 2131231270, entry 550 and the last id, so the group holds
     * 551 constants: 201 in decimal plus 350 in hex.
     */
    @IdRes public static final int src_in = 0x7f080226;

    }



    
    public static final class string {

        /**
         * 2131558400 is 0x7f0d0000; type byte 0x0d marks this group and
         * abc_action_bar_home_description holds entry 0.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2131558400;
        @StringRes
        public static final int abc_action_bar_up_description = 2131558401;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131558402;
        @StringRes
        public static final int abc_action_mode_done = 2131558403;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131558404;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131558405;
        @StringRes
        public static final int abc_capital_off = 2131558406;
        @StringRes
        public static final int abc_capital_on = 2131558407;
        /**
         * abc_font_family_body_1_material to abc_font_family_title_material take entries 8 to 19;
         * display_1 to display_4 sort by character, which matches numeric order here only because
         * each is a single digit.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 2131558408;
        @StringRes
        public static final int abc_font_family_body_2_material = 2131558409;
        @StringRes
        public static final int abc_font_family_button_material = 2131558410;
        @StringRes
        public static final int abc_font_family_caption_material = 2131558411;
        @StringRes
        public static final int abc_font_family_display_1_material = 2131558412;
        @StringRes
        public static final int abc_font_family_display_2_material = 2131558413;
        @StringRes
        public static final int abc_font_family_display_3_material = 2131558414;
        @StringRes
        public static final int abc_font_family_display_4_material = 2131558415;
        @StringRes
        public static final int abc_font_family_headline_material = 2131558416;
        @StringRes
        public static final int abc_font_family_menu_material = 2131558417;
        @StringRes
        public static final int abc_font_family_subhead_material = 2131558418;
        @StringRes
        public static final int abc_font_family_title_material = 2131558419;
        @StringRes
        public static final int abc_search_hint = 2131558420;
        @StringRes
        public static final int abc_searchview_description_clear = 2131558421;
        @StringRes
        public static final int abc_searchview_description_query = 2131558422;
        @StringRes
        public static final int abc_searchview_description_search = 2131558423;
        @StringRes
        public static final int abc_searchview_description_submit = 2131558424;
        @StringRes
        public static final int abc_searchview_description_voice = 2131558425;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131558426;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131558427;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131558428;
        /**
         * app_name is 2131558429, 0x7f0d001d, entry 29, right after the abc_ names since 'b'
         * precedes 'p'.
         */
        @StringRes
        public static final int app_name = 2131558429;
        @StringRes
        public static final int cancel = 2131558430;
        @StringRes
        public static final int click_to_restart = 2131558431;
        @StringRes
        public static final int cp_cancel = 2131558432;
        @StringRes
        public static final int cp_locate_failed = 2131558433;
        @StringRes
        public static final int cp_locating = 2131558434;
        @StringRes
        public static final int cp_no_result = 2131558435;
        @StringRes
        public static final int cp_search_hint_text = 2131558436;
        /**
         * cube_ptr_hours_ago through cube_ptr_seconds_ago are entries 37 to 45 in ASCII order, so
         * minutes_ago sits between last_update and pull_down rather than next to hours_ago.
         */
        @StringRes
        public static final int cube_ptr_hours_ago = 2131558437;
        @StringRes
        public static final int cube_ptr_last_update = 2131558438;
        @StringRes
        public static final int cube_ptr_minutes_ago = 2131558439;
        @StringRes
        public static final int cube_ptr_pull_down = 2131558440;
        @StringRes
        public static final int cube_ptr_pull_down_to_refresh = 2131558441;
        @StringRes
        public static final int cube_ptr_refresh_complete = 2131558442;
        @StringRes
        public static final int cube_ptr_refreshing = 2131558443;
        @StringRes
        public static final int cube_ptr_release_to_refresh = 2131558444;
        @StringRes
        public static final int cube_ptr_seconds_ago = 2131558445;
        /**
         * The date_picker_ strings, entries 46 to 52, put date_picker_dialog_title between the
         * decrement and increment names because "di" sorts after "de" and before "in".
         */
        @StringRes
        public static final int date_picker_decrement_day_button = 2131558446;
        @StringRes
        public static final int date_picker_decrement_month_button = 2131558447;
        @StringRes
        public static final int date_picker_decrement_year_button = 2131558448;
        @StringRes
        public static final int date_picker_dialog_title = 2131558449;
        @StringRes
        public static final int date_picker_increment_day_button = 2131558450;
        @StringRes
        public static final int date_picker_increment_month_button = 2131558451;
        @StringRes
        public static final int date_picker_increment_year_button = 2131558452;
        @StringRes
        public static final int date_time_done = 2131558453;
        @StringRes
        public static final int favouPrice = 2131558454;
        @StringRes
        public static final int first_set_pwd = 2131558455;
        @StringRes
        public static final int loading_view_click_loading_more = 2131558456;
        @StringRes
        public static final int loading_view_loading = 2131558457;
        @StringRes
        public static final int loading_view_net_error = 2131558458;
        @StringRes
        public static final int loading_view_no_more = 2131558459;
        /**
         * md_back_label to md_storage_perm_error are entries 60 to 67; the md_ prefix also appears
         * in the id, attr, drawable and color groups, each with its own values.
         */
        @StringRes
        public static final int md_back_label = 2131558460;
        @StringRes
        public static final int md_cancel_label = 2131558461;
        @StringRes
        public static final int md_choose_label = 2131558462;
        @StringRes
        public static final int md_custom_label = 2131558463;
        @StringRes
        public static final int md_done_label = 2131558464;
        @StringRes
        public static final int md_error_label = 2131558465;
        @StringRes
        public static final int md_presets_label = 2131558466;
        @StringRes
        public static final int md_storage_perm_error = 2131558467;
        /**
         * mis_action_button_string to mis_tip_take_photo fill entries 68 to 80, 13 strings in a
         * row.
         */
        @StringRes
        public static final int mis_action_button_string = 2131558468;
        @StringRes
        public static final int mis_action_done = 2131558469;
        @StringRes
        public static final int mis_error_image_not_exist = 2131558470;
        @StringRes
        public static final int mis_error_no_permission = 2131558471;
        @StringRes
        public static final int mis_folder_all = 2131558472;
        @StringRes
        public static final int mis_msg_amount_limit = 2131558473;
        @StringRes
        public static final int mis_msg_no_camera = 2131558474;
        @StringRes
        public static final int mis_permission_dialog_cancel = 2131558475;
        @StringRes
        public static final int mis_permission_dialog_ok = 2131558476;
        @StringRes
        public static final int mis_permission_dialog_title = 2131558477;
        @StringRes
        public static final int mis_permission_rationale_write_storage = 2131558478;
        @StringRes
        public static final int mis_photo_unit = 2131558479;
        @StringRes
        public static final int mis_tip_take_photo = 2131558480;
        @StringRes
        public static final int new_folder = 2131558481;
        @StringRes
        public static final int no_url = 2131558482;
        @StringRes
        public static final int ok = 2131558483;
        /**
         * The order_state_tips_ strings occupy entries 84 to 92, followed by order_submit_pre_tip
         * at 93 because "state" sorts before "submit".
         */
        @StringRes
        public static final int order_state_tips_evalute_alraad = 2131558484;
        @StringRes
        public static final int order_state_tips_evalute_wait = 2131558485;
        @StringRes
        public static final int order_state_tips_pay_wait = 2131558486;
        @StringRes
        public static final int order_state_tips_refunded = 2131558487;
        @StringRes
        public static final int order_state_tips_refunding = 2131558488;
        @StringRes
        public static final int order_state_tips_reserve_wait_for_goods = 2131558489;
        @StringRes
        public static final int order_state_tips_reserve_wait_for_service = 2131558490;
        @StringRes
        public static final int order_state_tips_reserviceing = 2131558491;
        @StringRes
        public static final int order_state_tips_service_wait = 2131558492;
        @StringRes
        public static final int order_submit_pre_tip = 2131558493;
        /**
         * permission_access_fine_location_hint to permission_write_external_hint are entries 94 to
         * 104, eleven strings ordered by the text after the shared prefix.
         */
        @StringRes
        public static final int permission_access_fine_location_hint = 2131558494;
        @StringRes
        public static final int permission_body_sensors_hint = 2131558495;
        @StringRes
        public static final int permission_camera_hint = 2131558496;
        @StringRes
        public static final int permission_multi_hint = 2131558497;
        @StringRes
        public static final int permission_read_calendar_hint = 2131558498;
        @StringRes
        public static final int permission_read_contact_hint = 2131558499;
        @StringRes
        public static final int permission_read_phone_hint = 2131558500;
        @StringRes
        public static final int permission_read_sms_hint = 2131558501;
        @StringRes
        public static final int permission_recode_audio_hint = 2131558502;
        @StringRes
        public static final int permission_set_path_hint = 2131558503;
        @StringRes
        public static final int permission_write_external_hint = 2131558504;
        @StringRes
        public static final int protocol = 2131558505;
        @StringRes
        public static final int pwd_limit = 2131558506;
        @StringRes
        public static final int rangePrice = 2131558507;
        @StringRes
        public static final int replay = 2131558508;
        @StringRes
        public static final int search_menu_title = 2131558509;
        @StringRes
        public static final int search_result = 2131558510;
        @StringRes
        public static final int sellPrice_service = 2131558511;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131558512;
        /**
         * tips_not_wifi, tips_not_wifi_cancel and tips_not_wifi_confirm are entries 113 to 115;
         * cancel precedes confirm since 'a' precedes 'o'.
         */
        @StringRes
        public static final int tips_not_wifi = 2131558513;
        @StringRes
        public static final int tips_not_wifi_cancel = 2131558514;
        @StringRes
        public static final int tips_not_wifi_confirm = 2131558515;
        @StringRes
        public static final int title_activity_goods_list_shop = 2131558516;
        /**
         * The ucrop_ strings are entries 117 to 121.
         */
        @StringRes
        public static final int ucrop_error_input_data_is_absent = 2131558517;
        @StringRes
        public static final int ucrop_label_edit_photo = 2131558518;
        @StringRes
        public static final int ucrop_label_original = 2131558519;
        @StringRes
        public static final int ucrop_menu_crop = 2131558520;
        @StringRes
        public static final int ucrop_mutate_exception_hint = 2131558521;
        /**
         * video_loading_faild is 2131558522, 0x7f0d007a, entry 122 and the last string, giving 123
         * constants.
         */
        @StringRes
        public static final int video_loading_faild = 2131558522;

    }



    
    public static final class integer {

        /**
         * 2131296256 is 0x7f090000, type byte 0x09 and entry 0; using 2131296256 directly as a
         * number, instead of passing it to a lookup, would give an unrelated value.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131296256;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131296257;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131296258;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131296259;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131296260;
        /**
         * ucrop_progress_loading_anim_time is 2131296261, entry 5 and the last integer id.
         */
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131296261;

    }


    public static final class drawable {

        /**
         * 0x7f07003c is 2131165244: type byte 0x07 and entry 0x3c, that is 60.
         */
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003c;
        @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f07003d;
        @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f07003e;
        @DrawableRes public static final int abc_seekbar_track_material = 0x7f07003f;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f070040;
        @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f070041;
        @DrawableRes public static final int abc_switch_thumb_material = 0x7f070042;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f070043;
        @DrawableRes public static final int abc_tab_indicator_material = 0x7f070044;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f070045;
        @DrawableRes public static final int abc_text_cursor_material = 0x7f070046;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070047;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f070048;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070049;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004a;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004b;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004c;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004d;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f07004e;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004f;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070050;
        @DrawableRes public static final int abc_textfield_search_material = 0x7f070051;
        @DrawableRes public static final int abc_vector_test = 0x7f070052;
        /**
         * arrow (0x53), arrow_right_gray (0x54) and arrow_white (0x55) follow the abc_ names since
         * 'b' precedes 'r'.
         */
        @DrawableRes public static final int arrow = 0x7f070053;
        @DrawableRes public static final int arrow_right_gray = 0x7f070054;
        @DrawableRes public static final int arrow_white = 0x7f070055;
        @DrawableRes public static final int bg_btn_active = 0x7f070056;
        @DrawableRes public static final int bg_btn_cancel = 0x7f070057;
        @DrawableRes public static final int bg_circle = 0x7f070058;
        @DrawableRes public static final int bg_circle_point = 0x7f070059;
        @DrawableRes public static final int bg_create_address_checkbox_checked = 0x7f07005a;
        @DrawableRes public static final int bg_create_address_checkbox_normal = 0x7f07005b;
        @DrawableRes public static final int bg_dialog = 0x7f07005c;
        @DrawableRes public static final int bg_dialog_selector = 0x7f07005d;
        @DrawableRes public static final int bg_edit_bottom_line = 0x7f07005e;
        @DrawableRes public static final int bitmap_coupon_dash_line_repeat_y = 0x7f07005f;
        @DrawableRes public static final int btn_code_lock_default_holo = 0x7f070060;
        @DrawableRes public static final int btn_code_lock_red_holo = 0x7f070061;
        @DrawableRes public static final int btn_code_lock_touched_holo = 0x7f070062;
        /**
         * btn_radio_off (0x63), btn_radio_on (0x64) and btn_radio_style (0x65) put off before on
         * because 'f' precedes 'n'.
         */
        @DrawableRes public static final int btn_radio_off = 0x7f070063;
        @DrawableRes public static final int btn_radio_on = 0x7f070064;
        @DrawableRes public static final int btn_radio_style = 0x7f070065;
        @DrawableRes public static final int check_box_style = 0x7f070066;
        @DrawableRes public static final int cp_grid_item_bg = 0x7f070067;
        @DrawableRes public static final int cp_overlay_bg = 0x7f070068;
        @DrawableRes public static final int day_picker_week_view_dayline_holo = 0x7f070069;
        @DrawableRes public static final int delete_edit_text_btn = 0x7f07006a;
        @DrawableRes public static final int dialog_background = 0x7f07006b;
        /**
         * drawable.dialog_bg (0x7f07006c) and color.dialog_bg (2131034184, 0x7f050048) are
         * different resources; one belongs to drawable setters, the other to color lookups.
         */
        @DrawableRes public static final int dialog_bg = 0x7f07006c;
        @DrawableRes public static final int dot_focused = 0x7f07006d;
        @DrawableRes public static final int dot_normal = 0x7f07006e;
        @DrawableRes public static final int edit_text_bg = 0x7f07006f;
        @DrawableRes public static final int gray_circle = 0x7f070070;
        /**
         * ic_ad_logo opens the ic_ drawables at 0x71; they run to ic_user_level_normal at 0xb9,
         * and the iconfont_ names follow at 0xba because '_' sorts before 'o'.
         */
        @DrawableRes public static final int ic_ad_logo = 0x7f070071;
        @DrawableRes public static final int ic_add_num_normal = 0x7f070072;
        @DrawableRes public static final int ic_address = 0x7f070073;
        @DrawableRes public static final int ic_address_delete = 0x7f070074;
        @DrawableRes public static final int ic_address_edit = 0x7f070075;
        @DrawableRes public static final int ic_back_login = 0x7f070076;
        @DrawableRes public static final int ic_backto_home = 0x7f070077;
        @DrawableRes public static final int ic_balance_recharge = 0x7f070078;
        @DrawableRes public static final int ic_buy_dialog_close = 0x7f070079;
        @DrawableRes public static final int ic_collection_activated = 0x7f07007a;
        @DrawableRes public static final int ic_collection_normal = 0x7f07007b;
        @DrawableRes public static final int ic_contact_service = 0x7f07007c;
        @DrawableRes public static final int ic_coupon_bottom_gray_bg = 0x7f07007d;
        @DrawableRes public static final int ic_coupon_bottom_yellow_bg = 0x7f07007e;
        @DrawableRes public static final int ic_coupon_dash_line = 0x7f07007f;
        @DrawableRes public static final int ic_coupon_top_bg = 0x7f070080;
        /**
         * ic_eye_normal (0x81) and ic_eye_selected (0x82), like the other _normal and _selected
         * pairs, are two independent ids; this class ties them together in no way.
         */
        @DrawableRes public static final int ic_eye_normal = 0x7f070081;
        @DrawableRes public static final int ic_eye_selected = 0x7f070082;
        @DrawableRes public static final int ic_goods_detail_merchant = 0x7f070083;
        @DrawableRes public static final int ic_goods_detail_recharge = 0x7f070084;
        @DrawableRes public static final int ic_goto_top = 0x7f070085;
        @DrawableRes public static final int ic_idcard_not = 0x7f070086;
        @DrawableRes public static final int ic_idcard_ok = 0x7f070087;
        @DrawableRes public static final int ic_index_location = 0x7f070088;
        @DrawableRes public static final int ic_index_logo = 0x7f070089;
        @DrawableRes public static final int ic_index_msg = 0x7f07008a;
        @DrawableRes public static final int ic_index_msg_white = 0x7f07008b;
        @DrawableRes public static final int ic_index_search = 0x7f07008c;
        @DrawableRes public static final int ic_index_selection_goods = 0x7f07008d;
        @DrawableRes public static final int ic_index_templat_title = 0x7f07008e;
        @DrawableRes public static final int ic_launcher = 0x7f07008f;
        @DrawableRes public static final int ic_leader_role = 0x7f070090;
        @DrawableRes public static final int ic_login_bottom = 0x7f070091;
        @DrawableRes public static final int ic_main_category_all = 0x7f070092;
        @DrawableRes public static final int ic_mine_about_hsbm = 0x7f070093;
        @DrawableRes public static final int ic_mine_comment = 0x7f070094;
        @DrawableRes public static final int ic_mine_coupon = 0x7f070095;
        @DrawableRes public static final int ic_mine_coupon_center = 0x7f070096;
        @DrawableRes public static final int ic_mine_favor = 0x7f070097;
        @DrawableRes public static final int ic_mine_joinus = 0x7f070098;
        @DrawableRes public static final int ic_mine_point = 0x7f070099;
        @DrawableRes public static final int ic_mine_question = 0x7f07009a;
        @DrawableRes public static final int ic_mine_service_center = 0x7f07009b;
        @DrawableRes public static final int ic_mine_set = 0x7f07009c;
        @DrawableRes public static final int ic_mine_set_white = 0x7f07009d;
        @DrawableRes public static final int ic_minus_num_normal = 0x7f07009e;
        @DrawableRes public static final int ic_msg_activity = 0x7f07009f;
        @DrawableRes public static final int ic_msg_box = 0x7f0700a0;
        @DrawableRes public static final int ic_msg_helper = 0x7f0700a1;
        @DrawableRes public static final int ic_msg_notice = 0x7f0700a2;
        @DrawableRes public static final int ic_msg_service = 0x7f0700a3;
        @DrawableRes public static final int ic_mypoint_recharge = 0x7f0700a4;
        @DrawableRes public static final int ic_order_detail_can_get_point = 0x7f0700a5;
        @DrawableRes public static final int ic_order_detail_dispatching = 0x7f0700a6;
        @DrawableRes public static final int ic_order_detail_match_loding = 0x7f0700a7;
        @DrawableRes public static final int ic_order_detail_matching = 0x7f0700a8;
        @DrawableRes public static final int ic_order_detail_received = 0x7f0700a9;
        @DrawableRes public static final int ic_order_state_evalute_wait = 0x7f0700aa;
        @DrawableRes public static final int ic_order_state_pay_wait = 0x7f0700ab;
        @DrawableRes public static final int ic_order_state_refunding = 0x7f0700ac;
        @DrawableRes public static final int ic_order_state_reserve_ing = 0x7f0700ad;
        @DrawableRes public static final int ic_order_state_reserve_wait = 0x7f0700ae;
        @DrawableRes public static final int ic_order_state_service_wait = 0x7f0700af;
        @DrawableRes public static final int ic_page_indicator = 0x7f0700b0;
        @DrawableRes public static final int ic_page_indicator_focused = 0x7f0700b1;
        @DrawableRes public static final int ic_pay_by_balance_normal = 0x7f0700b2;
        @DrawableRes public static final int ic_pay_by_balance_selected = 0x7f0700b3;
        @DrawableRes public static final int ic_pay_suc = 0x7f0700b4;
        @DrawableRes public static final int ic_reserve_time = 0x7f0700b5;
        @DrawableRes public static final int ic_tel_goods_detail_bmys = 0x7f0700b6;
        /**
         * ic_user_level_diamond, ic_user_level_gold and ic_user_level_normal (0xb7 to 0xb9) are in
         * alphabetical order of the last word.
         */
        @DrawableRes public static final int ic_user_level_diamond = 0x7f0700b7;
        @DrawableRes public static final int ic_user_level_gold = 0x7f0700b8;
        @DrawableRes public static final int ic_user_level_normal = 0x7f0700b9;
        @DrawableRes public static final int iconfont_history = 0x7f0700ba;
        @DrawableRes public static final int iconfont_histoty_clear = 0x7f0700bb;
        @DrawableRes public static final int iconfont_pic = 0x7f0700bc;
        /**
         * img_arrow opens the img_ drawables at 0xbd; they end with img_user_head at 0xea.
         */
        @DrawableRes public static final int img_arrow = 0x7f0700bd;
        @DrawableRes public static final int img_call = 0x7f0700be;
        @DrawableRes public static final int img_call_forbidden = 0x7f0700bf;
        @DrawableRes public static final int img_card_send_green = 0x7f0700c0;
        @DrawableRes public static final int img_company_detail = 0x7f0700c1;
        @DrawableRes public static final int img_delete = 0x7f0700c2;
        @DrawableRes public static final int img_delete_contact = 0x7f0700c3;
        /**
         * img_foot_0, img_foot_0_press, img_foot_1 and on alternate across 0xc4 to 0xc9 because
         * each _press name extends its plain name and so sorts directly after it.
         */
        @DrawableRes public static final int img_foot_0 = 0x7f0700c4;
        @DrawableRes public static final int img_foot_0_press = 0x7f0700c5;
        @DrawableRes public static final int img_foot_1 = 0x7f0700c6;
        @DrawableRes public static final int img_foot_1_press = 0x7f0700c7;
        @DrawableRes public static final int img_foot_2 = 0x7f0700c8;
        @DrawableRes public static final int img_foot_2_press = 0x7f0700c9;
        @DrawableRes public static final int img_group_selected = 0x7f0700ca;
        @DrawableRes public static final int img_group_unselected = 0x7f0700cb;
        @DrawableRes public static final int img_head_default = 0x7f0700cc;
        @DrawableRes public static final int img_loaderror = 0x7f0700cd;
        @DrawableRes public static final int img_loaderror_circle = 0x7f0700ce;
        @DrawableRes public static final int img_location_bank = 0x7f0700cf;
        @DrawableRes public static final int img_location_bus = 0x7f0700d0;
        @DrawableRes public static final int img_location_close = 0x7f0700d1;
        @DrawableRes public static final int img_location_hotel = 0x7f0700d2;
        @DrawableRes public static final int img_location_near = 0x7f0700d3;
        @DrawableRes public static final int img_location_now = 0x7f0700d4;
        @DrawableRes public static final int img_location_restaurant = 0x7f0700d5;
        @DrawableRes public static final int img_map_loc_dialog_bg = 0x7f0700d6;
        @DrawableRes public static final int img_map_loc_sign = 0x7f0700d7;
        @DrawableRes public static final int img_map_loc_sign_1 = 0x7f0700d8;
        @DrawableRes public static final int img_no_permission = 0x7f0700d9;
        @DrawableRes public static final int img_order_pay_balance = 0x7f0700da;
        @DrawableRes public static final int img_order_pay_shop = 0x7f0700db;
        @DrawableRes public static final int img_order_pay_type_ali = 0x7f0700dc;
        @DrawableRes public static final int img_order_pay_type_wx = 0x7f0700dd;
        @DrawableRes public static final int img_order_pay_type_yl = 0x7f0700de;
        @DrawableRes public static final int img_progress = 0x7f0700df;
        @DrawableRes public static final int img_search = 0x7f0700e0;
        @DrawableRes public static final int img_search_map_addr_gray = 0x7f0700e1;
        @DrawableRes public static final int img_search_white = 0x7f0700e2;
        @DrawableRes public static final int img_share_gray = 0x7f0700e3;
        @DrawableRes public static final int img_share_qq = 0x7f0700e4;
        @DrawableRes public static final int img_share_qzone = 0x7f0700e5;
        @DrawableRes public static final int img_share_weixin = 0x7f0700e6;
        @DrawableRes public static final int img_share_wemoment = 0x7f0700e7;
        @DrawableRes public static final int img_solid_delete = 0x7f0700e8;
        @DrawableRes public static final int img_splash = 0x7f0700e9;
        @DrawableRes public static final int img_user_head = 0x7f0700ea;
        @DrawableRes public static final int indicator_code_lock_drag_direction_green_up = 0x7f0700eb;
        @DrawableRes public static final int indicator_code_lock_drag_direction_red_up = 0x7f0700ec;
        @DrawableRes public static final int indicator_code_lock_point_area_default_holo = 0x7f0700ed;
        @DrawableRes public static final int indicator_code_lock_point_area_green_holo = 0x7f0700ee;
        @DrawableRes public static final int indicator_code_lock_point_area_red_holo = 0x7f0700ef;
        @DrawableRes public static final int item_background_holo_dark = 0x7f0700f0;
        @DrawableRes public static final int item_background_holo_light = 0x7f0700f1;
        @DrawableRes public static final int iv_check_box = 0x7f0700f2;
        @DrawableRes public static final int iv_check_box_select = 0x7f0700f3;
        @DrawableRes public static final int iv_choose = 0x7f0700f4;
        @DrawableRes public static final int iv_select_month = 0x7f0700f5;
        @DrawableRes public static final int iv_small = 0x7f0700f6;
        @DrawableRes public static final int iv_upload = 0x7f0700f7;
        /**
         * jz_add_volume opens the jz_ drawables at 0xf8; they run to jz_volume_progress_bg at
         * 0x124.
         */
        @DrawableRes public static final int jz_add_volume = 0x7f0700f8;
        @DrawableRes public static final int jz_back_normal = 0x7f0700f9;
        @DrawableRes public static final int jz_back_pressed = 0x7f0700fa;
        @DrawableRes public static final int jz_back_tiny_normal = 0x7f0700fb;
        @DrawableRes public static final int jz_back_tiny_pressed = 0x7f0700fc;
        @DrawableRes public static final int jz_backward_icon = 0x7f0700fd;
        /**
         * jz_battery_level_10, _100, _30, _50, _70 and _90 take 0xfe to 0x103 in character order,
         * so the ids do not rise with the number in the name: _100 is 0xff, below _30 at 0x100.
         */
        @DrawableRes public static final int jz_battery_level_10 = 0x7f0700fe;
        @DrawableRes public static final int jz_battery_level_100 = 0x7f0700ff;
        @DrawableRes public static final int jz_battery_level_30 = 0x7f070100;
        @DrawableRes public static final int jz_battery_level_50 = 0x7f070101;
        @DrawableRes public static final int jz_battery_level_70 = 0x7f070102;
        @DrawableRes public static final int jz_battery_level_90 = 0x7f070103;
        @DrawableRes public static final int jz_bottom_bg = 0x7f070104;
        @DrawableRes public static final int jz_bottom_progress = 0x7f070105;
        @DrawableRes public static final int jz_bottom_seek_progress = 0x7f070106;
        @DrawableRes public static final int jz_bottom_seek_thumb = 0x7f070107;
        @DrawableRes public static final int jz_brightness_video = 0x7f070108;
        @DrawableRes public static final int jz_clarity_popwindow_bg = 0x7f070109;
        @DrawableRes public static final int jz_click_back_selector = 0x7f07010a;
        @DrawableRes public static final int jz_click_back_tiny_selector = 0x7f07010b;
        @DrawableRes public static final int jz_click_pause_selector = 0x7f07010c;
        @DrawableRes public static final int jz_click_play_selector = 0x7f07010d;
        @DrawableRes public static final int jz_click_replay_selector = 0x7f07010e;
        @DrawableRes public static final int jz_click_share_selector = 0x7f07010f;
        @DrawableRes public static final int jz_close_volume = 0x7f070110;
        @DrawableRes public static final int jz_dialog_progress = 0x7f070111;
        @DrawableRes public static final int jz_dialog_progress_bg = 0x7f070112;
        @DrawableRes public static final int jz_enlarge = 0x7f070113;
        @DrawableRes public static final int jz_forward_icon = 0x7f070114;
        @DrawableRes public static final int jz_loading = 0x7f070115;
        @DrawableRes public static final int jz_loading_bg = 0x7f070116;
        @DrawableRes public static final int jz_pause_normal = 0x7f070117;
        @DrawableRes public static final int jz_pause_pressed = 0x7f070118;
        @DrawableRes public static final int jz_play_normal = 0x7f070119;
        @DrawableRes public static final int jz_play_pressed = 0x7f07011a;
        @DrawableRes public static final int jz_restart_normal = 0x7f07011b;
        @DrawableRes public static final int jz_restart_pressed = 0x7f07011c;
        @DrawableRes public static final int jz_seek_thumb_normal = 0x7f07011d;
        @DrawableRes public static final int jz_seek_thumb_pressed = 0x7f07011e;
        @DrawableRes public static final int jz_share_normal = 0x7f07011f;
        @DrawableRes public static final int jz_share_pressed = 0x7f070120;
        @DrawableRes public static final int jz_shrink = 0x7f070121;
        @DrawableRes public static final int jz_title_bg = 0x7f070122;
        @DrawableRes public static final int jz_volume_icon = 0x7f070123;
        @DrawableRes public static final int jz_volume_progress_bg = 0x7f070124;
        @DrawableRes public static final int layerlist_matching_service = 0x7f070125;
        @DrawableRes public static final int list_divider_holo_dark = 0x7f070126;
        @DrawableRes public static final int list_divider_holo_light = 0x7f070127;
        @DrawableRes public static final int list_focused_holo = 0x7f070128;
        @DrawableRes public static final int list_item_style = 0x7f070129;
        @DrawableRes public static final int list_longpressed_holo = 0x7f07012a;
        @DrawableRes public static final int list_pressed_holo_dark = 0x7f07012b;
        @DrawableRes public static final int list_pressed_holo_light = 0x7f07012c;
        @DrawableRes public static final int list_selector_background_transition_holo_dark = 0x7f07012d;
        @DrawableRes public static final int list_selector_background_transition_holo_light = 0x7f07012e;
        @DrawableRes public static final int list_selector_disabled_holo_dark = 0x7f07012f;
        @DrawableRes public static final int list_selector_disabled_holo_light = 0x7f070130;
        @DrawableRes public static final int lock_thumbail_normal = 0x7f070131;
        @DrawableRes public static final int lock_thumbail_select = 0x7f070132;
        @DrawableRes public static final int logo_notification = 0x7f070133;
        /**
         * drawable.md_btn_selected is 0x7f070134 and drawable.md_btn_selected_dark 0x7f070135,
         * while the color group's entries of the same names are 2131034213 (0x7f050065) and
         * 2131034214 (0x7f050066).
         */
        @DrawableRes public static final int md_btn_selected = 0x7f070134;
        @DrawableRes public static final int md_btn_selected_dark = 0x7f070135;
        @DrawableRes public static final int md_btn_selector = 0x7f070136;
        @DrawableRes public static final int md_btn_selector_dark = 0x7f070137;
        @DrawableRes public static final int md_btn_selector_ripple = 0x7f070138;
        @DrawableRes public static final int md_btn_selector_ripple_dark = 0x7f070139;
        @DrawableRes public static final int md_btn_shape = 0x7f07013a;
        @DrawableRes public static final int md_item_selected = 0x7f07013b;
        @DrawableRes public static final int md_item_selected_dark = 0x7f07013c;
        @DrawableRes public static final int md_nav_back = 0x7f07013d;
        @DrawableRes public static final int md_selector = 0x7f07013e;
        @DrawableRes public static final int md_selector_dark = 0x7f07013f;
        @DrawableRes public static final int md_transparent = 0x7f070140;
        /**
         * mis_action_btn to mis_text_indicator are 0x141 to 0x149, nine drawables.
         */
        @DrawableRes public static final int mis_action_btn = 0x7f070141;
        @DrawableRes public static final int mis_asv = 0x7f070142;
        @DrawableRes public static final int mis_asy = 0x7f070143;
        @DrawableRes public static final int mis_btn_back = 0x7f070144;
        @DrawableRes public static final int mis_btn_selected = 0x7f070145;
        @DrawableRes public static final int mis_btn_unselected = 0x7f070146;
        @DrawableRes public static final int mis_default_check = 0x7f070147;
        @DrawableRes public static final int mis_default_error = 0x7f070148;
        @DrawableRes public static final int mis_text_indicator = 0x7f070149;
        @DrawableRes public static final int mrb_star_border_icon_black_36dp = 0x7f07014a;
        @DrawableRes public static final int mrb_star_icon_black_36dp = 0x7f07014b;
        /**
         * notification_action_background through notify_panel_notification_icon_bg fill 0x14c to
         * 0x157; notify_ comes last because 'i' in "notifi" precedes 'y' in "notify".
         */
        @DrawableRes public static final int notification_action_background = 0x7f07014c;
        @DrawableRes public static final int notification_bg = 0x7f07014d;
        @DrawableRes public static final int notification_bg_low = 0x7f07014e;
        @DrawableRes public static final int notification_bg_low_normal = 0x7f07014f;
        @DrawableRes public static final int notification_bg_low_pressed = 0x7f070150;
        @DrawableRes public static final int notification_bg_normal = 0x7f070151;
        @DrawableRes public static final int notification_bg_normal_pressed = 0x7f070152;
        @DrawableRes public static final int notification_icon_background = 0x7f070153;
        @DrawableRes public static final int notification_template_icon_bg = 0x7f070154;
        @DrawableRes public static final int notification_template_icon_low_bg = 0x7f070155;
        @DrawableRes public static final int notification_tile_bg = 0x7f070156;
        @DrawableRes public static final int notify_panel_notification_icon_bg = 0x7f070157;
        @DrawableRes public static final int np_numberpicker_selection_divider = 0x7f070158;
        @DrawableRes public static final int ptr_rotate_arrow = 0x7f070159;
        @DrawableRes public static final int refresh_progress = 0x7f07015a;
        @DrawableRes public static final int retry_bg = 0x7f07015b;
        @DrawableRes public static final int seek_thumb_normal = 0x7f07015c;
        @DrawableRes public static final int seek_thumb_pressed = 0x7f07015d;
        /**
         * select_listview_color_2 is 0x7f07015e, decimal 2131165534, entry 350 and the last
         * drawable.
         */
        @DrawableRes public static final int select_listview_color_2 = 0x7f07015e;

    }


    
    /**
     * Holds 539 attribute ids under type byte 0x03, entries 0 to 0x21a. The first 135 are decimal
     * with the imported AttrRes, the next 304 decimal with the fully qualified annotation, and the
     * last 100 hex with the imported name again; javac and lint read all three forms alike. An
     * attr id names an attribute key, as looked up in a theme or styled-attribute set, not the
     * attribute's value.
     */
    public static final class attr {

        /**
         * 2130903040 is 0x7f030000; Back_Color takes entry 0, and the five capitalised names lead
         * because capitals precede lowercase.
         */
        @AttrRes
        public static final int Back_Color = 2130903040;
        @AttrRes
        public static final int Inside_Interval = 2130903041;
        @AttrRes
        public static final int Paint_Color = 2130903042;
        @AttrRes
        public static final int Paint_Width = 2130903043;
        @AttrRes
        public static final int Sub_Paint_Color = 2130903044;
        /**
         * actionBarDivider begins the actionBar keys at entry 5; they run to actionBarWidgetTheme
         * at 15, before actionButtonStyle at 16 since 'a' in actionBar precedes 'u' in
         * actionButton.
         */
        @AttrRes
        public static final int actionBarDivider = 2130903045;
        @AttrRes
        public static final int actionBarItemBackground = 2130903046;
        @AttrRes
        public static final int actionBarPopupTheme = 2130903047;
        @AttrRes
        public static final int actionBarSize = 2130903048;
        @AttrRes
        public static final int actionBarSplitStyle = 2130903049;
        @AttrRes
        public static final int actionBarStyle = 2130903050;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130903051;
        @AttrRes
        public static final int actionBarTabStyle = 2130903052;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130903053;
        @AttrRes
        public static final int actionBarTheme = 2130903054;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130903055;
        @AttrRes
        public static final int actionButtonStyle = 2130903056;
        @AttrRes
        public static final int actionDropDownStyle = 2130903057;
        @AttrRes
        public static final int actionLayout = 2130903058;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130903059;
        @AttrRes
        public static final int actionMenuTextColor = 2130903060;
        /**
         * actionMode keys take entries 21 to 33; actionModeCloseButtonStyle precedes
         * actionModeCloseDrawable because 'B' precedes 'D'.
         */
        @AttrRes
        public static final int actionModeBackground = 2130903061;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130903062;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130903063;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130903064;
        @AttrRes
        public static final int actionModeCutDrawable = 2130903065;
        @AttrRes
        public static final int actionModeFindDrawable = 2130903066;
        @AttrRes
        public static final int actionModePasteDrawable = 2130903067;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130903068;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130903069;
        @AttrRes
        public static final int actionModeShareDrawable = 2130903070;
        @AttrRes
        public static final int actionModeSplitBackground = 2130903071;
        @AttrRes
        public static final int actionModeStyle = 2130903072;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130903073;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130903074;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130903075;
        @AttrRes
        public static final int actionProviderClass = 2130903076;
        @AttrRes
        public static final int actionViewClass = 2130903077;
        @AttrRes
        public static final int activityChooserViewStyle = 2130903078;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130903079;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130903080;
        @AttrRes
        public static final int alertDialogStyle = 2130903081;
        @AttrRes
        public static final int alertDialogTheme = 2130903082;
        @AttrRes
        public static final int allowStacking = 2130903083;
        /**
         * alpha (entry 44) and alphabeticModifiers (45) are adjacent as prefix and extension.
         */
        @AttrRes
        public static final int alpha = 2130903084;
        @AttrRes
        public static final int alphabeticModifiers = 2130903085;
        @AttrRes
        public static final int arrowHeadLength = 2130903086;
        @AttrRes
        public static final int arrowShaftLength = 2130903087;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130903088;
        /**
         * autoSizeMaxTextSize to autoSizeTextType are entries 49 to 53, then autoTurningTime at 54
         * since 'S' precedes 'T'.
         */
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130903089;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130903090;
        @AttrRes
        public static final int autoSizePresetSizes = 2130903091;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130903092;
        @AttrRes
        public static final int autoSizeTextType = 2130903093;
        @AttrRes
        public static final int autoTurningTime = 2130903094;
        /**
         * background, backgroundSplit, backgroundStacked, backgroundTint and backgroundTintMode
         * are entries 55 to 59.
         */
        @AttrRes
        public static final int background = 2130903095;
        @AttrRes
        public static final int backgroundSplit = 2130903096;
        @AttrRes
        public static final int backgroundStacked = 2130903097;
        @AttrRes
        public static final int backgroundTint = 2130903098;
        @AttrRes
        public static final int backgroundTintMode = 2130903099;
        @AttrRes
        public static final int barLength = 2130903100;
        @AttrRes
        public static final int borderlessButtonStyle = 2130903101;
        @AttrRes
        public static final int bottomEdgeSwipeOffset = 2130903102;
        @AttrRes
        public static final int bottomLineColor = 2130903103;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130903104;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130903105;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130903106;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130903107;
        @AttrRes
        public static final int buttonBarStyle = 2130903108;
        @AttrRes
        public static final int buttonGravity = 2130903109;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130903110;
        @AttrRes
        public static final int buttonStyle = 2130903111;
        @AttrRes
        public static final int buttonStyleSmall = 2130903112;
        @AttrRes
        public static final int buttonTint = 2130903113;
        @AttrRes
        public static final int buttonTintMode = 2130903114;
        @AttrRes
        public static final int calendarViewStyle = 2130903115;
        @AttrRes
        public static final int canLoop = 2130903116;
        @AttrRes
        public static final int checkboxStyle = 2130903117;
        @AttrRes
        public static final int checkedTextViewStyle = 2130903118;
        @AttrRes
        public static final int circleColor = 2130903119;
        @AttrRes
        public static final int clickToClose = 2130903120;
        @AttrRes
        public static final int click_remove_id = 2130903121;
        @AttrRes
        public static final int clip_background = 2130903122;
        @AttrRes
        public static final int closeIcon = 2130903123;
        @AttrRes
        public static final int closeItemLayout = 2130903124;
        @AttrRes
        public static final int collapseContentDescription = 2130903125;
        @AttrRes
        public static final int collapseIcon = 2130903126;
        @AttrRes
        public static final int collapsed_height = 2130903127;
        /**
         * attr.color (entry 88) and attr.colorAccent (entry 89, 0x7f030059) are attribute keys;
         * color.colorAccent in the color group is 2131034169, 0x7f050039, a different kind of
         * resource with the same name.
         */
        @AttrRes
        public static final int color = 2130903128;
        @AttrRes
        public static final int colorAccent = 2130903129;
        @AttrRes
        public static final int colorBackgroundFloating = 2130903130;
        @AttrRes
        public static final int colorButtonNormal = 2130903131;
        @AttrRes
        public static final int colorControlActivated = 2130903132;
        @AttrRes
        public static final int colorControlHighlight = 2130903133;
        @AttrRes
        public static final int colorControlNormal = 2130903134;
        @AttrRes
        public static final int colorError = 2130903135;
        @AttrRes
        public static final int colorPrimary = 2130903136;
        @AttrRes
        public static final int colorPrimaryDark = 2130903137;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130903138;
        @AttrRes
        public static final int commitIcon = 2130903139;
        @AttrRes
        public static final int constraintSet = 2130903140;
        @AttrRes
        public static final int contentDescription = 2130903141;
        @AttrRes
        public static final int contentInsetEnd = 2130903142;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130903143;
        @AttrRes
        public static final int contentInsetLeft = 2130903144;
        @AttrRes
        public static final int contentInsetRight = 2130903145;
        @AttrRes
        public static final int contentInsetStart = 2130903146;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130903147;
        @AttrRes
        public static final int contentView = 2130903148;
        @AttrRes
        public static final int controlBackground = 2130903149;
        /**
         * cpCancelTextColor opens a run of cp keys at entry 110 (0x6e) that continues past the
         * change of annotation style to cpSectionTextSize at 140.
         */
        @AttrRes
        public static final int cpCancelTextColor = 2130903150;
        @AttrRes
        public static final int cpCancelTextSize = 2130903151;
        @AttrRes
        public static final int cpClearTextIcon = 2130903152;
        /**
         * cpEmptyIcon, cpEmptyIconHeight and cpEmptyIconWidth take entries 113 to 115, each
         * extension after its prefix and Height before Width.
         */
        @AttrRes
        public static final int cpEmptyIcon = 2130903153;
        @AttrRes
        public static final int cpEmptyIconHeight = 2130903154;
        @AttrRes
        public static final int cpEmptyIconWidth = 2130903155;
        @AttrRes
        public static final int cpEmptyText = 2130903156;
        @AttrRes
        public static final int cpEmptyTextColor = 2130903157;
        @AttrRes
        public static final int cpEmptyTextSize = 2130903158;
        @AttrRes
        public static final int cpGridItemBackground = 2130903159;
        @AttrRes
        public static final int cpGridItemSpace = 2130903160;
        @AttrRes
        public static final int cpIndexBarNormalTextColor = 2130903161;
        @AttrRes
        public static final int cpIndexBarSelectedTextColor = 2130903162;
        @AttrRes
        public static final int cpIndexBarTextSize = 2130903163;
        @AttrRes
        public static final int cpListItemHeight = 2130903164;
        @AttrRes
        public static final int cpListItemTextColor = 2130903165;
        @AttrRes
        public static final int cpListItemTextSize = 2130903166;
        @AttrRes
        public static final int cpOverlayBackground = 2130903167;
        @AttrRes
        public static final int cpOverlayHeight = 2130903168;
        @AttrRes
        public static final int cpOverlayTextColor = 2130903169;
        @AttrRes
        public static final int cpOverlayTextSize = 2130903170;
        @AttrRes
        public static final int cpOverlayWidth = 2130903171;
        @AttrRes
        public static final int cpSearchCursorDrawable = 2130903172;
        @AttrRes
        public static final int cpSearchHintText = 2130903173;
        /**
         * cpSearchHintTextColor is 2130903174, 0x7f030086, entry 134 and the last key tagged with
         * the short AttrRes in this run.
         */
        @AttrRes
        public static final int cpSearchHintTextColor = 2130903174;



        /**
         * From here to splitTrack the tag is written as android.support.annotation.AttrRes in
         * full, the same type the import brings in as AttrRes, so these fields are treated exactly
         * like those above. 2130903175 is 0x7f030087, entry 135, continuing the count without a
         * gap.
         */
        @android.support.annotation.AttrRes
        public static final int cpSearchTextColor = 2130903175;
        @android.support.annotation.AttrRes
        public static final int cpSearchTextSize = 2130903176;
        @android.support.annotation.AttrRes
        public static final int cpSectionBackground = 2130903177;
        @android.support.annotation.AttrRes
        public static final int cpSectionHeight = 2130903178;
        @android.support.annotation.AttrRes
        public static final int cpSectionTextColor = 2130903179;
        @android.support.annotation.AttrRes
        public static final int cpSectionTextSize = 2130903180;
        @android.support.annotation.AttrRes
        public static final int cropImageStyle = 2130903181;
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130903182;
        /**
         * cv_dateTextAppearance to cv_weekSeparatorLineColor fill entries 143 to 156.
         */
        @android.support.annotation.AttrRes
        public static final int cv_dateTextAppearance = 2130903183;
        @android.support.annotation.AttrRes
        public static final int cv_dividerHorizontal = 2130903184;
        @android.support.annotation.AttrRes
        public static final int cv_firstDayOfWeek = 2130903185;
        @android.support.annotation.AttrRes
        public static final int cv_focusedMonthDateColor = 2130903186;
        /**
         * cv_maxDate (147) and cv_minDate (148) differ from dp_maxDate (172) and dp_minDate (173)
         * further down; the prefix is part of the key, so each pair is looked up separately.
         */
        @android.support.annotation.AttrRes
        public static final int cv_maxDate = 2130903187;
        @android.support.annotation.AttrRes
        public static final int cv_minDate = 2130903188;
        @android.support.annotation.AttrRes
        public static final int cv_selectedDateVerticalBar = 2130903189;
        @android.support.annotation.AttrRes
        public static final int cv_selectedWeekBackgroundColor = 2130903190;
        @android.support.annotation.AttrRes
        public static final int cv_showWeekNumber = 2130903191;
        @android.support.annotation.AttrRes
        public static final int cv_shownWeekCount = 2130903192;
        @android.support.annotation.AttrRes
        public static final int cv_unfocusedMonthDateColor = 2130903193;
        @android.support.annotation.AttrRes
        public static final int cv_weekDayTextAppearance = 2130903194;
        @android.support.annotation.AttrRes
        public static final int cv_weekNumberColor = 2130903195;
        @android.support.annotation.AttrRes
        public static final int cv_weekSeparatorLineColor = 2130903196;
        @android.support.annotation.AttrRes
        public static final int datePickerStyle = 2130903197;
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130903198;
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130903199;
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130903200;
        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130903201;
        @android.support.annotation.AttrRes
        public static final int divideLineColor = 2130903202;
        @android.support.annotation.AttrRes
        public static final int divideLineWidth = 2130903203;
        @android.support.annotation.AttrRes
        public static final int divider = 2130903204;
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130903205;
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130903206;
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130903207;
        @android.support.annotation.AttrRes
        public static final int dividerWidth = 2130903208;
        /**
         * dp_calendarViewShown to dp_startYear occupy entries 169 to 175, with dp_endYear before
         * dp_internalLayout since 'e' precedes 'i'.
         */
        @android.support.annotation.AttrRes
        public static final int dp_calendarViewShown = 2130903209;
        @android.support.annotation.AttrRes
        public static final int dp_endYear = 2130903210;
        @android.support.annotation.AttrRes
        public static final int dp_internalLayout = 2130903211;
        @android.support.annotation.AttrRes
        public static final int dp_maxDate = 2130903212;
        @android.support.annotation.AttrRes
        public static final int dp_minDate = 2130903213;
        @android.support.annotation.AttrRes
        public static final int dp_spinnersShown = 2130903214;
        @android.support.annotation.AttrRes
        public static final int dp_startYear = 2130903215;
        /**
         * drag_edge, drag_enabled, drag_handle_id, drag_scroll_start and drag_start_mode take
         * entries 176 to 180; drawableSize follows at 181 because 'g' precedes 'w'.
         */
        @android.support.annotation.AttrRes
        public static final int drag_edge = 2130903216;
        @android.support.annotation.AttrRes
        public static final int drag_enabled = 2130903217;
        @android.support.annotation.AttrRes
        public static final int drag_handle_id = 2130903218;
        @android.support.annotation.AttrRes
        public static final int drag_scroll_start = 2130903219;
        @android.support.annotation.AttrRes
        public static final int drag_start_mode = 2130903220;
        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130903221;
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130903222;
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130903223;
        @android.support.annotation.AttrRes
        public static final int drop_animation_duration = 2130903224;
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130903225;
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130903226;
        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130903227;
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130903228;
        @android.support.annotation.AttrRes
        public static final int elevation = 2130903229;
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130903230;
        @android.support.annotation.AttrRes
        public static final int fastScrollEnabled = 2130903231;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130903232;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130903233;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130903234;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130903235;
        @android.support.annotation.AttrRes
        public static final int fill = 2130903236;
        @android.support.annotation.AttrRes
        public static final int fling_handle_id = 2130903237;
        @android.support.annotation.AttrRes
        public static final int float_alpha = 2130903238;
        @android.support.annotation.AttrRes
        public static final int float_background_color = 2130903239;
        @android.support.annotation.AttrRes
        public static final int focusedColor = 2130903240;
        /**
         * font (entry 201) comes first, then fontFamily at 202, the six fontProvider keys at 203
         * to 208, and fontStyle and fontWeight at 209 and 210.
         */
        @android.support.annotation.AttrRes
        public static final int font = 2130903241;
        @android.support.annotation.AttrRes
        public static final int fontFamily = 2130903242;
        @android.support.annotation.AttrRes
        public static final int fontProviderAuthority = 2130903243;
        @android.support.annotation.AttrRes
        public static final int fontProviderCerts = 2130903244;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchStrategy = 2130903245;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchTimeout = 2130903246;
        @android.support.annotation.AttrRes
        public static final int fontProviderPackage = 2130903247;
        @android.support.annotation.AttrRes
        public static final int fontProviderQuery = 2130903248;
        @android.support.annotation.AttrRes
        public static final int fontStyle = 2130903249;
        @android.support.annotation.AttrRes
        public static final int fontWeight = 2130903250;
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130903251;
        @android.support.annotation.AttrRes
        public static final int goIcon = 2130903252;
        @android.support.annotation.AttrRes
        public static final int headerView = 2130903253;
        @android.support.annotation.AttrRes
        public static final int height = 2130903254;
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130903255;
        @android.support.annotation.AttrRes
        public static final int highlightColor = 2130903256;
        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130903257;
        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130903258;
        /**
         * attr.icon is 2130903259, 0x7f0300db, entry 219, an attribute key unrelated in value to
         * id.icon at 0x7f0800d1.
         */
        @android.support.annotation.AttrRes
        public static final int icon = 2130903259;
        @android.support.annotation.AttrRes
        public static final int iconTint = 2130903260;
        @android.support.annotation.AttrRes
        public static final int iconTintMode = 2130903261;
        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130903262;
        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130903263;
        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 2130903264;
        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 2130903265;
        @android.support.annotation.AttrRes
        public static final int internalLayout = 2130903266;
        @android.support.annotation.AttrRes
        public static final int internalMaxHeight = 2130903267;
        @android.support.annotation.AttrRes
        public static final int internalMaxWidth = 2130903268;
        @android.support.annotation.AttrRes
        public static final int internalMinHeight = 2130903269;
        @android.support.annotation.AttrRes
        public static final int internalMinWidth = 2130903270;
        @android.support.annotation.AttrRes
        public static final int isHeaderParallax = 2130903271;
        @android.support.annotation.AttrRes
        public static final int isLightTheme = 2130903272;
        @android.support.annotation.AttrRes
        public static final int itemPadding = 2130903273;
        @android.support.annotation.AttrRes
        public static final int layout = 2130903274;
        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130903275;
        /**
         * The layout_constraint keys run from entry 236 (0x7f0300ec) to layout_constraintWidth_min
         * at 269 in ASCII order, so Baseline, Bottom, DimensionRatio, End, Guide, Height,
         * Horizontal, Left, Right, Start, Top, Vertical and Width appear in that sequence.
         */
        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_creator = 2130903276;
        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130903277;
        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_creator = 2130903278;
        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130903279;
        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130903280;
        @android.support.annotation.AttrRes
        public static final int layout_constraintDimensionRatio = 2130903281;
        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130903282;
        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130903283;
        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_begin = 2130903284;
        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_end = 2130903285;
        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_percent = 2130903286;
        /**
         * layout_constraintHeight_default, _max and _min (247 to 249) sort as words, so default
         * comes before max and min.
         */
        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_default = 2130903287;
        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_max = 2130903288;
        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_min = 2130903289;
        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_bias = 2130903290;
        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130903291;
        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_weight = 2130903292;
        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_creator = 2130903293;
        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130903294;
        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130903295;
        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_creator = 2130903296;
        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130903297;
        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toRightOf = 2130903298;
        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toEndOf = 2130903299;
        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toStartOf = 2130903300;
        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_creator = 2130903301;
        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130903302;
        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toTopOf = 2130903303;
        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_bias = 2130903304;
        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130903305;
        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_weight = 2130903306;
        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_default = 2130903307;
        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_max = 2130903308;
        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_min = 2130903309;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY (270, 271) follow every
         * layout_constraint key because 'e' sorts after 'c'.
         */
        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteX = 2130903310;
        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteY = 2130903311;
        /**
         * The layout_goneMargin keys take 272 to 277 in the order Bottom, End, Left, Right, Start,
         * Top, then layout_optimizationLevel is 278.
         */
        @android.support.annotation.AttrRes
        public static final int layout_goneMarginBottom = 2130903312;
        @android.support.annotation.AttrRes
        public static final int layout_goneMarginEnd = 2130903313;
        @android.support.annotation.AttrRes
        public static final int layout_goneMarginLeft = 2130903314;
        @android.support.annotation.AttrRes
        public static final int layout_goneMarginRight = 2130903315;
        @android.support.annotation.AttrRes
        public static final int layout_goneMarginStart = 2130903316;
        @android.support.annotation.AttrRes
        public static final int layout_goneMarginTop = 2130903317;
        @android.support.annotation.AttrRes
        public static final int layout_optimizationLevel = 2130903318;
        @android.support.annotation.AttrRes
        public static final int leftEdgeSwipeOffset = 2130903319;
        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130903320;
        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130903321;
        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130903322;
        @android.support.annotation.AttrRes
        public static final int listLayout = 2130903323;
        @android.support.annotation.AttrRes
        public static final int listMenuViewStyle = 2130903324;
        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130903325;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130903326;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130903327;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130903328;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130903329;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130903330;
        @android.support.annotation.AttrRes
        public static final int loadMoreMode = 2130903331;
        @android.support.annotation.AttrRes
        public static final int loadMoreView = 2130903332;
        @android.support.annotation.AttrRes
        public static final int logo = 2130903333;
        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130903334;
        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130903335;
        @android.support.annotation.AttrRes
        public static final int maxCount = 2130903336;
        @android.support.annotation.AttrRes
        public static final int max_drag_scroll_speed = 2130903337;
        /**
         * md_background_color through md_widget_color are entries 298 to 326, 29 attribute keys
         * sharing the md_ prefix.
         */
        @android.support.annotation.AttrRes
        public static final int md_background_color = 2130903338;
        @android.support.annotation.AttrRes
        public static final int md_btn_negative_selector = 2130903339;
        @android.support.annotation.AttrRes
        public static final int md_btn_neutral_selector = 2130903340;
        @android.support.annotation.AttrRes
        public static final int md_btn_positive_selector = 2130903341;
        @android.support.annotation.AttrRes
        public static final int md_btn_ripple_color = 2130903342;
        @android.support.annotation.AttrRes
        public static final int md_btn_stacked_selector = 2130903343;
        @android.support.annotation.AttrRes
        public static final int md_btnstacked_gravity = 2130903344;
        @android.support.annotation.AttrRes
        public static final int md_buttons_gravity = 2130903345;
        @android.support.annotation.AttrRes
        public static final int md_content_color = 2130903346;
        @android.support.annotation.AttrRes
        public static final int md_content_gravity = 2130903347;
        @android.support.annotation.AttrRes
        public static final int md_dark_theme = 2130903348;
        @android.support.annotation.AttrRes
        public static final int md_divider = 2130903349;
        @android.support.annotation.AttrRes
        public static final int md_divider_color = 2130903350;
        /**
         * attr.md_icon is 2130903351, 0x7f030137, entry 311; id.md_icon is 0x7f0801bc, so the two
         * never compare equal.
         */
        @android.support.annotation.AttrRes
        public static final int md_icon = 2130903351;
        @android.support.annotation.AttrRes
        public static final int md_icon_limit_icon_to_default_size = 2130903352;
        @android.support.annotation.AttrRes
        public static final int md_icon_max_size = 2130903353;
        @android.support.annotation.AttrRes
        public static final int md_item_color = 2130903354;
        @android.support.annotation.AttrRes
        public static final int md_items_gravity = 2130903355;
        @android.support.annotation.AttrRes
        public static final int md_link_color = 2130903356;
        @android.support.annotation.AttrRes
        public static final int md_list_selector = 2130903357;
        @android.support.annotation.AttrRes
        public static final int md_medium_font = 2130903358;
        @android.support.annotation.AttrRes
        public static final int md_negative_color = 2130903359;
        @android.support.annotation.AttrRes
        public static final int md_neutral_color = 2130903360;
        @android.support.annotation.AttrRes
        public static final int md_positive_color = 2130903361;
        @android.support.annotation.AttrRes
        public static final int md_reduce_padding_no_title_no_buttons = 2130903362;
        @android.support.annotation.AttrRes
        public static final int md_regular_font = 2130903363;
        @android.support.annotation.AttrRes
        public static final int md_title_color = 2130903364;
        @android.support.annotation.AttrRes
        public static final int md_title_gravity = 2130903365;
        @android.support.annotation.AttrRes
        public static final int md_widget_color = 2130903366;
        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130903367;
        /**
         * mpb_ keys fill entries 328 to 340 and mrb_ keys 341 to 349; 'p' sorts before 'r', so
         * every mpb_ key precedes every mrb_ key.
         */
        @android.support.annotation.AttrRes
        public static final int mpb_determinateCircularProgressStyle = 2130903368;
        @android.support.annotation.AttrRes
        public static final int mpb_indeterminateTint = 2130903369;
        @android.support.annotation.AttrRes
        public static final int mpb_indeterminateTintMode = 2130903370;
        @android.support.annotation.AttrRes
        public static final int mpb_progressBackgroundTint = 2130903371;
        @android.support.annotation.AttrRes
        public static final int mpb_progressBackgroundTintMode = 2130903372;
        @android.support.annotation.AttrRes
        public static final int mpb_progressStyle = 2130903373;
        @android.support.annotation.AttrRes
        public static final int mpb_progressTint = 2130903374;
        @android.support.annotation.AttrRes
        public static final int mpb_progressTintMode = 2130903375;
        @android.support.annotation.AttrRes
        public static final int mpb_secondaryProgressTint = 2130903376;
        @android.support.annotation.AttrRes
        public static final int mpb_secondaryProgressTintMode = 2130903377;
        @android.support.annotation.AttrRes
        public static final int mpb_setBothDrawables = 2130903378;
        @android.support.annotation.AttrRes
        public static final int mpb_showProgressBackground = 2130903379;
        @android.support.annotation.AttrRes
        public static final int mpb_useIntrinsicPadding = 2130903380;
        @android.support.annotation.AttrRes
        public static final int mrb_fillBackgroundStars = 2130903381;
        @android.support.annotation.AttrRes
        public static final int mrb_indeterminateTint = 2130903382;
        @android.support.annotation.AttrRes
        public static final int mrb_indeterminateTintMode = 2130903383;
        @android.support.annotation.AttrRes
        public static final int mrb_progressBackgroundTint = 2130903384;
        @android.support.annotation.AttrRes
        public static final int mrb_progressBackgroundTintMode = 2130903385;
        @android.support.annotation.AttrRes
        public static final int mrb_progressTint = 2130903386;
        @android.support.annotation.AttrRes
        public static final int mrb_progressTintMode = 2130903387;
        @android.support.annotation.AttrRes
        public static final int mrb_secondaryProgressTint = 2130903388;
        @android.support.annotation.AttrRes
        public static final int mrb_secondaryProgressTintMode = 2130903389;
        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130903390;
        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130903391;
        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130903392;
        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130903393;
        @android.support.annotation.AttrRes
        public static final int noLoadMoreHideView = 2130903394;
        @android.support.annotation.AttrRes
        public static final int numberPickerStyle = 2130903395;
        @android.support.annotation.AttrRes
        public static final int numericModifiers = 2130903396;
        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130903397;
        @android.support.annotation.AttrRes
        public static final int paddingBottomNoButtons = 2130903398;
        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130903399;
        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130903400;
        @android.support.annotation.AttrRes
        public static final int paddingTopNoTitle = 2130903401;
        @android.support.annotation.AttrRes
        public static final int panelBackground = 2130903402;
        @android.support.annotation.AttrRes
        public static final int panelMenuListTheme = 2130903403;
        @android.support.annotation.AttrRes
        public static final int panelMenuListWidth = 2130903404;
        @android.support.annotation.AttrRes
        public static final int popupMenuStyle = 2130903405;
        @android.support.annotation.AttrRes
        public static final int popupTheme = 2130903406;
        @android.support.annotation.AttrRes
        public static final int popupWindowStyle = 2130903407;
        @android.support.annotation.AttrRes
        public static final int preserveIconSpacing = 2130903408;
        @android.support.annotation.AttrRes
        public static final int progressBarPadding = 2130903409;
        @android.support.annotation.AttrRes
        public static final int progressBarStyle = 2130903410;
        /**
         * psdType at entry 371 comes just before the psts keys at 372 to 385 because 'd' precedes
         * 't'.
         */
        @android.support.annotation.AttrRes
        public static final int psdType = 2130903411;
        @android.support.annotation.AttrRes
        public static final int pstsDividerColor = 2130903412;
        @android.support.annotation.AttrRes
        public static final int pstsDividerPadding = 2130903413;
        @android.support.annotation.AttrRes
        public static final int pstsIndicatorColor = 2130903414;
        @android.support.annotation.AttrRes
        public static final int pstsIndicatorHeight = 2130903415;
        @android.support.annotation.AttrRes
        public static final int pstsScrollOffset = 2130903416;
        @android.support.annotation.AttrRes
        public static final int pstsShouldExpand = 2130903417;
        @android.support.annotation.AttrRes
        public static final int pstsTabBackground = 2130903418;
        @android.support.annotation.AttrRes
        public static final int pstsTabPaddingLeftRight = 2130903419;
        @android.support.annotation.AttrRes
        public static final int pstsTextAllCaps = 2130903420;
        @android.support.annotation.AttrRes
        public static final int pstsTextColor = 2130903421;
        @android.support.annotation.AttrRes
        public static final int pstsTextColorSelect = 2130903422;
        @android.support.annotation.AttrRes
        public static final int pstsTextSize = 2130903423;
        @android.support.annotation.AttrRes
        public static final int pstsUnderlineColor = 2130903424;
        @android.support.annotation.AttrRes
        public static final int pstsUnderlineHeight = 2130903425;
        /**
         * ptr_ keys take entries 386 to 394; ptr_duration_to_close_header follows
         * ptr_duration_to_close as its extension.
         */
        @android.support.annotation.AttrRes
        public static final int ptr_content = 2130903426;
        @android.support.annotation.AttrRes
        public static final int ptr_duration_to_close = 2130903427;
        @android.support.annotation.AttrRes
        public static final int ptr_duration_to_close_header = 2130903428;
        @android.support.annotation.AttrRes
        public static final int ptr_header = 2130903429;
        @android.support.annotation.AttrRes
        public static final int ptr_keep_header_when_refresh = 2130903430;
        @android.support.annotation.AttrRes
        public static final int ptr_pull_to_fresh = 2130903431;
        @android.support.annotation.AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 2130903432;
        @android.support.annotation.AttrRes
        public static final int ptr_resistance = 2130903433;
        @android.support.annotation.AttrRes
        public static final int ptr_rotate_ani_time = 2130903434;
        @android.support.annotation.AttrRes
        public static final int queryBackground = 2130903435;
        @android.support.annotation.AttrRes
        public static final int queryHint = 2130903436;
        @android.support.annotation.AttrRes
        public static final int radioButtonStyle = 2130903437;
        @android.support.annotation.AttrRes
        public static final int radius = 2130903438;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyle = 2130903439;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 2130903440;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleSmall = 2130903441;
        @android.support.annotation.AttrRes
        public static final int rectAngle = 2130903442;
        @android.support.annotation.AttrRes
        public static final int remove_animation_duration = 2130903443;
        @android.support.annotation.AttrRes
        public static final int remove_enabled = 2130903444;
        @android.support.annotation.AttrRes
        public static final int remove_mode = 2130903445;
        @android.support.annotation.AttrRes
        public static final int reverseLayout = 2130903446;
        @android.support.annotation.AttrRes
        public static final int rightEdgeSwipeOffset = 2130903447;
        /**
         * round_as_circle, round_corner and the four round_corner_ variants occupy 408 to 413;
         * bottom sorts before top, and left before right.
         */
        @android.support.annotation.AttrRes
        public static final int round_as_circle = 2130903448;
        @android.support.annotation.AttrRes
        public static final int round_corner = 2130903449;
        @android.support.annotation.AttrRes
        public static final int round_corner_bottom_left = 2130903450;
        @android.support.annotation.AttrRes
        public static final int round_corner_bottom_right = 2130903451;
        @android.support.annotation.AttrRes
        public static final int round_corner_top_left = 2130903452;
        @android.support.annotation.AttrRes
        public static final int round_corner_top_right = 2130903453;
        @android.support.annotation.AttrRes
        public static final int searchHintIcon = 2130903454;
        @android.support.annotation.AttrRes
        public static final int searchIcon = 2130903455;
        @android.support.annotation.AttrRes
        public static final int searchViewStyle = 2130903456;
        @android.support.annotation.AttrRes
        public static final int seekBarStyle = 2130903457;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackground = 2130903458;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 2130903459;
        @android.support.annotation.AttrRes
        public static final int selectionDivider = 2130903460;
        @android.support.annotation.AttrRes
        public static final int selectionDividerHeight = 2130903461;
        @android.support.annotation.AttrRes
        public static final int selectionDividersDistance = 2130903462;
        @android.support.annotation.AttrRes
        public static final int showAsAction = 2130903463;
        @android.support.annotation.AttrRes
        public static final int showDividers = 2130903464;
        @android.support.annotation.AttrRes
        public static final int showHandles = 2130903465;
        @android.support.annotation.AttrRes
        public static final int showText = 2130903466;
        @android.support.annotation.AttrRes
        public static final int showThirds = 2130903467;
        /**
         * attr.showTitle is 2130903468, 0x7f0301ac, entry 428, a separate key from id.showTitle.
         */
        @android.support.annotation.AttrRes
        public static final int showTitle = 2130903468;
        @android.support.annotation.AttrRes
        public static final int show_mode = 2130903469;
        @android.support.annotation.AttrRes
        public static final int singleChoiceItemLayout = 2130903470;
        @android.support.annotation.AttrRes
        public static final int slide_shuffle_speed = 2130903471;
        @android.support.annotation.AttrRes
        public static final int solidColor = 2130903472;
        @android.support.annotation.AttrRes
        public static final int sort_enabled = 2130903473;
        @android.support.annotation.AttrRes
        public static final int spanCount = 2130903474;
        @android.support.annotation.AttrRes
        public static final int spinBars = 2130903475;
        @android.support.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 2130903476;
        @android.support.annotation.AttrRes
        public static final int spinnerStyle = 2130903477;
        /**
         * splitTrack is 2130903478, 0x7f0301b6, entry 438 and the last attr written in decimal.
         */
        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130903478;




        /**
         * Hex and the short AttrRes resume here; 0x7f0301b7 is 2130903479, entry 439, one after
         * splitTrack, so the numbering carries on unbroken.
         */
        @AttrRes
        public static final int srcCompat = 0x7f0301b7;
        @AttrRes
        public static final int stackFromEnd = 0x7f0301b8;
        @AttrRes
        public static final int state_above_anchor = 0x7f0301b9;
        /**
         * stroke_color (0x1ba) and stroke_width (0x1bb) follow stackFromEnd and state_above_anchor
         * because their third letter 'r' sorts after 'a'.
         */
        @AttrRes
        public static final int stroke_color = 0x7f0301ba;
        @AttrRes
        public static final int stroke_width = 0x7f0301bb;
        @AttrRes
        public static final int subMenuArrow = 0x7f0301bc;
        @AttrRes
        public static final int submitBackground = 0x7f0301bd;
        @AttrRes
        public static final int subtitle = 0x7f0301be;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0301bf;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0301c0;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0301c1;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f0301c2;
        @AttrRes
        public static final int switchMinWidth = 0x7f0301c3;
        @AttrRes
        public static final int switchPadding = 0x7f0301c4;
        @AttrRes
        public static final int switchStyle = 0x7f0301c5;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0301c6;
        @AttrRes
        public static final int textAllCaps = 0x7f0301c7;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0301c8;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0301c9;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f0301ca;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0301cb;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0301cc;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0301cd;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0301ce;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0301cf;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0301d0;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0301d1;
        @AttrRes
        public static final int theme = 0x7f0301d2;
        @AttrRes
        public static final int thickness = 0x7f0301d3;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0301d4;
        @AttrRes
        public static final int thumbTint = 0x7f0301d5;
        @AttrRes
        public static final int thumbTintMode = 0x7f0301d6;
        @AttrRes
        public static final int tickMark = 0x7f0301d7;
        @AttrRes
        public static final int tickMarkTint = 0x7f0301d8;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0301d9;
        @AttrRes
        public static final int tint = 0x7f0301da;
        @AttrRes
        public static final int tintMode = 0x7f0301db;
        /**
         * title (0x1dc) is followed by titleMargin and its four side variants, and titleMargins
         * (0x1e2) lands after titleMarginTop because 'T' (0x54) sorts before 's' (0x73).
         */
        @AttrRes
        public static final int title = 0x7f0301dc;
        @AttrRes
        public static final int titleMargin = 0x7f0301dd;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0301de;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0301df;
        @AttrRes
        public static final int titleMarginStart = 0x7f0301e0;
        @AttrRes
        public static final int titleMarginTop = 0x7f0301e1;
        @AttrRes
        public static final int titleMargins = 0x7f0301e2;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0301e3;
        @AttrRes
        public static final int titleTextColor = 0x7f0301e4;
        @AttrRes
        public static final int titleTextStyle = 0x7f0301e5;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0301e6;
        @AttrRes
        public static final int toolbarStyle = 0x7f0301e7;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0301e8;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0301e9;
        @AttrRes
        public static final int tooltipText = 0x7f0301ea;
        @AttrRes
        public static final int topEdgeSwipeOffset = 0x7f0301eb;
        @AttrRes
        public static final int track = 0x7f0301ec;
        @AttrRes
        public static final int trackTint = 0x7f0301ed;
        @AttrRes
        public static final int trackTintMode = 0x7f0301ee;
        @AttrRes
        public static final int track_drag_sort = 0x7f0301ef;
        /**
         * ucrop_ keys take 0x1f0 to 0x1ff, 16 entries; ucrop_artv_ names precede ucrop_aspect_
         * names since 'r' precedes 's'.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 0x7f0301f0;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 0x7f0301f1;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 0x7f0301f2;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 0x7f0301f3;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 0x7f0301f4;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 0x7f0301f5;
        @AttrRes
        public static final int ucrop_dimmed_color = 0x7f0301f6;
        @AttrRes
        public static final int ucrop_frame_color = 0x7f0301f7;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 0x7f0301f8;
        @AttrRes
        public static final int ucrop_grid_color = 0x7f0301f9;
        @AttrRes
        public static final int ucrop_grid_column_count = 0x7f0301fa;
        @AttrRes
        public static final int ucrop_grid_row_count = 0x7f0301fb;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 0x7f0301fc;
        @AttrRes
        public static final int ucrop_show_frame = 0x7f0301fd;
        @AttrRes
        public static final int ucrop_show_grid = 0x7f0301fe;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 0x7f0301ff;
        /**
         * useStockLayout (0x200) precedes use_default_controller (0x201) because capital 'S' is
         * 0x53 and '_' is 0x5F.
         */
        @AttrRes
        public static final int useStockLayout = 0x7f030200;
        @AttrRes
        public static final int use_default_controller = 0x7f030201;
        @AttrRes
        public static final int virtualButtonPressedDrawable = 0x7f030202;
        @AttrRes
        public static final int voiceIcon = 0x7f030203;
        /**
         * windowActionBar to windowNoTitle take 0x204 to 0x20d; among the windowFixed and
         * windowMin keys, Major sorts before Minor.
         */
        @AttrRes
        public static final int windowActionBar = 0x7f030204;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f030205;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f030206;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f030207;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f030208;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f030209;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f03020a;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f03020b;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f03020c;
        @AttrRes
        public static final int windowNoTitle = 0x7f03020d;
        /**
         * yobn_ keys fill 0x20e to 0x219; yobn_backIcon precedes its Height and Width variants, as
         * does yobn_finishIcon.
         */
        @AttrRes
        public static final int yobn_backIcon = 0x7f03020e;
        @AttrRes
        public static final int yobn_backIconHeight = 0x7f03020f;
        @AttrRes
        public static final int yobn_backIconWidth = 0x7f030210;
        @AttrRes
        public static final int yobn_bottomLineShow = 0x7f030211;
        @AttrRes
        public static final int yobn_finishIcon = 0x7f030212;
        @AttrRes
        public static final int yobn_finishIconHeight = 0x7f030213;
        @AttrRes
        public static final int yobn_finishIconWidth = 0x7f030214;
        @AttrRes
        public static final int yobn_moreIcon = 0x7f030215;
        @AttrRes
        public static final int yobn_shareIcon = 0x7f030216;
        @AttrRes
        public static final int yobn_statusBarSpaceColor = 0x7f030217;
        @AttrRes
        public static final int yobn_statusBarSpaceShow = 0x7f030218;
        @AttrRes
        public static final int yobn_title = 0x7f030219;
        /**
         * zoomView is 0x7f03021a, decimal 2130903578, entry 538 and the last attr, so the group
         * has 539 keys.
         */
        @AttrRes
        public static final int zoomView = 0x7f03021a;

    }




    
    public static final class color {

        /**
         * 2131034112 is 0x7f050000; type byte 0x05 marks this group and entry 0 goes to the first
         * abc_ name.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131034113;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131034114;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131034115;
        @ColorRes
        public static final int abc_color_highlight_material = 2131034116;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131034117;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131034118;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131034119;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131034120;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131034121;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131034122;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131034123;
        @ColorRes
        public static final int abc_search_url_text = 2131034124;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131034125;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131034126;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131034127;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131034128;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131034129;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131034130;
        @ColorRes
        public static final int abc_tint_default = 2131034131;
        @ColorRes
        public static final int abc_tint_edittext = 2131034132;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131034133;
        @ColorRes
        public static final int abc_tint_spinner = 2131034134;
        @ColorRes
        public static final int abc_tint_switch_track = 2131034135;
        @ColorRes
        public static final int accent_material_dark = 2131034136;
        @ColorRes
        public static final int accent_material_light = 2131034137;
        /**
         * alpha2, alpha5 and alpha8 are entries 26 to 28.
         */
        @ColorRes
        public static final int alpha2 = 2131034138;
        @ColorRes
        public static final int alpha5 = 2131034139;
        @ColorRes
        public static final int alpha8 = 2131034140;
        @ColorRes
        public static final int app_btn_select = 2131034141;
        @ColorRes
        public static final int app_gray_background = 2131034142;
        @ColorRes
        public static final int backColor = 2131034143;
        @ColorRes
        public static final int background_floating_material_dark = 2131034144;
        @ColorRes
        public static final int background_floating_material_light = 2131034145;
        @ColorRes
        public static final int background_material_dark = 2131034146;
        @ColorRes
        public static final int background_material_light = 2131034147;
        @ColorRes
        public static final int bg_color_listview_divider = 2131034148;
        @ColorRes
        public static final int bg_common_gray = 2131034149;
        @ColorRes
        public static final int bg_common_red = 2131034150;
        /**
         * black is 2131034151, 0x7f050027, entry 39; the int is a resource id and becomes a color
         * only once resolved.
         */
        @ColorRes
        public static final int black = 2131034151;
        @ColorRes
        public static final int blue_00a0e8 = 2131034152;
        @ColorRes
        public static final int border = 2131034153;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131034154;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131034155;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131034156;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131034157;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131034158;
        @ColorRes
        public static final int bright_foreground_material_light = 2131034159;
        @ColorRes
        public static final int btn_blue_normal = 2131034160;
        @ColorRes
        public static final int btn_blue_pressed = 2131034161;
        @ColorRes
        public static final int button_material_dark = 2131034162;
        @ColorRes
        public static final int button_material_light = 2131034163;
        /**
         * The cl_ colors take entries 52 to 56.
         */
        @ColorRes
        public static final int cl_ratingbar_color = 2131034164;
        @ColorRes
        public static final int cl_search_edit_bg = 2131034165;
        @ColorRes
        public static final int cl_text_gray = 2131034166;
        @ColorRes
        public static final int cl_text_red = 2131034167;
        @ColorRes
        public static final int cl_titlebar_bg = 2131034168;
        /**
         * color.colorAccent, colorPrimary and colorPrimaryDark are entries 57 to 59 (0x39 to
         * 0x3b); attr.colorAccent at 0x7f030059 is an attribute key of the same name, and the two
         * are not interchangeable.
         */
        @ColorRes
        public static final int colorAccent = 2131034169;
        @ColorRes
        public static final int colorPrimary = 2131034170;
        @ColorRes
        public static final int colorPrimaryDark = 2131034171;
        @ColorRes
        public static final int common_green_color = 2131034172;
        @ColorRes
        public static final int common_red_color = 2131034173;
        /**
         * The cp_ colors fill entries 62 to 70, beside the cp_ ids, strings and attributes
         * elsewhere, each group numbering on its own.
         */
        @ColorRes
        public static final int cp_colorAccent = 2131034174;
        @ColorRes
        public static final int cp_colorPrimary = 2131034175;
        @ColorRes
        public static final int cp_colorPrimaryDark = 2131034176;
        @ColorRes
        public static final int cp_color_gray = 2131034177;
        @ColorRes
        public static final int cp_color_gray_dark = 2131034178;
        @ColorRes
        public static final int cp_color_gray_deep = 2131034179;
        @ColorRes
        public static final int cp_color_gray_light = 2131034180;
        @ColorRes
        public static final int cp_color_grid_item_bg = 2131034181;
        @ColorRes
        public static final int cp_color_section_bg = 2131034182;
        @ColorRes
        public static final int crop_page_titlebar = 2131034183;
        /**
         * color.dialog_bg is 2131034184, 0x7f050048, entry 72, a different resource from
         * drawable.dialog_bg at 0x7f07006c.
         */
        @ColorRes
        public static final int dialog_bg = 2131034184;
        @ColorRes
        public static final int dialog_phonenum = 2131034185;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131034186;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131034187;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131034188;
        @ColorRes
        public static final int dim_foreground_material_light = 2131034189;
        @ColorRes
        public static final int error_color_material = 2131034190;
        @ColorRes
        public static final int foreground_material_dark = 2131034191;
        @ColorRes
        public static final int foreground_material_light = 2131034192;
        /**
         * gray_1, gray_2, gray_c8c8c8, gray_dcdcdc and gray_light are entries 81 to 85, then grey
         * at 86; digits sort before letters, so gray_1 and gray_2 lead.
         */
        @ColorRes
        public static final int gray_1 = 2131034193;
        @ColorRes
        public static final int gray_2 = 2131034194;
        @ColorRes
        public static final int gray_c8c8c8 = 2131034195;
        @ColorRes
        public static final int gray_dcdcdc = 2131034196;
        @ColorRes
        public static final int gray_light = 2131034197;
        @ColorRes
        public static final int grey = 2131034198;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131034199;
        @ColorRes
        public static final int highlighted_text_material_light = 2131034200;
        @ColorRes
        public static final int material_blue_grey_800 = 2131034201;
        @ColorRes
        public static final int material_blue_grey_900 = 2131034202;
        @ColorRes
        public static final int material_blue_grey_950 = 2131034203;
        @ColorRes
        public static final int material_deep_teal_200 = 2131034204;
        @ColorRes
        public static final int material_deep_teal_500 = 2131034205;
        /**
         * material_grey_100, _300, _50, _600, _800, _850 and _900 take entries 94 to 100 in
         * character order, so _50 falls between _300 and _600 and the ids do not follow the
         * numbers in the names.
         */
        @ColorRes
        public static final int material_grey_100 = 2131034206;
        @ColorRes
        public static final int material_grey_300 = 2131034207;
        @ColorRes
        public static final int material_grey_50 = 2131034208;
        @ColorRes
        public static final int material_grey_600 = 2131034209;
        @ColorRes
        public static final int material_grey_800 = 2131034210;
        @ColorRes
        public static final int material_grey_850 = 2131034211;
        @ColorRes
        public static final int material_grey_900 = 2131034212;
        /**
         * color.md_btn_selected (2131034213, 0x7f050065) and md_btn_selected_dark (0x7f050066)
         * share their names with drawables at 0x7f070134 and 0x7f070135.
         */
        @ColorRes
        public static final int md_btn_selected = 2131034213;
        @ColorRes
        public static final int md_btn_selected_dark = 2131034214;
        @ColorRes
        public static final int md_divider_black = 2131034215;
        @ColorRes
        public static final int md_divider_white = 2131034216;
        @ColorRes
        public static final int md_edittext_error = 2131034217;
        @ColorRes
        public static final int md_material_blue_600 = 2131034218;
        @ColorRes
        public static final int md_material_blue_800 = 2131034219;
        @ColorRes
        public static final int mis_actionbar_color = 2131034220;
        @ColorRes
        public static final int mis_default_text_color = 2131034221;
        @ColorRes
        public static final int mis_folder_text_color = 2131034222;
        @ColorRes
        public static final int notification_action_color_filter = 2131034223;
        @ColorRes
        public static final int notification_icon_bg_color = 2131034224;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131034225;
        @ColorRes
        public static final int orange = 2131034226;
        @ColorRes
        public static final int primary_dark_material_dark = 2131034227;
        @ColorRes
        public static final int primary_dark_material_light = 2131034228;
        @ColorRes
        public static final int primary_material_dark = 2131034229;
        @ColorRes
        public static final int primary_material_light = 2131034230;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131034231;
        @ColorRes
        public static final int primary_text_default_material_light = 2131034232;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131034233;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131034234;
        @ColorRes
        public static final int red_ff6d4a = 2131034235;
        @ColorRes
        public static final int ripple_material_dark = 2131034236;
        @ColorRes
        public static final int ripple_material_light = 2131034237;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131034238;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131034239;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131034240;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131034241;
        @ColorRes
        public static final int selector_cl_login_btn_text = 2131034242;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131034243;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131034244;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131034245;
        @ColorRes
        public static final int switch_thumb_material_light = 2131034246;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131034247;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131034248;
        @ColorRes
        public static final int text_normal_gray = 2131034249;
        @ColorRes
        public static final int titleBack = 2131034250;
        @ColorRes
        public static final int tooltip_background_dark = 2131034251;
        @ColorRes
        public static final int tooltip_background_light = 2131034252;
        @ColorRes
        public static final int topTitleBarLine = 2131034253;
        @ColorRes
        public static final int top_bar_normal_bg = 2131034254;
        /**
         * transparency (entry 143) and transparent (entry 144) are two separate color ids despite
         * their similar names.
         */
        @ColorRes
        public static final int transparency = 2131034255;
        @ColorRes
        public static final int transparent = 2131034256;
        /**
         * The ucrop_color_ ids take entries 145 to 157, then ucrop_scale_text_view_selector is 158
         * because 'c' precedes 's'.
         */
        @ColorRes
        public static final int ucrop_color_crop_background = 2131034257;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2131034258;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2131034259;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2131034260;
        @ColorRes
        public static final int ucrop_color_default_logo = 2131034261;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2131034262;
        @ColorRes
        public static final int ucrop_color_statusbar = 2131034263;
        @ColorRes
        public static final int ucrop_color_toolbar = 2131034264;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2131034265;
        @ColorRes
        public static final int ucrop_color_widget = 2131034266;
        @ColorRes
        public static final int ucrop_color_widget_active = 2131034267;
        @ColorRes
        public static final int ucrop_color_widget_background = 2131034268;
        @ColorRes
        public static final int ucrop_color_widget_text = 2131034269;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2131034270;
        /**
         * white is 2131034271, 0x7f05009f, entry 159 and the last color, giving 160 ids.
         */
        @ColorRes
        public static final int white = 2131034271;

    }



    
    /**
     * Holds five bool resource ids, 0x7f040000 to 0x7f040004 written in decimal; each is the key
     * that a lookup such as getBoolean resolves to true or false.
     */
    public static final class bool {

        /**
         * 2130968576 is 0x7f040000, type byte 0x04 and entry 0.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2130968576;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2130968577;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2130968578;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent is 2130968580, entry 4, the last bool.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;

    }


    
    public static final class array {

        /**
         * 0x7f020000 is 2130837504, entry 0 of the array group.
         */
        @ArrayRes
        public static final int colorList = 0x7f020000;
        /**
         * 0x7f020001 is 2130837505, entry 1; colorList and permissions are the only members of
         * this group.
         */
        @ArrayRes
        public static final int permissions = 0x7f020001;

    }

}
