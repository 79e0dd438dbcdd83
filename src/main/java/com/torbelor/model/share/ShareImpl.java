/*
 * Sends files and web pages to QQ, WeChat chats, WeChat Moments or any app that accepts an image
 * share intent. File shares first copy the file to the SD card through FileManager and pass on
 * that copy's path or URI. Web-page shares build a link card whose thumbnail is decoded from a
 * local path and shrunk when too large. The Tencent and WeChat clients are created once in the
 * constructor from the Application, while the Activity is kept for QQ share calls and the no-app
 * dialog. Each WeChat request carries a transaction id made of a type prefix plus the current time
 * in milliseconds.
 */
package com.torbelor.model.share;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.model.R;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.WechatUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

/**
 * @Description 分享功能实现
 */

public class ShareImpl implements IShare {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private final IWXAPI wxApi;
    private final FileManager fileManager;
    private final Application application;
    /**
     * 32 * 1024 - 1 = 32767 bytes, one under 32 KiB; thumbnails whose bitmap byte count is above
     * this are scaled down before JPEG encoding.
     */
    private static final int MAX_THUMB_SIZE = 32 * 1024 - 1;
    private final Tencent tencent;
    private final Activity activity;

    public ShareImpl(FileManager fileManager, Activity activity) {
        this.fileManager = fileManager;
        this.application = activity.getApplication();
        this.activity = activity;
        tencent = Tencent.createInstance(QQ_APP_ID, application);
        wxApi = WXAPIFactory.createWXAPI(activity.getApplication(), APP_ID);
    }

    private void sendImageToWx(File imageFile, int scene) {
        // Throws IllegalStateException when the copy is missing, before any request is built.
        if (!imageFile.exists()) {
            throw new IllegalStateException("没有找到相应文件");
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imageFile.getAbsolutePath());


        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is the whole image decoded and passed through
        // WechatUtil.compressForWechat; the full image travels only by its path.
        msg.thumbData = WechatUtil.compressForWechat(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    private void scanMediaFile(File mediaFile, int scene) {
        // Asks the media scanner to index the file; no WeChat request is built here.
        MediaScannerConnection.scanFile(application, new String[] {mediaFile.getAbsolutePath()}, null, null);
    }

    @Override
    public void share(JalvitiaFile jalvitiaFile, ShareDest destApp) {
        // QZONE and QQ take the same QQ image path; MOMENTS and WECHAT differ only in the WeChat
        // scene; any other destination falls back to a system share intent with no target package,
        // so the user picks the app.
        switch (destApp) {
            case QZONE:
            case QQ:
                shareImageToQQ(jalvitiaFile);
                break;
            case MOMENTS:
                shareFileToWx(jalvitiaFile, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case WECHAT:
                // 分享到微信好友
                shareFileToWx(jalvitiaFile, SendMessageToWX.Req.WXSceneSession);
                break;
            default:
                shareToApp(jalvitiaFile, "", "");
                break;
        }
    }

    /**
     * 分享内容到微信的实现。
     *
     * @param title 分享内容的标题
     * @param description 分享内容的描述
     * @param sourcePageUrl 点击分享内容之后跳转的链接
     * @param imgPath 分享内容中的图片在本地的路径。
     */
    private void shareWebpageToWx(String title, String description, String sourcePageUrl, String imgPath) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = sourcePageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;


        // The thumbnail comes from a local file even though the card links to a URL; its
        // BitmapUtil byte count decides whether it is scaled to fit MAX_THUMB_SIZE.
        Bitmap thumb = BitmapFactory.decodeFile(imgPath);
        if (BitmapUtil.getByteSize(thumb) > MAX_THUMB_SIZE) {
            thumb = BitmapUtil.scaleToArea(thumb, MAX_THUMB_SIZE);
        }
        msg.thumbData = BitmapUtil.toJpegBytes(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Always sent to a chat session; posting a web page to Moments goes through
        // shareWebpageToMoments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    @Override
    public void share(String sourcePageUrl, String title, String summary, String thumb, ShareDest destApp) {
        // Destinations other than QQ, QZONE, MOMENTS and WECHAT do nothing for web pages, unlike
        // file shares, which fall back to an intent.
        switch (destApp) {
            case QZONE:
            case QQ:
                shareWebpageToQQ(title, summary, sourcePageUrl, thumb);
                break;
            case MOMENTS:
                shareWebpageToMoments(title, summary, sourcePageUrl, thumb);
                break;
            case WECHAT:
                shareWebpageToWx(title, summary, sourcePageUrl, thumb);
                break;
            default: break;
        }
    }

    /**
     *
     * @param jalvitiaFile 分享到其它应用的文件
     * @param className 其它应用的className
     */
    private void shareToApp(JalvitiaFile jalvitiaFile, String packageName, String className) {
        // The SD-card copy is what the receiving app gets, through a file URI.
        File imgFile = fileManager.copyToSdCard(jalvitiaFile);

        Intent it = new Intent();
        // Required because the activity is started from the Application context, which has no task
        // of its own.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setAction(Intent.ACTION_SEND);
        it.setType("image/*");

        // Both names pin one exact component, a package alone limits the match to that app, and
        // with neither set, as share's fallback passes, any matching app may respond.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            it.setClassName(packageName, className);
        } else if (!TextUtils.isEmpty(packageName)) {
            it.setPackage(packageName);
        }
        it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));

        // resolveActivity checks that some app can handle the intent; if none can, a dialog on the
        // Activity says so instead of starting it.
        if (it.resolveActivity(application.getPackageManager()) != null) {
            try {
                application.startActivity(it);
            } catch (ActivityNotFoundException e) {
                Logger.e(e, "Share jalvitiaFile.");
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.model_no_app)
                    .setPositiveButton(R.string.model_ok, null)
                    .create()
                    .show();
        }
    }

    private void shareWebpageToQQ(String title, String summary, String targetUrl, String imageUrl) {
        Bundle params = new Bundle();
        // Default type sends a link card with title, summary, click-through URL and an image URL,
        // which is the thumb string given to share.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void shareImageToQQ(JalvitiaFile jalvitiaFile) {
        Bundle params = new Bundle();
        // Image type needs only the local path of the SD-card copy.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, fileManager.copyToSdCard(jalvitiaFile).getAbsolutePath());
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void shareFileToWx(JalvitiaFile jalvitiaFile, int wxScene) {
        File sdcardFile = fileManager.copyToSdCard(jalvitiaFile);
        // The branch follows the file's declared type; only the GIF case also checks the content.
        switch (jalvitiaFile.getFileDesc().getFileType()) {
            case GIF:
                // A GIF goes as an animated emoji only to a chat and only when the file really is
                // a GIF; a GIF bound for Moments, or one whose content fails the check, goes as a
                // plain image.
                if (ImageFileUtil.isGif(sdcardFile) && wxScene == SendMessageToWX.Req.WXSceneSession) {
                    sendEmojiToWx(sdcardFile, wxScene);
                } else {
                    sendImageToWx(sdcardFile, wxScene);
                }
                break;
            case JPEG:
            case PNG:
                sendImageToWx(sdcardFile, wxScene);
                break;
            case MP4:
                // MP4 files are only handed to the media scanner.
                scanMediaFile(sdcardFile, wxScene);
                break;
            // Other types are still copied to the SD card but nothing is sent.
            default:
                break;
        }
    }

    private void sendEmojiToWx(File gifFile, int wxScene) {
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiPath = gifFile.getAbsolutePath();

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "Emoji Title";
        msg.description = "Emoji Description";

        msg.thumbData = WechatUtil.compressForWechat(BitmapFactory.decodeFile(gifFile.getAbsolutePath()));
        msg.mediaObject = emoji;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("emoji");
        req.message = msg;
        req.scene = wxScene;
        // sendReq's result is only logged; the caller gets nothing back.
        boolean result = wxApi.sendReq(req);
        Logger.t("ShareImpl").d("Share gif to wx result: " + result);
    }

    private String buildTransaction(final String type) {
        // For type "img" the id is "img" followed by the millisecond clock, such as "img123456"; a
        // null type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareWebpageToMoments(String title, String description, String sourcePageUrl, String imgPath) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = sourcePageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;


        Bitmap thumb = BitmapFactory.decodeFile(imgPath);
        // Same thumbnail handling as shareWebpageToWx; only the scene differs, posting to Moments.
        if (BitmapUtil.getByteSize(thumb) > MAX_THUMB_SIZE) {
            thumb = BitmapUtil.scaleToArea(thumb, MAX_THUMB_SIZE);
        }
        msg.thumbData = BitmapUtil.toJpegBytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }
}
