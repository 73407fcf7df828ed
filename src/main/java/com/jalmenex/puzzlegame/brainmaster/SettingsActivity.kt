/*
 * Builds the settings screen. onCreate binds its views into public fields, which
 * DailyReminderListener and DispatchClickListener read back through the activity, and then wires
 * the vibration, daily reminder, dark theme and ad consent controls, the notification settings
 * entry and the time picker. Reminder state lives in the TIME_PREF preferences under HOUR, MINUTE
 * and DAILY_REMAINDER_ALLOWED and is loaded into hour, minute and dailyReminderAllowed. The time
 * picker closes by shrinking to zero scale and then going GONE, and both the toolbar navigation
 * and the back callback close an open picker before leaving the screen.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TimePicker

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.NonPersonalizedConsentClickListener
import com.jalmenex.puzzlegame.brainmaster.util.PersonalizedConsentClickListener

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingsActivity: AppCompatActivity() {
    var timePickerLayout: View? = null
    var submitButton: ImageButton? = null
    var cancelButton: ImageButton? = null
    var timePicker: TimePicker? = null
    var timeText: MaterialTextView? = null
    var blockNotiText: MaterialTextView? = null
    var dailyReminderSwitch: SwitchMaterial? = null
    var darkThemeSwitch: SwitchMaterial? = null
    var vibrationSwitch: SwitchMaterial? = null
    var editIcon: ImageView? = null
    /**
     * Reminder time from TIME_PREF in 24-hour form, loaded in onCreate; it is 18 and 0 when
     * nothing is stored.
     */
    var hour = 0
    var minute = 0
    /**
     * Defaults to true, so with nothing stored the reminder switch starts checked.
     */
    var dailyReminderAllowed: Boolean = false
    lateinit var preferences: SharedPreferences
    lateinit var themeStore: androidx.lifecycle.f0
    var consentDialog: Dialog? = null
    var adConsentText: MaterialTextView? = null
    var cardView2: MaterialCardView?= null
    var cardView: MaterialCardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        themeStore = androidx.lifecycle.f0.b

        adConsentText = findViewById(R.id.ad_consent)
        editIcon = findViewById(R.id.edit_icon)
        timeText = findViewById(R.id.time)
        val expandableLayout: ConstraintLayout = findViewById(R.id.expandableLayout)!!
        cardView2 = findViewById(R.id.cardView2)

        cardView = findViewById(R.id.cardview)

        dailyReminderSwitch = findViewById(R.id.switch_daily_remainder)

        timePickerLayout = findViewById(R.id.timePicker_layout)

        timePicker = timePickerLayout?.findViewById(R.id.timePicker)

        submitButton = timePickerLayout?.findViewById(R.id.submit_button)

        cancelButton = timePickerLayout?.findViewById(R.id.cancel_button)

        blockNotiText = findViewById(R.id.block_noti)

        darkThemeSwitch = findViewById(R.id.switch_dark_theme)

        vibrationSwitch = findViewById(R.id.switch_vibration)

        val privacyPolicy: MaterialTextView = findViewById(R.id.privacy_policy)!!

        // Setting Privacy Policy URl
        privacyPolicy.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"))
            startActivity(browserIntent)
        }

        // The vibration switch is set before its listener exists, so this startup state writes
        // nothing; a missing VIBRATION value counts as on.
        if (androidx.lifecycle.f0.i(this).getBoolean("VIBRATION", true)) {
            vibrationSwitch!!.isChecked = true
        }

        vibrationSwitch!!.setOnCheckedChangeListener { compoundButton, isChecked ->
           run {
               if (isChecked) {
                   androidx.lifecycle.f0.i(applicationContext).edit().putBoolean("VIBRATION", true).apply()
               } else {
                   androidx.lifecycle.f0.i(applicationContext).edit().putBoolean("VIBRATION", false).apply()
               }
           }
        }

        cardView!!.setOnClickListener {
            val intent =
                Intent(applicationContext, ReferralActivity::class.java)
            startActivity(intent)
        }


        // DailyReminderListener reads timeText, editIcon and preferences from this activity, so
        // all three must be in place before the switch's state changes.
        dailyReminderSwitch!!.setOnCheckedChangeListener(DailyReminderListener(this))

        // Saves the picked time, shows it and shrinks the picker to zero over 400 ms (see
        // hideTimePicker). Scale is left at 0, so whatever shows the layout again must reset it
        // to 1.
        submitButton!!.setOnClickListener(ClickRouter(this, 0))

        // Cancel runs the same shrink-and-hide animation as hideTimePicker but saves nothing:
        // hour, minute and TIME_PREF stay unchanged.
        cancelButton!!.setOnClickListener {
            timePickerLayout!!.animate()
                .scaleX(0.0F)
                .scaleY(0.0F)
                .setDuration(
                    400L
                )
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // GONE is set only when the 400 ms animation ends. Until then the layout is
                    // still VISIBLE, so a back press or toolbar tap still treats the picker as
                    // open.
                    override fun onAnimationEnd(animation: Animator) {
                        timePickerLayout!!.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                .start()
        }

        blockNotiText!!.setOnClickListener(DispatchClickListener(1, this))

        val appID = arrayOf(
            getString(R.string.admob_pubID)
        )

        val consentInformation: ConsentInformation = ConsentInformation.getInstance(this)

        // Request consent update if required
        consentInformation.requestConsentInfoUpdate(
            appID,
            object: ConsentInfoUpdateListener {
                // Inside the EEA, or when the location is unknown, the consent text is shown and
                // made clickable only if the status is UNKNOWN; any other status leaves it as the
                // layout defines it. Outside the EEA, the text is hidden and Status in
                // CONSENT_PREF is set to true.
                override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                    if(consentInformation.isRequestLocationInEeaOrUnknown()){
                        if(consentStatus == ConsentStatus.UNKNOWN){
                            adConsentText?.visibility = View.VISIBLE
                            adConsentText?.isClickable = true
                            adConsentText?.setOnClickListener{
                                // consentDialog is read at tap time. A tap is handled only after
                                // onCreate has returned, and by then the dialog has been created
                                // further down.
                                consentDialog!!.show()
                            }
                        }
                    }else {
                        adConsentText?.visibility = View.GONE

                        val settings = getSharedPreferences("CONSENT_PREF", Context.MODE_PRIVATE)
                        settings.edit().putBoolean("Status", true).apply()
                    }
                }

                // On failure nothing changes: the consent text keeps its layout state and
                // CONSENT_PREF is not written.
                override fun onFailedToUpdateConsentInfo(errorDescription: String) {

                }

            })

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!

        toolbar.setNavigationOnClickListener {
            // The navigation icon mirrors the back callback: an open picker is shrunk and hidden
            // first, and only a tap while it is closed goes back.
            if (timePickerLayout!!.visibility == View.VISIBLE) {
                timePickerLayout!!.animate()
                    .scaleX(0.0F)
                    .scaleY(0.0F)
                    .setDuration(400L)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            timePickerLayout!!.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    .start()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        getSharedPreferences("CONSENT_PREF", Context.MODE_PRIVATE)

        // The consent dialog is built after the consent request was sent. Its personalized and
        // non-personalized buttons each get the activity, this dialog and ConsentManager.
        consentDialog = Dialog(this)
        consentDialog!!.setContentView(R.layout.ad_consent_dialog)

        val personalizeButton = consentDialog!!.findViewById<MaterialButton>(R.id.personalized_button)
        val nonPersonalizeButton = consentDialog!!.findViewById<MaterialButton>(R.id.non_personalized_button)
        personalizeButton!!.setOnClickListener(PersonalizedConsentClickListener(this, consentDialog!!, ConsentManager))
        nonPersonalizeButton!!.setOnClickListener(NonPersonalizedConsentClickListener(this, consentDialog!!, ConsentManager))

        preferences = getSharedPreferences("TIME_PREF", Context.MODE_PRIVATE)

        hour = preferences.getInt("HOUR", 18)
        minute = preferences.getInt("MINUTE", 0)
        dailyReminderAllowed = preferences.getBoolean("DAILY_REMAINDER_ALLOWED", true)
        // The reminder listener is already attached, so if the stored value differs from the
        // switch's current state, this assignment runs DailyReminderListener. That listener
        // recolors the views and writes DAILY_REMAINDER_ALLOWED back, and it finds preferences
        // because it was assigned just above.
        dailyReminderSwitch!!.isChecked = dailyReminderAllowed

        // There is no zero padding: 18 and 0 give "18:0". The HH:mm parser still reads this as
        // 18:00, and the 12-hour format shows it as 06:00 with the locale's PM marker.
        val defaultT = "$hour:$minute"
        val twentyFourHourFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val twelveHourFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        // On a ParseException the stack trace is printed and timeText keeps its text from the
        // layout.
        try {
            val date: Date? = twentyFourHourFormat.parse(defaultT)
            if (date != null) {
                timeText!!.text = twelveHourFormat.format(date)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // The unchecked styling is set here too because the reminder listener fires only when the
        // check state actually changes. A switch that was already unchecked in the layout would
        // otherwise keep black, clickable views.
        if (dailyReminderSwitch!!.isChecked){
            editIcon!!.setOnClickListener(SettingsClickListener(0, this))
        }else{
            timeText!!.setTextColor(Color.GRAY)
            editIcon!!.setColorFilter(Color.GRAY)
            editIcon!!.setOnClickListener(null)
        }

        // The dark theme switch is checked before its listener is attached, so restoring it
        // changes neither the stored choice nor the mode.
        if (androidx.lifecycle.f0.g(this) == "dark") {
            darkThemeSwitch!!.isChecked = true
        }
        // Only the stored choice sets the switch: a saved view state, restored after onCreate,
        // would fire the listener and flip the mode again on each recreate.
        darkThemeSwitch!!.isSaveEnabled = false

        // Saves the choice under DARK_THEME_NEW, then sets the night mode.
        darkThemeSwitch!!.setOnCheckedChangeListener(DarkThemeSwitchListener(this))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (timePickerLayout!!.visibility == View.VISIBLE) {
                    hideTimePicker()
                } else {
                    // Disabling this callback before re-dispatching lets the press reach the next
                    // handler, by default finishing the activity, instead of re-entering this
                    // method.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        )
    }

    /**
     * Shrinks the time picker to zero scale over 400 ms with deceleration and sets it GONE when
     * the animation ends; the back callback uses it to close an open picker.
     */
    fun hideTimePicker() {
        timePickerLayout!!.animate()
            .scaleX(0.0F)
            .scaleY(0.0F)
            .setDuration(400L)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    timePickerLayout!!.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            .start()
    }

    /**
     * Replaces only timePickerLayout. timePicker, submitButton and cancelButton still refer to the
     * views found in the old layout, and their listeners stay there.
     */
    fun setView(view: View?) {
        timePickerLayout = view
    }

    companion object {
        const val NO_FLAG = 0
    }
}
