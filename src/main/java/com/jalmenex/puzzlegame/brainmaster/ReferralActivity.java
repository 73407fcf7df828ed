package com.jalmenex.puzzlegame.brainmaster;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Shows the user's referral code, derived from their email, plus sharing and an instructions
 * sheet.
 */
public class ReferralActivity extends AppCompatActivity {
    public MaterialCardView shareButton;
    public ProgressBar progressBar;
    public MaterialTextView referralCodeText;

    public FirebaseAuth.AuthStateListener authListener;
    public SharedPreferences prefs;
    public String referralCode;
    public FirebaseRemoteConfig remoteConfig;
    public Dialog dialog;
    public FirebaseUser currentUser;
    public BottomSheetDialog instructionsSheet;
    private Query userQuery;
    private ReferralUserEntryListener userValueListener;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set content view
        setContentView(R.layout.activity_referral);

        //get preferences
        prefs = getSharedPreferences("SHORLINK_PREF", Context.MODE_PRIVATE);
        FirebaseAnalytics.getInstance(this);

        //views
        shareButton = (MaterialCardView) findViewById(R.id.share_button);
        progressBar = (ProgressBar) findViewById(R.id.button_progress);
        referralCodeText = (MaterialTextView) findViewById(R.id.ref_code);

        // remote config
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        settings.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings configSettings = settings.build();
        remoteConfig.setConfigSettingsAsync(configSettings);


        // ReferralMessageListener runs when the remote config task completes, and is tied to this
        // activity's lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(ReferralActivity.this, new ReferralMessageListener(ReferralActivity.this));

        instructionsSheet = new BottomSheetDialog(this);
        instructionsSheet.setContentView(R.layout.bottomsheet_instructions);

        // toolbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(new ReferralToolbarMenuListener(this));
        toolbar.setNavigationOnClickListener(new ReferralBackClickListener(this));
        shareButton.setOnClickListener(new ShareLinkClickListener(this));

        // The close button is looked up in the sheet's layout; without it the sheet still works,
        // it just has no close handler.
        ImageButton close = instructionsSheet.findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instructionsSheet.dismiss();
                }
            });
        }
        // Acts only when currentUser, set in onStart, is non-null; the username returned here is
        // not used.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth auth) {
                if (currentUser != null) {
                    getUsername();
                    // listen to the signed-in user's entry under "users"
                    final Query userReference = FirebaseDatabase.getInstance().getReference().child("users").child(currentUser.getUid());
                    final ReferralUserEntryListener valueListener = new ReferralUserEntryListener();
                    if (userQuery != null) {
                        userQuery.removeEventListener(userValueListener);
                    }
                    userQuery = userReference;
                    userValueListener = valueListener;
                    userReference.addValueEventListener(valueListener);
                }
            }
        };

    }

    /**
     * Username is the email text before "@"; no email gives "". An email without "@" makes indexOf
     * return -1, and substring then throws.
     */
    public final String getUsername() {
        String username = "";
        // currentUser must be non-null; both callers check it first.
        String currentEmail = currentUser.getEmail();
        if (currentEmail != null) {
            // part of the email address before the @ symbol
            username = currentEmail.substring(0, currentEmail.indexOf("@"));
        }
        return username;
    }

    @Override
    public final void onStart() {
        super.onStart();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // currentUser is set before the listener is added, so the listener sees this value.
        currentUser = firebaseAuth.getCurrentUser();
        FirebaseAuth.AuthStateListener listener = authListener;
        // Each onStart adds the listener again.
        firebaseAuth.addAuthStateListener(listener);
        if (currentUser != null) {
            referralCodeText.setText(getUsername());
        }
    }

    @Override
    public final void onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(authListener);
        if (userQuery != null) {
            userQuery.removeEventListener(userValueListener);
            userQuery = null;
        }
        super.onStop();
    }
}
