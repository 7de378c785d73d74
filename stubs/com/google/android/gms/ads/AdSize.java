// Stand-in for AdMob's banner sizes; the app sets the banner's height itself.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
