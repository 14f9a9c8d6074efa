// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves; the share
// service is not rebuilt. Written from ShareToFriendActivity. A share is answered as the service
// would: when the platform's client app (WeChat for "Wechat"/"WechatMoments", QQ for "QQ", QQ
// or Qzone for "QZone") is installed, the page is handed to it as a text share and the listener
// hears onComplete; otherwise, or when the client takes no share, the listener hears onError.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 1;
    private static final int ACTION_SHARE = 1;

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private String[] clientPackages() {
        if (name.equals("Wechat") || name.equals("WechatMoments")) {
            return new String[]{"com.tencent.mm"};
        } else if (name.equals("QQ")) {
            return new String[]{"com.tencent.mobileqq"};
        } else if (name.equals("QZone")) {
            return new String[]{"com.qzone", "com.tencent.mobileqq"};
        }
        return new String[0];
    }

    private String installedClient() {
        for (String pkg : clientPackages()) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed; try the next
            }
        }
        return null;
    }

    public boolean isClientValid() {
        return installedClient() != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        String client = installedClient();
        try {
            if (client == null) {
                throw new IllegalStateException(name + " client is not installed");
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(client);
            intent.putExtra(Intent.EXTRA_SUBJECT, (String) params.values.get("title"));
            String text = (String) params.values.get("text");
            String url = (String) params.values.get("url");
            intent.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + "\n") + (url == null ? "" : url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What is shared; the setters are those ShareToFriendActivity calls. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            values.put("imageData", imageData);
        }
    }
}
