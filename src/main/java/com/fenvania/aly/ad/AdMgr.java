package com.fenvania.aly.ad;

import android.widget.Toast;

import com.fenvania.aly.ActivityUtils;
import com.fenvania.aly.ad.admob.AdMobMgr;
import com.fenvania.aly.ad.facebook.FbAdMgr;
import com.fenvania.aly.ad.unity.UnityAdMgr;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.Date;

/**
 * The game's entries to the ad layer, and its way back to the game's script.
 */
public class AdMgr {

    /** Shows a notice of every ad shown. */
    public static boolean isDebug;
    /** A rewarded video was asked for while none was ready; the next fill shows it. */
    public static boolean loadToShow;
    /** Set by each network's rewarded-video fill, cleared by its show. */
    public static boolean googleAd, fbAD, unityAd;
    public static boolean causeAdLeavingApplication;
    public static Date lastPlayTime;
    private static InterstitialProxy interstitialProxy;

    /**
     * AppActivity.app must already be set, because the proxy takes the main activity and its
     * adapters start loading in its constructor.
     */
    public static void init() {
        AdMobMgr.init();
        FbAdMgr.init();
        UnityAdMgr.init();
        interstitialProxy = new InterstitialProxy(ActivityUtils.getMainActivity());
    }

    /** Called from the engine's GL thread, so it reads the flags rather than the networks. */
    public static boolean canShowRewardedVideo() {
        return googleAd || fbAD || unityAd;
    }

    public static void showRewardedVideo() {
        // Posts to the UI thread and returns at once, so the caller never learns whether a video
        // showed.
        ActivityUtils.getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With nothing ready, the request is remembered so the next rewarded-video fill
                // shows it; AppActivityTest checks that loadToShow is cleared again.
                if (!judgeLoadToShow()) {
                    loadToShow = true;
                }
            }
        });
    }

    /**
     * Shows the rewarded video of the first network that has one ready, and tells whether one
     * did.
     */
    public static boolean judgeLoadToShow() {
        // The order is the priority: AdMob, then Facebook, then Unity, and at most one shows per
        // call.
        if (AdMobMgr.canShowRewardedVideo()) {
            AdMobMgr.showRewardedVideo();
        } else if (FbAdMgr.canShowRewardedVidoe()) {
            FbAdMgr.showRewardedVideo();
        } else if (UnityAdMgr.canShowAds(AdConfig.unityRewardedVideoId)) {
            UnityAdMgr.showAds(AdConfig.unityRewardedVideoId, UnityAdMgr.Type.Incentivized);
        } else {
            return false;
        }
        return true;
    }

    /**
     * interstitialProxy is null before init, so calling this earlier throws NullPointerException.
     */
    public static boolean canShowInterstitialAd() {
        return interstitialProxy.isReady();
    }

    public static void showInterstitialAd() {
        interstitialProxy.show();
    }

    public static void rewardedVidowReward() {
        // The text must match the script's function exactly; the tests count calls by this same
        // string.
        callScript("AdMgr.rewardedVidowReward()");
    }

    public static void interstitialAdClose() {
        callScript("AdMgr.interstitialAdClose()");
    }

    private static void callScript(final String script) {
        // evalString always runs on the engine's GL thread, never on the calling thread.
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /** While isDebug, shows the text for the given Toast duration. */
    public static void showAlert(final int duration, final String text) {
        if (!isDebug) {
            return;
        }
        ActivityUtils.getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityUtils.getMainActivity(), text, duration).show();
            }
        });
    }
}
