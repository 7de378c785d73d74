// Stand-in for AdMob's load error; the stand-in fails a load only for want of a network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError() {
        super(2, "Network Error.");
    }
}
