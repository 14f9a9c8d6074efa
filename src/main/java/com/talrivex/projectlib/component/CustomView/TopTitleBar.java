/*
 * Builds a title bar: reads custom styled attributes and android:background, inflates a fixed
 * layout, then applies icons, sizes, title text, divider and background to its children. Icons are
 * compound drawables: back on the left of its view, finish and share on the right of theirs, and a
 * "more" icon to the right of the title text. On KITKAT and later, a status-bar placeholder can
 * take the system status bar height. The title's side margins are computed from which side views
 * are visible, at the end of construction and after each setNavTitle.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.SystemUtil;

public class TopTitleBar extends RelativeLayout {

    /**
     * Default icon sizes in dp, converted with DensityUtil when the attribute is absent.
     * FINISH_ICON_WIDTH_DEFAULT is also added, as dp, in the title margin calculation.
     */
    private final int BACK_ICON_WIDTH_DEFAULT = 11;
    private final int BACK_ICON_HEIGHT_DEFAULT = 20;
    private final int FINISH_ICON_WIDTH_DEFAULT = 22;
    private final int FINISH_ICON_HEIGHT_DEFAULT = 22;
    private final int ICON_PADDING = 5;

    View vStatusBar;// 沉浸式状态栏占位View
    View layNavMain;
    TextView tvNavBack;
    TextView tvNavFinish;
    TextView tvNavShare;
    TextView tvNavTitle;

    /**
     * Passes null attrs, so every styled attribute falls back to its default.
     */
    public TopTitleBar(Context context) {
        this(context, null);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopTitleBar);

        Drawable leftIcon = ta.getDrawable(R.styleable.TopTitleBar_yobn_backIcon);
        Drawable rightIcon = ta.getDrawable(R.styleable.TopTitleBar_yobn_moreIcon);
        Drawable finishIcon = ta.getDrawable(R.styleable.TopTitleBar_yobn_finishIcon);
        Drawable shareIcon = ta.getDrawable(R.styleable.TopTitleBar_yobn_shareIcon);

        // An attribute value arrives in pixels from getDimensionPixelSize; only the fallbacks go
        // through dip2px from the dp constants.
        int backIconWidth = ta.getDimensionPixelSize(R.styleable.TopTitleBar_yobn_backIconWidth,
                DensityUtil.dip2px(context, BACK_ICON_WIDTH_DEFAULT));
        int backIconHeight = ta.getDimensionPixelSize(R.styleable.TopTitleBar_yobn_backIconHeight,
                DensityUtil.dip2px(context, BACK_ICON_HEIGHT_DEFAULT));
        int finishIconWidth = ta.getDimensionPixelSize(R.styleable.TopTitleBar_yobn_finishIconWidth,
                DensityUtil.dip2px(context, FINISH_ICON_WIDTH_DEFAULT));
        int finishIconHeight = ta.getDimensionPixelSize(R.styleable.TopTitleBar_yobn_finishIconHeight,
                DensityUtil.dip2px(context, FINISH_ICON_HEIGHT_DEFAULT));
        String title = ta.getString(R.styleable.TopTitleBar_yobn_title);

        // The divider is shown by default. The status-bar placeholder is hidden by default and
        // transparent unless a color is given.
        boolean bottomLineShow = ta.getBoolean(R.styleable.TopTitleBar_yobn_bottomLineShow, true);

        boolean statusBarSpaceShow = ta.getBoolean(R.styleable.TopTitleBar_yobn_statusBarSpaceShow, false);
        int statusBarSpaceColor = ta.getColor(R.styleable.TopTitleBar_yobn_statusBarSpaceColor,
                getResources().getColor(android.R.color.transparent));
        ta.recycle();

        // ATTRS is an instance field, set after super() returns, so it is ready here although
        // declared below. Its single index 0 is android:background. The background is read both as
        // a color and as a drawable, each in its own try, so failing to read it one way does not
        // stop the other read.
        ta = context.obtainStyledAttributes(attrs, ATTRS);
        int backgroundColor = 0;
        Drawable backgroundDrawable = null;
        try {
            backgroundColor = ta.getColor(0, getResources().getColor(android.R.color.white));
        } catch (Exception e) {
        }
        try {
            backgroundDrawable = ta.getDrawable(0);
        } catch (Exception e) {
        }
        ta.recycle();
        // Children are looked up only after inflate has attached the layout to this view.
        LayoutInflater.from(context).inflate(R.layout.top_title_bar, this);
        vStatusBar = (View) findViewById(R.id.vStatusBar);
        layNavMain = (View) findViewById(R.id.layNavMain);
        View vNavDivider = (View) findViewById(R.id.vNavDivider);
        tvNavBack = (TextView) findViewById(R.id.tvNavBack);
        tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        tvNavShare = (TextView) findViewById(R.id.tvNavShare);
        tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        View vBackDivider = (View) findViewById(R.id.v_back_divider);
        // 设置状态栏占位view颜色
        setStatusBarSpaceShow(statusBarSpaceShow, statusBarSpaceColor);

        // A color of 0 counts as absent. When both a color and a drawable are read, the drawable
        // set next replaces the color.
        if (backgroundColor != 0) {
            layNavMain.setBackgroundColor(backgroundColor);
        }
        if (backgroundDrawable != null) {
            layNavMain.setBackgroundDrawable(backgroundDrawable);
        }

        // The back icon uses its own size; the "more" icon below reuses the back size, and the
        // share icon reuses the finish size.
        if (leftIcon != null) {
            leftIcon.setBounds(0, 0, backIconWidth, backIconHeight);
            tvNavBack.setCompoundDrawables(leftIcon, null, null, null);
        }

        if (finishIcon != null) {
            finishIcon.setBounds(0, 0, finishIconWidth, finishIconHeight);
            tvNavFinish.setCompoundDrawables(null, null, finishIcon, null);
        }

        if (shareIcon != null) {
            shareIcon.setBounds(0, 0, finishIconWidth, finishIconHeight);
            tvNavShare.setCompoundDrawables(null, null, shareIcon, null);
            // The share view becomes visible only when a share icon is given, and
            // reSizeTitleViewWidth reads that visibility.
            tvNavShare.setVisibility(View.VISIBLE);
        }

        tvNavTitle.setText(title);

        if (rightIcon != null) {
            rightIcon.setBounds(0, 0, backIconWidth, backIconHeight);
            tvNavTitle.setCompoundDrawables(null, null, rightIcon, null);
            tvNavTitle.setCompoundDrawablePadding(DensityUtil.dip2px(context, ICON_PADDING));
        }

        vNavDivider.setVisibility(bottomLineShow ? VISIBLE : GONE); // 分割线控制

        // Runs last, so the visibilities set above are in place when the margins are computed.
        reSizeTitleViewWidth();
    }

    private final int[] ATTRS = {
            android.R.attr.background
    };

    /**
     * 标题的margin根据左右文字的显示，进行调整
     */
    private void reSizeTitleViewWidth() {
        // Each side's margin in dp is 32, plus 22 when back or finish is visible, plus 38 more
        // when share is visible. For example, back and share visible give 32 + 22 + 38 = 92 dp on
        // both sides. An empty title leaves the margins unchanged.
        int paddingLeftRight = 32;

        if (!TextUtils.isEmpty(tvNavTitle.getText().toString())) {
            if (tvNavBack.getVisibility() == View.VISIBLE || tvNavFinish.getVisibility() == View.VISIBLE) {
                paddingLeftRight = paddingLeftRight + FINISH_ICON_WIDTH_DEFAULT;
            }
            if (tvNavShare.getVisibility() == View.VISIBLE) {
                paddingLeftRight = paddingLeftRight + FINISH_ICON_WIDTH_DEFAULT + 16;
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvNavTitle.getLayoutParams();
            lp.setMargins(DensityUtil.dip2px(getContext(), paddingLeftRight), 0,
                    DensityUtil.dip2px(getContext(), paddingLeftRight), 0);
            tvNavTitle.setLayoutParams(lp);
        }
    }

    /**
     * @param isShow  是否显示状态栏占位view
     * @param colorId 占位view的颜色
     */
    public void setStatusBarSpaceShow(boolean isShow, int colorId) {
        // colorId is used as a color value, not a resource id. Below KITKAT the placeholder keeps
        // its inflated height and color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (isShow) {
                vStatusBar.getLayoutParams().height = SystemUtil.getStatusHeight(getContext());
            } else {
                vStatusBar.getLayoutParams().height = 0;
            }
            vStatusBar.setBackgroundColor(colorId);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The null check covers calls made before layNavMain is assigned in the constructor;
        // otherwise both the inner bar and this view get the color.
        if (layNavMain != null)
            layNavMain.setBackgroundColor(color);
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        if (layNavMain != null)
            layNavMain.setBackgroundResource(resid);
        super.setBackgroundResource(resid);
    }

    /**
     * The margins are recomputed on every title change; an empty title keeps the previous margins.
     */
    public void setNavTitle(String string) {
        tvNavTitle.setText(string);
        reSizeTitleViewWidth();
    }

}
