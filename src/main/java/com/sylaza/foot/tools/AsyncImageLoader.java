package com.sylaza.foot.tools;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 在后台线程下载图片，下载完成后在主线程回调
 */
public class AsyncImageLoader {

    public interface ImageCallback {
        void imageLoaded(Drawable imageDrawable, String imageUrl);
    }

    public void loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(imageUrl).openStream()) {
                Drawable drawable = Drawable.createFromStream(in, imageUrl);
                if (drawable != null) {
                    handler.post(() -> imageCallback.imageLoaded(drawable, imageUrl));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
