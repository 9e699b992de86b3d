/*
 * Static entry point for Facebook Audience Network rewarded video. init sets the init flag,
 * applies the debug setting, initializes the SDK on the main activity and creates the single
 * rewarded-video proxy, whose constructor starts the first load. The other methods hand their work
 * to that proxy.
 */
package com.fenvania.aly.ad.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.fenvania.aly.ActivityUtils;
import com.fenvania.aly.ad.AdMgr;

public class FbAdMgr {
    private static final String TAG = "FbAdMgr";
    private static FbRewardedVideoAdProxy rewardedVideoAdProxy;
    private static boolean init;

    public static void init(){
        init = true;
        AdSettings.setDebugBuild(AdMgr.isDebug);
        AudienceNetworkAds.initialize(ActivityUtils.getMainActivity());
        AudienceNetworkAds.isInAdsProcess(ActivityUtils.getMainActivity());
        initRewardVideo();
    }

    public static void tryLoad(){
        if(rewardedVideoAdProxy != null){
            rewardedVideoAdProxy.tryLoad();
        }
    }

    private static void initRewardVideo(){
        rewardedVideoAdProxy = new FbRewardedVideoAdProxy(ActivityUtils.getMainActivity());
    }

    public static boolean canShowRewardedVidoe(){
      if( !init){
          return false;
      }
      return rewardedVideoAdProxy.isReady();
    }

    public static void showRewardedVideo(){
        if(rewardedVideoAdProxy.isReady()){
            rewardedVideoAdProxy.show();
        }else{
            // Not ready: the flag asks the proxy's onAdLoaded callback to call
            // AdMgr.judgeLoadToShow once a video arrives.
            AdMgr.loadToShow = true;
        }
    }

    public static void onDestroy(Context context){
        rewardedVideoAdProxy.onDestroy(context);
        rewardedVideoAdProxy = null;
    }
}
