/*
 * Splash screen that uses a stored privacy-acceptance flag to decide where the app goes next.
 * onCreate reads the flag, shows a flag-emoji label for the India locale, registers notification
 * channels on Android 8+ and then waits in a lifecycle coroutine. Accepted users get the consent
 * flow and then Home; others get a blocking privacy dialog. Its accept button is handled by
 * SwitchingClickListener, which stores the flag and opens the splash pager, and its decline button
 * by DialogAndStoreClickListener, which closes the app.
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityLauncherBinding
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.questions.KeypadClickListener
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LauncherActivity : AppCompatActivity() {
    lateinit var binding: ActivityLauncherBinding
    lateinit var preferences: SharedPreferences
    /**
     * Read once in onCreate; accepting in the dialog writes the preference but never updates this
     * field.
     */
    var accepted = false
    lateinit var consentManager: ConsentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // The ACCEPTED key read here must match the literal that SwitchingClickListener writes, or
        // the acceptance is never seen on the next launch.
        preferences = getSharedPreferences(PRIVACY_ACTIVITY, MODE_PRIVATE)
        consentManager = ConsentManager
        WindowCompat.setDecorFitsSystemWindows(window, false)
        accepted = preferences.getBoolean(ACCEPTED, false)
        val timeMillis: Long
        val countryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For API level 24 and above
            resources.configuration.locales[0].country // This gets the first locale
        } else {
            // For lower API levels
            @Suppress("DEPRECATION")
            resources.configuration.locale.country
        }
        // The indexing below is only reached when the code equals the two-letter "IN", so both
        // characters exist.
        if(countryCode == "IN") {
            binding.madeInIndia.visibility = View.VISIBLE
            val flagOffset = 0x1F1E6
            val asciiOffset = 0x41

            val firstChar = countryCode[0]
            val secondChar = countryCode[1]

            // Each letter maps to its regional-indicator code point: 'I' (0x49) becomes 0x1F1EE
            // and 'N' (0x4E) becomes 0x1F1F3. toChars returns surrogate pairs because these code
            // points are above 0xFFFF, and the two together render as a flag.
            val flagEmoji = String(Character.toChars(firstChar.code - asciiOffset + flagOffset)) +
                    String(Character.toChars(secondChar.code - asciiOffset + flagOffset))

            val string = "Made in India  $flagEmoji"
            binding.madeInIndia.text = string
        }
        val id = arrayOf("Channel_id_1")
        val name = arrayOf<CharSequence>("Important Updates")
        val importance: Int
        // NotificationChannel exists only from API 26; the channels are created on every launch,
        // and the system keeps an existing channel's user-changed settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel1 = NotificationChannel(id[0], name[0], importance)
            val notificationManager1 =
                getSystemService(NotificationManager::class.java)
            notificationManager1?.createNotificationChannel(channel1)

            val channel = NotificationChannel(
                getString(R.string.default_notification_channel_id),
                "Default",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
        // Accepted users wait 1.5 s before Home; new users wait 2.5 s before the dialog.
        if (accepted) {
            timeMillis = 1500L
        } else {
            timeMillis = 2500L
        }

        // lifecycleScope cancels this block if the activity is destroyed first, and then neither
        // the navigation nor the dialog happens.
        lifecycleScope.launch {
            if(accepted) {
                // The delay starts only after runConsentFlow returns, so an accepted user waits
                // for it plus 1.5 s.
                withContext(Dispatchers.IO) {
                    consentManager.runConsentFlow(this@LauncherActivity)
                }
            }
            delay(timeMillis)
            if (!accepted) {
                showPrivacyDialog()
            } else {
                // If accepted, proceed with the app flow after the 1.5-second delay
                startActivity(Intent(applicationContext, Home::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
                finish() // Call finish after starting the new activity
            }
        }
    }

    private fun showPrivacyDialog() {
        val privacyLayout = layoutInflater.inflate(R.layout.privacy_policy_dialog, null) as ConstraintLayout
        val acceptButton = privacyLayout.findViewById<MaterialButton>(R.id.accept_button)
        val doNotAcceptButton = privacyLayout.findViewById<MaterialButton>(R.id.do_not_accept_button)
        val line = privacyLayout.findViewById<View>(R.id.line)
        val privacyPolicyLink = privacyLayout.findViewById<MaterialTextView>(R.id.privacy_policy_link)
        val termandcond = privacyLayout.findViewById<MaterialTextView>(R.id.textView4)
        // Every view of the dialog layout is required
        val missingId = when {
            acceptButton == null -> R.id.accept_button
            doNotAcceptButton == null -> R.id.do_not_accept_button
            line == null -> R.id.line
            privacyPolicyLink == null -> R.id.privacy_policy_link
            termandcond == null -> R.id.textView4
            else -> 0
        }
        if (missingId != 0) {
            throw NullPointerException(
                "Missing required view with ID: " + privacyLayout.resources.getResourceName(missingId)
            )
        }
        val priDialog = Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert)
        priDialog.setContentView(privacyLayout)
        priDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together these calls make the dialog modal: back presses and outside taps are ignored,
        // so only the two buttons close it.
        priDialog.setCancelable(false)
        priDialog.setCanceledOnTouchOutside(false)
        if(!priDialog.isShowing) {
            priDialog.show()
        }
        privacyPolicyLink!!.setOnClickListener(KeypadClickListener(13, this))

        // Kind 0 with the dialog as argument stores the acceptance, dismisses the dialog and opens
        // the splash pager.
        acceptButton!!.setOnClickListener(SwitchingClickListener(this, 0, priDialog))

        // Also kind 0, but with owner and argument swapped compared with the accept listener; it
        // dismisses the dialog and closes all activities.
        doNotAcceptButton!!.setOnClickListener(DialogAndStoreClickListener(priDialog, 0, this))
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val PRIVACY_ACTIVITY = "ACCEPT_PRIVACY_PRIVACY"
        private const val ACCEPTED = "ACCEPTED"
    }
}
