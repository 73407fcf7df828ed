// Stand-in for Google Mobile Ads' AdError.
package com.google.android.gms.ads;

import org.jetbrains.annotations.Nullable;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Nullable
    public AdError getCause() {
        // Always null here; the SDK may return an underlying cause.
        return null;
    }
}
