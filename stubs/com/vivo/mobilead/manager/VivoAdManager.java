// Stand-in for vivo's ad SDK: no server; init answers later on the main thread.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    public static VivoAdManager getInstance() {
        return new VivoAdManager();
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        application.getMainExecutor().execute(() -> {
            if (mediaId.isEmpty()) {
                callback.failed(new VivoAdError("empty media id"));
            } else {
                callback.suceess();
            }
        });
    }
}
