package com.google.android.gms.ads.reward;

/**
 * Stand-in for the AdMob SDK's reward item, not the real SDK.
 */
public class b_2 {
}
