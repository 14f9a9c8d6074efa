/*
 * Inflates a fixed row layout into this RelativeLayout, then controls four child views: a left
 * ImageView, a title, a subtitle, and a right TextView that holds optional text plus an arrow
 * drawn as its right compound drawable. The constructor fills the view fields by id, so the
 * setters rely on it having run first. setContent sets every part in one call, and the other
 * setters change one part afterwards. Of the two setLeftImg overloads, one loads a local resource
 * and the other passes a URL to ImageLoaderUtil with a default resource.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.StringUtil;

/**
 * 自定义item布局，用于左侧ICON+左/中/右文字+右侧箭头调整
 */

public class IconTextArrowLayout extends RelativeLayout {

    /**
     * 打气筒
     */
    private LayoutInflater inflater = null;

    private ImageView leftImg = null;
    /**
     * Despite its name this is a TextView: the arrow is its right compound drawable, and
     * setRightText places text beside it.
     */
    private TextView rightImg = null;
    private TextView title = null;
    private TextView subTitle = null;

    /**
     * This is the only constructor, so the view is created from XML. Inflating with this as root
     * attaches the children directly, which is why findViewById on this works right after.
     */
    public IconTextArrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.custom_icon_text_arrow, this);
        leftImg = (ImageView) this.findViewById(R.id.custom_more_item_left_img);
        rightImg = (TextView) this.findViewById(R.id.custom_more_item_right_img);
        title = (TextView) this.findViewById(R.id.custom_more_item_title);
        subTitle = (TextView) this.findViewById(R.id.custom_more_item_subtitle);
    }

    /**
     * 设置内容
     *
     * @param imageID     左侧图标 0为不显示
     * @param titleText   中间文字
     * @param subTitleStr 子标题 为空则不显示
     * @param isShowArrow 右侧是否显示箭头
     */
    public void setContent(int imageID, String titleText, String subTitleStr, boolean isShowArrow) {

        // The left icon is never hidden by visibility here; the id goes straight to
        // setImageResource.
        leftImg.setImageResource(imageID);
        title.setText(titleText);

        // A subtitle that StringUtil counts as empty is set GONE so it takes no space; otherwise
        // it is shown and filled.
        if (!StringUtil.isStringEmpty(subTitleStr)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(subTitleStr);
        } else {
            subTitle.setVisibility(View.GONE);
        }

        if (isShowArrow) {
            // The arrow is bounded to the drawable's own minimum size, because
            // setCompoundDrawables draws with the bounds as set.
            Drawable drawable = getResources().getDrawable(R.drawable.img_arrow);
            if (drawable != null) {
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                rightImg.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            // Passing null for all four sides removes the arrow, and also any other compound
            // drawable on the right view.
            rightImg.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * 修改本类默认设置的标题
     *
     * @param text
     */
    public void setTitleText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * 修改本类默认设置的右侧文字
     *
     * @param text
     */
    public void setRightText(String text) {
        rightImg.setText(text);
    }

    /**
     * 修改标题子标题颜色
     *
     * @param titleColor
     * @param subTitleColor
     */
    public void setTextColor(int titleColor, int subTitleColor) {
        if (title != null) {
            title.setTextColor(titleColor);
        }
        if (subTitle != null) {
            subTitle.setTextColor(subTitleColor);
        }
    }

    /**
     * 修改标题、子标题及右侧文字大小
     *
     * @param titleSize
     * @param subTitleSize
     * @param rightSize
     */
    public void setTextSize(int titleSize, int subTitleSize, int rightSize) {
        if (title != null) {
            title.setTextSize(titleSize);
        }
        if (subTitle != null) {
            subTitle.setTextSize(subTitleSize);
        }
        if (rightImg != null) {
            rightImg.setTextSize(rightSize);
        }
    }

    /**
     * 修改右侧箭头
     *
     * @param iconId 图标ID
     * @param width  图标宽度
     * @param height 图标高度 注意：宽高参数是单位px，必须转化成对应像素值 转化公式为： DensityUtil.dip2px(context, /新width/)
     */
    public void setArrowIcon(int iconId, int width, int height) {
        if (rightImg != null) {
            // Unlike setContent, the caller gives the bounds in pixels. For example, width 24 and
            // height 24 draw a 24×24 px icon whatever the drawable's intrinsic size.
            Drawable drawable = getResources().getDrawable(iconId);
            if (drawable != null) {
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, width, height);
                rightImg.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * 修改左侧图标
     *
     * @param iconId 图标ID
     * @param width  图标宽度
     * @param height 图标高度 注意：宽高参数是单位px，必须转化成对应像素值 转化公式为： DensityUtil.dip2px(context, /新width/)
     */
    public void setLeftImg(int iconId, int width, int height) {
        if (leftImg != null) {
            leftImg.setImageResource(iconId);
            // Width and height are written into the existing layout params in place, so they
            // override any size from the inflated layout.
            leftImg.getLayoutParams().width = width;
            leftImg.getLayoutParams().height = height;
        }
    }

    /**
     * 修改左侧图标为网络图片
     *
     * @param imgURL    图标URL
     * @param defaultID 默认本地图标
     * @param width     图标宽度
     * @param height    图标高度 注意：宽高参数是单位px，必须转化成对应像素值 转化公式为： DensityUtil.dip2px(context, /新width/)
     */
    public void setLeftImg(String imgURL, int defaultID, int width, int height) {
        if (leftImg != null) {
            // Loading is handed to ImageLoaderUtil with the target view, the pixel size and
            // defaultID; this overload does not touch the view's layout params.
            ImageLoaderUtil.getInstance().displayImage(imgURL, leftImg, true, width, height, defaultID, null);
        }
    }

}
