/*
 * Supplies pages for a ViewPager: the page count and titles come from the CommonBean list, with
 * each title taken from a bean's key, and the fragments come from a FragmentFactory set
 * separately.
 */
package com.ixrirel.wine.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrirel.wine.model.bean.CommonBean;
import com.ixrirel.wine.ui.view.FragmentFactory;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List<CommonBean> items;
    private FragmentFactory fragmentProvider;

    public TabPagerAdapter(FragmentManager fm, List<CommonBean> items) {
        super(fm);
        this.items = items;
    }

    /**
     * Must be called before the pager asks for pages, because getItem calls the provider without a
     * null check.
     */
    public void setFragmentProvider(FragmentFactory provider) {
        this.fragmentProvider = provider;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for that position.
        return fragmentProvider.createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getKey();
    }
}
