/*
 * Launch screen that starts the vivo union and ad SDKs, requests a splash ad, then opens
 * LoadSoActivity and closes itself. onCreate calls initSdks before fetchSplashAd, which fills the
 * shared builder that loadAd reads, so that order must hold. The listener's dismiss callback and
 * the pause/resume callbacks share the canJump flag, so leaving after a dismiss waits until the
 * screen is in the foreground. A failed ad request leaves at once.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Time of the ad request, read in onADPresent to log how long the ad took to show.
     */
    long start;
    private static final String TAG="zzz";

    /**
     * True while the activity is resumed, or when a dismiss came in while paused and navigation is
     * still owed.
     */
    public boolean canJump = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdks();
        doInit();

    }


    protected void doInit() {
        fetchSplashAd(SplashActivity.this);
    }

    private int mStartedCount = 0;


    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;

    }


    public void initSdks() {
        VivoUnionSDK.initSdk(SplashActivity.this, "YOUR_APP_ID", false);
        Log.e("TAG", "初始化成功: " );

        // The ad request starts right after this call without waiting for either callback, which
        // only log.
        VivoAdManager.getInstance().init(getApplication(), "YOUR_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
            }
        });
        VOpenLog.setEnableLog(true);
    }


    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(4000);
        builder.setAppTitle("");
        builder.setAppDesc("娱乐休闲首选游戏");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(2);
        loadAd(this, mSplashAdListener);
    }

    /**
     * Needs fetchSplashAd to have set builder first, or builder.build() fails on null.
     */
    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        start=System.currentTimeMillis();

    }

    // Moves on only when the activity is in the foreground; otherwise waits for onResume
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }


    /**
     * Built at construction, so it already exists when onCreate passes it to loadAd.
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
                Log.e(TAG, "onNoAD: 没有广告："+error.getErrorMsg() );
                if (vivoSplashAd != null) {
                    vivoSplashAd.close();
                }
                // No ad means nothing to dismiss, so this navigates directly without checking
                // canJump.
                toNextActivity();


        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
                Log.e(TAG, "onADPresent: 广告展示成功");
                Log.e("adkakdkad", ""+(System.currentTimeMillis()-start) );
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }
    };

    private void toNextActivity() {
            startActivity(new Intent(this, LoadSoActivity.class));
            // Finishing removes the splash from the back stack, so Back in the next screen does
            // not return here.
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a dismiss while in the background only sets the flag instead of navigating.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only when a dismiss arrived while paused; next() then sees true and navigates.
        if (canJump) {
            next();
        }
        // Lets a later dismiss navigate at once while the activity stays in the foreground.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home keys are swallowed while the splash is shown
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
