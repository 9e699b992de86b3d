package com.fenvania.aly.ad;

/**
 * The ad networks' ids. These are placeholders that a release replaces with its own.
 */
public class AdConfig {

    public enum AdSource {
        ADMOB,
        FACEBOOK,
        UNITY
    }

    /**
     * These are not final so tests can swap ids; AppTest saves every public field here before each
     * test and restores it after.
     */
    public static String admobAppId = "admob-app-id";
    public static String admobRewardedVideoId = "admob-rewarded-video-id";
    public static String admobInterstitialId = "admob-interstitial-id";
    public static String fbRewardedVideoId = "fb-rewarded-video-id";
    public static String fbInterstitialId = "fb-interstitial-id";
    public static String unityAppId = "unity-game-id";
    public static String unityRewardedVideoId = "rewardedVideo";
    public static String unityInterstitialId = "video";
}
