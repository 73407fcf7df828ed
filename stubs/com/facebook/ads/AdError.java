// Stand-in for Audience Network's AdError (loads never fail here).
package com.facebook.ads;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
