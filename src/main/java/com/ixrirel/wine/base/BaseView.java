/*
 * Callbacks a presenter uses to report messages, errors and the end of loading.
 */
package com.ixrirel.wine.base;

public interface BaseView {

    void showToast(String msg);

    void showError(String msg);

    void dismissLoading();

    void showMessage(String msg);
}
