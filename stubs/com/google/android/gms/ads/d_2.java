package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request, not the real SDK; a_2 is its builder.
 */
public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
