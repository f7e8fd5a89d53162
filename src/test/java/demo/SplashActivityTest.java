/*
 * Robolectric tests that start SplashActivity through the package's launch intent and check when
 * it moves on to LoadSoActivity. Each test builds the activity with launch(). It then runs posted
 * ad callbacks with countdown() and reads the outcome from the shadow log and the shadow's queue
 * of started activities. assertHandedOn is the shared check for the hand-on. The listener is read
 * by reflection from the private field mSplashAdListener, so renaming that field breaks
 * noAdHandsOnAtOnceAndClosesAd.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.KeyEvent.*;

import android.content.Intent;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> launch() {
        // With activity checking on, starting an activity the manifest does not declare throws, so
        // a missing LoadSoActivity entry fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("demo.splash");
        // The launcher intent for "demo.splash" must resolve to SplashActivity; if the package has
        // no launcher entry, the intent is null and this line throws.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static void countdown() {
        // Runs main-looper tasks due within five seconds, which covers the dismissal VivoSplashAd
        // posts 5000 ms after loadAd.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    private static Intent assertHandedOn(SplashActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call gives null unless
        // another start happened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadSoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void launchShowsAdThenHandsOn() {
        SplashActivity activity = launch().get();
        countdown();
        assertTrue(logged("SDKInit", "suceess"));
        assertTrue(logged("zzz", "onADPresent"));
        Robolectric.buildActivity(LoadSoActivity.class, assertHandedOn(activity)).setup();
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = launch().pause();
        countdown();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertHandedOn(controller.resume().get());
    }

    @Test
    public void noAdHandsOnAtOnceAndClosesAd() {
        SplashActivity activity = launch().get();
        SplashAdListener listener = ReflectionHelpers.getField(activity, "mSplashAdListener");
        listener.onNoAD(new AdError("no fill"));
        assertHandedOn(activity);
        countdown();
        // The hand-on intent was already taken at the call above, so null here means dismissal
        // after onNoAD started nothing further.
        assertNull(shadowOf(activity).getNextStartedActivity());
        listener.onADClicked();
        assertTrue(logged("zzz", "onADClicked"));
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity activity = launch().get();
        activity.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KEYCODE_HOME, null));
        assertFalse(activity.onKeyDown(KEYCODE_A, null));
    }
}
