package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdMob SDK's rewarded video, not the real SDK: a network that has ads. A load
 * answers on the main looper with a fill, or fails with code 1 (invalid request) when the unit id
 * is empty; a show plays the video to its end (opened, started, completed, reward, closed). While
 * paused its answers wait for resume; destroy drops them.
 */
public class c {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> held = new ArrayList<>();
    private d listener;
    private boolean loaded;
    private boolean paused;

    public void a(d listener) {
        this.listener = listener;
    }

    public void a(final String unitId, d_2 request) {
        answer(new Runnable() {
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

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        answer(new Runnable() {
            @Override
            public void run() {
                listener.b();
                listener.c();
                listener.f();
                listener.a(new b_2());
                listener.d();
            }
        });
    }

    public void a(Context context) {
        paused = true;
    }

    public void b(Context context) {
        paused = false;
        for (Runnable answer : held) {
            answer(answer);
        }
        held.clear();
    }

    public void c(Context context) {
        loaded = false;
        held.clear();
        main.removeCallbacksAndMessages(null);
    }

    private void answer(final Runnable answer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    held.add(answer);
                } else {
                    answer.run();
                }
            }
        });
    }
}
