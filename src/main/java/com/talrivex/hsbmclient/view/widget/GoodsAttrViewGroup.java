/*
 * Lays children out left to right in rows, wrapping to a new row when the next child would pass
 * the right padding edge, with a fixed gap between items and between rows. onMeasure and onLayout
 * walk the children with the same wrap test and skip gone children.
 */
package com.talrivex.hsbmclient.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talrivex.projectlib.util.DensityUtil;

/**
 * 商品规格标签：子视图从左到右排列，放不下时换行
 */
public class GoodsAttrViewGroup extends ViewGroup {

    // 标签之间的间距
    private final int spacing;

    public GoodsAttrViewGroup(Context context) {
        this(context, null);
    }

    public GoodsAttrViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp in pixels, used both between items in a row and between rows.
        spacing = DensityUtil.dip2px(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width, every child fits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The first item of a row never wraps, so a child wider than the row still gets a row
            // of its own.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > available) {
                // Closing a row adds its tallest child plus the row gap; e.g. available 300,
                // spacing 20, row 200 wide and a 90-wide child: 200+20+90 = 310 > 300, so the
                // child starts a new row.
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row is added after the loop; with no visible children the height is only the
        // vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right edge limit in this view's own coordinates, not a width, since x
        // already includes the left padding.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // Same wrap test as in onMeasure, because x already carries the gap after the previous
            // child.
            if (x > getPaddingLeft() && x + childWidth > available) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
