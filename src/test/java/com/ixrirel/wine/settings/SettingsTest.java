/*
 * Robolectric tests of the settings screens: the settings list's rows and logout, and the
 * forgot-password, change-password and bind-phone flows. Each test logs a user in through the
 * inherited helpers, builds one screen, and drives it with type and tap. It then checks the
 * started intent, the latest toast or dialog, or whether the activity finished and with which
 * result. Clicks guarded by RxView's throttleFirst only pass because the computation scheduler is
 * swapped for a TestScheduler before each test and advanced by tap. The hook is removed after each
 * test so that no later test keeps this clock.
 */
package com.ixrirel.wine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.ui.custom.activity.ActAboutus;
import com.ixrirel.wine.ui.custom.activity.ActBindPhone;
import com.ixrirel.wine.ui.custom.activity.ActChangetPwd;
import com.ixrirel.wine.ui.custom.activity.ActForgetPwd;
import com.ixrirel.wine.ui.custom.activity.ActHtml;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.ActSetting;
import com.ixrirel.wine.ui.custom.activity.ActSplash;
import com.ixrirel.wine.ui.custom.activity.BaseActivityHandler;
import com.ixrirel.wine.util.PrefUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class SettingsTest extends AppTest {
    /** Drives RxView's throttleFirst, which reads the computation scheduler's clock. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Runs before every test, so each test starts with the hook pointing at its own fresh clock.
     */
    @Before
    public void hookClock() {
        // Every request for the computation scheduler now returns the test clock, which moves only
        // when tap advances it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void unhookClock() {
        // Passing null removes the hook; without this, later test classes would still get this
        // test's clock.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    @Test
    public void settingsRowsAboutAndLogout() {
        login("13900030001");
        // setup() runs create, start and resume, so the list is laid out and its rows can be read
        // as children by index.
        Activity act = Robolectric.buildActivity(ActSetting.class).setup().get();
        android.view.ViewGroup list = act.findViewById(R.id.recyclerView);
        // The rows must come in this order, because the clicks below pick them by index 0 to 4.
        assertEquals(Arrays.asList("关于酒空格", "联系客服", "用户服务协议", "隐私声明", "检查更新"), texts(list));

        list.getChildAt(0).performClick();
        assertEquals(ActAboutus.class.getName(), nextStarted(act).getComponent().getClassName());
        list.getChildAt(1).performClick();
        // The second row opens a dialog that shows the number; its positive button then starts a
        // tel: intent for that same number.
        AlertDialog call = (AlertDialog) latestDialog();
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.tv_tel)).getText().toString());
        press(call);
        assertEquals("tel:400-000-0000", nextStarted(act).getData().toString());
        // Rows 2 and 3 both open the web screen and are told apart only by the Title extra.
        list.getChildAt(2).performClick();
        assertEquals("用户服务协议", nextStarted(act).getStringExtra("Title"));
        list.getChildAt(3).performClick();
        Intent privacy = nextStarted(act);
        assertEquals(ActHtml.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私声明", privacy.getStringExtra("Title"));
        list.getChildAt(4).performClick(); // Bugly's upgrade check: no Bugly server here, it must not crash

        // The about screen is built on its own, since under Robolectric the intent row 0 started
        // does not launch an activity.
        Activity about = Robolectric.buildActivity(ActAboutus.class).setup().get();
        // The expected version text is read through BaseActivityHandler, so the test does not
        // hard-code a version.
        String version = new BaseActivityHandler(Looper.getMainLooper(), about).getVersionName();
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList("关于酒空格", "版本号 V " + version)));

        act.findViewById(R.id.btn_logout).performClick();
        assertEquals("确定要退出登录吗？", shadowOf((AlertDialog) latestDialog()).getMessage().toString());
        // Confirming logout must start login and clear the token, so getToken returns an empty
        // string.
        press(latestDialog());
        assertEquals(ActLogin.class.getName(), nextStarted(act).getComponent().getClassName());
        assertEquals("", App.getInstance().getToken());
        // A new start of a returning user: the launcher, after its splash ad, goes to login.
        PrefUtils.getInstance(act).setFirstIn(false);
        // Because first-in is set to false, the splash skips its consent step and takes the
        // returning-user path.
        Activity splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        // Ten seconds of main-looper time lets the splash's delays run out; with the token cleared
        // it must choose login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(ActLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordChecksCodeThenPassword() {
        String phone = "13900030002";
        login(phone);
        // The phone was logged in once and then the local login info is cleared, so the reset runs
        // for a known number from a logged-out state.
        App.getInstance().clearLoginInfo();
        Activity act = Robolectric.buildActivity(ActForgetPwd.class).setup().get();
        type(act, R.id.et_phone, phone);
        tap(act, R.id.btn_get_v_code);
        // waitFor polls until the code request has come back and enabled the next button, rather
        // than relying on a fixed pause.
        waitFor(() -> act.findViewById(R.id.btn_next).isEnabled());
        // SERVER keeps the last code sent to each phone, so the test can type a wrong code first
        // and then the right one.
        String code = SERVER.lastCode(phone);

        // Any six digits other than the real code will do: if the real code is 000000 the test
        // types 111111, otherwise it types 000000.
        type(act, R.id.et_vcode, code.equals("000000") ? "111111" : "000000");
        tap(act, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the second step must stay hidden.
        assertEquals(View.GONE, act.findViewById(R.id.lay_step2).getVisibility());
        type(act, R.id.et_vcode, code);
        tap(act, R.id.btn_next);
        waitFor(() -> act.findViewById(R.id.lay_step2).getVisibility() == View.VISIBLE);

        // Both entries match, so only the length rule can fail: 12345 has five characters, one
        // fewer than the minimum of 6 that the toast states.
        assertEquals("密码长度需要6～20位", setPassword(act, "12345", "12345"));
        assertEquals("两次密码输入不一致！", setPassword(act, "123456", "123457"));
        // A valid pair sends the reset; the screen then finishes with RESULT_OK, which waitFor and
        // the next assert check.
        setPassword(act, "123456", "123456");
        waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void changePasswordChecksThenChanges() {
        login("13900030003");
        Activity act = Robolectric.buildActivity(ActChangetPwd.class).setup().get();
        // Only the mismatch message is checked on this screen.
        assertEquals("两次密码输入不一致！", setPassword(act, "abcdef", "abcdeg"));
        setPassword(act, "abcdef", "abcdef");
        waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void bindPhoneRequestsCode() {
        login("13900030004");
        Activity act = Robolectric.buildActivity(ActBindPhone.class).setup().get();
        // An empty field, a seven-digit number and an eleven-digit number each get their own
        // toast; only the last one reaches the server.
        tap(act, R.id.btn_get_v_code);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_phone, "1390003");
        tap(act, R.id.btn_get_v_code);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_phone, "13900030005");
        tap(act, R.id.btn_get_v_code);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server must have issued a code for the newly typed number.
        assertNotNull(SERVER.lastCode("13900030005"));
        // Bind is tapped without typing the code, and the screen still finishes.
        tap(act, R.id.btn_bind);
        assertTrue(act.isFinishing());
    }

    /** The dialog's OK button; its listener runs from the main looper. */
    private static void press(android.app.Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the button's listener and anything it posts before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    /** A tap, then a pause long enough for the screens' double-tap guards. */
    private void tap(Activity act, int id) {
        act.findViewById(id).performClick();
        // Advancing the swapped computation clock moves RxView's throttle window past this tap;
        // without it, a second tap on the same view could be dropped.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // One second of looper time runs posted work, such as toasts and request callbacks, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the latest toast; when the input is refused this is the validation message, but on
     * success it may be an earlier toast.
     */
    private String setPassword(Activity act, String pwd, String pwd2) {
        type(act, R.id.et_pwd, pwd);
        type(act, R.id.et_pwd2, pwd2);
        tap(act, R.id.btn_ok);
        return ShadowToast.getTextOfLatestToast();
    }
}
