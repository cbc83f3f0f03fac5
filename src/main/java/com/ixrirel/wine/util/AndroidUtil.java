package com.ixrirel.wine.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.ui.custom.activity.ActHtml;

/**
 * Dialog, keyboard and navigation helpers.
 */
public class AndroidUtil {

    /**
     * 客服热线
     */
    public static final String HOTLINE = "400-000-0000";

    /**
     * Host of the H5 pages; relative page paths are opened on it.
     */
    public static final String H5_HOST = "https://pages.shop.example";

    /**
     * A tip with one "确定" button; the listener may be null.
     */
    public static Dialog createDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .create();
    }

    /**
     * The message and both button labels are HTML. Links in the message are clickable, so
     * wine://wap/html?id=1 opens ActHtml through its deep link. Line breaks in the text are kept.
     */
    public static Dialog createConfirmDialog(Activity activity, String title, String html, String okHtml, String cancelHtml,
                                             DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(Html.fromHtml(html.replace("\r\n", "<br/>")));
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(Html.fromHtml(okHtml), ok)
                .setNegativeButton(Html.fromHtml(cancelHtml), cancel)
                .setCancelable(false)
                .create();
    }

    /**
     * Shows the hotline number in R.id.tv_tel; the callers dial it from the ok listener.
     */
    public static Dialog createCallDialog(Context context, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        ((TextView) view.findViewById(R.id.tv_tel)).setText(HOTLINE);
        return new AlertDialog.Builder(context)
                .setTitle("联系客服")
                .setView(view)
                .setPositiveButton("呼叫", ok)
                .setNegativeButton("取消", cancel)
                .create();
    }

    public static Dialog createLogoutDialog(Context context, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .create();
    }

    public static Dialog createDescriptionDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("邀请说明")
                .setMessage("1. 把您的邀请码或邀请海报分享给好友；\n"
                        + "2. 好友下载App并填写您的邀请码后，即成为您邀请的好友；\n"
                        + "3. 好友购买后，您可获得相应的奖励，在\"我的邀请\"中查看。")
                .setPositiveButton("我知道了", null)
                .create();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * True when the focused view is an EditText and the touch is outside it.
     */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens ActHtml with the args as extras ("URL", "Title"). A URL starting with "/" is a page
     * path on the H5 host.
     */
    public static void openWeb(Context context, Bundle args) {
        Intent intent = new Intent(context, ActHtml.class);
        intent.putExtras(args);
        String url = args.getString("URL");
        if (url != null && url.startsWith("/")) {
            intent.putExtra("URL", H5_HOST + url);
        }
        context.startActivity(intent);
    }

}
