package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.c;

/**
 * Stand-in for the AdMob SDK's entry point, not the real SDK: it initializes with the app id and
 * hands out rewarded-video instances that play on this device's main looper.
 */
public class j {

    public static void a(Context context, String appId) {
        Log.i("Ads", "initialized with app id " + appId);
    }

    public static c a(Context context) {
        return new c();
    }
}
