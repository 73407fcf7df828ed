// Stand-in for ironSource's IntegrationHelper: there is no integration to check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.d("IntegrationHelper", "ironSource stand-in: nothing to validate");
    }
}
