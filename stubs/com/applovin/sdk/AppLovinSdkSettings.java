// Stand-in for the AppLovin SDK's settings; the stand-in has no verbose log of its own.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verboseLogging) {
    }
}
