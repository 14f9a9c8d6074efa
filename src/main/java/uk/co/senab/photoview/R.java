package uk.co.senab.photoview;

public final class R {


    public static final class styleable {

        public static final int[] FontFamily =  {2130903243,2130903244,2130903245,2130903246,2130903247,2130903248};


        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_font = 3;

        public static final int FontFamilyFont_fontStyle = 4;

        public static final int FontFamilyFont_fontWeight = 5;

        public static final int[] FontFamilyFont =  {16844082,16844083,16844095,2130903241,2130903249,2130903250};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;
    }



    public static final class id {

        public static final int action_container = 2131230734;

        public static final int action_divider = 2131230736;

        public static final int action_image = 2131230737;

        public static final int action_text = 2131230743;

        public static final int actions = 2131230744;

        public static final int async = 2131230754;

        public static final int blocking = 2131230761;

        public static final int chronometer = 2131230816;

        public static final int forever = 2131230916;

        public static final int icon = 2131230929;

        public static final int icon_group = 2131230930;

        public static final int info = 2131230943;

        public static final int italic = 2131230944;

        public static final int line1 = 2131231101;

        public static final int line3 = 2131231102;

        public static final int normal = 2131231182;

        public static final int notification_background = 2131231183;

        public static final int notification_main_column = 2131231184;

        public static final int notification_main_column_container = 2131231185;

        public static final int right_icon = 2131231228;

        public static final int right_side = 2131231229;

        public static final int tag_transition_group = 2131231286;

        public static final int text = 2131231290;

        public static final int text2 = 2131231291;

        public static final int time = 2131231298;

        public static final int title = 2131231302;
    }


    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131296260;
    }


    public static final class layout {

        public static final int notification_action = 2131362007;

        public static final int notification_action_tombstone = 2131362008;

        public static final int notification_template_custom_big = 2131362015;

        public static final int notification_template_icon_group = 2131362016;

        public static final int notification_template_part_chronometer = 2131362020;

        public static final int notification_template_part_time = 2131362021;
    }


    public static final class string {

        public static final int status_bar_notification_info_overflow = 2131558512;
    }


    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131624195;

        public static final int TextAppearance_Compat_Notification_Info = 2131624196;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131624198;

        public static final int TextAppearance_Compat_Notification_Time = 2131624201;

        public static final int TextAppearance_Compat_Notification_Title = 2131624203;

        public static final int Widget_Compat_NotificationActionContainer = 2131624315;

        public static final int Widget_Compat_NotificationActionText = 2131624316;
    }



    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131099724;

        public static final int compat_button_inset_vertical_material = 2131099725;

        public static final int compat_button_padding_horizontal_material = 2131099726;

        public static final int compat_button_padding_vertical_material = 2131099727;

        public static final int compat_control_corner_material = 2131099728;

        public static final int notification_action_icon_size = 2131099819;

        public static final int notification_action_text_size = 2131099820;

        public static final int notification_big_circle_margin = 2131099821;

        public static final int notification_content_margin_start = 2131099822;

        public static final int notification_large_icon_height = 2131099823;

        public static final int notification_large_icon_width = 2131099824;

        public static final int notification_main_column_padding_top = 2131099825;

        public static final int notification_media_narrow_margin = 2131099826;

        public static final int notification_right_icon_size = 2131099827;

        public static final int notification_right_side_padding_top = 2131099828;

        public static final int notification_small_icon_background_padding = 2131099829;

        public static final int notification_small_icon_size_as_large = 2131099830;

        public static final int notification_subtext_size = 2131099831;

        public static final int notification_top_pad = 2131099832;

        public static final int notification_top_pad_large_text = 2131099833;
    }


    public static final class color {

        public static final int notification_action_color_filter = 2131034223;

        public static final int notification_icon_bg_color = 2131034224;

        public static final int ripple_material_light = 2131034237;

        public static final int secondary_text_default_material_light = 2131034239;
    }


    public static final class drawable {

        public static final int notification_action_background = 2131165516;

        public static final int notification_bg = 2131165517;

        public static final int notification_bg_low = 2131165518;

        public static final int notification_bg_low_normal = 2131165519;

        public static final int notification_bg_low_pressed = 2131165520;

        public static final int notification_bg_normal = 2131165521;

        public static final int notification_bg_normal_pressed = 2131165522;

        public static final int notification_icon_background = 2131165523;

        public static final int notification_template_icon_bg = 2131165524;

        public static final int notification_template_icon_low_bg = 2131165525;

        public static final int notification_tile_bg = 2131165526;

        public static final int notify_panel_notification_icon_bg = 2131165527;
    }


    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }


    public static final class attr {

        public static final int font = 2130903241;

        public static final int fontProviderAuthority = 2130903243;

        public static final int fontProviderCerts = 2130903244;

        public static final int fontProviderFetchStrategy = 2130903245;

        public static final int fontProviderFetchTimeout = 2130903246;

        public static final int fontProviderPackage = 2130903247;

        public static final int fontProviderQuery = 2130903248;

        public static final int fontStyle = 2130903249;

        public static final int fontWeight = 2130903250;
    }

}
