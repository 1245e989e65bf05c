package com.cymevik.tablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.App;
import unnamed.CapturedListFragment;
import unnamed.IntervalFragment;
import unnamed.SlidingTabStrip;

import video.art.official.videomesephotonikale.R;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(ViewPager)} providing it the ViewPager this layout is being used for.
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)}. The
 * alternative is via the {@link TabColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 */

@SuppressLint("NewApi")
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

        /**
         * @return return the color of the divider drawn to the right of {@code position}.
         */
        int getDividerColor(int position);

    }

    /**
     * Space left visible to the left of a scrolled-to tab, so part of the previous tab still
     * shows.
     */
    private static final int TITLE_OFFSET_DIPS = 24;


    private int tabLayoutResId;
    private int tabTitleResId;

    private boolean distributeEvenly;

    private ViewPager viewPager;
    private SparseArray<String> contentDescriptions = new SparseArray<String>();

    private ViewPager.OnPageChangeListener externalPageListener;
    private final SlidingTabStrip tabStrip;

    private int titleOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


//Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);
        // Converted to pixels; for example, a density of 2.0 gives 48 px.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        // The strip is the single child that HorizontalScrollView allows. Every tab view is added
        // to it.
        tabStrip = new SlidingTabStrip(context);
        this.addView(tabStrip, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        tabStrip.highlightTab(0);
    }

    /**
     * Set the custom {@link TabColorizer} which provides the colors for the tab
     * strips.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets whether the tabs share the available width equally.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Sets the colors to be used for tab dividers. These colors are treated as a circular array.
     * Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}. When using {@link SlidingTabLayout} you are
     * required to set any {@link ViewPager.OnPageChangeListener} through this method. This is so
     * that the layout can update it's scroll position correctly.
     *
     * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.externalPageListener = listener;
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so calling this again does not duplicate them.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // This replaces any listener already on the pager. Outside listeners receive events
            // only through setOnPageChangeListener on this layout.
            viewPager.setOnPageChangeListener(new PageChangeRelay());
            populateTabs();
        }
    }

    /**
     * The tab used when no custom layout resource is set: centred 14sp white text in mixed case.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        textView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getContext().getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue, true);
        }

        // Below API 11 resourceId stays 0, which removes the background.
        textView.setBackgroundResource(outValue.resourceId);


        textView.setTextColor(Color.WHITE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(false);
        }

        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        Log.e("", "====pading in time " + padding);
        // The side padding is 16dp. The bottom is 7 raw pixels less, not 7dp; for example, at
        // density 2.0 this gives 32 px on three sides and 25 px at the bottom.
        textView.setPadding(padding, padding, padding, padding - 7);


        return textView;
    }

    /**
     * One tab is created per adapter page, in page order, so a tab's index in the strip equals its
     * page position.
     */
    private void populateTabs() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();


        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            if (tabLayoutResId != 0) {
                // If there is a custom tab layout resource defined, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(tabLayoutResId, tabStrip,
                        false);
                tabTitleView = (TextView) tabView.findViewById(tabTitleResId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            // tabTitleView must be non-null before setText. A custom layout therefore needs a
            // TextView with tabTitleResId, or must be a TextView itself.
            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            // A width of 0 with weight 1 gives every tab an equal share of the strip.
            if (distributeEvenly) {
                tabView.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            }

            tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);


            // Descriptions are looked up by tab index; tabs without one keep the default.
            String desc = contentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }


            tabStrip.addView(tabView);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);

            tabStrip.highlightTab(viewPager.getCurrentItem());
        }
    }

    /**
     * positionOffset is in pixels. An index outside the strip is ignored.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Only the first tab at rest scrolls to exactly its left edge. Otherwise, for example,
            // a tab at 300 px with a 48 px offset scrolls to 252.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and then don't have a 0 position offset, we need to
                // include the title offset
                targetScrollX -= titleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    class TabClickListener implements View.OnClickListener {
        private TabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The page index is found by matching the clicked view against the strip's children by
            // identity.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * Forwards pager events to the strip, to the scroll position and then to the outside listener.
     */
    class PageChangeRelay implements ViewPager.OnPageChangeListener {

        private int scrollState;

        private PageChangeRelay() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.onViewPagerPageChanged(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            // The scroll follows the drag; for example, a 0.5 offset on a 200 px tab adds 100 px.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);

            if (externalPageListener != null) {
                externalPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        /**
         * The state is stored so that onPageSelected can tell whether scroll callbacks are still
         * updating the strip.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (externalPageListener != null) {
                externalPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While a drag or settle is in progress, onPageScrolled moves the indicator. When
            // idle, the move is done here at once.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }

            final int tabCount = tabStrip.getChildCount();
            // Only the selected page's tab stays in the selected state.
            for (int i = 0; i < tabCount; i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }

            tabStrip.highlightTab(position);

            if (externalPageListener != null) {
                externalPageListener.onPageSelected(position);
            }
            Log.e("", "==Change is calling " + position);
            // App.leftVideoView and App.rightVideoView must be non-null by this point;
            // resetProjectState sets both to null.
            HomeTab.pauseTabMedia(position);

            if (position == 0) {

                IntervalFragment.paused = false;
                if (App.leftVideoView.isPlaying()) {
                    App.leftVideoView.pause();
                    App.playButton.setBackgroundResource(R.drawable.ic_play);
                    App.playButton.setVisibility(View.VISIBLE);
                }
            } else {
                // This flag flips on each selection of a non-zero page rather than being set to a
                // fixed value.
                CapturedListFragment.paused = !CapturedListFragment.paused;

                if (App.rightVideoView.isPlaying()) {
                    App.rightVideoView.pause();
                    // Pending progress updates are removed, so they stop while the video is
                    // paused.
                    CapturedListFragment.progressHandler.removeCallbacks(CapturedListFragment.progressRunnable);
                    App.pauseButton.setBackgroundResource(R.drawable.ic_play);
                    App.pauseButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
