/*
 * Static entry point for the AdMob rewarded video. init starts the SDK with the app id and creates
 * the single rewarded proxy, which begins loading at once. The rewarded and lifecycle methods all
 * dereference that proxy, so init must run before any of them. The interstitial methods here
 * return false and do nothing.
 */
package com.fenvania.aly.ad.admob;

import android.content.Context;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.j;
import com.fenvania.aly.ActivityUtils;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;

public class AdMobMgr {
    private static final String TAG = "AdMobMgr";

    public static final String Ad_source = "Admob";
    private static AdMobRewardedVideoAdProxy rewardedVideoAdProxy;

    public static void init(){
        j.a(ActivityUtils.getMainActivity(), AdConfig.admobAppId);
        initRewardVideo();
    }

    /**
     * Builds a new request on each call; the rewarded proxy calls this for every load.
     */
    public static d_2 createAdRequest() {
        return new d_2.a_2().a();
    }

    /**
     * Rewarded
     */
    private static void initRewardVideo() {
        rewardedVideoAdProxy = new AdMobRewardedVideoAdProxy(ActivityUtils.getMainActivity());
    }

    public static boolean canShowRewardedVideo(){
        return rewardedVideoAdProxy.isReady();
    }

    public static void showRewardedVideo(){
        // When no video is ready, nothing is shown; loadToShow is set instead, and the proxy's
        // load-complete callback clears it and calls AdMgr.judgeLoadToShow.
        if (rewardedVideoAdProxy.isReady()){
            rewardedVideoAdProxy.show();
        }else {
            AdMgr.loadToShow = true;
        }
    }

    public static boolean canShowInterstitialAd(int type) {
        return false;
    }

    public static void showInterstitialAd(int type){
    }

    /**
     * Forwarding lifecycle events to the proxy hands the activity context to the rewarded object.
     */
    public static void onResume(Context context) {
        rewardedVideoAdProxy.onResume(context);
    }

    public static void onPause(Context context) {
        rewardedVideoAdProxy.onPause(context);
    }

    public static void onDestroy(Context context) {
        rewardedVideoAdProxy.onDestroy(context);
    }
}
