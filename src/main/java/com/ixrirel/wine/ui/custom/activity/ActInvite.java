/*
 * Invite-friends screen: on start it asks the presenter for the user's info, and when that arrives
 * through showUserInfo it fills a 50-row phone-number marquee, shows the invite code and only then
 * builds the share panel and wires every button. Until that first load the buttons have no
 * listeners from this class and userInfo stays null. Binding a superior goes through ActBindSup
 * with request code 2, and an OK result runs the same load again, which rebuilds the marquee,
 * share panel, dialog and listeners.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.presenter.contract.InviteView;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.ui.view.SharePanel;
import com.ixrirel.wine.ui.view.xmarqueeview.MarqueeAdapter;
import com.ixrirel.wine.ui.view.xmarqueeview.XMarqueeView;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActInvite extends BaseActivity<InvitePresenter> implements InviteView{

    @BindView(R.id.btn_copy)
    TextView mBtnCopy;
    @BindView(R.id.btn_des)
    TextView mBtnDes;
    @BindView(R.id.btn_invite)
    Button mBtnInvite;
    @BindView(R.id.btn_my_higher)
    TextView mBtnMyHigher;

    @BindView(R.id.inv_list)
    TextView mInvList;
    @BindView(R.id.tv_inv_code)
    TextView mTvInvCode;

    @BindView(R.id.tv_randowm_phone_num)
    XMarqueeView mTvRandowmPhoneNum;

    /**
     * Share dialog made by initSharePanel; it stays null until the first user info arrives, which
     * is why it is created before the invite button gets its listener.
     */
    Dialog dialog;
    SharePanel sharePanel;
    /**
     * Last user info received; the superior button does nothing while it is null.
     */
    UserInfo userInfo;

    /**
     * Builds a share panel with an empty listener and keeps the dialog it creates; each call
     * replaces both.
     */
    private void initSharePanel(){
        sharePanel = new SharePanel(mContext, new SharePanel.SharePanelListener() {
        });
        dialog = sharePanel.createDialog();
    }

    /**
     * Order matters: the panel and dialog must exist before the invite listener can show the
     * dialog.
     */
    private void initPanelAndListeners(){
        initSharePanel();
        setupClickListeners();
    }

    /**
     * The result comes back asynchronously through showUserInfo, not from this call.
     */
    private void loadInviteData(){
        mPresenter.getUserInfo();
    }

    private void setupClickListeners(){
        // 说明
        ClickUtil.setOnClick(mBtnDes, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                AndroidUtil.createDescriptionDialog(mContext).show();
            }
        });

        // 复制
        ClickUtil.setOnClick(mBtnCopy, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                // An empty code text copies nothing and shows no toast.
                if(!TextUtils.isEmpty(mTvInvCode.getText().toString())){
                    AndroidUtil.copyToClipboard(mContext, mTvInvCode.getText().toString());
                    new ToastUtil(mContext).show("复制成功");
                }
            }
        });

        // 邀请
        ClickUtil.setOnClick(mBtnInvite, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                // The inherited checker can veto the share dialog; when it returns false the click
                // is dropped silently.
                if(!mChecker.check()){
                    return;
                }
                dialog.show();
            }
        });

        // 我的邀请列表
        ClickUtil.setOnClick(mInvList, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(mContext, ActMyInvites.class));
            }
        });

        // 我的上级
        ClickUtil.setOnClick(mBtnMyHigher, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                if(userInfo == null){
                    return;
                }
                // With a superior id of 0 the bind screen opens for a result under request code 2,
                // which onActivityResult watches; any other id opens the superior screen.
                if(userInfo.getSupId() == 0){
                    startActivityForResult(new Intent(mContext, ActBindSup.class), 2);
                }else{
                    startActivity(new Intent(mContext, ActMySup.class));
                }
            }
        });
    }

    private void setupMarquee(){
        // Fifty rows, each a random phone number from StringUtil followed by a fixed coloured HTML
        // suffix; the list is generated anew on every showUserInfo call.
        List<String> mUpData = new ArrayList<>();
        for(int i = 0; i < 50; i++){
            mUpData.add(StringUtil.randomPhone() +
                    "<font color=#CCFF00>&nbsp;&nbsp;"+ "已获得" + "&nbsp;&nbsp;5000"+"g"+"</font>");
        }
        mTvRandowmPhoneNum.setAdapter(new MarqueeAdapter(mUpData, mContext));
    }

    @Override
    protected void initViews() {
        setToolbarTitle("邀请好友");
        initToolbar();
        setBackEnabled();
        loadInviteData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inv;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    /// -----------------------------
    /// ---------view interface
    /// -----------------------------
    @Override
    public void showUserInfo(Object o) {
        // 滚动条
        setupMarquee();

        // Any payload that is not a UserInfo leaves the code, panel and listeners untouched,
        // though the marquee above is still built.
        if(o instanceof UserInfo){
            userInfo = (UserInfo)o;
            if(userInfo != null){
                // An empty invite code is shown as an empty string.
                String inviteCode = StringUtil.isEmpty(userInfo.getInviteCode()) ?
                        "" : userInfo.getInviteCode();
                mTvInvCode.setText(inviteCode);
                // Listeners are wired here rather than in initViews, so they exist only once user
                // info has loaded.
                initPanelAndListeners();
                // 分享面板
                sharePanel.setInviteCode(userInfo.getInviteCode());
                sharePanel.setAvatar(userInfo.getAvatar());
                sharePanel.setNickName(userInfo.getNickName());
            }
        }
    }

    @Override
    protected int getTitleBarType() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2){
            // Only an OK result from the bind screen reloads, so a newly bound superior is picked
            // up by the superior button.
            if(resultCode == RESULT_OK){
                // 重新加载数据
                loadInviteData();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
