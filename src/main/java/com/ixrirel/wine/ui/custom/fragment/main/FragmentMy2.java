/*
 * A lighter profile page made of a refresh layout and a scroll container. Lazy load sets up
 * pull-to-refresh. When the page becomes visible, it tells ActMain which page is showing so the
 * status bar can be set. The page index comes from the arg_from argument read in onCreate.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseFragment;
import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.model.bean.CommonBean;
import com.ixrirel.wine.presenter.FragmentPresenter;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentMy2 extends BaseFragment<FragmentPresenter> implements BaseView {

    /**
     * Page index read from the arguments in onCreate; it stays 0 when there are none.
     */
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my2;
    }

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_items)
    LinearLayout mScrollView;

    @Override
    protected void initListener() {


    }

    @Override
    protected void lazyLoad() {

        List<CommonBean> menuItems = new ArrayList<>();

        menuItems.add(new CommonBean("我的酒窖", "", R.mipmap.my_jiujiao));
        menuItems.add(new CommonBean("美酒兑换记录", "", R.mipmap.mydhjl));
        menuItems.add(new CommonBean("我的邀请码", "888888", R.mipmap.yaoqingma));
        menuItems.add(new CommonBean("设置", "", R.mipmap.set));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        // Load more is off, and a pull to refresh ends immediately because nothing is reloaded.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishRefresh();
            }
        });

    }

    @Override
    protected void initView() {
        createComponent().inject(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showError(String message) {
        // Errors go through sendErrorMessage rather than the base showError.
        sendErrorMessage(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getInt("arg_from");
        }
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only while the page is visible and attached; the cast requires the host activity to
        // be ActMain.
        if (isVisibleToUser && getActivity() != null) {
            ((ActMain) getActivity()).setStatusBarMode(from);
        }
    }

}
