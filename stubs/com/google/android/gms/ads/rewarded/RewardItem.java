// Stand-in for AdMob's reward item, which the app does not read.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
