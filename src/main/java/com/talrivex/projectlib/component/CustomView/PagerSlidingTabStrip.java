/*
 * setViewPager must come before notifyDataSetChanged: it registers a PageListener and then builds
 * one TextView per adapter page in a horizontal LinearLayout. PageListener keeps two positions.
 * currentPosition and currentPositionOffset follow the swipe and decide where onDraw paints the
 * indicator and where the strip scrolls. selectedPosition changes only on page selection and
 * drives updateTabStyles. Each pager callback reaches the delegate listener after the strip has
 * updated, and style setters store a value and then redraw or restyle the existing tabs.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager, one per page with the page title (and, when the adapter is an
 * IconTextTabProvider, the page icon above it). The current tab shows the selected text colour
 * (and selected icon) and an indicator line under it that follows the pager's scrolling; a line
 * runs under the whole strip and dividers separate the tabs. Tabs share the width equally when
 * they fit, and scroll sideways when they don't.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** A pager adapter that gives each page an icon and a selected icon. */
    public interface IconTextTabProvider {
        int getPageIconResId(int position);

        int getPageSelectedIconResId(int position);
    }

    /** Told of a tab tap first; returning true keeps the pager where it is. */
    public interface IPagerTabStripListener {
        boolean onClickTab(int position);
    }

    /**
     * Tab TextViews in page order; index i is page i, which onDraw, scrollToChild and the click
     * listeners rely on.
     */
    private final LinearLayout tabsContainer;
    /**
     * Reused for every rectangle in onDraw, with its colour set before each use.
     */
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private IPagerTabStripListener stripListener;

    /**
     * Page the indicator starts from during a swipe, with currentPositionOffset going from 0
     * toward 1 as the swipe nears the next tab.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * Page whose tab shows the selected colour and icon; it changes only on selection or rebuild.
     */
    private int selectedPosition = 0;

    private boolean allCaps = true;
    private int indicatorColor = 0xFF666666;
    /**
     * Indicator and underline heights start at 0, so neither is visible until a height in px is
     * set.
     */
    private int indicatorHeight = 0;
    private int underlineColor = 0x1A000000;
    private int underlineHeight = 0;
    private int dividerColor = Color.TRANSPARENT;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF000000;
    /**
     * Set to 12dp in the constructor; used on both sides of each tab and as the top and bottom
     * inset of dividers.
     */
    private final int tabPadding;
    private final int dividerWidth;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the tab row stretch to the strip width when the tabs are narrower
        // than it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on for the indicator, underline and
        // dividers.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (12 * density);
        // e.g. density 0.75 gives 0, raised to 1px; density 3 gives 3px.
        dividerWidth = Math.max(1, (int) density);
        // 14sp converted to px, so it follows the user's font scale.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // addOnPageChangeListener adds to the pager's list, so call this once per pager to keep a
        // single PageListener updating the strip.
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The strip listener decides first: true means it handled the tap and the
                    // pager stays; with no listener the pager always moves.
                    if (stripListener == null || !stripListener.onClickTab(position)) {
                        pager.setCurrentItem(position);
                    }
                }
            });
            // Wrap-content width is only the starting point; onMeasure resets it and may replace
            // it with equal weights.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Both positions restart at the pager's current page, so the styles and the indicator
        // agree after a rebuild.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        requestLayout();
    }

    private void updateTabStyles() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            // The size is stored in px, so it is applied with the px unit to avoid scaling it a
            // second time.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setAllCaps(allCaps);
            tab.setTextColor(selected ? selectedTextColor : textColor);
            // Icons sit above the text; adapters that are not an IconTextTabProvider leave the tab
            // drawables untouched.
            if (adapter instanceof IconTextTabProvider) {
                IconTextTabProvider provider = (IconTextTabProvider) adapter;
                tab.setCompoundDrawablesWithIntrinsicBounds(0,
                        selected ? provider.getPageSelectedIconResId(i) : provider.getPageIconResId(i), 0, 0);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs first take their natural width; when together they are narrower than the strip,
        // they share its width equally instead.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
            // Resetting first keeps an earlier equal-weight pass from hiding the tabs' natural
            // widths.
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int tabsWidth = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsWidth += tabsContainer.getChildAt(i).getMeasuredWidth();
        }
        // Example: a 1080px strip with tabs of 200, 250 and 300px sums to 750, so each becomes
        // 360; tabs summing to 1200 keep their natural widths and the strip scrolls.
        if (tabsContainer.getChildCount() > 0 && tabsWidth <= width) {
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            // Measures again so the weights take effect.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Layout previews and an empty strip draw nothing beyond the base view.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            float left = current.getLeft();
            float right = current.getRight();
            View next = tabsContainer.getChildAt(currentPosition + 1);
            if (currentPositionOffset > 0f && next != null) {
                // Interpolates between the current and next tab edges; e.g. offset 0.25 from a tab
                // at 0–300 toward one at 300–500 gives 75–350.
                left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
                right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
            }
            paint.setColor(indicatorColor);
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }
        paint.setColor(underlineColor);
        // The underline spans the whole tab row, which is wider than the strip when the strip
        // scrolls.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        // Dividers follow every tab except the last, inset by tabPadding at top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), tabPadding, tab.getRight() + dividerWidth, height - tabPadding, paint);
        }
    }

    private void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab shifted by offset; e.g. strip 1080, tab left 1500, width 300, offset
            // 0 gives 1500 − 390 = 1110. A negative result becomes 0, and HorizontalScrollView
            // limits the far end.
            scrollTo(Math.max(0, tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // The pixel offset moves the centring point along with the swipe, so the strip
                // scrolls smoothly instead of jumping per page.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selection can arrive before the swipe settles, so the text style can switch before
            // the indicator reaches the tab.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // At rest, snaps the indicator and scroll position to the pager's page and clears any
            // leftover fractional offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** Told of the pager's page changes after the strip has followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnStripListener(IPagerTabStripListener listener) {
        this.stripListener = listener;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        // Setters that change text or icons restyle the tabs through updateTabStyles; the ones
        // that only change drawing just invalidate.
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    /** In px. */
    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        // Takes a colour resource id, unlike setIndicatorColor and setDividerColor, which take a
        // colour value.
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    /** In px. */
    public void setUnderlineHeight(int height) {
        this.underlineHeight = height;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /** In px. */
    public void setTextSize(int textSizePx) {
        // Takes pixels; convert sp or dp before calling.
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        updateTabStyles();
    }
}
