// Stand-in for vivo's ad SDK: no server; the ad shows, and is dismissed after 5 s.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(listener::onADPresent);
        handler.postDelayed(listener::onADDismissed, 5000);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
