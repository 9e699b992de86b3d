/*
 * Wraps one Facebook interstitial placement as an AdAdapter for an InterstitialProxy. The
 * constructor creates the SDK ad, attaches the listener and fills two analytics maps. load and
 * show post the SDK calls to the UI thread. Listener callbacks report back to the proxy with this
 * adapter's source, unit id and index, and also log analytics events.
 */
package com.fenvania.aly.ad.facebook;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.ad.InterstitialProxy;
import com.fenvania.aly.ad.base.AdAdapter;
import com.fenvania.aly.analysis.AnalyzeMgr;
import com.fenvania.aly.utils.LogUtil;

import java.util.Date;
import java.util.HashMap;

public class FbInterstitialAdapter extends AdAdapter {

    private static final String TAG = "FbInterstitialAdapter";
    private InterstitialAd ad;
    HashMap<String,String> map = new HashMap<>();
    /**
     * Same keys as map plus ad_cause, which each error overwrites with the latest error code
     * before logging a fill event.
     */
    HashMap<String,String> mapError = new HashMap<>();

    public FbInterstitialAdapter(Activity activity, InterstitialProxy adProxy, String unitId, int index){
        super(activity, adProxy, unitId, index);

        ad = new InterstitialAd(activity, unitId);
        // setAdListener uses ad, so it is called only after ad is created.
        this.setAdListener();
        this.adSource = AdConfig.AdSource.FACEBOOK;
        map.put("ad_source","facebook");
        map.put("ad_id",unitId);
        mapError.put("ad_source","facebook");
        mapError.put("ad_id",unitId);

    }

    @Override
    protected void setAdListener() {
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                adProxy.onAdDisplayed(adSource, unitId, index);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adProxy.onAdClosed(adSource, unitId, index);
                AdMgr.interstitialAdClose();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                LogUtil.e(TAG,"onError " + adError.getErrorMessage() + "   "+ unitId);
                adProxy.onAdError(adSource, unitId, adError.getErrorCode(), index);
                mapError.put("ad_cause", "" + adError.getErrorCode());
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",mapError);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                LogUtil.e(TAG,"onAdLoaded " + unitId);
                adProxy.onAdLoaded(adSource, unitId, index);
                // Successful loads and errors both log FishingJourney_ad_fill; they differ only in
                // that errors use mapError with ad_cause.
                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_fill",map);

            }

            @Override
            public void onAdClicked(Ad ad) {

                AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_click",map);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    public void load() {
        LogUtil.e(TAG,"request load "+unitId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.loadAd();
            }
        });
        // The request event is logged when the load is posted, not when the UI thread runs it.
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_request",map);//请求次数
    }

    @Override
    public boolean isReady() {
        LogUtil.e(TAG,"ready " + unitId + "  "+ad.isAdLoaded());
        // A loaded ad counts as ready only while the SDK has not invalidated it; the log line
        // above reports only the loaded state.
        return ad.isAdLoaded() && !ad.isAdInvalidated();
    }

    @Override
    public void show() {
        LogUtil.e(TAG,"show " + unitId + "; index " +index);
        // These AdMgr fields are set on the calling thread right away, before ad.show runs on the
        // UI thread.
        AdMgr.causeAdLeavingApplication = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.show();
            }
        });
        AdMgr.lastPlayTime = new Date();
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_show",map);
        AdMgr.showAlert(1,unitId);
    }
}
