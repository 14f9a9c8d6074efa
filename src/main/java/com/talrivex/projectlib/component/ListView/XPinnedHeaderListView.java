/*
 * A ListView that draws the header of the section at the top of the list over its rows. Each frame
 * dispatchDraw finds the first visible adapter row and gets that section's header view. It
 * rebuilds and measures the view only when the section changes. When the next header row is on
 * screen, it shifts the pinned one up by the overlap. The nested click listener converts raw
 * ListView positions into section and in-section indexes through the same SectionedBaseAdapter.
 */
package com.talrivex.projectlib.component.ListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView of a SectionedBaseAdapter whose current section header stays pinned at the top while
 * its rows scroll under it; the next header pushes it up as it arrives.
 */
public class XPinnedHeaderListView extends ListView {

    /**
     * Item clicks by section: a header row reports onSectionClick, an item row onItemClick with
     * its section and its index in the section. Rows outside the adapter (header and footer
     * views) report nothing.
     */
    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        public abstract void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> parent, View view, int section, long id);

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            // This assumes the listener is attached to a ListView.
            ListView list = (ListView) parent;
            ListAdapter adapter = list.getAdapter();
            SectionedBaseAdapter sectioned = sectioned(adapter);
            // Raw positions count rows added with addHeaderView. For example, with one header
            // view, raw position 3 is adapter position 2.
            int position = rawPosition - list.getHeaderViewsCount();
            // A negative value means a header view was clicked, and a value of count or more means
            // a footer.
            if (sectioned == null || position < 0 || position >= sectioned.getCount()) {
                return;
            }
            int section = sectioned.getSectionForPosition(position);
            if (sectioned.isSectionHeader(position)) {
                onSectionClick(parent, view, section, id);
            } else {
                // For example, with sections of 2 and 3 items, flat positions are 0 header, 1 and
                // 2 items, 3 header, then 4 to 6 items. Position 5 is section 1, index 5 - 3 - 1 =
                // 1.
                onItemClick(parent, view, section, sectioned.getPositionInSectionForPosition(position), id);
            }
        }
    }

    /**
     * The view is reused as convertView when the section changes. pinnedSection records which
     * section it currently shows.
     */
    private View pinnedHeader;
    private int pinnedSection = -1;

    public XPinnedHeaderListView(Context context) {
        super(context);
    }

    public XPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ListView wraps the adapter in a HeaderViewListAdapter once header or footer views are added,
     * so it is unwrapped first.
     */
    private static SectionedBaseAdapter sectioned(ListAdapter adapter) {
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SectionedBaseAdapter adapter = sectioned(getAdapter());
        // This is negative while a list header view is the first row, and then nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (adapter == null || adapter.getCount() == 0 || first < 0 || first >= adapter.getCount() || getChildCount() == 0) {
            pinnedSection = -1;
            return;
        }
        int section = adapter.getSectionForPosition(first);
        // The header is rebuilt and re-measured only on a section change. The old view is passed
        // back for recycling.
        if (section != pinnedSection || pinnedHeader == null) {
            pinnedHeader = adapter.getSectionHeaderView(section, pinnedHeader, this);
            pinnedSection = section;
            if (pinnedHeader == null) {
                return;
            }
            // This gives a fresh view without params full width and its own height.
            if (pinnedHeader.getLayoutParams() == null) {
                pinnedHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is exact, the list width minus padding. The height is unspecified, so the
            // header takes its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            pinnedHeader.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The view is laid out at the origin. The canvas translation below supplies its
            // position.
            pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        }
        // The next section's header row pushes the pinned one up as it reaches it.
        float pinnedOffset = 0;
        // This is the child index of the next section's header. It is at least 1, because that
        // header's flat position is past first.
        int next = adapter.getPositionBySection(section + 1) - first;
        if (section + 1 < adapter.getSectionCount() && next < getChildCount()) {
            int nextTop = getChildAt(next).getTop();
            // For example, with a 40 px header and the next header row's top at 25, the offset is
            // -15 and the pinned header slides up 15 px. At a top of 40 or more it stays at 0.
            pinnedOffset = Math.min(0, nextTop - pinnedHeader.getHeight());
        }
        // The save and restore keep the translation and clip from affecting any later drawing.
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), pinnedOffset);
        canvas.clipRect(0, 0, getWidth(), pinnedHeader.getHeight());
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(save);
    }
}
