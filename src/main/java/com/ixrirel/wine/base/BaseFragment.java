/*
 * Base class for the app's fragments that ties a presenter, a message handler and the login data
 * to the Fragmentation fragment lifecycle. onAttach keeps the host activity and builds a
 * BaseActivityHandler. onCreateView inflates the subclass layout, binds views and reads the
 * tokens. onViewCreated attaches the injected presenter and may start lazyLoad, and onDestroyView
 * and onDestroy undo the binding, the presenter link and any open dialogs. The BaseView methods
 * post codes to the handler instead of touching views, except for the login-expired dialog.
 */
package com.ixrirel.wine.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrirel.wine.app.App;
import com.ixrirel.wine.di.component.DaggerPageComponent;
import com.ixrirel.wine.di.component.PageComponent;
import com.ixrirel.wine.di.module.PresenterModule;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.BaseActivityHandler;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.WindowUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends Presenter> extends SupportFragment implements BaseView {

    /**
     * Set from outside by BaseFragment_MembersInjector; attached in onViewCreated only if set by
     * then, and detached in onDestroy.
     */
    protected T presenter;
    /**
     * Copy of presenter made in onViewCreated; stays null if presenter was not set before that.
     */
    protected T mPresenter;
    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;

    protected HostCallback host;
    protected ParentCallback callback;
    protected View rootView;
    /**
     * Built in onAttach, or lazily by sendMessage if still null; every BaseView call except the
     * 401 dialog goes through it.
     */
    protected BaseActivityHandler handler;
    protected final NetworkChecker networkChecker = new NetworkChecker();
    /**
     * The login-expired dialog from showError; an open one is dismissed before a new one is made,
     * so at most one is kept.
     */
    private Dialog dialog;
    /**
     * Filled in onCreateView; both stay empty without login info, and shopToken also stays empty
     * when the login has no shop info.
     */
    protected String shopToken = "";
    protected String appToken = "";

    public interface HostCallback {

    }

    public interface ParentCallback {
    }

    /** Network check through the handler; it works once onAttach has built the handler. */
    protected class NetworkChecker {
        public boolean isConnected() {
            return handler.isNetworkAvailable();
        }
    }

    protected String getMenuList() {
        LoginInfo info = App.getInstance().getLoginInfo();
        String menuList = "";
        if (info != null) {
            menuList = info.getMenuList();
        }
        return menuList;
    }

    /**
     * Exact match against the comma-separated list: with "A01,B02", code "B02" gives true and "B0"
     * gives false; with "A01, B02" the entry is " B02", so "B02" gives false. code must not be
     * null, since equals is called on it.
     */
    protected boolean hasMenu(String code) {
        String menuList = getMenuList();
        LogUtil.debug("menuList====" + menuList);
        if (StringUtil.isEmpty(menuList))
            return false;
        String[] menus = menuList.split(",");
        if (menus ==null ||menus.length ==0)
            return false;
        for (int i = 0; i < menus.length; i++) {
            if (code.equals(menus[i]))
                return true;
        }
        return false;
    }

    /**
     * Uses activity, so it works only after onAttach; what selects the handling in
     * BaseActivityHandler and data travels in obj.
     */
    protected void sendMessage(Object data, int what) {
        if (handler == null) {
            handler = new BaseActivityHandler(activity.getMainLooper(), activity);
        }
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    protected void sendErrorMessage(String msg) {
        sendMessage(msg, 3);
    }

    protected void startLoginActivity() {
        startActivity(new Intent(context, ActLogin.class));
    }

    protected void logout() {
        App.getInstance().clearLoginInfo();
        startLoginActivity();
    }

    @Override
    public void showToast(String msg) {
        sendMessage(msg, 5);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void dismissLoading() {
        sendMessage("", 1);
    }

    @Override
    public void showError(String errorMsg) {
        // Loading is dismissed in both branches. errorMsg must not be null. Text of exactly "401"
        // shows a dialog whose button clears the login and opens ActLogin; any other text goes out
        // with code 3.
        dismissLoading();
        if (errorMsg.equals("401")) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            dialog = AndroidUtil.createDialog(context, "提示", "您的登录过期了,请重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    logout();
                }
            });
            dialog.show();
        } else
            sendErrorMessage(errorMsg);
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the context is not an Activity; both fields are
        // set before super.onAttach runs.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
        // Replaces any handler that sendMessage built earlier.
        handler = new BaseActivityHandler(activity.getMainLooper(), activity);
        // host and callback stay null unless the activity implements these interfaces.
        if (context instanceof HostCallback)
            this.host = (HostCallback) context;
        if (context instanceof ParentCallback)
            this.callback = (ParentCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout attributes are not turned into
        // layout params here.
        rootView = inflater.inflate(getLayoutId(), null, false);
        unbinder = ButterKnife.bind(this, rootView);
        WindowUtil.apply(getActivity());
        LoginInfo info = App.getInstance().getLoginInfo();
        if (!StringUtil.isEmpty(info)) {
            appToken = info.getAppToken();
            shopToken = info.getShopInfo() == null ? "" : info.getShopInfo().getToken();
        }
        // initView runs after binding, so bound views are ready in it; initListener follows it.
        initView();
        initListener();
        return rootView;
    }

    /**
     * Builds a new PageComponent on each call from the app component and createModule, which
     * subclasses can override.
     */
    protected PageComponent createComponent() {
        return DaggerPageComponent.builder()
                .appComponent(App.getAppComponent())
                .presenterModule(createModule())
                .build();
    }

    protected PresenterModule createModule() {
        return new PresenterModule(this);
    }
    protected void initListener(){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (handler != null)
            handler.dismissDialogs();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on onCreateView having run.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 绑定view之后，将当前view 传递给 presenter
        if (presenter != null) {
            mPresenter = presenter;
            presenter.attachView(this);
        }
        // 恢复状态时只在可见时加载
        if (savedInstanceState == null) {
            // A fresh fragment loads unless it was added hidden.
            if (!isHidden()) {
                lazyLoad();
            }
        } else {
            if (isSupportVisible()) {
                lazyLoad();
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onPageCreated(savedInstanceState);
    }

    /** Runs on the lazy init, after the first time the page is shown. */
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
    }

    protected abstract void lazyLoad();

    /**
     * 初始化界面
     */
    protected abstract void initView();

    protected abstract int getLayoutId();


}
