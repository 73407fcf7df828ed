// Stand-in for Google Mobile Ads' InitializationStatus (no adapters to report on).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
