/*
 * Drives the login screen ActLogin under Robolectric along three paths: asking for a code through
 * the slider dialog and then logging in, rejecting each bad input in turn, and receiving a WeChat
 * SendAuth answer through WXEntryActivity. The helpers tap, drag and tip wrap main-looper idling,
 * touch dispatch and reading the inline error view. The tests lean on AppTest members such as
 * SERVER, waitFor, nextStarted and latestDialog. Steps that wait on the server use waitFor instead
 * of asserting right after the click.
 */
package com.ixrirel.wine.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.view.LoadingDialog;
import com.ixrirel.wine.ui.view.SlideVerifyDialog;
import com.ixrirel.wine.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void codeSentToPhoneLogsInAndOpensMain() {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before findViewById.
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        Button getCode = login.findViewById(R.id.tv_reset);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900010001");
        // With a valid number, tapping the code button opens the slider check first instead of
        // sending at once, as the next two assertions expect.
        tap(getCode);
        SlideVerifyDialog slide = (SlideVerifyDialog) latestDialog();
        assertTrue(slide.isShowing());
        // Dragging the thumb from the start to the end passes the check, so the dialog closes and
        // the code request goes out.
        drag(slide.findViewById(R.id.slide_verify_bar));
        assertFalse(slide.isShowing());
        // The button turns disabled once its countdown starts, so this waits for the server's
        // reply; its text then matches digits plus "s", e.g. "60s".
        waitFor(() -> !getCode.isEnabled());
        assertEquals("验证码发送成功", tip(login));
        assertTrue(getCode.getText().toString().matches("\\d+s"));

        ((EditText) login.findViewById(R.id.et_login_vcode)).setText(SERVER.lastCode("13900010001"));
        // The agreement box must be ticked, or the login stops at the agreement tip, as
        // eachBadInputShowsItsMessage shows.
        login.findViewById(R.id.ck_protocal).performClick();
        tap(login.findViewById(R.id.btn_login));
        // A successful login finishes ActLogin, and nextStarted then yields the intent that opens
        // ActMain.
        waitFor(login::isFinishing);
        Intent main = nextStarted(login);
        assertEquals(ActMain.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("login_success", false));
        // The stored login info and a non-empty token show that the result was saved in App, not
        // only passed along in the intent.
        assertEquals("13900010001", App.getInstance().getLoginInfo().getShopInfo().getPhone());
        assertFalse(App.getInstance().getToken().isEmpty());
    }

    @Test
    public void eachBadInputShowsItsMessage() {
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        EditText phone = login.findViewById(R.id.et_mobile);
        // The checks run in order: an empty number comes first, then a 10-digit "1390001001" fails
        // the 11-digit rule.
        tap(login.findViewById(R.id.tv_reset));
        assertEquals("请输入手机号", tip(login));
        phone.setText("1390001001");
        tap(login.findViewById(R.id.tv_reset));
        assertEquals("手机号输入错误（请输入11位手机号", tip(login));

        phone.setText("13900010011");
        // With a valid number, login checks the code before the agreement, and the agreement
        // before any request is made.
        tap(login.findViewById(R.id.btn_login));
        assertEquals("验证码为空，请输入验证码", tip(login));
        ((EditText) login.findViewById(R.id.et_login_vcode)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请同意并勾选\"用户服务协议\"和隐私声明", tip(login));
        ((CheckBox) login.findViewById(R.id.ck_protocal)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        // A well-formed but wrong "123456" reaches the server, and its rejection lands in the tip
        // asynchronously.
        waitFor(() -> "验证码错误".equals(tip(login)));
        // Flushes pending looper work so that the loading dialog's dismissal has been processed
        // before it is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(latestDialog() instanceof LoadingDialog);
        assertFalse(latestDialog().isShowing());
        assertFalse(login.isFinishing());

        // No WeChat client is installed under Robolectric, so the WeChat button only shows a
        // toast.
        tap(login.findViewById(R.id.btn_login_wx));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerBringsCodeBackAndLoadsUserInfo() {
        // The controller is kept so that newIntent can later deliver WXEntryActivity's reply to
        // this same WxLogin.
        ActivityController<WxLogin> screen = Robolectric.buildActivity(WxLogin.class).setup();
        // WeChat's side: a SendAuth answer sent the way the SDK's MMessageActV2 sends messages.
        SendAuth.Resp resp = new SendAuth.Resp();
        // This code is expected back unchanged in the wx_code extra of the intent that returns to
        // the login screen.
        resp.code = "wx-code-13900010021";
        resp.state = "wine";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + AppConstants.WX_APP_ID;
        args.bundle = bundle;
        // send starts an activity rather than returning an intent, so the intent is taken from the
        // application's queue of started activities.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent fromWx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // WXEntryActivity handles the answer and finishes at once, forwarding the code in an
        // intent meant for the login screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWx).setup().get();
        assertTrue(entry.isFinishing());
        Intent back = nextStarted(entry);
        assertEquals("wx-code-13900010021", back.getStringExtra("wx_code"));
        // Delivering the intent makes the screen look up the WeChat user; that result arrives
        // later, hence the wait on info.
        screen.newIntent(back);
        waitFor(() -> screen.get().info != null);
        assertEquals("微信用户", screen.get().info.getNickname());
        assertTrue(screen.get().info.getOpenid().startsWith("o"));
    }

    /** The login screen, recording what reaches onWxUserInfo. */
    public static class WxLogin extends ActLogin {
        /**
         * Stays null until onWxUserInfo runs, which is what the test polls for.
         */
        WxUserInfo info;

        @Override
        public void onWxUserInfo(WxUserInfo wxUserInfo) {
            info = wxUserInfo;
        }
    }

    /** A tap a second after the previous one (the buttons ignore quick repeats, btn_login in real time). */
    private static void tap(View view) {
        // Both clocks move: idleFor advances the looper's time past one second, and the sleep
        // covers the wall-clock check, so consecutive taps are not taken as a repeat.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        try { Thread.sleep(1000); } catch (InterruptedException e) { throw new AssertionError(e); }
        // Fails early if the view is hidden or disabled, for example the code button during its
        // countdown.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        // Runs the work the click posted to the main looper before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Drags the slider's thumb from the start to the end. */
    private static void drag(SeekBar bar) {
        // A short idle lets pending layout and posts settle before the bar's width and height are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The events go to x = 1, width/2 and width at t, t+50 and t+100 ms, all at half height,
        // so every touch stays inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the inline error line that the login checks write into, rather than a toast.
     */
    private static String tip(ActLogin login) {
        return ((TextView) login.findViewById(R.id.tv_err_tip)).getText().toString();
    }
}
