package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;

/**
 * Password flow callbacks. Steps: 1 code sent, 2 code accepted, 3 password changed, 4 resend the
 * code. onError comes from BaseActivity.
 */
public interface PasswordView extends BaseView {

    void onStepChanged(int step);

    void onError(String message);
}
