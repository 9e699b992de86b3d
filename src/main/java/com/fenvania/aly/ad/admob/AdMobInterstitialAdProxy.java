/*
 * Wraps one interstitial unit for the AdAdapter and AdProxy layer. The constructor builds the ad
 * object for the unit, registers the listener and fills the analytics maps. load and show post
 * their SDK calls to the UI thread and log request and show events. The listener callbacks set or
 * clear `loaded`, forward results to adProxy and log fill and click events. isReady just reports
 * `loaded`, so it is true from callback a() until callback b().
 */
package com.fenvania.aly.ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.ad.base.AdAdapter;
import com.fenvania.aly.ad.base.AdProxy;
import com.fenvania.aly.analysis.AnalyzeMgr;
import com.fenvania.aly.utils.LogUtil;

import java.util.Date;
import java.util.HashMap;

public class AdMobInterstitialAdProxy extends AdAdapter {

    private static final String TAG = "AdMobInterstitialAdapter";
    private i ad;
    private boolean loaded;
    /**
     * Both maps carry source and unit id, but mapError also gains ad_cause on each failure, so it
     * is kept apart to keep that key out of the fill, request, show and click events logged with
     * map.
     */
    HashMap<String, String> map = new HashMap<>(), mapError = new HashMap<>();

    public AdMobInterstitialAdProxy(Activity activity, AdProxy adProxy,
                                    String unitId, int index) {
        super(activity, adProxy, unitId, index);
        ad = new i(activity);
        ad.a(unitId);
        // Runs after `ad` is assigned because the listener is attached to that object; swapping
        // these lines would dereference null.
        setAdListener();

        adSource = AdConfig.AdSource.ADMOB;
        map.put("ad_source", AdMobMgr.Ad_source);
        map.put("ad_id", unitId);
        mapError.put("ad_source", AdMobMgr.Ad_source);
        mapError.put("ad_id", unitId);
    }

    @Override
    protected void setAdListener() {
        ad.a(new b_2() {
            @Override
            public void a() {
                // 加载完成
                // 设置标志位
                LogUtil.e(TAG, "onAdLoaded" + index + "   " + unitId);
                super.a();
                // isReady returns this flag, so a load that ends here makes show usable until b()
                // clears it.
                loaded = true;
                adProxy.onAdLoaded(adSource, unitId, index);
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",
                        map);
            }

            @Override
            public void a(int errorCode) {
                LogUtil.e(TAG, "onAdFailedToLoad " + errorCode + "  " + unitId);
                // 加载失败
                super.a(errorCode);
                adProxy.onAdError(adSource, unitId, errorCode, index);

                // Overwritten on each failure, so the map holds only the latest code; an errorCode
                // of 3 is stored as the string "3".
                mapError.put("ad_cause", "" + errorCode);
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",
                        mapError);
            }

            @Override
            public void b() {
                super.b();
                // 设置标志位
                loaded = false;
                adProxy.onAdDisplayed(adSource, unitId, index);
            }

            @Override
            public void c() {
                super.c();
                adProxy.onAdClosed(adSource, unitId, index);
                // AdMgr is told of the close in addition to the per-unit adProxy callback.
                AdMgr.interstitialAdClose();
            }

            @Override
            public void d() {
                super.d();
            }

            @Override
            public void e() {
                super.e();
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_click", map);
            }

            @Override
            public void f() {
                super.f();
            }
        });
    }

    @Override
    public void load() {
        LogUtil.e(TAG, "request load  " + unitId);
        // The request is issued on the UI thread; called from another thread it is queued, so the
        // request event below can be logged before the request is sent.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        ad.a(new d_2.a_2().a());
                    }
                });

        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_request", map);
    }

    @Override
    public boolean isReady() {
        LogUtil.e(TAG, "  isReady  " + unitId + "   "+loaded);
        return loaded;
    }

    @Override
    public void show() {
        LogUtil.e(TAG, " show " + unitId + "; index " + index);
        // These AdMgr fields are set right after posting the call, not when the ad actually
        // appears on screen.
        AdMgr.causeAdLeavingApplication = true;
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        ad.a();
                    }
                });
        AdMgr.lastPlayTime = new Date(); // 播放开始计时

        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_show", map);
        AdMgr.showAlert(1,unitId);
    }

}
