/*
 * Gives each test a fresh ad layer. AdConfig's public static fields are copied before each test
 * and written back after it, and AdMgr's flags and isBuyFb are cleared. Helpers count log lines to
 * see what reached the script and the analytics log, so a test may empty an id to force a failure
 * without affecting later tests.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Launches AppActivity as the host does and reads what reached the game's script and the
 * analytics log. The ad layer's static settings are put back after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String REWARD = "AdMgr.rewardedVidowReward()";
    protected static final String CLOSE = "AdMgr.interstitialAdClose()";
    /**
     * Keyed by the static field, so each saved value goes back to the field it came from.
     */
    private final Map<Field, Object> config = new HashMap<>();

    @Before
    public void keepConfig() throws IllegalAccessException {
        for (Field field : AdConfig.class.getFields()) {
            config.put(field, field.get(null));
        }
        // These flags are not in AdConfig, so they are cleared here; a leftover loadToShow or fill
        // flag would change the next test's readiness and show.
        AdMgr.isDebug = AdMgr.loadToShow = AdMgr.googleAd = AdMgr.fbAD = AdMgr.unityAd = false;
        Utils.isBuyFb = false;
    }

    @After
    public void restoreConfig() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : config.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    protected static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    protected static void idle() {
        // Runs what is due on the paused main looper without advancing its clock, so delayed posts
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void installFacebook() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
    }

    /** How many analytics events of this name were logged with all these params. */
    protected static int events(String name, String... params) {
        // The prefix, the name and a trailing space must start the message, so ad_fill does not
        // count ad_fill_x. Params are checked with contains, so the map's key order does not
        // matter, e.g. {ad_source=unity, ad_cause=INVALID_ARGUMENT}.
        return (int) ShadowLog.getLogsForTag("AnalyzeMgr").stream()
                .map(log -> log.msg)
                .filter(msg -> msg.startsWith("FishingJourney_" + name + " "))
                .filter(msg -> Arrays.stream(params).allMatch(msg::contains))
                .count();
    }

    /** How many times the game's script was told this. */
    protected static int scriptCalls(String script) {
        return (int) ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .filter(log -> log.msg.equals(script))
                .count();
    }

    protected static String adId(String id) {
        return "ad_id=" + id;
    }
}
