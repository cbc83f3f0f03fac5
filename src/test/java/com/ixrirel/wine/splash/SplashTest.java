/*
 * Robolectric tests of the launch screen's three paths: the first-start consent dialog, the ad
 * shown on later starts, and an offline start that skips the ad. Declining consent finishes
 * without starting anything, and the next start shows the dialog again; agreeing starts login.
 * When the ad's time runs out the next screen is login, or the main screen when a user is logged
 * in. start builds the activity and drains the main looper, so work posted during setup has run
 * before the asserts.
 */
package com.ixrirel.wine.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.custom.activity.ActSplash;
import com.ixrirel.wine.util.PrefUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTest {

    @Test
    public void firstStartAsksConsentDeclineAsksAgainAgreeOpensLogin() {
        ActSplash first = start();
        AlertDialog dialog = consentDialog();
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("酒空格用户声明"));
        assertTrue(shown.containsAll(Arrays.asList("同意并继续", "不同意并退出")));
        // The negative button declines: the splash must finish and start no other screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertNull(nextStarted(first));

        // leaving for another app and coming back keeps the dialog: only its answer moves on
        ActivityController<ActSplash> away = Robolectric.buildActivity(ActSplash.class).setup();
        // The pause, stop, restart cycle mimics leaving for another app and coming back;
        // afterwards the dialog must still show and nothing may have started.
        ActSplash second = away.pause().stop().restart().start().resume().get();
        shadowOf(getMainLooper()).idle();
        assertNull(nextStarted(second));
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(ActLogin.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(second.isFinishing());

        // The next start shows the ad, not the dialog, and moves on when the ad's time is over.
        ActSplash third = start();
        // Consent was given above, so the third start shows the ad view instead of the dialog.
        assertEquals(Arrays.asList("广告"), texts(third.findViewById(R.id.splash_container)));
        assertFalse(latestDialog().isShowing());
        assertNull(nextStarted(third));
        // Nothing starts until the three seconds of looper time let the ad's time run out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ActLogin.class.getName(), nextStarted(third).getComponent().getClassName());
    }

    @Test
    public void adEndsOnMainScreenWhenLoggedIn() {
        login("13900010002");
        // Clearing first-in skips the consent dialog, so this start goes straight to the ad.
        PrefUtils.getInstance(App.getInstance()).setFirstIn(false);
        ActSplash splash = start();
        assertEquals(Arrays.asList("广告"), texts(splash.findViewById(R.id.splash_container)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted(splash);
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Without a network the ad SDK can't start: the splash moves on at once. */
    @Test
    public void offlineStartSkipsTheAd() {
        PrefUtils.getInstance(App.getInstance()).setFirstIn(false);
        // A null active network makes the app see no connection at all.
        shadowOf(App.getInstance().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActSplash splash = start();
        assertEquals(ActLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    private static ActSplash start() {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        // idle runs work the splash posted during setup, such as showing the dialog, before the
        // test looks.
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static AlertDialog consentDialog() {
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
