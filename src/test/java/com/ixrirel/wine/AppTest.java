package com.ixrirel.wine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.WineServer;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.http.RetrofitHelper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: one stand-in server per JVM, its address handed to the app through the
 * "wine.base.url" and "wine.wx.url" settings before any app class reads them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final WineServer SERVER = startServer();

    private static WineServer startServer() {
        WineServer server = WineServer.start(0);
        System.setProperty("wine.base.url", server.url());
        System.setProperty("wine.wx.url", server.url());
        return server;
    }

    /** Logs the phone in through the app's RetrofitHelper and the server's SMS code, and keeps the login. */
    protected static LoginInfo login(String phone, String inviteCode) {
        RetrofitHelper api = App.getAppComponent().retrofitHelper();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "0");
        api.getVCode(params).toBlocking().single();
        params.put("code", SERVER.lastCode(phone));
        params.put("inviteCode", inviteCode);
        LoginInfo info = api.doLogin2(params).toBlocking().single().getData();
        App.getInstance().saveLoginInfo(info);
        return info;
    }

    protected static LoginInfo login(String phone) {
        return login(phone, "");
    }

    /** Runs the main looper until the condition holds; network answers arrive from io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out");
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text shown under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
