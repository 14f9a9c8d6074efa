package com.talrivex.hsbmclient;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int constants. Being compile-time constants, they can be used
 * in annotation arguments and switch case labels. Code that reads them has the number copied in at
 * compile time. If a value here changes, every class that uses it must be recompiled, or it keeps
 * the old number.
 */
public final class R2 {
    /**
     * Attribute IDs. Each value is the previous one plus one, so this range runs from 2130903040
     * (0x7F030000) to 2130903174 (0x7F030086): 135 entries. Inserting or removing a name shifts
     * every ID after it by one.
     */
    public static final class attr {
        /**
         * Under the Android resource ID layout 0xPPTTEEEE, 2130903040 is 0x7F030000. That is
         * package 0x7F, type 0x03 and entry 0x0000. Each nested class keeps one type byte and
         * counts the entry from zero.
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
         * Entries are in plain character-code order, not case-insensitive order. Capitalised names
         * such as Back_Color and Sub_Paint_Color come before every lowercase name. Underscore
         * sorts after capital letters, so click_remove_id follows clickToClose.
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
        @AttrRes
        public static final int color = 2130903128;
        /**
         * This name also appears in R2.color with a different number, 2131034169. The two are
         * separate constants told apart only by the enclosing class. An import that picks the
         * wrong class compiles cleanly but passes a colour ID where an attribute ID is expected,
         * or the reverse.
         */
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
        @AttrRes
        public static final int cpCancelTextColor = 2130903150;
        @AttrRes
        public static final int cpCancelTextSize = 2130903151;
        @AttrRes
        public static final int cpClearTextIcon = 2130903152;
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
         * This is the last attribute entry, at entry index 134 (0x86). A new attribute that sorts
         * after this name would take 2130903175.
         */
        @AttrRes
        public static final int cpSearchHintTextColor = 2130903174;
    }


    /**
     * Colour IDs use type byte 0x05, starting at 2131034112 (0x7F050000). They are consecutive up
     * to 2131034271 (0x7F05009F): 160 entries. Because the type byte differs, no colour ID can
     * equal an attribute or bool ID, even where names match.
     */
    public static final class color {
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
         * Same name as R2.attr.colorAccent but a different value. 2131034169 - 2131034112 = 57, so
         * this is entry 0x39 of the colour type.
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
        @ColorRes
        public static final int transparency = 2131034255;
        @ColorRes
        public static final int transparent = 2131034256;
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
         * This is the last colour entry. 2131034271 - 2131034112 = 159, which is entry 0x9F,
         * giving 160 colour IDs in total.
         */
        @ColorRes
        public static final int white = 2131034271;
    }

    /**
     * Bool IDs use type byte 0x04. 2130968576 = 0x7F040000, and the values run to 2130968580
     * (0x7F040004), five entries. The type byte comes from each value, not from where the class
     * sits in this file. That is why bool (0x04) is listed after color (0x05) without conflict.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2130968576;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2130968577;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2130968578;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;
    }
}
