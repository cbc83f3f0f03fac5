/*
 * Main container that hosts a FragmentMain in group_view and switches its page when a broadcast
 * with action com.ixrirel.wine.TAB arrives, reading the page index from the tab extra. After a
 * login, signalled either by a new intent or by an OK result for request code 302, the back stack
 * is cleared and a fresh FragmentMain at page 0 is loaded. Back pops fragments while more than one
 * entry is stacked; otherwise it needs a second press within three seconds to finish.
 * onLoginSuccess, onCodeSent and onWxUserInfo do nothing here.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.presenter.contract.LoginView;
import com.ixrirel.wine.presenter.impl.LoginPresenter;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMain;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.LogUtil;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ActMain extends BaseActivity<LoginPresenter> implements LoginView{

    /**
     * Registered in initViews and unregistered in onDestroy only when it was created.
     */
    MyReceiver tabReceiver;

    /**
     * Starts at 0, so the first Back press on the root always shows the exit toast.
     */
    private long lastBackPressTime = 0;

    @BindView(R.id.group_view)
    ViewGroup mGroupView;

    // 接收标签事件
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.log("BroadcastReceiver");
            // A broadcast without the tab extra selects page 0.
            int position = intent.getIntExtra("tab", 0);
            // Only the com.ixrirel.wine.TAB action acts. App is told of the change before the page
            // switches.
            if(action.equals("com.ixrirel.wine.TAB")){
                // select position
                App.getInstance().onTabChanged();
                switchTab(position);
            }
        }
    }

    private void registerTabReceiver(){
        tabReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixrirel.wine.TAB");
        registerReceiver(tabReceiver, filter);
    }

    /**
     * With relogin, popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back
     * stack before a page-0 fragment is loaded; without it, a fragment is loaded only if none
     * exists, so calling this again does not add a second one.
     */
    private void showMainFragment(boolean relogin){
        if(relogin){
            // drop the old page, so Back still exits instead of going back to it
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            loadRootFragment(R.id.group_view,
                    FragmentMain
                            .newInstance(0));
        }else{
            if(findFragment(FragmentMain.class) == null){
                loadRootFragment(R.id.group_view,
                        FragmentMain
                                .newInstance(0));
            }
        }
        // Runs on both paths, so any loading dialog is dismissed.
        hideLoading();
    }

    private void switchTab(int position){
        LogUtil.log("----------ddd----------");
        // An existing FragmentMain just selects the page; otherwise a new one is loaded starting
        // at that page.
        FragmentMain mainFragment =
                findFragment(FragmentMain.class);
        if (mainFragment != null) {
            mainFragment.selectPage(position);
        }else{
            loadRootFragment(R.id.group_view,
                    FragmentMain
                            .newInstance(position));
        }
    }

    @Override
    protected void initViews(){
        setStatusBarMode();

        // 设置状态栏
        StatusBarUtil.setTransparent(this);
        // 加载 FragmentMain
        showMainFragment(false);
        registerTabReceiver();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onBackPressedSupport(){
        // 返回键
        FragmentManager fm = getSupportFragmentManager();
        // More than one back-stack entry means a fragment sits above the root, so it is popped
        // instead of counting toward exit.
        if(fm.getBackStackEntryCount() > 1){
            pop();
        }else{
            // Example: a press at 0 s shows the toast and a second at 2.5 s finishes; a second at
            // 4 s instead shows the toast again and restarts the window.
            if((System.currentTimeMillis()-lastBackPressTime) < 3000){
                finish();
            }else{
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_one_more_exit, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Mode 2 uses a white bar in dark mode, mode 1 the blue title colour in light mode, and any
     * other value a transparent bar in dark mode.
     */
    public void setStatusBarMode(int mode){
        if(mode == 2){
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }else if(mode == 1){
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.color_blue_title), 0);
        }else{
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the touch-down of a gesture is checked; the event is always passed on, so views
        // still receive it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(AndroidUtil.shouldHideKeyboard(v, ev)){
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {

    }

    @Override
    public void showErrorMsg(String msg){
        super.showErrorMsg(msg);
    }

    @Override
    public void onCodeSent() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 重新登陆
        if (resultCode == RESULT_OK){
            // Only request code 302 with an OK result reloads the main fragment with a cleared
            // back stack.
            switch (requestCode) {
                case 302:
                    showMainFragment(true);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 1 is applied after the base creation has run.
        setStatusBarMode(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(tabReceiver != null){
            unregisterReceiver(tabReceiver);
        }

    }

    @Override
    public void onWxUserInfo(WxUserInfo wxUserInfo) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // The extra defaults to true, so any new intent lacking login_success also triggers
            // the reload.
            boolean relgoin = intent.getBooleanExtra("login_success", true);
            if(relgoin){
                showMainFragment(true);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
