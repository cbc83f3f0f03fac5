package com.ixrirel.wine.ui.custom.activity;

import android.support.design.R;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.base.BaseUnbinder;

/**
 * Binds the login form, the agreement checkbox and the links. mTvReset is bound as Button despite
 * its name, and mCkpro must be an AppCompatCheckBox.
 */
public class ActLogin_ViewBinding<T extends ActLogin> extends BaseUnbinder<T> {
    public ActLogin_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.editMobile = finder.findRequiredViewAsType(source, 2131296397, "field 'editMobile'", EditText.class);
        target.editVCode = finder.findRequiredViewAsType(source, 2131296399, "field 'editVCode'", EditText.class);
        target.editInvCode = finder.findRequiredViewAsType(source, 2131296396, "field 'editInvCode'", EditText.class);
        target.mBtnLogin = finder.findRequiredViewAsType(source, 2131296335, "field 'mBtnLogin'", Button.class);
        target.mBtnWxLogin = finder.findRequiredViewAsType(source, 2131296350, "field 'mBtnWxLogin'", TextView.class);
        target.mCkpro = finder.findRequiredViewAsType(source, 2131296363, "field 'mCkpro'", AppCompatCheckBox.class);
        target.mTvErrTip = finder.findRequiredViewAsType(source, 2131296780, "field 'mTvErrTip'", TextView.class);
        target.mServiceProtocal = finder.findRequiredViewAsType(source, 2131296807, "field 'mServiceProtocal'", TextView.class);
        target.mTvPrivacy = finder.findRequiredViewAsType(source, 2131296801, "field 'mTvPrivacy'", TextView.class);
        target.mTvReset = finder.findRequiredViewAsType(source, 2131296803, "field 'mTvReset'", Button.class);
        // Unlike the other lookups, this one uses a library resource id instead of a literal, so
        // the layout must declare its scroll view with that id.
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), as in the other bindings.
        T target = (T) this.target;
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
