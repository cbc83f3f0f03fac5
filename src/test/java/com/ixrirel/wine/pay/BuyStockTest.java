/*
 * Runs the stock purchase flow. ActBuyStock computes the price and asks for an order; with no
 * WeChat client the SDK refuses the pay request, and the test then hands a PayResp to
 * WXPayEntryActivity before checking ActPayResult and the records in ActStockList. pay and
 * fromWeChat build that round trip, drag simulates pulls on the refresh layout, and tap advances
 * the looper one second before each click. An order becomes a listed record only after the test
 * marks it paid in SERVER.orders.
 */
package com.ixrirel.wine.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.ui.custom.activity.ActBuyStock;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.ui.custom.activity.ActPayResult;
import com.ixrirel.wine.ui.custom.activity.ActStockList;
import com.ixrirel.wine.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class BuyStockTest extends AppTest {

    /** Buy 3 at the server's 12.5, WeChat answers 0: success screen, back to main, the record is listed. */
    @Test
    public void buyPayAndSeeRecord() {
        login("13900040001");
        ActBuyStock buy = Robolectric.buildActivity(ActBuyStock.class).setup().get();
        TextView num = buy.findViewById(R.id.et_num);
        TextView total = buy.findViewById(R.id.tv_total_price);
        num.setText("3");
        // The total waits on the unit price from the server: 3 × 12.5 = 37.50, shown with ¥ and
        // two decimals.
        waitFor(() -> total.getText().toString().equals("¥37.50"));
        // An empty quantity and then 0 each stop at a toast before any order is requested.
        num.setText("");
        tap(buy.findViewById(R.id.btn_pay));
        assertEquals(buy.getString(R.string.error_no_num), ShadowToast.getTextOfLatestToast());
        num.setText("0");
        tap(buy.findViewById(R.id.btn_pay));
        assertEquals("请输入大于0的整数", ShadowToast.getTextOfLatestToast());

        // errCode 0 leads to the success screen; its orderId is checked to be 17 digits.
        Intent result = pay(buy, "3", 0);
        String orderId = result.getStringExtra("orderId");
        assertTrue(orderId, orderId.matches("\\d{17}"));
        ActPayResult screen = Robolectric.buildActivity(ActPayResult.class, result).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(
                screen.getString(R.string.pay_success), orderId, "¥37.50")));
        // The success screen's button goes back to ActMain.
        tap(screen.findViewById(R.id.btn_pay_result));
        assertEquals(ActMain.class.getName(), nextStarted(screen).getComponent().getClassName());

        // WeChat Pay's server reports the payment to the backend (played here): only then is it a record
        SERVER.orders.get(orderId).paid = true;
        RecyclerView rows = Robolectric.buildActivity(ActStockList.class).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        List<String> row = texts(rows.getChildAt(0));
        // Row texts: index 0 is "01", 1 is the quantity as "3kg", 3 the price, and 2 a time shaped
        // like yyyy-MM-dd HH:mm:ss.
        assertEquals(Arrays.asList("01", "3kg", "¥37.50"), Arrays.asList(row.get(0), row.get(1), row.get(3)));
        assertTrue(row.get(2), row.get(2).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** WeChat answers -2 (cancelled): failure screen whose button offers the hotline and dials it. */
    @Test
    public void failedPayOffersHotline() {
        login("13900040002");
        ActBuyStock buy = Robolectric.buildActivity(ActBuyStock.class).setup().get();
        // 2 × 12.5 gives ¥25.00, and errCode -2 gives the failure screen.
        ActPayResult screen = Robolectric.buildActivity(ActPayResult.class, pay(buy, "2", -2)).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(
                screen.getString(R.string.pay_error), "¥25.00")));
        tap(screen.findViewById(R.id.btn_pay_result));
        AlertDialog dialog = (AlertDialog) latestDialog();
        // On failure the button opens a dialog showing the hotline, and its positive button starts
        // a tel: intent for that number.
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:400-000-0000", nextStarted(screen).getData().toString());
    }

    /** Records page by 10: load more appends the 11th, refresh goes back to page 1; no records shows the empty view. */
    @Test
    public void recordsPageAndEmptyView() {
        login("13900040003");
        ActStockList empty = Robolectric.buildActivity(ActStockList.class).setup().get();
        // This phone has no orders yet, so the list shows its empty view.
        waitFor(() -> empty.findViewById(R.id.tv_empty).isShown());
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.tv_empty)).getText().toString());

        for (int i = 1; i <= 12; i++) {
            // Twelve orders are created directly through RetrofitHelper, blocking, with num =
            // 1..12; eleven get marked paid, so 11 records exist.
            String orderId = App.getAppComponent().retrofitHelper().wxPayOrder(Collections.singletonMap("num", "" + i))
                    .toBlocking().single().getData().getOrderId();
            SERVER.orders.get(orderId).paid = i > 1; // the first stays unpaid and is no record
        }
        ActStockList list = Robolectric.buildActivity(ActStockList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 11 records.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolling to the last row makes the upward pull count as load more at the end of the
        // list.
        rows.scrollToPosition(9);
        // a failed load-more gives its page back: the next pull loads it
        ConnectivityManager network = list.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the load-more fails and shows the no-network dialog instead of
        // loading.
        shadowOf(network).setActiveNetworkInfo(null);
        drag(list.findViewById(R.id.refreshLayout), -400);
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView())
                .contains("检测到您未开启网络，请开启网络后重试"));
        // Once the network is back, the same pull loads the 11th record.
        shadowOf(network).setActiveNetworkInfo(online);
        drag(list.findViewById(R.id.refreshLayout), -400);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(0);
        // From the top, a downward pull refreshes and reloads page 1 only, so the count drops back
        // to 10.
        drag(list.findViewById(R.id.refreshLayout), 400);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }

    /** A finger drag over the refresh layout (dy < 0 pulls up to load more, > 0 pulls down to refresh). */
    private static void drag(View view, int dy) {
        shadowOf(Looper.getMainLooper()).idle();
        // Starts at the view's center; ten moves of dy/10 each follow, e.g. dy = -400 steps 40 px
        // up to y - 400, all stamped with the same time t.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Types the quantity, pays, and plays WeChat answering with errCode; returns the result screen's intent. */
    private static Intent pay(ActBuyStock buy, String quantity, int errCode) {
        ((TextView) buy.findViewById(R.id.et_num)).setText(quantity);
        // The log lines already present are counted so that only those logged after this tap are
        // searched.
        int sent = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size();
        tap(buy.findViewById(R.id.btn_pay));
        // WeChat is absent: the SDK refuses the PayReq once the server's order has reached the screen.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().skip(sent)
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // The entry activity finishes after handing on the answer; ActBuyStock then finishes and
        // starts ActPayResult.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(errCode)).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buy.isFinishing());
        return nextStarted(buy);
    }

    /** The intent WeChat sends (as the SDK's MMessageActV2 builds it, with its checksum). */
    private static Intent fromWeChat(int errCode) {
        // Only errCode is set; the tests use 0 for success and -2 for a cancelled payment.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(App.getInstance(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    private static void tap(View view) {
        // One second of looper time before each click lets pending UI work run and keeps taps
        // apart; unlike LoginTest's tap, there is no wall-clock sleep and no visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
