/*
 * Shows three full-screen images in a ViewPager as an intro guide, then opens the login screen.
 * initContent runs initPages, which wires the skip text, builds the pages and adapter, and
 * registers this activity as the page listener. Selecting the last page makes it tappable. Both
 * the skip text and that tap go through finishGuide, which saves the guide-shown flag before
 * switching to login.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.PrefUtils;
import com.ixrirel.wine.ui.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActGuide extends BaseActivity implements ViewPager.OnPageChangeListener {
    protected GuidePagerAdapter mAdapter;

    @BindView(R.id.tv_jump)
    TextView mTvJump;

    protected ViewPager mViewPager;
    private List<View> mGuidePages;

    /**
     * The image is set as a background, not as content. The view is made clickable so that
     * onPageSelected can later attach a tap handler to it.
     */
    private View createPageView(int resId) {
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(resId);
        iv.setAdjustViewBounds(false);
        iv.setClickable(true);
        return iv;
    }

    private void jumpToLogin() {
        startActivity(new Intent(this, ActLogin.class));
        // Finishing removes the guide from the back stack, so Back from login does not return
        // here.
        finish();
    }

    private void initPages() {
        ClickUtil.setOnClick(mTvJump, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                finishGuide();
            }
        });
        mGuidePages = new ArrayList<>();
        mGuidePages.add(createPageView(R.drawable.guide_1));
        mGuidePages.add(createPageView(R.drawable.guide_2));
        mGuidePages.add(createPageView(R.drawable.guide_3));
        mAdapter = new GuidePagerAdapter(mGuidePages, this);
        // The pager is looked up by id because only mTvJump is bound through @BindView.
        mViewPager = findViewById(R.id.vp_content);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
    }

    private void finishGuide() {
        // The flag is written before navigating, so it is stored even though this activity
        // finishes right after.
        PrefUtils.getPrefs(context).setGuideShown(true);
        jumpToLogin();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    protected void initContent() {
        initPages();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tapping the last page finishes the guide, unless it is the only page.
        if (position == mGuidePages.size() - 1) {
            // With three pages the handler is attached when index 2 is selected. A one-page list
            // has index 0 as its last page and gets no handler.
            if (position != 0) {
                mGuidePages.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishGuide();
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
