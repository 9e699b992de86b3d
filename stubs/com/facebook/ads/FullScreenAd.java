package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for what Facebook Audience Network's full-screen ads share, not the real SDK: a network
 * that has ads. A load answers on the main looper with a fill, or with error 1001 (no fill) when
 * the placement id is empty; a loaded ad counts as invalidated an hour after it loaded; a show
 * plays the ad to its end on the main looper.
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private static final long VALID_MILLIS = 60 * 60 * 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    private long loadedAt = -1;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(FullScreenAd.this, new AdError(1001, "No fill"));
                } else {
                    loadedAt = SystemClock.elapsedRealtime();
                    listener.onAdLoaded(FullScreenAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loadedAt >= 0;
    }

    public boolean isAdInvalidated() {
        return isAdLoaded() && SystemClock.elapsedRealtime() - loadedAt >= VALID_MILLIS;
    }

    /**
     * This stub plays the whole ad on the next looper turn; the SDK waits for the user.
     */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        loadedAt = -1;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(FullScreenAd.this);
                play();
            }
        });
        return true;
    }

    /** Plays the shown ad to its end through the listener of its kind. */
    abstract void play();

    public void destroy() {
        loadedAt = -1;
        main.removeCallbacksAndMessages(null);
    }
}
