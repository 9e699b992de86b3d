/*
 * Tests the Facebook rewarded video through the running app. Most cases install the Facebook app
 * and empty AdMob's rewarded id, so Facebook is the first network that turns ready.
 */
package com.fenvania.aly.ad.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.utils.Utils;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppTest;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;

public class FbRewardedVideoAdProxyTest extends AppTest {

    @Test
    public void rewardsOnCloseAfterCompletionAndReloadsTwoSecondsLater() throws InterruptedException {
        installFacebook();
        // An empty AdMob id makes its load fail with code 1, so AdMob never turns ready.
        AdConfig.admobRewardedVideoId = "";
        start();
        assertTrue(AdMgr.canShowRewardedVideo());

        AdMgr.showRewardedVideo();
        idle();

        String id = adId(AdConfig.fbRewardedVideoId);
        assertEquals(1, scriptCalls(REWARD));
        assertEquals(1, events("video_reward", id));

        // This sleeps real time, not looper time, past the two-second delay; idle then runs what
        // was posted meanwhile. Two requests are the start load plus the reload.
        Thread.sleep(2500);
        idle();
        assertEquals(2, events("ad_request", id));
    }

    @Test
    public void destroyAfterACloseCancelsTheReload() throws InterruptedException {
        installFacebook();
        AdConfig.admobRewardedVideoId = "";
        ActivityController<AppActivity> controller = start();
        AdMgr.showRewardedVideo();
        idle();

        controller.pause().stop().destroy();
        Thread.sleep(2500);
        idle();
        // Still one request: destroy came before the delay ran out, so no reload followed.
        assertEquals(1, events("ad_request", adId(AdConfig.fbRewardedVideoId)));
    }

    @Test
    public void loadsOnlyWithTheFacebookAppOrIsBuyFb() {
        start();
        String id = adId(AdConfig.fbRewardedVideoId);
        // There is no Facebook app and isBuyFb is false, as AppTest resets it, so start requests
        // nothing.
        assertEquals(0, events("ad_request", id));

        Utils.isBuyFb = true;
        FbAdMgr.tryLoad();
        assertEquals(1, events("ad_request", id));
    }

    @Test
    public void invalidatedAdIsNotReadyAndReloads() {
        installFacebook();
        start();
        assertTrue(FbAdMgr.canShowRewardedVidoe());

        // An hour of looper time makes the loaded ad invalidated; the asserts expect it to be
        // unready with a second request sent, whose fill idle then delivers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));

        assertFalse(FbAdMgr.canShowRewardedVidoe());
        assertEquals(2, events("ad_request", adId(AdConfig.fbRewardedVideoId)));
        idle();
        assertTrue(FbAdMgr.canShowRewardedVidoe());
    }

    @Test
    public void errorCodeChoosesRetryDelayAndEarlyCloseRewardsNothing() throws Exception {
        installFacebook();
        AdConfig.fbRewardedVideoId = "";
        start();
        FbRewardedVideoAdProxy proxy = new FbRewardedVideoAdProxy(AppActivity.app);
        idle();
        assertTrue(proxy.noFillError);
        // Two no-fill errors: one from the app's own proxy at start and one from the proxy built
        // here.
        assertEquals(2, events("ad_fill", "ad_source=facebook", "ad_cause=1001"));

        Method createListener = FbRewardedVideoAdProxy.class.getDeclaredMethod("createListener");
        // createListener is private, so reflection gets a listener tied to this proxy, to feed it
        // callbacks directly.
        createListener.setAccessible(true);
        RewardedVideoAdListener listener = (RewardedVideoAdListener) createListener.invoke(proxy);
        listener.onError(null, new AdError(2000, "Server Error"));
        assertFalse(proxy.noFillError);

        listener.onRewardedVideoClosed();
        idle();
        assertEquals(0, scriptCalls(REWARD));
    }
}
