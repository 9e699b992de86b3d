/*
 * Keeps one rewarded video unit loaded for AdMobMgr. The constructor registers the listener,
 * builds the analytics maps and starts the first load. Listener callbacks keep the unit loading:
 * d() reloads at once, while a failure or a reward schedules a reload 15 seconds later through the
 * timer. The timer task hops to the UI thread, and the delayLoading flag lets only one of several
 * pending reloads actually load. onDestroy cancels the timer.
 */
package com.fenvania.aly.ad.admob;

import android.content.Context;

import com.google.android.gms.ads.j;
import com.google.android.gms.ads.reward.b_2;
import com.google.android.gms.ads.reward.c;
import com.google.android.gms.ads.reward.d;
import com.fenvania.aly.ActivityUtils;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.analysis.AnalyzeMgr;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AdMobRewardedVideoAdProxy {

    private static final String TAG = "RewardedVideoAdProxy";
    HashMap<String, String> map = new HashMap<>(), mapError = new HashMap<>();

    private String unitId;

    private c rewardedVideoAd;

    public AdMobRewardedVideoAdProxy(Context context) {
        rewardedVideoAd = j.a(context);
        rewardedVideoAd.a(createListener());

        map.put("ad_source", AdMobMgr.Ad_source);
        map.put("ad_id", AdConfig.admobRewardedVideoId);
        // mapError starts as a copy of map and only differs by the ad_cause key added on failures.
        mapError.putAll(map);
        // Loading here means a video is requested as soon as AdMobMgr.init creates this proxy.
        load();
    }

    private d createListener(){
        return new d() {
            @Override
            public void a() {

                // Handles a show that was asked for before a video was ready; the flag is cleared
                // first so only this one completion acts on it.
                if (AdMgr.loadToShow){
                    AdMgr.loadToShow = false;
                    AdMgr.judgeLoadToShow();
                }

                // googleAd is true after a load completes and set false again in show.
                AdMgr.googleAd = true;

                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill", map);
            }

            @Override
            public void a(int errorCode) {
                // Retry is delayed rather than immediate, so a failing unit is requested at most
                // about once per 15 seconds through this path.
                delayToLoad();

                mapError.put("ad_cause", "" + errorCode);
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill", mapError);
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {
                load();
            }

            @Override
            public void a(b_2 reward) {
                AdMgr.rewardedVidowReward();

                // Reloads after a reward so the next video is prepared.
                delayToLoad();

                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_video_reward", map);
            }

            @Override
            public void e() {
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_click", map);
            }

            @Override
            public void f() {

            }
        };
    }

    /**
     * Set by each delayToLoad and cleared by the first timer task that runs, which makes later
     * pending tasks skip their load.
     */
    boolean delayLoading;
    /** Runs the delayed reloads; cancelled at destroy. */
    private final Timer timer = new Timer();
    private void delayToLoad() {
        delayLoading = true;
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                ActivityUtils.getMainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: a failure at 0 s and a reward at 5 s schedule tasks at 15 s and
                        // 20 s; the first loads and clears the flag, the second finds it false and
                        // does nothing.
                        if (delayLoading){
                            delayLoading = false;
                            load();
                        }
                    }
                });
            }
        }, 15000);
    }

    private void load() {
        rewardedVideoAd.a(AdConfig.admobRewardedVideoId,
                AdMobMgr.createAdRequest());
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_request", map);
    }

    public boolean isReady() {
        // Returns the result of rewardedVideoAd.a() directly, with no local flag as the
        // interstitial adapter keeps.
        return rewardedVideoAd.a();
    }

    public void show() {
        AdMgr.googleAd = false;
        rewardedVideoAd.b();
        AdMgr.causeAdLeavingApplication = true;
        AdMgr.lastPlayTime = new Date();
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_show", map);
        AdMgr.showAlert(1, AdConfig.admobRewardedVideoId);
    }

    public void onResume(Context context) {
        rewardedVideoAd.b(context);
    }

    public void onPause(Context context) {
        rewardedVideoAd.a(context);
    }

    public void onDestroy(Context context) {
        // Cancelling drops any reload still waiting on the timer before the rewarded object gets
        // its destroy call.
        timer.cancel();
        rewardedVideoAd.c(context);
    }
}
