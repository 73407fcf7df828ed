/*
 * Tests the launch path from the privacy dialog through the intro pager to Home, and the storing
 * of the ad-consent choice. LauncherActivity checks the ACCEPTED flag: without it a dialog waits
 * for accept or decline, and with it the app creates its notification channels and opens Home.
 * Some of the work runs off the main thread, so the helpers alternate short real sleeps with
 * virtual looper time and poll until a start or a state appears. The last test takes the consent
 * dialog once from Settings and once from the math menu.
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.f0
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.SettingsActivity
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Opens the flag file the launcher reads; Robolectric resets it between tests, so only a test
     * that sets the flag sees it.
     */
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("ACCEPT_PRIVACY_PRIVACY", Context.MODE_PRIVATE)

    /** Runs the main looper while consent work on Dispatchers.IO finishes, until an activity is started. */
    private fun waitForStart(activity: Activity, seconds: Int = 4): Intent? {
        // Each pass sleeps 20 ms of real time and then advances 250 ms of virtual time, so the
        // default 4 seconds gives 16 passes; null means nothing started.
        repeat(seconds * 4) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun launchToPrivacyDialog(): Pair<LauncherActivity, android.app.Dialog> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // With no flag, three seconds pass without any start because the launcher is waiting on
        // the dialog.
        assertNull(waitForStart(launcher, 3))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return launcher to dialog
    }

    @Test
    fun firstLaunchAcceptStoresTheFlagAndThePagerEndsInHome() {
        val (launcher, dialog) = launchToPrivacyDialog()
        // Accept stores the flag, closes the dialog, starts the pager and finishes the launcher.
        dialog.findViewById<View>(R.id.accept_button)!!.performClick()
        assertTrue(prefs.getBoolean("ACCEPTED", false))
        assertFalse(dialog.isShowing)
        val pagerIntent = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashViewpager::class.java.name, pagerIntent.component!!.className)
        assertTrue(launcher.isFinishing)

        val pager = Robolectric.buildActivity(SplashViewpager::class.java, pagerIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first page has no back button. Two Next clicks, each given a second to settle, reach
        // page 2, whose button reads as get started.
        assertEquals(View.INVISIBLE, pager.backButton.visibility)
        repeat(2) {
            pager.nextButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(2, pager.viewPager.currentItem)
        assertEquals(pager.getString(R.string.splash_get_started), pager.nextButton.text.toString())
        // Back goes one page back, then Next again reaches the last page.
        pager.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager.viewPager.currentItem)
        pager.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Next on the last page opens Home and finishes the pager.
        pager.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Home::class.java.name, shadowOf(pager).nextStartedActivity.component!!.className)
        assertTrue(pager.isFinishing)
    }

    @Test
    fun declineClosesTheAppAndStoresNothing() {
        val (launcher, dialog) = launchToPrivacyDialog()
        // Decline finishes the launcher without writing the flag, so the dialog would show again
        // on the next launch.
        dialog.findViewById<View>(R.id.do_not_accept_button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(launcher.isFinishing)
        assertFalse(prefs.contains("ACCEPTED"))
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun laterLaunchCreatesTheChannelsAndOpensHomeWithoutTheDialog() {
        // commit writes the flag synchronously, before the launcher reads it.
        prefs.edit().putBoolean("ACCEPTED", true).commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Both notification channels exist right after setup, before Home starts.
        val manager = launcher.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("Channel_id_1"))
        assertNotNull(manager.getNotificationChannel(launcher.getString(R.string.default_notification_channel_id)))
        val next = waitForStart(launcher)
        assertEquals(Home::class.java.name, next!!.component!!.className)
        assertTrue(launcher.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** Clicks a button of the consent dialog that is showing, then waits for the ad SDKs it starts in the background. */
    private fun choose(button: Int, consent: Boolean) {
        // Clears the ad state so that the loop below passes only on values set after this click.
        ConsentManager.rewardedAd = null
        ConsentManager.rewardedLoading = false
        ConsentManager.adsInitialized = false
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(button)!!.performClick()
        assertFalse(dialog.isShowing)
        // Reads the latest log line under that tag that starts with "consent", or null if there is
        // none yet.
        val ironSource = { ShadowLog.getLogsForTag("IronSource").lastOrNull { it.msg.startsWith("consent") }?.msg }
        // Tries up to 50 passes of 20 ms real and 100 ms virtual time. It returns once an ad is
        // held, adsInitialized is set and the logged line matches the button, e.g. "consent false"
        // for non-personalized; otherwise it fails, showing all three values.
        repeat(50) {
            if (ConsentManager.rewardedAd != null && ConsentManager.adsInitialized && ironSource() == "consent $consent") return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("ad SDKs not started: AdMob preload ${ConsentManager.rewardedAd}, Unity ${ConsentManager.adsInitialized}, ironSource ${ironSource()}")
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun adConsentChoiceIsStoredAndStartsTheAdSdks() {
        // The de-rDE qualifier runs this test under a German locale.
        val app = RuntimeEnvironment.getApplication()
        // As Home's consent check stores it in the EEA: with no choice yet, the games ask first.
        f0.e(app).edit().putInt("IS_EEA_USER", 1).commit()
        // Non-personalized from the settings' link, shown in the EEA while the consent is unknown.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings link is visible while no choice is stored.
        assertEquals(View.VISIBLE, settings.adConsentText!!.visibility)
        settings.adConsentText!!.performClick()
        choose(R.id.non_personalized_button, false)
        // The value read through f0.m is 0 after the non-personalized choice and 1 after the
        // personalized one, and the consent library's status follows the same choice.
        assertEquals(0, f0.m(app))
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).consentStatus)
        // Personalized from ConsentManager.showConsentDialog, as a math game asks while no choice is stored.
        f0.e(app).edit().remove("IS_CONSENTED").commit()
        // Once the stored choice is removed, a game card on the menu is a second way into the same
        // dialog.
        val menu = Robolectric.buildActivity(SmartCalculationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        menu.findViewById<View>(R.id.add_calc_btn)!!.performClick()
        choose(R.id.personalized_button, true)
        assertEquals(1, f0.m(app))
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).consentStatus)
    }
}
