// Stand-in for MAX's error: a code and a message.
package com.applovin.mediation;

/**
 * Only two fixed errors here, where MAX reports many other codes.
 */
public class MaxError {
    public static final MaxError NO_NETWORK = new MaxError(-1009, "No network");
    public static final MaxError NOT_READY = new MaxError(-24, "Ad not ready");
    private final int code;
    private final String message;

    private MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
