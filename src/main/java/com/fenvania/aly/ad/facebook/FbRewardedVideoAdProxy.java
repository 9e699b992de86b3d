/*
 * Owns one Facebook rewarded video for the fixed AdConfig.fbRewardedVideoId and keeps it loaded.
 * The constructor attaches the listener and starts a load. Errors schedule a retry after 15 s, or
 * 60 s for codes 1001 and 1002, and each close schedules a reload after 2 s. All reloads go
 * through one Timer whose callbacks run on the main activity's UI thread. A reward is paid on
 * close only if completion was reported first.
 */
package com.fenvania.aly.ad.facebook;

import android.content.Context;

import b.a.a.a.d.AdLogger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fenvania.aly.ActivityUtils;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.analysis.AnalyzeMgr;
import com.fenvania.aly.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;

public class FbRewardedVideoAdProxy {

    private static final String TAG = "FbRewardedVideoAdProxy";
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set by the completion callback and cleared when the reward is paid on close, so a video
     * closed early pays nothing.
     */
    private boolean watchCompleted = false;
    HashMap<String,String> map = new HashMap<>();
    HashMap<String,String> mapError = new HashMap<>();
    private final String unitId = AdConfig.fbRewardedVideoId;

    /**
     * Chooses the retry delay in delayToLoad; it is recomputed on every error, so the latest error
     * code decides.
     */
    boolean noFillError = false;
    boolean delayLoading;
    /** Runs the delayed reloads; cancelled at destroy. */
    private final Timer timer = new Timer();
    public FbRewardedVideoAdProxy(Context context){
        this.rewardedVideoAd = new RewardedVideoAd(ActivityUtils.getMainActivity(), AdConfig.fbRewardedVideoId);
        rewardedVideoAd.setAdListener(createListener());
        map.put("ad_source","facebook");
        map.put("ad_id",unitId);
        mapError.putAll(map);
        // Loading starts here, so fetching begins as soon as FbAdMgr creates the proxy, subject to
        // the check in tryLoad.
        this.tryLoad();
    }

    private RewardedVideoAdListener createListener() {

        return new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                watchCompleted = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLogger.info(TAG, "onLoggingImpression: ");
            }

            @Override
            public void onRewardedVideoClosed() {

                if(watchCompleted){
                    AdMgr.rewardedVidowReward();
                    watchCompleted = false;
                    AnalyzeMgr.getSingleton().LogEvent("FishingJourney_video_reward",map);
                }
                // A reload is scheduled after every close, rewarded or not.
                delayToLoadVideo();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdLogger.info(TAG, "onError: " + adError.getErrorMessage() + " erorCode : "+adError.getErrorCode());
                if(adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002){
                    noFillError = true;
                }
                else{
                    noFillError = false;
                }
                delayToLoad();
                mapError.put("ad_cause", "" + adError.getErrorCode());
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",mapError);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                AdLogger.info(TAG, "onAdLoaded: ");
                // A show requested while nothing was ready is handed back to AdMgr once; the flag
                // is cleared first so later loads do not repeat it.
                if(AdMgr.loadToShow) {
                    AdMgr.loadToShow = false;
                    AdMgr.judgeLoadToShow();
                }
                // Marks a Facebook video as available to AdMgr; show clears it again.
                AdMgr.fbAD = true;
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",map);

            }

            @Override
            public void onAdClicked(Ad ad) {

                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_click",map);
            }
        };
    }

    private void delayToLoad(){
        // Each error schedules a new task, but the shared flag lets only the first callback to
        // run reload; e.g. two errors give one tryLoad.
        delayLoading = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivityUtils.getMainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(delayLoading){
                            delayLoading = false;//防止重复这里只会执行一次
                            tryLoad();
                        }
                    }
                });
            }
        }, noFillError? (60 * 1000): (15 * 1000));
    }

    private void delayToLoadVideo(){
        // Unlike delayToLoad there is no guard flag, so each close gives its own tryLoad two
        // seconds later.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivityUtils.getMainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tryLoad();
                    }
                });
            }
        },2000);
    }


    public void tryLoad(){
        // Loads only when Utils.isBuyFb is set or Utils.isFacebookExist reports true for
        // AppActivity.app; otherwise nothing is requested and no retry is scheduled.
        if(Utils.isBuyFb || Utils.isFacebookExist(AppActivity.app)) {
            this.load();
        }
    }

    private void  load(){
        AdLogger.info(TAG, "load Video");
         //加载视频广告
        rewardedVideoAd.loadAd(false);
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_request",map);
    }

    public boolean isReady(){
        // An invalidated ad triggers a fresh tryLoad and reports not ready, so a caller polling
        // isReady also restarts loading.
        if(rewardedVideoAd.isAdLoaded()){
            if(rewardedVideoAd.isAdInvalidated()){
                this.tryLoad();
                return false;
            }
            else{
                return true;
            }
        }
        return false;
    }

    public void show(){
        AdLogger.info(TAG, "show Video");
        // fbAD is cleared before showing; onAdLoaded sets it again when the next video loads.
        AdMgr.fbAD = false;
        rewardedVideoAd.show();
        AdMgr.causeAdLeavingApplication = true;
        AdMgr.lastPlayTime = new Date();
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_show",map);
        AdMgr.showAlert(1,unitId);
    }

    public void onDestroy(Context context){
        // Cancelling the timer drops pending reloads; rewardedVideoAd is then null, so this proxy
        // must not be used afterwards.
        timer.cancel();
        rewardedVideoAd.destroy();
        rewardedVideoAd = null;
    }
}
