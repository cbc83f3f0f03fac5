/*
 * Opens every activity in the app's manifest after a login and, for each that extends
 * BaseActivity, checks the presenter wiring through reflection and the base screen's loader, error
 * dialog and toast. Private fields are read by name with setAccessible. The last BaseActivity
 * opened then receives "401" to check the logout path.
 */
package com.ixrirel.wine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.view.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ActivitiesTest extends AppTest {

    /** Each manifest activity opens logged in; the app's screens get their presenter and show loader, tip and toast. */
    @Test
    public void everyManifestActivityOpens() throws Exception {
        // Logs in first so screens that need a login open with one in place.
        login("13900040201");
        BaseActivity<?> screen = null;
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // setup runs create, start and resume, so each screen builds its layout and starts its
            // first loads.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            // Runs main-thread work posted while opening.
            idle();
            // Plain activities only need to open without throwing.
            if (!(activity instanceof BaseActivity)) continue;
            screen = (BaseActivity<?>) activity;
            String name = info.name;
            assertTrue(name, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
            // A screen declared as BaseActivity<P> gets a P (the same object under both names).
            Type declared = screen.getClass().getGenericSuperclass();
            Object presenter = field(screen, "presenter");
            // The presenter's class must equal the declared type argument exactly, not a subclass;
            // a screen declared without one must have a null presenter.
            assertEquals(name, declared instanceof ParameterizedType
                    ? ((ParameterizedType) declared).getActualTypeArguments()[0] : null,
                    presenter == null ? null : presenter.getClass());
            assertSame(name, presenter, field(screen, "mPresenter"));
            // The presenter's view field must point back at this screen.
            if (presenter != null) assertSame(name, screen, field(presenter, BasePresenter.class, "view"));

            // A screen that loads on opening hides the loader when its answer comes; wait for that first.
            Object requests = presenter == null ? null : field(presenter, BasePresenter.class, "subscriptions");
            // The set inside CompositeSubscription is read directly; when it is null there is
            // nothing to wait for.
            Set<?> running = requests == null ? null : (Set<?>) field(requests, CompositeSubscription.class, "subscriptions");
            // Waits until every request the presenter started has unsubscribed, so its own
            // hideLoading cannot close the dialog shown below.
            if (running != null) waitFor(() -> running.stream().allMatch(s -> ((Subscription) s).isUnsubscribed()));
            screen.showLoading();
            idle();
            Dialog loading = latestDialog();
            assertTrue(name, loading instanceof LoadingDialog && loading.isShowing());
            screen.hideLoading();
            idle();
            assertFalse(name, loading.isShowing());
            // ActLogin and ActSetting show errors their own way (a text line, the log).
            if (screen.getClass().getMethod("showError", String.class).getDeclaringClass() == BaseActivity.class) {
                screen.showErrorMsg("出错了");
                idle();
                // The message must appear among the visible texts of the newest dialog.
                assertTrue(name, latestDialog().isShowing()
                        && texts(latestDialog().getWindow().getDecorView()).contains("出错了"));
            }
            // The class name in the text makes each screen's toast differ from the previous one,
            // so a stale toast cannot pass.
            screen.showToast("提示" + name);
            idle();
            assertEquals("提示" + name, ShadowToast.getTextOfLatestToast());
        }
        // "401" (login expired) drops the login and opens the login screen.
        screen.showError("401");
        assertNull(App.getInstance().getLoginInfo());
        assertEquals(ActLogin.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    private static Object field(BaseActivity<?> screen, String name) throws Exception {
        return field(screen, BaseActivity.class, name);
    }

    /**
     * getDeclaredField searches only the named class, so the declaring class is passed explicitly
     * for fields inherited from a superclass.
     */
    private static Object field(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void idle() {
        // idle runs tasks due now without moving the looper's clock, so delayed posts stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
