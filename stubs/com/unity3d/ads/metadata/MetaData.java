// Stand-in for Unity Ads' MetaData (e.g. "gdpr.consent"): there is no ad server to hand values to.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        return true;
    }

    public void commit() {
    }
}
