package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;

/**
 * Bind phone callbacks: the phone passed the check, so the view sends the code. onError and
 * showLoading come from BaseActivity.
 */
public interface BindPhoneView extends BaseView {

    void sendVerifyCode();

    void onError(String message);

    void showLoading(String tag);
}
