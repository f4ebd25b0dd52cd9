// Stand-in for ShareSDK (cn.sharesdk): OnekeyShare, the share sheet. No platform client is installed here, so
// show() reports the platform as not available through the callback's onError (without a callback, a toast).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stores the share content, but show never reads the title, text, link, image or the customize
 * callback, so nothing is shared; the real OnekeyShare sends that content to the chosen platform.
 */
public class OnekeyShare {
    public static final int ACTION_SHARE = 9;

    private String platform;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private Bitmap imageData;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform != null ? platform : Wechat.NAME);
        String message = (target != null ? target.getName() : platform) + " is not available";
        if (callback != null) {
            callback.onError(target, ACTION_SHARE, new IllegalStateException(message));
        } else {
            Toast.makeText(context, "分享失败：未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
