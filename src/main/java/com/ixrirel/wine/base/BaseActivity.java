package com.ixrirel.wine.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.di.component.ActivityComponent;
import com.ixrirel.wine.di.component.DaggerActivityComponent;
import com.ixrirel.wine.ui.custom.activity.ActHtml;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.custom.activity.BaseActivityHandler;
import com.ixrirel.wine.util.AndroidUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen. onCreate sets the layout (under a title bar when the title-bar type is 2),
 * binds the views, runs the DI hook, attaches the presenter and then runs the init hooks. Screens
 * use several names for the same hook or helper; each group shares one behaviour here.
 */
public abstract class BaseActivity<T extends Presenter> extends SupportActivity implements BaseView {

    protected T presenter;
    protected T mPresenter;
    protected Context context;
    protected Context mContext;
    protected Activity activity;
    protected BaseActivityHandler networkHelper;
    protected final Checker mChecker = new Checker();
    private Unbinder unbinder;
    private TextView titleView;
    private View backView;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = activity = this;
        networkHelper = new BaseActivityHandler(getMainLooper(), this);
        // getLayoutId may request window features, so it runs before any content is set.
        int layoutId = getLayoutId();
        if (getTitleBarType() == 2) {
            setContentView(R.layout.base_title_bar);
            getLayoutInflater().inflate(layoutId, findViewById(R.id.base_content));
            titleView = findViewById(R.id.base_title);
            backView = findViewById(R.id.base_back);
        } else {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        injectDependencies();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData();
        initViews();
        initView();
        initListeners();
        initContent();
        onAfterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        networkHelper.dismissDialogs();
        unbinder.unbind();
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().appComponent(App.getAppComponent()).build();
    }

    // Each screen with a presenter overrides this and calls getActivityComponent().inject(this).
    protected void injectDependencies() {
    }

    // Init hooks, called in this order after the presenter is attached.
    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initListeners() {
    }

    protected void initContent() {
    }

    protected void onAfterInit() {
    }

    // Title-bar type, 1 = no title bar, 2 = title bar.
    protected int getTitleBarType() {
        return 1;
    }

    // The title bar is built in onCreate; this call only names it.
    protected void initToolbar() {
    }

    protected void initStatusBar() {
    }

    protected void setStatusBarMode() {
        initStatusBar();
    }

    protected void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the back arrow; a tap goes through handleBackPressed. */
    protected void setBackEnabled() {
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        handleBackPressed();
    }

    protected void handleBackPressed() {
        super.onBackPressedSupport();
    }

    // Loading and tips go through networkHelper: 1 hides the loader, 2 shows it, 3 a tip, 5 a toast.
    private void send(Object obj, int what) {
        networkHelper.obtainMessage(what, obj).sendToTarget();
    }

    public void showLoading(String msg) {
        send(msg, 2);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoadingDialog(String msg) {
        showLoading(msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void hideLoading() {
        send(null, 1);
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /** Screens that show their own loader answer false; beforeRequest then shows none. */
    protected boolean isLoadingEnabled() {
        return true;
    }

    protected void beforeRequest() {
        if (isLoadingEnabled()) {
            showLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        send(msg, 5);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    public void onWarning(String msg) {
        showToast(msg);
    }

    /** "401" means the login expired: the stored login is dropped and the login screen opens. */
    @Override
    public void showError(String msg) {
        hideLoading();
        if ("401".equals(msg)) {
            App.getInstance().clearLoginInfo();
            goToLogin();
        } else {
            send(msg, 3);
        }
    }

    public void onError(String msg) {
        showError(msg);
    }

    public void showErrorMsg(String msg) {
        showError(msg);
    }

    public boolean isAdEnabled() {
        return false;
    }

    protected void hideKeyboard() {
        AndroidUtil.hideKeyboard(this);
    }

    public void openServiceAgreement() {
        openHtml("https://assets.shop.example/hybrid/html/register_service.html", "用户服务协议");
    }

    public void openUserAgreement() {
        openServiceAgreement();
    }

    public void openPrivacyPolicy() {
        openHtml("https://assets.shop.example/hybrid/html/privacy.html", "隐私声明");
    }

    private void openHtml(String url, String title) {
        startActivity(new Intent(this, ActHtml.class).putExtra("URL", url).putExtra("Title", title));
    }

    public void goToLogin() {
        startActivity(new Intent(this, ActLogin.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Back to the main screen (kept as it is) and on to the given tab through ActMain's receiver. */
    public void jumpToMain(int tab) {
        startActivity(new Intent(this, ActMain.class).putExtra("login_success", false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        sendBroadcast(new Intent("com.ixrirel.wine.TAB").putExtra("tab", tab));
        finish();
    }

    /** Guards actions that need the network; offline it shows a tip instead. */
    protected class Checker {
        public boolean check() {
            if (networkHelper.isNetworkAvailable()) {
                return true;
            }
            showToast("检测到您未开启网络,请开启网络后重试");
            return false;
        }
    }
}
