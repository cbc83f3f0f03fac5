/*
 * Exercises the main screen ActMain after logging in: its three tabs and their web pages, the
 * profile data, rows that open other screens, the TAB broadcast, menu-based hiding of rows, the
 * 401 re-login dialog, re-entry through onNewIntent and the double-back exit. loginOnScreen asks
 * SERVER for an SMS code over HTTP, fills ActLogin and returns the intent it starts. row finds a
 * profile row by its text, and allow plays the permission grant through AndPermission's
 * PermissionActivity. The tests feed these intents into Robolectric controllers and idle the main
 * looper before checking views.
 */
package com.ixrirel.wine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.ui.custom.activity.ActHtml;
import com.ixrirel.wine.ui.custom.activity.ActInvite;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.custom.activity.ActSetting;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentHtml;
import com.ixrirel.wine.ui.custom.fragment.main.FragmentMain;
import com.yanzhenjie.permission.PermissionActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import scanner.ScanActivity;

public class MainScreenTest extends AppTest {

    /** Logs in through ActLogin as a user would; returns the intent it starts ActMain with. */
    private static Intent loginOnScreen(String phone) throws Exception {
        // The code is requested straight from SERVER's HTTP endpoint, skipping the slider dialog;
        // reading the whole body makes sure the request has finished before lastCode is read.
        try (InputStream in = new URL(SERVER.url() + "jkg/app/code/sms?type=0&phone=" + phone).openStream()) {
            in.readAllBytes();
        }
        Activity login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_vcode)).setText(SERVER.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.ck_protocal)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // ActLogin finishes only once the server accepts the login, so the intent read next is the
        // one it started.
        waitFor(login::isFinishing);
        return nextStarted(login);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity main, String title) {
        // Only touchable views under scroll_items that carry a tag count as rows; the first whose
        // texts contain the title wins, and null means the row is absent.
        for (View v : main.findViewById(R.id.scroll_items).getTouchables()) {
            if (v.getTag() != null && texts(v).contains(title)) return v;
        }
        return null;
    }

    /** The user allows the permission AndPermission asks for; returns what the app then starts. */
    private static Intent allow(Activity host, String permission) {
        // The first started activity must be AndPermission's request screen, not the target
        // screen.
        Intent ask = nextStarted(host);
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The grant is set on the shadow application as well as passed to the callback, so a later
        // permission check also sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // Delivers the result as if the user had tapped allow in the permission screen.
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get()
                .onRequestPermissionsResult(1, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        // 300 ms of looper time lets the delayed callbacks run, so the app can start the screen
        // the permission guards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // nextStarted reads started activities one at a time, so this yields the screen the app
        // opened after the grant.
        Intent started = nextStarted(host);
        nextStarted(host); // the system's permission request, made before
        return started;
    }

    @Test
    public void loginShowsTabsAndProfileAndRowsOpenScreens() throws Exception {
        Intent start = loginOnScreen("13900020001");
        assertEquals(ActMain.class.getName(), start.getComponent().getClassName());
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class, start).setup();
        ActMain main = controller.get();
        // Lets posted fragment and tab setup run before the tabs and pager are inspected.
        idle();

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.container);
        // Three tabs, with the pager starting on the middle one (index 1), whose step view is the
        // only one of the first two marked selected.
        assertEquals(3, tabs.getTabCount());
        assertEquals(List.of("商城", "首页", "我的"), List.of(texts(tabs.getTabAt(0).getCustomView()).get(0),
                texts(tabs.getTabAt(1).getCustomView()).get(0), texts(tabs.getTabAt(2).getCustomView()).get(0)));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).getCustomView().findViewById(R.id.step).isSelected());
        assertFalse(tabs.getTabAt(0).getCustomView().findViewById(R.id.step).isSelected());

        // each web tab has its own page with its own URL
        FragmentHtml web0 = (FragmentHtml) pager.getAdapter().instantiateItem(pager, 0);
        // instantiateItem hands back the fragment for each position, so two distinct objects with
        // their own URL arguments prove the pages are separate.
        FragmentHtml web1 = (FragmentHtml) pager.getAdapter().instantiateItem(pager, 1);
        assertNotSame(web0, web1);
        assertEquals("https://web.shop.example", web0.getArguments().getString("URL"));
        assertEquals("https://pages.shop.example", web1.getArguments().getString("URL"));

        // the profile tab shows the server's data
        TextView mobile = main.findViewById(R.id.tv_mobile);
        // The profile is filled from the server asynchronously; the number is shown masked, with
        // four middle digits replaced, as in "139****0001".
        waitFor(() -> mobile.getText().length() > 0);
        assertEquals("139****0001", mobile.getText().toString());
        assertEquals("用户0001", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        waitFor(() -> ((TextView) main.findViewById(R.id.info_yqm)).getText().length() > 0
                && ((TextView) main.findViewById(R.id.tv_total_mol)).getText().length() > 0);
        // The invite code shown is the key from the stored login info, not a separate value.
        assertEquals(App.getInstance().getLoginInfo().getShopInfo().getKey(),
                ((TextView) main.findViewById(R.id.info_yqm)).getText().toString());
        assertEquals("/1000ml", ((TextView) main.findViewById(R.id.tv_total_mol)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_inv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_njjd).getVisibility());

        // TAB broadcast switches the page
        main.sendBroadcast(new Intent("com.ixrirel.wine.TAB").putExtra("tab", 2));
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(2).getCustomView().findViewById(R.id.step).isSelected());

        // rows open their screens
        row(main, "我的酒窖").performClick();
        Intent web = nextStarted(main);
        assertEquals(ActHtml.class.getName(), web.getComponent().getClassName());
        // The row's URL is the pages base plus the row's own path, and its title travels in the
        // Title extra.
        assertEquals("https://pages.shop.example/pages/wineCellar/wineCellar", web.getStringExtra("URL"));
        assertEquals("我的酒窖", web.getStringExtra("Title"));
        row(main, "我的邀请码").performClick();
        assertEquals(ActInvite.class.getName(), nextStarted(main).getComponent().getClassName());
        row(main, "设置").performClick();
        assertEquals(ActSetting.class.getName(), nextStarted(main).getComponent().getClassName());
        row(main, "扫码领酒").performClick();
        // The scan row asks for the camera permission first; only after the grant does the app
        // start ScanActivity.
        Intent scan = allow(main, Manifest.permission.CAMERA);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan returns "W123" in codedContent, and the app appends it as data= to the scan
        // page URL.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "W123"));
        Intent scanned = nextStarted(main);
        assertEquals("https://pages.shop.example/pages/scan/scan/scan?data=W123", scanned.getStringExtra("URL"));
    }

    @Test
    public void menuLimitsRowsAnd401AsksToLogInAgain() throws Exception {
        // Login info with an expired token and the menu "YJHY,WDSZ" is saved directly, so ActMain
        // starts without any login intent.
        LoginInfo info = new LoginInfo();
        info.setAppToken("expired");
        info.setMenuList("YJHY,WDSZ");
        App.getInstance().saveLoginInfo(info);
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        idle();
        // Only rows the menu list allows are present; btn_inv stays visible while lay_njjd is
        // gone.
        assertEquals(View.VISIBLE, row(main, "设置").getVisibility());
        assertNull(row(main, "我的酒窖"));
        assertNull(row(main, "我的邀请码"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_inv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lay_njjd).getVisibility());

        // the server answers 401: the re-login dialog, then the login screen
        waitFor(() -> latestDialog() instanceof android.app.AlertDialog && latestDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的登录过期了,请重新登录"));
        // Confirming clears the stored login info and starts ActLogin, as the next two assertions
        // show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(App.getInstance().getLoginInfo());
        assertEquals(ActLogin.class.getName(), nextStarted(main).getComponent().getClassName());

        // logging in again reaches ActMain.onNewIntent: a fresh main page with the new menu
        Intent again = loginOnScreen("13900020002");
        assertTrue(again.getBooleanExtra("login_success", false));
        // FragmentMain is registered under its class name, so the same tag finds the old instance
        // before newIntent and the new one after.
        Object before = main.getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        // An intent carrying login_success makes ActMain rebuild its main page, which now shows
        // the rows hidden before.
        controller.newIntent(again);
        idle();
        assertNotSame(before, main.getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName()));
        assertEquals(View.VISIBLE, row(main, "我的酒窖").getVisibility());

        // back twice within 3 s exits, the first press only warns
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No looper time passes between the two presses, so the second falls inside the 3-second
        // window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
