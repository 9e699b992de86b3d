package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's settings, not the real SDK.
 */
public class AdSettings {
    static boolean debugBuild;

    public static void setDebugBuild(boolean debugBuild) {
        AdSettings.debugBuild = debugBuild;
    }
}
