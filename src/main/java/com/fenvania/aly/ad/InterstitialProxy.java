/*
 * Keeps one interstitial per network loading from construction on, and answers readiness and show
 * by scanning the adapters in array order. It receives every adapter's callbacks itself, as their
 * AdProxy. Each callback carries the adapter's index, which picks the adapter to reload; loaded
 * and displayed events are only logged.
 */
package com.fenvania.aly.ad;

import android.app.Activity;

import com.fenvania.aly.ad.admob.AdMobInterstitialAdProxy;
import com.fenvania.aly.ad.base.AdAdapter;
import com.fenvania.aly.ad.base.AdProxy;
import com.fenvania.aly.ad.facebook.FbInterstitialAdapter;
import com.fenvania.aly.ad.unity.UnityInterstitialProxy;
import com.fenvania.aly.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The interstitials of the three networks, in index order: AdMob 0, Facebook 1, Unity 2. A show
 * shows the first ready one; a closed one loads again at once, a failed one after 15 seconds.
 */
public class InterstitialProxy implements AdProxy {
    private static final String TAG = "InterstitialProxy";
    /**
     * Position in this array must equal the index passed to each adapter, since callbacks look
     * adapters up by it.
     */
    private final AdAdapter[] adapters;
    /** Runs the delayed reloads after failures. */
    private final Timer timer = new Timer();

    public InterstitialProxy(Activity activity) {
        adapters = new AdAdapter[]{
                new AdMobInterstitialAdProxy(activity, this, AdConfig.admobInterstitialId, 0),
                new FbInterstitialAdapter(activity, this, AdConfig.fbInterstitialId, 1),
                new UnityInterstitialProxy(activity, this, AdConfig.unityInterstitialId, 2)};
        for (AdAdapter adapter : adapters) {
            adapter.load();
        }
    }

    public boolean isReady() {
        // True when any adapter is ready; a show right after finds the same one unless its state
        // changes between the calls.
        return readyAdapter() != null;
    }

    public void show() {
        AdAdapter adapter = readyAdapter();
        // With none ready, show returns without doing anything.
        if (adapter != null) {
            adapter.show();
        }
    }

    private AdAdapter readyAdapter() {
        for (AdAdapter adapter : adapters) {
            if (adapter.isReady()) {
                return adapter;
            }
        }
        return null;
    }

    @Override
    public void onAdLoaded(AdConfig.AdSource adSource, String unitId, int index) {
        LogUtil.e(TAG, "onAdLoaded " + adSource + " " + unitId);
    }

    @Override
    public void onAdError(AdConfig.AdSource adSource, String unitId, int errorCode, final int index) {
        LogUtil.e(TAG, "onAdError " + adSource + " " + unitId + " " + errorCode);
        // The task runs on the Timer's own thread, not the caller's; each error schedules one
        // reload, so a unit that keeps failing retries every 15 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                adapters[index].load();
            }
        }, 15000);
    }

    @Override
    public void onAdDisplayed(AdConfig.AdSource adSource, String unitId, int index) {
        LogUtil.e(TAG, "onAdDisplayed " + adSource + " " + unitId);
    }

    @Override
    public void onAdClosed(AdConfig.AdSource adSource, String unitId, int index) {
        adapters[index].load();
    }
}
