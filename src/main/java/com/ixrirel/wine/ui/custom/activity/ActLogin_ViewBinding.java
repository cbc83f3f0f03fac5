/*
 * Connects eleven ActLogin views to fields: three inputs, the login buttons, a protocol checkbox,
 * an error tip, protocol and privacy texts, a reset control and the enclosing ScrollView. The
 * activity can use none of them until this constructor has run. unbind resets each one to null
 * after the base unbind completes.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActLogin_ViewBinding<T extends ActLogin> extends BaseUnbinder<T> {
    public ActLogin_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.editMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'editMobile'", EditText.class);
        target.editVCode = finder.findRequiredViewAsType(source, R.id.et_login_vcode, "field 'editVCode'", EditText.class);
        target.editInvCode = finder.findRequiredViewAsType(source, R.id.et_inv_code, "field 'editInvCode'", EditText.class);
        target.mBtnLogin = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.mBtnWxLogin = finder.findRequiredViewAsType(source, R.id.btn_login_wx, "field 'mBtnWxLogin'", TextView.class);
        // Resolved as the support-library AppCompatCheckBox, so ck_protocal must be that class or
        // derive from it.
        target.mCkpro = finder.findRequiredViewAsType(source, R.id.ck_protocal, "field 'mCkpro'", AppCompatCheckBox.class);
        target.mTvErrTip = finder.findRequiredViewAsType(source, R.id.tv_err_tip, "field 'mTvErrTip'", TextView.class);
        target.mServiceProtocal = finder.findRequiredViewAsType(source, R.id.tv_service_protocal, "field 'mServiceProtocal'", TextView.class);
        target.mTvPrivacy = finder.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
        // Looked up with Button.class, so tv_reset must be a Button or a subclass for the lookup
        // to succeed.
        target.mTvReset = finder.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", Button.class);
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the eleven assignments below still reach the activity
        // whatever the base call does to this.target.
        T target = this.target;
        super.unbind();
        target.editMobile = null;
        target.editVCode = null;
        target.editInvCode = null;
        target.mBtnLogin = null;
        target.mBtnWxLogin = null;
        target.mCkpro = null;
        target.mTvErrTip = null;
        target.mServiceProtocal = null;
        target.mTvPrivacy = null;
        target.mTvReset = null;
        target.mScrollView = null;
    }
}
