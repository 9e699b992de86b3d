package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's rewarded video, not the real SDK: a show plays to its
 * completion, then closes.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(boolean flag) {
        load();
    }

    @Override
    void play() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
