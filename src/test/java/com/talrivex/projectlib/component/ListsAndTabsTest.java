/*
 * These Robolectric tests drive a sectioned list, a pager tab strip, a letter side bar and a
 * search box through their public calls, and record every callback in the shared events list so
 * the tests can check both content and order. The first test checks the adapter's flat-row
 * arithmetic and then routes clicks through the pinned-header list. The second ties a ViewPager to
 * the strip and checks tab clicks, listener vetoes, text colours and rebuilding after a data
 * change. The third sends touch events to the side bar and types into the search view.
 */
package com.talrivex.projectlib.component;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.component.CustomView.CustomSearchView;
import com.talrivex.projectlib.component.CustomView.PagerSlidingTabStrip;
import com.talrivex.projectlib.component.CustomView.SortSideBar;
import com.talrivex.projectlib.component.ListView.SectionedBaseAdapter;
import com.talrivex.projectlib.component.ListView.XPinnedHeaderListView;
import com.talrivex.projectlib.config.BaseAppconfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppconfig.class)
public class ListsAndTabsTest {

    /**
     * Built per test instance, since every view and adapter row below needs a live context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Filled by the listeners of whichever test runs; the assertions compare its exact order, so
     * each entry's wording matters.
     */
    private final List<String> events = new ArrayList<>();

    /** Sections A (a1, a2) and B (b1); the project's contact adapter is of this kind. */
    private class Contacts extends SectionedBaseAdapter {
        /**
         * The first string of each row is the section's header label and the rest are its items,
         * which is why item lookups shift by one and counts subtract one.
         */
        final String[][] sections = {{"A", "a1", "a2"}, {"B", "b1"}};

        @Override
        public Object getItem(int section, int position) {
            // The + 1 skips the header label, so (0, 0) returns "a1" and not "A".
            return sections[section][position + 1];
        }

        @Override
        public long getItemId(int section, int position) {
            // Ids repeat across sections (a1 and b1 both get 0); no assertion depends on them.
            return position;
        }

        @Override
        public int getSectionCount() {
            return sections.length;
        }

        @Override
        public int getCountForSection(int section) {
            // Gives 2 items for A and 1 for B.
            return sections[section].length - 1;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            return new TextView(activity);
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            return new TextView(activity);
        }
    }

    @Test
    public void sectionedListMapsRowsToSectionsAndClicks() {
        Contacts contacts = new Contacts();
        // 2 headers + 3 items give 5 flat rows: A, a1, a2, B, b1.
        assertEquals(5, contacts.getCount());
        // Section 1's header sits after A, a1 and a2, so at flat index 3.
        assertEquals(3, contacts.getPositionBySection(1));
        assertEquals("b1", contacts.getItem(4));
        // Header rows are expected to report view type 0 and item rows type 1.
        assertEquals(Arrays.asList(0, 1, 1, 0, 1), Arrays.asList(contacts.getItemViewType(0), contacts.getItemViewType(1),
                contacts.getItemViewType(2), contacts.getItemViewType(3), contacts.getItemViewType(4)));

        XPinnedHeaderListView list = new XPinnedHeaderListView(activity);
        // The extra header view comes before the adapter rows, so list row n maps to adapter row n
        // - 1.
        list.addHeaderView(new View(activity));
        list.setAdapter(contacts);
        list.setOnItemClickListener(new XPinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                events.add("item " + section + "/" + position);
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
                events.add("section " + section);
            }
        });
        // Rows 0 to 5 cover the header view plus the five adapter rows; only five events are
        // expected, so a click on the header view reports nothing.
        for (int row = 0; row <= 5; row++) {
            // A null view is passed, so the listener must not depend on the clicked view.
            list.performItemClick(null, row, 0);
        }
        assertEquals(Arrays.asList("section 0", "item 0/0", "item 0/1", "section 1", "item 1/0"), events);
    }

    private static class Pages extends PagerAdapter implements PagerSlidingTabStrip.IconTextTabProvider {
        /**
         * Mutable so the second half of the test can grow the pager from 3 to 4 pages.
         */
        int count = 3;

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "页" + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are empty views; the pager only needs one attached per position, and identity
            // comparison in isViewFromObject matches it back.
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getPageIconResId(int position) {
            // The strip's icon-and-text provider interface asks for both icons; the test never
            // checks them.
            return R.drawable.dot_normal;
        }

        @Override
        public int getPageSelectedIconResId(int position) {
            return R.drawable.dot_focused;
        }
    }

    /**
     * Assumes every tab the strip creates is a TextView; a different tab view would fail the cast.
     */
    private static int textColor(ViewGroup tabs, int index) {
        return ((TextView) tabs.getChildAt(index)).getCurrentTextColor();
    }

    @Test
    public void tabStripFollowsThePagerAndLetsTheListenerKeepATap() {
        ViewPager pager = new ViewPager(activity);
        Pages pages = new Pages();
        pager.setAdapter(pages);
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        strip.setViewPager(pager);
        strip.setTextColor(0xFF999999);
        strip.setSelectedTextColor(0xFF000000);
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                events.add("page " + position);
            }
        });
        strip.setOnStripListener(new PagerSlidingTabStrip.IPagerTabStripListener() {
            @Override
            public boolean onClickTab(int position) {
                events.add("tab " + position);
                return position == 2;
            }
        });
        // The strip's first child is the row that holds one view per page.
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals("页1", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Page 0 is selected at start, so its tab carries the selected colour.
        assertEquals(0xFF000000, textColor(tabs, 0));
        // The listener returns false for tab 1, so the tap goes through: "tab 1" and then "page 1"
        // are logged.
        tabs.getChildAt(1).performClick();
        // Returning true for tab 2 keeps the tap, so no page change follows and the pager stays on
        // page 1.
        tabs.getChildAt(2).performClick();
        assertEquals(Arrays.asList("tab 1", "page 1", "tab 2"), events);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xFF999999, textColor(tabs, 0));
        assertEquals(0xFF000000, textColor(tabs, 1));

        // Both the adapter and the strip must be notified; afterwards the strip is expected to
        // rebuild four tabs and keep page 1's tab highlighted.
        pages.count = 4;
        pages.notifyDataSetChanged();
        strip.notifyDataSetChanged();
        assertEquals(4, tabs.getChildCount());
        assertEquals(0xFF000000, textColor(tabs, 1));
    }

    @Test
    public void sideBarAndSearchBoxReportWhatIsTouchedAndTyped() {
        SortSideBar bar = new SortSideBar(activity, null);
        TextView overlay = new TextView(activity);
        bar.setTextView(overlay);
        bar.setOnTouchingLetterChangedListener(new SortSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                events.add(s);
            }
        });
        // A 30 by 270 bar gives the letters their pixel rows; the touch y values below depend on
        // this size.
        bar.layout(0, 0, 30, 270);
        long t = SystemClock.uptimeMillis();
        // The test expects y 15 and y 18 to fall on the same letter, reported once as "B", and y
        // 265 to land on "#".
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 15, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 18, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 265, 0));
        // While touched, the overlay shows the current letter.
        assertEquals("#", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Releasing the touch hides the overlay again.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 265, 0));
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        CustomSearchView search = new CustomSearchView(activity, null);
        search.setCustomSearchListener(new CustomSearchView.ICustomSearchListener() {
            @Override
            public void onTextChanged(String data) {
                events.add("search [" + data + "]");
            }
        });
        ((EditText) search.findViewById(R.id.search_edit)).setText("  王 ");
        // Non-empty text hides the search logo.
        assertEquals(View.GONE, search.findViewById(R.id.search_logo).getVisibility());
        // The delete button clears the field, which reports an empty string and brings the logo
        // back.
        search.findViewById(R.id.search_delete).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_logo).getVisibility());
        // The surrounding spaces are expected to be trimmed before the listener gets the text.
        assertEquals(Arrays.asList("B", "#", "search [王]", "search []"), events);
    }
}
