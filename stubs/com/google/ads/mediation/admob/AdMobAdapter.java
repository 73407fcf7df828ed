// Stand-in for the AdMob mediation adapter class that names the network of AdRequest's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
