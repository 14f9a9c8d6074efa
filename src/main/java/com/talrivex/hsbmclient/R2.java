package com.talrivex.hsbmclient;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource-constant holder for the package.
 */
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so javac copies the value into
     * each class that reads it. Editing a number here changes nothing in already compiled callers
     * until they are rebuilt. Being compile-time constants, these fields may also appear in
     * annotation arguments and switch case labels.
     */
    public static final class id {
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
         * The id block holds 201 values, running by one from 2131230720 to 2131230920. Names are
         * in ASCII order, so uppercase names (ALT to SYM) come before lowercase ones, and a digit
         * or capital letter sorts ahead of '_'. That is why action0 precedes action_bar and
         * btnSave precedes btn_cancel.
         */
        @IdRes
        public static final int action0 = 2131230726;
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
        @IdRes
        public static final int actions = 2131230744;
        @IdRes
        public static final int activity_chooser_view_content = 2131230745;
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
        @IdRes
        public static final int bottomLine = 2131230763;
        @IdRes
        public static final int bottom_progress = 2131230764;
        @IdRes
        public static final int bottom_seek_progress = 2131230765;
        @IdRes
        public static final int brightness_progressbar = 2131230766;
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
        /**
         * btnCancel (2131230772) and btn_cancel (2131230794) are separate ids. A view found with
         * one will not match the other.
         */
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
        /**
         * btnOK (2131230784) and btn_ok (2131230801) are separate ids that differ only in case and
         * underscore. Each must match the id declared on the view it is meant to reach.
         */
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
         * This id shares its name with R2.string.cp_cancel but has a different value (2131230829
         * against 2131558432). Always qualify the name with the nested class so the right kind of
         * resource is passed.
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
         * datePicker (2131230857) and date_picker (2131230858) are two distinct ids, one apart
         * only because of their sort order.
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
        @IdRes
        public static final int grid = 2131230918;
        @IdRes
        public static final int grid_item_img = 2131230919;
        @IdRes
        public static final int grid_item_tv = 2131230920;

    }

    /**
     * The string block holds 123 values, running by one from 2131558400 to 2131558522. That range
     * does not overlap the id block, so no string value here equals any value in R2.id. Every
     * field is still an int, though, so the compiler does not stop one kind being passed where the
     * other is expected.
     */
    public static final class string {
        /**
         * Strings are reached by id. The text itself comes from Resources.getString or
         * Context.getString with one of these values.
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
        @StringRes
        public static final int app_name = 2131558429;
        @StringRes
        public static final int cancel = 2131558430;
        @StringRes
        public static final int click_to_restart = 2131558431;
        /**
         * This string has the same name as R2.id.cp_cancel, but the two values differ (2131558432
         * against 2131230829). Both are plain ints, so swapping them compiles without error.
         */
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
        @StringRes
        public static final int tips_not_wifi = 2131558513;
        @StringRes
        public static final int tips_not_wifi_cancel = 2131558514;
        @StringRes
        public static final int tips_not_wifi_confirm = 2131558515;
        @StringRes
        public static final int title_activity_goods_list_shop = 2131558516;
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
        @StringRes
        public static final int video_loading_faild = 2131558522;

    }

    /**
     * These six values are ids of integer resources, not the integers themselves. For example,
     * cancel_button_image_alpha is 2131296258, and the number it names has to be fetched with
     * Resources.getInteger using that id. The block runs consecutively from 2131296256 to
     * 2131296261.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131296256;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131296257;
        /**
         * This holds the resource id 2131296258, not an alpha amount. Using it directly as an
         * alpha would pass the id number instead of the configured value.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131296258;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131296259;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131296260;
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131296261;

    }

}
