package com.talrivex.hsbmclient;

/**
 * Resource ID constants; the nested attr class holds attribute resource IDs.
 */
public final class R2 {
    /**
     * Holds 304 int constants, from cpSearchTextColor at 2130903175 to splitTrack at 2130903478.
     * The count is 2130903478 - 2130903175 = 303, plus one for the first entry. Every value is
     * exactly one more than the field declared before it, with no gaps and no repeats. An entry's
     * place in the list is its value minus 2130903175; divider, at 2130903204, is entry 29.
     */
    public static final class attr {
        /**
         * Each field is static final and set from an int literal, so Java treats it as a
         * compile-time constant. The number is copied into every class that reads it, and a
         * changed value reaches those classes only when they are recompiled. As constants, these
         * fields may also be used as switch case labels, and since no two are equal such a switch
         * cannot hit a duplicate-label error.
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
        /**
         * Declarations follow the character-code order of the names, which is why cpSection...,
         * cropImageStyle, customNavigationLayout and the cv_ group appear in that sequence. Each
         * step along that order adds one to the value.
         */
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130903182;
        /**
         * The cv_ group runs from cv_dateTextAppearance (2130903183) to cv_weekSeparatorLineColor
         * (2130903196). Its entries are separate attributes from look-alike names elsewhere in the
         * class: cv_dividerHorizontal is 2130903184 but dividerHorizontal is 2130903205, and
         * cv_minDate (2130903188) differs from dp_minDate (2130903213). Both sides are plain ints,
         * so using one where the other is meant still compiles.
         */
        @android.support.annotation.AttrRes
        public static final int cv_dateTextAppearance = 2130903183;
        @android.support.annotation.AttrRes
        public static final int cv_dividerHorizontal = 2130903184;
        @android.support.annotation.AttrRes
        public static final int cv_firstDayOfWeek = 2130903185;
        @android.support.annotation.AttrRes
        public static final int cv_focusedMonthDateColor = 2130903186;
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
        /**
         * divider (2130903204), md_divider (2130903349) and selectionDivider (2130903460) are
         * three distinct values despite their similar names. The same holds for dividerHorizontal
         * versus cv_dividerHorizontal and for dividerPadding versus pstsDividerPadding.
         */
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
        /**
         * drop_animation_duration sorts after dropDownListViewStyle and before
         * dropdownListPreferredItemHeight. The reason is the character codes: 'D' is 68, '_' is 95
         * and 'd' is 100. The order is by code, not case-insensitive, so a case-insensitive search
         * over these names would not match the declared order.
         */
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
        /**
         * Short names such as height, icon and layout can be shadowed by a local variable or field
         * of the same name in code that imports these members statically. In that case the local
         * wins, and writing R2.attr.height picks this constant explicitly.
         */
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
        /**
         * layoutManager (2130903275) sits between layout (2130903274) and the first
         * layout_constraint entry (2130903276). A name that is a prefix of another sorts first,
         * and 'M' (77) comes before '_' (95).
         */
        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130903275;
        /**
         * The layout_constraint entries form one consecutive run of 34 values, from 2130903276 up
         * to layout_constraintWidth_min at 2130903309. The layout_editor, layout_goneMargin and
         * layout_optimizationLevel entries follow directly, ending at 2130903318.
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
        /**
         * layout_constraintGuide_begin, _end and _percent are three neighbouring values
         * (2130903284 to 2130903286). Their order comes from their names alone.
         */
        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_percent = 2130903286;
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
         * layout_editor_absoluteX and layout_editor_absoluteY differ by exactly one (2130903310
         * and 2130903311). Code that steps from one to the other by adding one relies on the
         * declared order staying as it is.
         */
        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteX = 2130903310;
        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteY = 2130903311;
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
         * The md_ group spans 2130903338 (md_background_color) to 2130903366 (md_widget_color), 29
         * entries. It sorts after max_drag_scroll_speed because "ma" precedes "md", and before
         * measureWithLargestChild because "md" precedes "me".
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
        @android.support.annotation.AttrRes
        public static final int mpb_determinateCircularProgressStyle = 2130903368;
        /**
         * mpb_indeterminateTint (2130903369) and mrb_indeterminateTint (2130903382) differ by one
         * letter in the prefix but are unrelated values. Each Tint entry sits directly before its
         * TintMode partner, because "Tint" is a prefix of "TintMode".
         */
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
        /**
         * mrb_fillBackgroundStars (2130903381) precedes the mrb_ tint entries because 'f' sorts
         * before 'i', 'p' and 's'. It has no mpb_ counterpart in this class.
         */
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
        /**
         * paddingEnd and paddingStart share their simple names with fields in android.R.attr. Code
         * that imports both classes must qualify which one it means, since each class holds its
         * own value under that name.
         */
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
        @android.support.annotation.AttrRes
        public static final int psdType = 2130903411;
        /**
         * The psts group runs from pstsDividerColor (2130903412) to pstsUnderlineHeight
         * (2130903425), 14 entries. pstsTextColor is followed directly by pstsTextColorSelect,
         * since the shorter name is a prefix of the longer.
         */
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
         * The ptr_ entries run from 2130903426 to 2130903434. ptr_duration_to_close comes before
         * ptr_duration_to_close_header for the same prefix reason.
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
         * round_as_circle (2130903448) and the five round_corner entries (2130903449 to
         * 2130903453) are consecutive. round_corner comes first among its family, followed by the
         * bottom_ pair and then the top_ pair, in character-code order.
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
        /**
         * selectableItemBackground (2130903458) and selectableItemBackgroundBorderless
         * (2130903459) are adjacent for the same reason. Adding one to the first yields the second
         * only while both names stay as they are.
         */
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
         * splitTrack, at 2130903478, is the highest value in this class. A reader that holds one
         * of these numbers from elsewhere, such as an inlined constant in another compiled class
         * or a stored int, must see the same number after any change here. Otherwise it silently
         * refers to a neighbouring attribute, because every value in the class differs from its
         * neighbour by just one.
         */
        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130903478;
    }
}
