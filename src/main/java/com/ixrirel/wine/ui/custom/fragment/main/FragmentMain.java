/*
 * Hosts the main screen's tabs, a ViewPager fed by TabPagerAdapter with a TabLayout bound to it.
 * On lazy load it builds the pages from AppConstants.getMainTabs() and gives each tab a custom
 * icon-and-label view. It also hands the adapter a factory that picks a page fragment by position.
 * Selecting a tab toggles the selected state of its icon, and the pager starts on page 1. Other
 * code can switch pages through selectPage, which also records the chosen index in from.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.base.BaseFragment;
import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.model.bean.CommonBean;
import com.ixrirel.wine.presenter.FragmentPresenter;
import com.ixrirel.wine.ui.adapter.TabPagerAdapter;
import com.ixrirel.wine.ui.custom.fragment.common.CommonListFragment;
import com.ixrirel.wine.ui.view.FragmentFactory;
import com.ixrirel.wine.util.LogUtil;

import java.util.ArrayList;

public class FragmentMain extends BaseFragment<FragmentPresenter> implements BaseView {

    /**
     * Page index this fragment was created with. It is read from the arguments in initListener and
     * overwritten by selectPage.
     */
    public int from;

    public static FragmentMain newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("arg_from", from);
        FragmentMain fragment = new FragmentMain();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initListener() {
        // Expects the arguments bundle that newInstance sets; a fragment created without arguments
        // would fail here on a null bundle.
        from = getArguments().getInt("arg_from");
    }

    @Override
    protected void lazyLoad() {
        setupTabs();
        setupListeners();
        // Page 1 is selected again after setup, so the screen opens on the second tab.
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void initView() {
        createComponent().inject(this);
    }

    private void setupTabs() {
        ArrayList<CommonBean> mData = AppConstants.getMainTabs();
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mData);
        // Keeps up to three pages on each side of the current one alive, so switching between the
        // main tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(1,true);

        // Positions 0 and 1 map to FragmentHtml with different URLs, 2 maps to FragmentMy, and any
        // other position maps to CommonListFragment.
        pagerAdapter.setFragmentProvider(new FragmentFactory() {
            @Override
            public Fragment createFragment(int position) {

                Bundle args = new Bundle();
                args.putInt("arg_from", position);

                Fragment fragment;

                switch (position) {
                    case 0:
                        fragment = findFragment(FragmentHtml.class);
                        if (null == fragment) {
                            LogUtil.log("fragment1 FragmentHtml");
                            fragment = FragmentHtml.newInstance(position);
                        }
                        args.putString("URL", "https://web.shop.example");
                        break;
                    case 1:
                        fragment = findFragment(FragmentHtml.class);
                        if (null == fragment) {
                            LogUtil.log("fragment2 FragmentHtml");
                            fragment = FragmentHtml.newInstance(position);
                        }
                        args.putString("URL", "https://pages.shop.example");
                        break;
                    case 2:
                        fragment = findFragment(FragmentMy.class);
                        if (null == fragment) {
                            LogUtil.log("fragment FragmentMy");
                            fragment = FragmentMy.newInstance(position);
                        }
                        break;
                    default:
                        fragment = CommonListFragment.newInstance(position);
                }

                // Replaces the arguments set by newInstance. Every page ends up with arg_from
                // equal to its position, and the two HTML pages also get a URL. CommonListFragment
                // gets only arg_from.
                fragment.setArguments(args);
                return fragment;
            }
        });

        // Relies on setupWithViewPager having already created one tab per page, so getTabAt(i)
        // returns a tab to decorate.
        for (int i = 0; i < mData.size(); i++) {
            attachTabView(mTabLayout, mData, i);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelection(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelection(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The listener was registered after the pager moved to page 1, so that tab's icon is
        // marked selected here directly.
        updateTabSelection(mTabLayout.getTabAt(1),true);

        LogUtil.log(" mViewPager.setCurrentItem(mFrom)2;" + from);
    }

    private void setupListeners() {

    }

    /**
     * Stores the index and animates the pager to it; the tab listener then updates the icons.
     */
    public void selectPage(int from) {
        this.from = from;
        mViewPager.setCurrentItem(from, true);
    }

    private View createTabView(CommonBean commonBean) {
        // Inflated without a parent because TabLayout attaches the custom view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_unlogon_nav_tab, null);
        TextView type = view.findViewById(R.id.type);
        ImageView step = view.findViewById(R.id.step);
        type.setText(commonBean.getKey());
        step.setBackground(getResources().getDrawable(commonBean.getRes()));
        return view;
    }

    private void attachTabView(TabLayout mTabLayout, ArrayList<CommonBean> mList, int i) {

        TabLayout.Tab tab = mTabLayout.getTabAt(i);
        View view = this.createTabView(mList.get(i));
        tab.setCustomView(view);
    }

    private void updateTabSelection(TabLayout.Tab tab, boolean selected) {
        // Works only on tabs that attachTabView gave a custom view holding the step icon.
        // setSelected lets that icon's drawable switch state.
        ImageView img = tab.getCustomView().findViewById(R.id.step);
        img.setSelected(selected);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showError(String message) {
        // Errors are forwarded through sendErrorMessage rather than the base showError.
        sendErrorMessage(message);
    }

    @Override
    public void onDestroy() {
        LogUtil.log("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
