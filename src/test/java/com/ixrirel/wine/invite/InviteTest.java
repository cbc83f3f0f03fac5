package com.ixrirel.wine.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.ui.custom.activity.ActBindSup;
import com.ixrirel.wine.ui.custom.activity.ActInvite;
import com.ixrirel.wine.ui.custom.activity.ActMyInvites;
import com.ixrirel.wine.ui.custom.activity.ActMySup;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteTest extends AppTest {

    @Test
    public void userBindsInviterAndBothSidesSeeIt() {
        LoginInfo a = login("13900030101", "");
        Activity invA = Robolectric.buildActivity(ActInvite.class).setup().get();
        // The code arrives from the server on an io thread, so the test polls until the text is
        // filled.
        waitFor(() -> text(invA, R.id.tv_inv_code).length() > 0);
        String code = text(invA, R.id.tv_inv_code);
        tap(invA.findViewById(R.id.btn_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) invA.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        tap(invA.findViewById(R.id.btn_des));
        assertEquals("邀请说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        tap(invA.findViewById(R.id.btn_invite));
        Dialog share = latestDialog();
        assertTrue(share.isShowing());
        assertEquals(code, ((TextView) share.findViewById(R.id.share_invite_code)).getText().toString());

        // login saves this user, so the following calls and screens act as the second user.
        LoginInfo b = login("13900030102", "");
        buy(3);
        Activity invB = Robolectric.buildActivity(ActInvite.class).setup().get();
        waitFor(() -> text(invB, R.id.tv_inv_code).length() > 0);
        // With no inviter yet, this button starts ActBindSup for a result.
        tap(invB.findViewById(R.id.btn_my_higher));
        // peek keeps the request queued so it can be answered later; the get on the next line
        // consumes it.
        Intent toBind = shadowOf(invB).peekNextStartedActivityForResult().intent;
        assertEquals(ActBindSup.class.getName(), shadowOf(invB).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Robolectric does not launch started activities, so the bind screen is built here
        // directly.
        Activity bind = Robolectric.buildActivity(ActBindSup.class).setup().get();
        tap(bind.findViewById(R.id.btn_submit));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.tv_invite_code)).setText("NOPE00");
        // An unknown code is rejected by the server with an alert message.
        tap(bind.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "邀请码不存在".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ((TextView) bind.findViewById(R.id.tv_invite_code)).setText(code);
        tap(bind.findViewById(R.id.btn_submit));
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of looper time let any delayed close after the toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // Back on the invite screen, which reloads: "my inviter" now shows the inviter.
        shadowOf(invB).receiveResult(toBind, Activity.RESULT_OK, null);
        // Each try taps again with its one-second pause; once the reload has stored the inviter
        // the button opens ActMySup instead of ActBindSup.
        waitFor(() -> {
            tap(invB.findViewById(R.id.btn_my_higher));
            Intent next = nextStarted(invB);
            return next != null && next.getComponent().getClassName().equals(ActMySup.class.getName());
        });
        Activity sup = Robolectric.buildActivity(ActMySup.class).setup().get();
        waitFor(() -> text(sup, R.id.code).equals("邀请码：" + code));
        assertEquals("邀请人名称：" + a.getShopInfo().getNikeName(), text(sup, R.id.name));

        App.getInstance().saveLoginInfo(a);
        Activity list = Robolectric.buildActivity(ActMyInvites.class).setup().get();
        waitFor(() -> text(list, R.id.hy_num).equals("(1人)"));
        // The purchase of 3 appears as "3kg" in the total and "+3g" on the invitee's row.
        assertEquals("3kg", text(list, R.id.num));
        // The invitee's phone 13900030102 is shown masked, keeping its first three and last four
        // digits.
        assertEquals(Collections.singletonList("139****0102"), rowTexts(list, R.id.tv_mobile));
        assertEquals(Collections.singletonList("+3g"), rowTexts(list, R.id.tv_mol));
    }

    @Test
    public void inviteListLoadsMorePagesAndRefreshes() {
        LoginInfo a = login("13900030110", "");
        // Eleven users, 13900030111 through 13900030121, each log in with the first user's key as
        // invite code.
        for (int i = 11; i <= 21; i++) {
            login("139000301" + i, a.getShopInfo().getKey());
        }
        // Each login saved its user, so the inviter is saved again before the list opens.
        App.getInstance().saveLoginInfo(a);
        Activity list = Robolectric.buildActivity(ActMyInvites.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> text(list, R.id.hy_num).equals("(11人)"));
        // The header counts all eleven while the first page loads ten rows.
        assertEquals(10, rows.getAdapter().getItemCount());

        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolled to the last row, an upward drag from 250 to 0 loads the next page with the
        // eleventh row.
        drag(list.findViewById(R.id.refreshLayout), 250, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // At the top, a downward drag refreshes, reloading only the first page of ten.
        drag(list.findViewById(R.id.refreshLayout), 0, 250);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }

    /** The logged-in user buys material and pays (WeChat Pay's report played here); the inviter's list counts it. */
    private static void buy(int num) {
        Map<String, String> p = new HashMap<>();
        p.put("num", String.valueOf(num));
        // Takes the created order's id and sets paid on the server's record directly, without
        // going through WeChat.
        SERVER.orders.get(App.getAppComponent().retrofitHelper().wxPayOrder(p).toBlocking().first().getData().getOrderId()).paid = true;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Reads only rows currently attached to the RecyclerView, so off-screen rows are not included.
     */
    private static java.util.List<String> rowTexts(Activity act, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        RecyclerView rows = act.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** A tap, then a pause past the double-tap guard. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger drag on the view, from one height to another. */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        // Ten moves split the distance evenly: from 250 to 0 they land at 225, 200, down to 0.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
