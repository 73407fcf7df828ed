// Stand-in for Google Mobile Ads' AdRequest (the network extras, e.g. "npa", are kept unused).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
