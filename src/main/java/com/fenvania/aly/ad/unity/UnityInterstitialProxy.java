/*
 * Adapts a Unity Ads interstitial placement to the AdAdapter interface. Loading and listener setup
 * do nothing, since the single SDK listener set in UnityAdMgr.init reports readiness and finish
 * events for every placement. Readiness here is simply UnityAds.isReady for the unit id.
 */
package com.fenvania.aly.ad.unity;

import android.app.Activity;

import com.fenvania.aly.ad.AdConfig;
import com.fenvania.aly.ad.AdMgr;
import com.fenvania.aly.ad.base.AdAdapter;
import com.fenvania.aly.ad.base.AdProxy;
import com.fenvania.aly.analysis.AnalyzeMgr;
import com.fenvania.aly.utils.LogUtil;
import com.unity3d.ads.UnityAds;

import java.util.Date;
import java.util.HashMap;

public class UnityInterstitialProxy extends AdAdapter {
    String tag = "UnityInterstitialProxy";
    HashMap<String,String> map = new HashMap<>();
    public UnityInterstitialProxy(Activity act, AdProxy adProxy, String unitId, int index) {
        super(act, adProxy, unitId, index);
        adSource = AdConfig.AdSource.UNITY;
        map.put("ad_source","unity");
        map.put("ad_id",unitId);
    }

    @Override
    public void load() {
        //not support
    }
    @Override
    protected void setAdListener() {
        //not support
    }

    @Override
    public boolean isReady() {
        LogUtil.e(tag," show "+unitId);
        return UnityAds.isReady(unitId);
    }

    @Override
    public void show() {
        // Setting videoType first lets UnityAdMgr's finish callback call AdMgr.interstitialAdClose
        // for this ad.
        UnityAdMgr.videoType = UnityAdMgr.Type.Intertitial;
        AdMgr.causeAdLeavingApplication = true;
        LogUtil.e(tag," show "+unitId);
        UnityAds.show(activity, unitId);
        AdMgr.lastPlayTime = new Date();
        AnalyzeMgr.getSingleton().LogEvent("FishingJourney_ad_show",map);
        AdMgr.showAlert(1,unitId);
    }
}
