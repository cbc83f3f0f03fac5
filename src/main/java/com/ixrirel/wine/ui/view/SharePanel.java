/*
 * Builds a share sheet around an invite poster. The constructor inflates the layout and routes
 * four buttons to onClick, the setters fill in the poster's code, avatar and name, and
 * createDialog wraps the content in a full-width dialog anchored to the bottom. createDialog must
 * run before any click, because every onClick branch ends by dismissing dialog. Sharing and saving
 * both render the poster view into a bitmap at its current laid-out size, so the poster needs a
 * non-zero width and height, which holds once the dialog is showing.
 */
package com.ixrirel.wine.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.component.ImageLoader;
import com.ixrirel.wine.util.ToastUtil;
import com.ixrirel.wine.util.WxApiHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Bottom share sheet for the invite poster (avatar, nick name, invite code): send it to a WeChat
 * friend or to Moments, or save it to the gallery.
 */
public class SharePanel implements View.OnClickListener {

    /** Callers pass an empty listener; it has no required methods. */
    public interface SharePanelListener {
    }

    private Context context;
    private Dialog dialog;
    private View contentView;
    /**
     * The view whose drawing becomes the shared or saved image.
     */
    private View poster;

    public SharePanel(Context context, SharePanelListener listener) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        poster = contentView.findViewById(R.id.share_poster);
        contentView.findViewById(R.id.share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.share_moments).setOnClickListener(this);
        contentView.findViewById(R.id.share_save).setOnClickListener(this);
        contentView.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    public Dialog createDialog() {
        // Each call creates a new Dialog around the same contentView; the field keeps only the
        // latest one, and that is the one onClick dismisses.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background show, and with bottom
        // gravity and full width this gives a bottom sheet.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public void setInviteCode(String inviteCode) {
        ((TextView) contentView.findViewById(R.id.share_invite_code)).setText(inviteCode);
    }

    public void setAvatar(String avatar) {
        // Loads the avatar URL into the poster's image view, so it appears in the rendered bitmap
        // once loading has finished.
        ImageLoader.loadUrl(context, avatar, contentView.findViewById(R.id.share_avatar));
    }

    public void setNickName(String nickName) {
        ((TextView) contentView.findViewById(R.id.share_nick_name)).setText(nickName);
    }

    @Override
    public void onClick(View v) {
        // share_cancel matches no branch, so a cancel click only dismisses the dialog.
        int id = v.getId();
        if (id == R.id.share_wechat) {
            shareToWx(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.share_moments) {
            shareToWx(SendMessageToWX.Req.WXSceneTimeline);
        } else if (id == R.id.share_save) {
            // Saves the poster with the title invite and no description; the toast is shown
            // whatever insertImage returns.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), posterBitmap(), "invite", null);
            new ToastUtil(context).show(context.getString(R.string.ui_share_saved));
        }
        dialog.dismiss();
    }

    private Bitmap posterBitmap() {
        // ARGB_8888 keeps the poster's transparency; a width or height of 0 makes createBitmap
        // throw, so the poster must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void shareToWx(int scene) {
        IWXAPI api = WxApiHelper.getInstance(context).getApi();
        // Without WeChat installed, a toast is shown and nothing is sent; onClick still dismisses
        // the dialog afterwards.
        if (!api.isWXAppInstalled()) {
            new ToastUtil(context).show(context.getString(R.string.ui_wx_not_installed));
            return;
        }
        Bitmap bitmap = posterBitmap();
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 90 px wide and keeps the aspect ratio through integer math: a 720x1280
        // poster gives 1280*90/720 = 160, so 90x160.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 90, bitmap.getHeight() * 90 / bitmap.getWidth(), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The img prefix plus the current millisecond time gives each request its own transaction
        // id.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // scene selects the chat target (WXSceneSession) or Moments (WXSceneTimeline), as passed
        // in from onClick.
        req.scene = scene;
        api.sendReq(req);
    }
}
