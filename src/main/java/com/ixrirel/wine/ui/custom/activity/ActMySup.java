/*
 * Shows who invited the current user. initView shows the loading indicator and asks the injected
 * presenter for user info, and showUserInfo fills in the inviter's name and invite code and then
 * hides the indicator. finish always sets RESULT_OK for the calling activity.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.presenter.contract.InviteView;

/**
 * 我的邀请人界面
 */

public class ActMySup extends BaseActivity<InvitePresenter> implements InviteView {

    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.code)
    TextView mTvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_sup;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode();
        setToolbarTitle("我的邀请人");
        setBackEnabled();
    }

    @Override
    protected int getTitleBarType() {

        return 2;
    }

    @Override
    protected void initView() {

        query();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    private void query() {
        showLoading();
        mPresenter.getUserInfo();
    }


    @Override
    public void showUserInfo(Object o) {

        // For null or a non-UserInfo object, the labels are not filled, but the loading indicator
        // is still hidden below.
        if (o != null && o instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) o;

            mTvName.setText("邀请人名称："+userInfo.getSupNickName());
            // Html.fromHtml renders the invite code in a colored font. The code is inserted into
            // the markup as is.
            mTvCode.setText(Html.fromHtml("邀请码：<font color=#E8562C>"+userInfo.getSupInviteCode()+"</font>"));
        }

        hideLoading();
    }

    @Override
    public void finish() {
        // 设置返回码
        setResult(Activity.RESULT_OK);

        // setResult has to run before super.finish, or the result does not reach the caller. Any
        // path that ends in finish returns RESULT_OK.
        super.finish();
    }
}
