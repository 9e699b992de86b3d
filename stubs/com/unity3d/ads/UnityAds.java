package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Ads 3, not the real SDK: a network that has ads. It is initialized on the
 * main looper after initialize, or reports INVALID_ARGUMENT when the game id is empty; a placement
 * is ready once it is initialized and the placement id is not empty; a shown placement plays to a
 * COMPLETED finish and is announced ready again.
 */
public class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT,
        SHOW_ERROR
    }

    private static IUnityAdsListener listener;
    private static boolean initialized;

    /**
     * testMode is ignored here.
     */
    public static void initialize(Activity activity, final String gameId,
                                  IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        initialized = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
                } else {
                    initialized = true;
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty();
    }

    public static void show(Activity activity, final String placementId) {
        final boolean ready = isReady(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
                    return;
                }
                listener.onUnityAdsStart(placementId);
                // Always COMPLETED here; the real SDK reports SKIPPED when the user skips.
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
