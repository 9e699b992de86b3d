/*
 * Runs AppActivity as launched and checks startup loading, lifecycle forwarding, AdMob's rewarded
 * and interstitial flows, the fall from a failed AdMob interstitial to Facebook, and the debug
 * notice.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.ad.admob.AdMobMgr;
import com.fenvania.aly.ad.facebook.FbAdMgr;
import com.fenvania.aly.ad.unity.UnityAdMgr;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends AppTest {

    @Test
    public void startLoadsTheAds() {
        // No idle follows setup, yet fills are expected, so the launch steps have already run the
        // posted loads.
        AppActivity activity = start().get();

        assertSame(activity, AppActivity.app);
        assertEquals("com.fenvania.aly", activity.getPackageName());
        // Facebook's rewarded id is left out: without the Facebook app it makes no request.
        for (String id : new String[]{AdConfig.admobRewardedVideoId, AdConfig.admobInterstitialId,
                AdConfig.fbInterstitialId}) {
            assertEquals(id, 1, events("ad_request", adId(id)));
            assertEquals(id, 1, events("ad_fill", adId(id)));
        }
        assertTrue(UnityAdMgr.canShowAds(AdConfig.unityRewardedVideoId));
    }

    @Test
    public void lifecycleReachesTheNetworks() {
        installFacebook();
        ActivityController<AppActivity> app = start();

        // While paused, AdMob's rewarded video holds its answers, so this show rewards only after
        // resume.
        app.pause();
        AdMgr.showRewardedVideo();
        idle();
        assertEquals(0, scriptCalls(REWARD));
        app.resume();
        idle();
        assertEquals(1, scriptCalls(REWARD));

        app.pause().stop().destroy();
        // After destroy, AdMob reports nothing loaded, and a Facebook load no longer sends a
        // request.
        assertFalse(AdMobMgr.canShowRewardedVideo());
        FbAdMgr.tryLoad();
        assertEquals(1, events("ad_request", adId(AdConfig.fbRewardedVideoId)));
    }

    @Test
    public void adMobRewardedVideoRewardsAndReloads() {
        start();
        assertTrue(AdMgr.canShowRewardedVideo());

        AdMgr.showRewardedVideo();
        idle();

        String id = adId(AdConfig.admobRewardedVideoId);
        assertEquals(1, scriptCalls(REWARD));
        assertEquals(1, events("ad_show", id));
        assertEquals(1, events("video_reward", id));
        // The start load plus the reload after the video closed.
        assertEquals(2, events("ad_request", id));
    }

    @Test
    public void showAskedBeforeAnyFillIsDoneOnTheFill() {
        // Create alone leaves the load answers queued, so the show below finds nothing ready and
        // sets loadToShow.
        Robolectric.buildActivity(AppActivity.class).create();

        AdMgr.showRewardedVideo();
        assertTrue(AdMgr.loadToShow);
        idle();

        // Idling delivers the fill, which clears loadToShow and plays the waiting video.
        assertFalse(AdMgr.loadToShow);
        assertEquals(1, scriptCalls(REWARD));
    }

    @Test
    public void interstitialShowsAndReloadsOnClose() {
        start();
        assertTrue(AdMgr.canShowInterstitialAd());

        AdMgr.showInterstitialAd();
        idle();

        String id = adId(AdConfig.admobInterstitialId);
        assertEquals(1, scriptCalls(CLOSE));
        assertEquals(1, events("ad_show", id));
        // The second request is onAdClosed reloading index 0.
        assertEquals(2, events("ad_request", id));
    }

    @Test
    public void failedAdMobInterstitialFallsToFacebook() {
        AdConfig.admobInterstitialId = "";
        start();
        // The failed AdMob unit waits 15 s to retry, so the show picks Facebook at index 1.
        assertEquals(1, events("ad_fill", "ad_source=Admob", "ad_cause=1"));

        AdMgr.showInterstitialAd();
        idle();

        assertEquals(1, events("ad_show", adId(AdConfig.fbInterstitialId)));
        assertEquals(1, scriptCalls(CLOSE));
    }

    @Test
    public void debugNoticeShowsOnlyWhileDebug() {
        start();
        AdMgr.showInterstitialAd();
        idle();
        // isDebug starts false, so the notice is skipped.
        assertEquals(0, ShadowToast.shownToastCount());

        AdMgr.isDebug = true;
        AdMgr.showInterstitialAd();
        idle();
        // With isDebug on, the notice shows the shown unit's id as a long toast.
        assertEquals(AdConfig.admobInterstitialId, ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
