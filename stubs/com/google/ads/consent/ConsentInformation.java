// Stand-in for Google's legacy Consent SDK: keeps the consent status the app sets (preferences
// "consent_information"); "in the EEA" comes from the country of the device locale (unknown
// counts as in); an info update reports the kept status, later on the main thread.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class ConsentInformation {
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "IS", "LI", "NO");
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA.contains(country.toUpperCase());
    }

    public ConsentStatus getConsentStatus() {
        String status = context.getSharedPreferences("consent_information", 0).getString("status", null);
        return status != null ? ConsentStatus.valueOf(status) : ConsentStatus.UNKNOWN;
    }

    public void setConsentStatus(ConsentStatus status) {
        context.getSharedPreferences("consent_information", 0).edit().putString("status", status.name()).apply();
    }
}
