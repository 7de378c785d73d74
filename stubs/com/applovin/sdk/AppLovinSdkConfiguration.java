// Stand-in for the AppLovin SDK's configuration: test mode, as the stand-in serves only placeholders.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public boolean isTestModeEnabled() {
        return true;
    }
}
