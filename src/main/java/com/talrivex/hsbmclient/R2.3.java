package com.talrivex.hsbmclient;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as compile-time constants. A static final int set from a literal is
 * a constant expression, so these fields can be used where Java requires one, such as annotation
 * element values and switch case labels. Because the compiler copies the number into every class
 * that uses it, changing a value here has no effect on those classes until they are recompiled.
 */
public final class R2 {

    public static final class drawable {
        /**
         * IDs follow the Android packed layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
         * entry index. For 0x7f07003c that is package 0x7f, type 0x07 and entry 0x003c, which is
         * 60. Every field in this class shares the 0x7f07 prefix, so the entries differ only in
         * the low 16 bits.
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
         * Ordering compares characters, not words. Here "abc_" sorts before "arrow" because 'b'
         * precedes 'r' at the second character.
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
        @DrawableRes public static final int btn_radio_off = 0x7f070063;
        @DrawableRes public static final int btn_radio_on = 0x7f070064;
        @DrawableRes public static final int btn_radio_style = 0x7f070065;
        @DrawableRes public static final int check_box_style = 0x7f070066;
        @DrawableRes public static final int cp_grid_item_bg = 0x7f070067;
        @DrawableRes public static final int cp_overlay_bg = 0x7f070068;
        @DrawableRes public static final int day_picker_week_view_dayline_holo = 0x7f070069;
        @DrawableRes public static final int delete_edit_text_btn = 0x7f07006a;
        @DrawableRes public static final int dialog_background = 0x7f07006b;
        @DrawableRes public static final int dialog_bg = 0x7f07006c;
        @DrawableRes public static final int dot_focused = 0x7f07006d;
        @DrawableRes public static final int dot_normal = 0x7f07006e;
        @DrawableRes public static final int edit_text_bg = 0x7f07006f;
        @DrawableRes public static final int gray_circle = 0x7f070070;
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
        @DrawableRes public static final int ic_user_level_diamond = 0x7f0700b7;
        @DrawableRes public static final int ic_user_level_gold = 0x7f0700b8;
        @DrawableRes public static final int ic_user_level_normal = 0x7f0700b9;
        @DrawableRes public static final int iconfont_history = 0x7f0700ba;
        @DrawableRes public static final int iconfont_histoty_clear = 0x7f0700bb;
        @DrawableRes public static final int iconfont_pic = 0x7f0700bc;
        @DrawableRes public static final int img_arrow = 0x7f0700bd;
        @DrawableRes public static final int img_call = 0x7f0700be;
        @DrawableRes public static final int img_call_forbidden = 0x7f0700bf;
        @DrawableRes public static final int img_card_send_green = 0x7f0700c0;
        @DrawableRes public static final int img_company_detail = 0x7f0700c1;
        @DrawableRes public static final int img_delete = 0x7f0700c2;
        @DrawableRes public static final int img_delete_contact = 0x7f0700c3;
        /**
         * When one name is a prefix of another, the shorter name comes first. That is why each
         * base image sits directly before its "_press" variant, for example 0x7f0700c4 then
         * 0x7f0700c5, before the next number suffix starts.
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
        /**
         * The green and red variants of a group are ordered by colour name, not by any state
         * order. Code that steps from one constant to the next cannot rely on these IDs to move
         * through the states in sequence.
         */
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
        @DrawableRes public static final int jz_add_volume = 0x7f0700f8;
        @DrawableRes public static final int jz_back_normal = 0x7f0700f9;
        @DrawableRes public static final int jz_back_pressed = 0x7f0700fa;
        @DrawableRes public static final int jz_back_tiny_normal = 0x7f0700fb;
        @DrawableRes public static final int jz_back_tiny_pressed = 0x7f0700fc;
        @DrawableRes public static final int jz_backward_icon = 0x7f0700fd;
        /**
         * Number suffixes are ordered as text, not as numbers. "10" sorts before "100", which
         * sorts before "30", so level 100 gets 0x7f0700ff, between level 10 at 0x7f0700fe and
         * level 30 at 0x7f070100. Code that derives an ID from a level by arithmetic on these
         * constants would pick the wrong image.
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
        /**
         * Suffixes "_dark" and "_light" always appear in that order, so each light ID is the dark
         * ID plus one. This holds only because 'd' sorts before 'l'; it is a result of the naming,
         * not a guaranteed link between the two images.
         */
        @DrawableRes public static final int list_selector_background_transition_holo_dark = 0x7f07012d;
        @DrawableRes public static final int list_selector_background_transition_holo_light = 0x7f07012e;
        @DrawableRes public static final int list_selector_disabled_holo_dark = 0x7f07012f;
        @DrawableRes public static final int list_selector_disabled_holo_light = 0x7f070130;
        @DrawableRes public static final int lock_thumbail_normal = 0x7f070131;
        @DrawableRes public static final int lock_thumbail_select = 0x7f070132;
        @DrawableRes public static final int logo_notification = 0x7f070133;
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
        @DrawableRes public static final int mis_action_btn = 0x7f070141;
        @DrawableRes public static final int mis_asv = 0x7f070142;
        @DrawableRes public static final int mis_asy = 0x7f070143;
        @DrawableRes public static final int mis_btn_back = 0x7f070144;
        @DrawableRes public static final int mis_btn_selected = 0x7f070145;
        @DrawableRes public static final int mis_btn_unselected = 0x7f070146;
        @DrawableRes public static final int mis_default_check = 0x7f070147;
        @DrawableRes public static final int mis_default_error = 0x7f070148;
        @DrawableRes public static final int mis_text_indicator = 0x7f070149;
        /**
         * Digits and letters inside a name take part in ordering like any other character.
         * "mrb_star_border..." therefore precedes "mrb_star_icon..." because 'b' sorts before 'i'.
         */
        @DrawableRes public static final int mrb_star_border_icon_black_36dp = 0x7f07014a;
        @DrawableRes public static final int mrb_star_icon_black_36dp = 0x7f07014b;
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
         * This is the highest ID in the group, 0x7f07015e. Comparing an ID against the range
         * 0x7f07003c to 0x7f07015e tells only whether it falls inside this block of numbers. It
         * does not prove the ID names one of the drawables listed here.
         */
        @DrawableRes public static final int select_listview_color_2 = 0x7f07015e;
    }
}
