/*
 * Tests Unity's rewarded and interstitial handling, and its init failure, through the running app.
 */
package com.fenvania.aly.ad.unity;

import static org.junit.Assert.assertEquals;

import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;

public class UnityAdMgrTest extends AppTest {

    @Test
    public void rewardedPlacementRewardsOnCompletedFinish() {
        // No Facebook app is installed and AdMob's id is empty, so Unity is the only rewarded
        // network that fills.
        AdConfig.admobRewardedVideoId = "";
        start();

        AdMgr.showRewardedVideo();
        idle();

        assertEquals(1, scriptCalls(REWARD));
        assertEquals(1, events("ad_show", adId(AdConfig.unityRewardedVideoId)));
    }

    @Test
    public void skippedRewardsNothingAndInterstitialFinishCloses() {
        start();
        IUnityAdsListener listener = UnityAdMgr.createUnityAdsListener();

        // videoType is set by hand before each finish, since no show runs here.
        UnityAdMgr.videoType = UnityAdMgr.Type.Incentivized;
        listener.onUnityAdsFinish(AdConfig.unityRewardedVideoId, UnityAds.FinishState.SKIPPED);
        UnityAdMgr.videoType = UnityAdMgr.Type.Intertitial;
        listener.onUnityAdsFinish(AdConfig.unityInterstitialId, UnityAds.FinishState.COMPLETED);
        listener.onUnityAdsFinish(AdConfig.unityInterstitialId, UnityAds.FinishState.SKIPPED);
        idle();

        assertEquals(0, scriptCalls(REWARD));
        // Both interstitial finishes, completed and skipped, count as closes, and the skipped
        // rewarded video gives no reward.
        assertEquals(2, scriptCalls(CLOSE));
    }

    @Test
    public void initErrorIsLoggedWithItsCause() {
        // An empty game id makes init fail, and the failure is logged with INVALID_ARGUMENT as its
        // cause.
        AdConfig.unityAppId = "";
        start();

        assertEquals(1, events("ad_fill", "ad_source=unity", "ad_cause=INVALID_ARGUMENT"));
    }
}
