package com.talrivex.hsbmclient;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Resource identifier constants: attribute ids and array ids.
 */
public final class R2 {
    /**
     * Every id follows the 0xPPTTEEEE layout: package byte 0x7f, then a type byte, then a 16-bit
     * entry index. Array entries carry type 0x02, so colorList is entry 0 and permissions is entry
     * 1.
     */
    public static final class array {
        /**
         * These are compile-time constants, so javac copies each number into every class that
         * reads it. A changed value does not reach callers that were already compiled until they
         * are rebuilt.
         */
        @ArrayRes
        public static final int colorList = 0x7f020000;
        @ArrayRes
        public static final int permissions = 0x7f020001;
    }

    /**
     * Attribute ids carry type byte 0x03. Their entry indexes rise by one per constant, with no
     * gaps, from 0x01b7 to 0x021a. That gives 0x021a - 0x01b7 + 1 = 100 attributes. Ids rise in
     * the same order as the names sort by character code. For example, useStockLayout sorts before
     * use_default_controller because 'S' (0x53) is less than '_' (0x5f).
     */
    public static final class attr {
        /**
         * Each value must equal the id the resource table assigns to the same name. A mismatch
         * still compiles but makes a lookup silently return a different attribute.
         */
        @AttrRes
        public static final int srcCompat = 0x7f0301b7;
        @AttrRes
        public static final int stackFromEnd = 0x7f0301b8;
        @AttrRes
        public static final int state_above_anchor = 0x7f0301b9;
        /**
         * Worked example: 0x7f0301ba splits into package 0x7f, type 0x03 (attribute) and entry
         * 0x01ba, which is 442.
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
        /**
         * This sorts after trackTintMode, not before it, because '_' has a higher character code
         * than 'T'.
         */
        @AttrRes
        public static final int track_drag_sort = 0x7f0301ef;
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
        @AttrRes
        public static final int useStockLayout = 0x7f030200;
        @AttrRes
        public static final int use_default_controller = 0x7f030201;
        @AttrRes
        public static final int virtualButtonPressedDrawable = 0x7f030202;
        @AttrRes
        public static final int voiceIcon = 0x7f030203;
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
         * This is the highest attribute id in the range, entry 0x021a, which is 538.
         */
        @AttrRes
        public static final int zoomView = 0x7f03021a;
    }
}
