package com.google.android.gms.ads.reward;

/**
 * Stand-in for the AdMob SDK's rewarded-video listener, not the real SDK.
 */
public interface d {
    /** The video loaded. */
    void a();

    /** The load failed with an error code. */
    void a(int errorCode);

    /** The video opened. */
    void b();

    /** The video started playing. */
    void c();

    /** The video closed. */
    void d();

    /** The user earned the reward. */
    void a(b_2 reward);

    /** The user clicked through and left the app. */
    void e();

    /** The video played to its end. */
    void f();
}
