package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook Audience Network's entry point, not the real SDK. It runs no separate ads
 * process.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized, debug build " + AdSettings.debugBuild);
    }

    /**
     * This stub always returns false; the SDK reports true inside its own ads process.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
