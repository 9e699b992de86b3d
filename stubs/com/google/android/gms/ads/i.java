package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's interstitial, not the real SDK: a network that has ads. A load
 * answers on the main looper with a fill, or fails with code 1 (invalid request) when no unit id
 * is set; a show displays the ad and closes it on the main looper.
 */
public class i {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String unitId;
    private b_2 listener;
    private boolean loaded;

    public i(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    listener.a(1);
                } else {
                    loaded = true;
                    listener.a();
                }
            }
        });
    }

    public void a() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.b();
                listener.c();
            }
        });
    }
}
