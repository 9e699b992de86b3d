package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's interstitial listener base, not the real SDK. Every callback is a
 * no-op that a subclass may call with super.
 */
public abstract class b_2 {
    /** The ad loaded. */
    public void a() {
    }

    /** The load failed with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was displayed. */
    public void b() {
    }

    /** The ad was closed. */
    public void c() {
    }

    /** The ad made the user leave the app. */
    public void d() {
    }

    /** The ad was clicked. */
    public void e() {
    }

    /** The ad made an impression. */
    public void f() {
    }
}
