/*
 * Lets the user enter an invite code and binds it through the presenter. The submit click rejects
 * an empty code, shows a loading dialog and calls bindInviteCode. onBindSuccess hides the dialog,
 * shows the result as a toast when it is a String, and closes the screen with RESULT_OK two
 * seconds later.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.presenter.contract.MyInvitesView;
import com.ixrirel.wine.presenter.impl.MyInvitesPresenter;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.ToastUtil;

public class ActBindSup extends BaseActivity<MyInvitesPresenter> implements MyInvitesView {


    @BindView(R.id.tv_invite_code) EditText mTvInviteCode;
    @BindView(R.id.btn_submit) Button mBtnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_sup;
    }

    @Override
    protected int getTitleBarType() {
        return 2;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setToolbarTitle("我的邀请人");
        setBackEnabled();
    }

    @Override
    protected void initData() {

        ClickUtil.setClickListener(mBtnSubmit, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                String inviteCode = mTvInviteCode.getText().toString();
                // An empty code stops here with a toast, before any dialog is shown or request is
                // made.
                if (StringUtil.isEmpty(inviteCode)) {
                    new ToastUtil(context).show("请输入邀请码");
                    return;
                }
                // The dialog shown here is dismissed in onBindSuccess; onError only delegates to
                // the base class.
                showLoadingDialog();
                presenter.bindInviteCode(inviteCode);
            }
        });
    }



    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onBindSuccess(Object o) {

        dismissLoading();

        // Results that are not Strings show no toast, but the screen still closes below.
        if(o instanceof String) {
            new ToastUtil(context).show(o.toString());
        }

        // new Handler() takes the calling thread's Looper; the close runs 2000 ms later, so the
        // toast appears while the screen is still open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // RESULT_OK tells the starting screen that the binding went through.
                setResult(Activity.RESULT_OK);

                finish();
            }
        }, 2000);

    }
}
