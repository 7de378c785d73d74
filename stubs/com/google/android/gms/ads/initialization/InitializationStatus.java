// Stand-in for AdMob's initialization status, which the app does not read.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
