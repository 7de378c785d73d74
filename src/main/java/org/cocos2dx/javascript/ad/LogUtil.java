package org.cocos2dx.javascript.ad;

/**
 * Called across the ad classes; message strings are still built at each call before being dropped.
 */
public class LogUtil {
    // Logging is disabled; messages are discarded.
    public static void log(String msg) {
    }
}
