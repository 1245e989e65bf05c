package unnamed;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The snap screen's pager and its adapter, kept where other classes can reach them.
 */
public class PagerHolder {

    public static FragmentPagerAdapter adapter;
    public static ViewPager pager;
}
