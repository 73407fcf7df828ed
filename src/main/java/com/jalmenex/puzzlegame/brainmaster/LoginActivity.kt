package com.jalmenex.puzzlegame.brainmaster

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.d
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.jalmenex.puzzlegame.brainmaster.home.Home

/**
 * Google sign-in screen. The button (DispatchClickListener 0) starts the sign-in intent through
 * launcher; CallbackAdapter turns the result into a Firebase credential, LoginTaskListener reads
 * users/<uid> and UserDataListener merges or creates the record, then calls openHome.
 */
class LoginActivity : AppCompatActivity() {
    var firebaseAuth: FirebaseAuth? = null
    var currentUser: FirebaseUser? = null
    var credential: AuthCredential? = null
    var progressBar: View? = null
    var signInClient: GoogleSignInClient? = null
    lateinit var launcher: ActivityResultLauncher<Intent>
    var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var pref: d

    /** Uid of the user whose invite link opened the app (saved by Home), stored as RB. */
    var referralCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        pref = d.d
        firebaseAuth = FirebaseAuth.getInstance()
        currentUser = firebaseAuth!!.currentUser
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        referralCode = getSharedPreferences("RefFeralCodeInfo", Context.MODE_PRIVATE).getString("UID", null)

        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        signInClient = GoogleSignIn.getClient(this, options)
        @Suppress("UNCHECKED_CAST")
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            CallbackAdapter(this) as ActivityResultCallback<ActivityResult>)

        progressBar = findViewById(R.id.progress_bar)
        findViewById<View>(R.id.sign_in_button)!!.setOnClickListener(DispatchClickListener(0, this))
    }

    companion object {
        /**
         * Leaves the login screen for Home, or for the screen its caller asked for in the extras:
         * the invite screen (INVITE_ACTIVITY) or the referral rewards (REWARD_ACTIVITY1). The
         * extras are handed on to Home, so REFERRAL_CODE_DIALOG reaches it too.
         */
        @JvmStatic
        fun openHome(activity: LoginActivity) {
            val extras = activity.intent.extras
            val home = Intent(activity, Home::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (extras != null) home.putExtras(extras)
            activity.startActivity(home)
            if (extras?.getString("INVITE_ACTIVITY") == "invite_activity") {
                activity.startActivity(Intent(activity, ReferralActivity::class.java))
            } else if (extras?.getString("REWARD_ACTIVITY1") == "reward_activity") {
                activity.startActivity(Intent(activity, RewardReferral::class.java))
            }
            activity.finish()
        }
    }
}
