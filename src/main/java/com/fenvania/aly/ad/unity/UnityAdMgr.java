/*
 * Static wrapper around the Unity Ads SDK for both rewarded and interstitial placements. init
 * fills the analytics maps and initializes the SDK with one shared listener. showAds records the
 * requested Type in videoType, and the listener's finish callback reads it to decide between
 * paying the reward and reporting an interstitial close. Readiness of the rewarded placement is
 * mirrored into AdMgr.unityAd.
 */
package com.fenvania.aly.ad.unity;

import android.util.Log;

import b.a.a.a.d.AdLogger;

import com.fenvania.aly.ActivityUtils;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.analysis.AnalyzeMgr;
import com.fenvania.aly.utils.LogUtil;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Date;
import java.util.HashMap;

public class UnityAdMgr {

    public enum Type{
        Intertitial,
        Incentivized,
    }
    /**
     * map and mapError are tagged with the rewarded placement id at init; map_i gets ad_id per
     * event from the placement that triggered it.
     */
    static HashMap<String,String> map = new HashMap<>();
    static HashMap<String,String> mapError = new HashMap<>();
    static HashMap<String,String> map_i = new HashMap<>();
    static HashMap<String,String> mapError_i = new HashMap<>();
    private static final String TAG = "UnityAdMgr";
    /**
     * Shared by UnityAdMgr.showAds and UnityInterstitialProxy.show; it holds the type of the most
     * recent show, so the finish callback applies to whichever ad was started last.
     */
    public static UnityAdMgr.Type videoType;

    public static void init(){
        map.put("ad_source","unity");
        map.put("ad_id",AdConfig.unityRewardedVideoId);
        mapError.put("ad_source","unity");
        mapError.put("ad_id",AdConfig.unityRewardedVideoId);
        map_i.put("ad_source","unity");
        mapError_i.put("ad_source","unity");
        UnityAds.initialize(ActivityUtils.getMainActivity(), AdConfig.unityAppId, createUnityAdsListener(), AdMgr.isDebug);
    }

    static IUnityAdsListener createUnityAdsListener(){
        return new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                Log.e(TAG," onUnityAdsReady  "+placementId);
                // Any placement other than the rewarded id is logged as an interstitial fill with
                // its own id; only the rewarded one sets AdMgr.unityAd.
                if(placementId.equals(AdConfig.unityRewardedVideoId)){
                    AdMgr.unityAd = true;
                    AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",map);
                }else{
                    map_i.put("ad_id",placementId);
                    AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",map_i);
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.e(TAG,"onUnityAdsStart "+placementId);

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                Log.e(TAG,"onUnityAdsFinish "+placementId);
                // Reward only for a COMPLETED incentivized view; a skipped incentivized view fails
                // both tests and does nothing, while any finished interstitial reports a close.
                if (finishState == UnityAds.FinishState.COMPLETED && videoType == Type.Incentivized) {
                    AdLogger.notice(TAG,"onUnityAdsFinish () rewardedVidowReward");
                    AdMgr.rewardedVidowReward();
                    AnalyzeMgr.getSingleton().LogEvent("FishingJourney_video_reward",map);
                }
                else if(videoType == Type.Intertitial){
                    AdMgr.interstitialAdClose();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                Log.e(TAG,"onUnityAdsError "+unityAdsError+ " message : "+message);
                // Errors always go to the rewarded error map, whatever placement failed, with
                // ad_cause replaced each time.
                mapError.put("ad_cause",""+unityAdsError);
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",mapError);
            }
        };
    }


    public static boolean canShowAds(String placementId){
        // Before initialization finishes this returns false without asking the SDK about the
        // placement.
        if(!UnityAds.isInitialized()){
            LogUtil.e(TAG, "initialize failed");
            return false;
        }
        return UnityAds.isReady(placementId);
    }

    public static void showAds(String placementId,UnityAdMgr.Type type){
        // Nothing happens when the placement is not ready, so callers check canShowAds first.
        if(UnityAds.isReady(placementId)) {
            if(type == Type.Incentivized) {
                AdMgr.unityAd = false;
            }
            videoType = type;
            AdMgr.causeAdLeavingApplication = true;
            AdMgr.lastPlayTime = new Date();
            UnityAds.show(ActivityUtils.getMainActivity(), placementId);
            // Other placements log through map_i, so the rewarded map keeps the rewarded ad_id.
            HashMap<String,String> showMap = type == Type.Incentivized ? map : map_i;
            showMap.put("ad_id",placementId);
            AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_show",showMap);
            AdMgr.showAlert(1,placementId);
        }
    }
}
