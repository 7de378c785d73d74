/*
 * Ad unit and app identifiers for both networks; Applovin reads the three APPLOVIN values by
 * implementing this interface.
 */
package org.cocos2dx.javascript.ad;

public interface Constant {

    public String APPLOVIN_BANNER = "YOUR_APPLOVIN_BANNER_UNIT_ID";
    public String APPLOVIN_VIDEO = "YOUR_APPLOVIN_VIDEO_UNIT_ID";
    public String APPLOVIN_INTERSITITAL = "YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID";
    String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    String ADMOB_VIDEO = "YOUR_ADMOB_VIDEO_UNIT_ID";
    String ADMOB_INTERSITITAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    String ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
}
