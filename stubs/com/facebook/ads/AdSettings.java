// Stand-in for Audience Network's AdSettings (debug builds change nothing here).
package com.facebook.ads;

public class AdSettings {
    public static void setDebugBuild(boolean debug) {
    }
}
