// Stand-in for DslTabLayout's ViewPager binding (com.angcyo.tablayout.delegate.ViewPager1Delegate):
// a tab tap shows that page and a page change selects that tab.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener implements DslTabLayout.OnTabSelectedListener {
    private final ViewPager viewPager;
    private final DslTabLayout tabLayout;

    private ViewPager1Delegate(ViewPager viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static ViewPager1Delegate install(ViewPager viewPager, DslTabLayout tabLayout) {
        ViewPager1Delegate delegate = new ViewPager1Delegate(viewPager, tabLayout);
        if (tabLayout.getOnTabSelectedListener() instanceof ViewPager1Delegate) {
            ViewPager1Delegate old = (ViewPager1Delegate) tabLayout.getOnTabSelectedListener();
            old.viewPager.removeOnPageChangeListener(old);
        }
        viewPager.addOnPageChangeListener(delegate);
        tabLayout.setOnTabSelectedListener(delegate);
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
        return delegate;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentItem(position);
    }

    @Override
    public void onTabSelected(int index) {
        if (viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
    }
}
