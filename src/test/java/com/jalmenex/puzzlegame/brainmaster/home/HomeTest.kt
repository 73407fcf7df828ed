/*
 * Robolectric tests that drive Home and the screens around it by real clicks and main-looper
 * idling, then check which fragment shows, which activity was started, toasts, dialogs and the
 * values that calls on d and f0 return. Most tests build Home through home(), which runs the full
 * lifecycle and then idles. throughTheStart instead walks from LauncherActivity through the
 * privacy dialog and the onboarding pager, so the first-session state is set the way a new install
 * sets it. signIn runs before Home is built so that Home finds a current user. Each step follows
 * the same order: click, idle so that posted work and animations run, then assert.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.f0
import com.airbnb.lottie.d
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.jalmenex.puzzlegame.brainmaster.KeysDatabaseHelper
import com.jalmenex.puzzlegame.brainmaster.LoginActivity
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.ReferralActivity
import com.jalmenex.puzzlegame.brainmaster.databinding.BottomNavigationCustomLayoutBinding
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionDatabaseHelper
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionListLayout
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity
import com.jalmenex.puzzlegame.brainmaster.splashscreen.SplashViewpager
import com.jalmenex.puzzlegame.brainmaster.sudoku.SudokuLevelActivity
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The Robolectric application. Preferences and databases written through it are the same ones
     * Home opens, which is how the tests seed state before building an activity.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by ms and runs everything due by then, so postDelayed work
     * and animations that end within that time complete. The default is 300 ms.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper while background work (the connection check) finishes. */
    private fun idleUntil(done: () -> Boolean) {
        // Each round checks done first, then sleeps 20 ms of real time for background threads,
        // then advances the looper 100 ms. After 100 rounds it returns without failing, so callers
        // still assert the outcome themselves.
        repeat(100) { if (done()) return; Thread.sleep(20); idle(100) }
    }

    /**
     * setup() runs create, start and resume with the given Intent. The idle then lets the first
     * fragment and any posted work settle. The default Intent targets Home with no extras.
     */
    private fun home(intent: Intent = Intent(context, Home::class.java)): Home =
        Robolectric.buildActivity(Home::class.java, intent).setup().get().also { idle() }

    /**
     * Casts whatever fragment is in the container, so this throws ClassCastException while Others
     * is showing. Callers use it only while Games is current.
     */
    private fun games(home: Home) = home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as GamesFragment

    /** The Google account as the sign-in screen returns it. */
    private fun account(id: String, email: String) = Intent().putExtra("id", id).putExtra("email", email)
        .putExtra("displayName", id).putExtra("idToken", "token-$id")

    /**
     * The credential uses the same "token-$id" string that account() puts in the idToken extra.
     * Both return values are ignored, so only the calls' side effects matter here.
     */
    private fun signIn(id: String, email: String) {
        GoogleSignIn.getSignedInAccountFromIntent(account(id, email))
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-$id", null))
    }

    /** The start as a new user: Accept on the privacy dialog, Next through the onboarding pager, then Home. */
    private fun throughTheStart(): ActivityController<Home> {
        // No ad SDK started yet, as on a new device.
        ConsentManager.rewardedAd = null
        ConsentManager.rewardedLoading = false
        ConsentManager.adsInitialized = false
        // LauncherActivity shows the privacy dialog, and idleUntil waits until it is showing. If
        // it never appears, getLatestDialog can be null and the following line throws.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept_button)!!.performClick()
        // The pager is built from the exact Intent the launcher started, extras included. The
        // three Next taps, each followed by 1 s so the page change finishes, end with the pager
        // starting Home.
        val pager = Robolectric.buildActivity(SplashViewpager::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        repeat(3) { pager.nextButton.performClick(); idle(1_000) }
        // Returns the controller rather than the activity, so a test can later deliver a new
        // Intent to this same Home through newIntent.
        return Robolectric.buildActivity(Home::class.java, shadowOf(pager).nextStartedActivity).setup().also { idle() }
    }

    /**
     * Takes the first item whose ctaText is "Spin", then scrolls and idles so its view holder is
     * bound. With no such item the index is -1 and the holder lookup fails, so callers use this
     * only while the banner is offered.
     */
    private fun spinBanner(home: Home): View {
        val list = games(home).binding.recyclerViewHome
        val position = games(home).items.indexOfFirst { it.ctaText == "Spin" }
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ctaButton)!!
    }

    @Test
    fun homeOpensOnGamesAndTheChipsAndBackSwitchTabs() {
        val home = home()
        val chips = home.binding.b as BottomNavigationCustomLayoutBinding
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) is GamesFragment)

        chips.othersChip.performClick()
        idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) is OthersFragment)
        chips.gameChip.performClick()
        idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) is GamesFragment)

        // Back on Others returns to Games; back on Games leaves the app.
        chips.othersChip.performClick()
        idle()
        // Goes through Home's registered back callbacks, just as a hardware back press would.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) is GamesFragment)
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        // There is no idle before this check, so the second back press must finish Home during the
        // press itself.
        assertTrue(home.isFinishing)
    }

    @Test
    fun eachGameCardOpensItsGame() {
        val home = home()
        val binding = games(home).binding
        // Maps each card view to the activity it must start.
        val cards = mapOf(
            binding.questionQuizBtn to QuestionListLayout::class.java,
            binding.mathGamesButton to SmartCalculationsActivity::class.java,
            binding.ticTacButton to TicToc::class.java,
            binding.sudokuButton to SudokuLevelActivity::class.java,
        )
        for ((card, screen) in cards) {
            card.performClick()
            // nextStartedActivity removes the Intent it returns, so each check sees only the
            // Intent started by its own click.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theDailySpinPaysOnceADay() {
        val home = home()
        val coins = 120
        // The payout is measured as the change in what d.b returns, counted from the 120 passed to
        // d.g, so it does not depend on anything stored earlier.
        d.g(home, coins)
        spinBanner(home).performClick()
        idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<DailyRewardDialogFragment>().single()
        dialog.binding.spinButton.performClick()
        // 9 s of looper time lets the wheel stop and pay out.
        idle(9_000)

        val won = d.b(home) - coins
        // The win must be one of the six listed amounts, and dayStreak must hold the same number.
        // For example, a 65 win takes d.b from 120 to 185 and leaves dayStreak at 65.
        assertTrue("won $won", won in setOf(75, 65, 55, 50, 70, 60))
        assertEquals(won, dialog.dayStreak)
        assertTrue(f0.f(home))
        assertEquals(View.VISIBLE, dialog.binding.doubleCoinsButton.visibility)
        dialog.binding.closeButtonDailyspin.performClick()
        idle()

        // The same day the banner refuses a second spin and pays nothing.
        spinBanner(home).performClick()
        idle()
        assertEquals("Come back tomorrow for next Spin", ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.fragments.none { it is DailyRewardDialogFragment })
        // The total stays at the first spin's result, for example 185, which shows that the second
        // tap paid nothing.
        assertEquals(coins + won, d.b(home))
    }

    @Test
    fun theSpinBannerReturnsOnlyOnANewDay() {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val prefs = f0.j(context)

        // commit() writes synchronously, so Home reads today's date and the given flag from its
        // first frame. With both set, Games lists items but leaves out the Spin card.
        prefs.edit().putBoolean("DAILY_REWARD_GIVEN", true).putString("LAST_DAILY_REWARD_DATE", f0.h()).commit()
        var home = home()
        assertTrue(games(home).items.isNotEmpty())
        assertTrue(games(home).items.none { it.ctaText == "Spin" })
        assertTrue(f0.f(home))

        // 86,400,000 ms is 24 hours, so this formats the date one day earlier as dd/MM/yyyy.
        // Storing it makes the next Home offer the Spin card again and makes f0.f return false.
        val yesterday = format.format(Date(System.currentTimeMillis() - 86_400_000L))
        prefs.edit().putString("LAST_DAILY_REWARD_DATE", yesterday).commit()
        home = home()
        assertTrue(games(home).items.any { it.ctaText == "Spin" })
        assertFalse(f0.f(home))
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun outsideTheEeaTheFirstSessionDoublesTheSpinWithARewardedAd() {
        val home = throughTheStart().get()
        assertEquals(0, f0.n(home))
        spinBanner(home).performClick()
        idle()
        val spin = home.supportFragmentManager.fragments.filterIsInstance<DailyRewardDialogFragment>().single()
        val coins = d.b(home)
        spin.binding.spinButton.performClick()
        idle(9_000)
        val won = d.b(home) - coins
        // After the spin the Double button is tapped and 2 s are idled. The final value is the
        // start plus twice the win; for example, 200 coins and a 60 win give 260, then 320.
        spin.binding.doubleCoinsButton.performClick()
        idle(2_000)
        assertEquals(coins + 2 * won, d.b(home))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun inTheEeaTheFirstSessionStartsNoAdsAndTheSpinAsksForConsent() {
        val home = throughTheStart().get()
        assertEquals(1, f0.n(home))
        assertNull(ConsentManager.rewardedAd)
        spinBanner(home).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.personalized_button))
        assertTrue(home.supportFragmentManager.fragments.none { it is DailyRewardDialogFragment })
    }

    @Test
    fun anInviteLinkOpensHomeAndASignedInUserEntersTheInvitersReferralCodeOnce() {
        signIn("u-home-ref", "player@mail.test")
        // Seeds the user's CE node with 0 before any Home reads it.
        FirebaseDatabase.getInstance().reference.child("users").child("u-home-ref").child("CE").setValue(0)
        // Runs only for the first-session setup; the Home it builds is discarded.
        throughTheStart()
        // The invite link as ReferralActivity's Share builds it, opened as the device opens it.
        val invite = "https://invite-host.example/?invitedby=u-friend&inviteecode=friend"
        // The invite sits inside the link query parameter of a VIEW + BROWSABLE Intent. The
        // activity that opens it comes from the manifest's intent filters through resolveActivity,
        // and the cast to Home fails if those filters point elsewhere.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://links-host.example").buildUpon()
            .appendQueryParameter("link", invite).build()).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = context.packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val home = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), view)
            .setup().get().also { idle() } as Home
        // Home keeps the inner invite URL, not the outer link, under DEEPLINK.
        assertEquals(invite, home.refCodePrefs!!.getString("DEEPLINK", null))
        // Baseline for d.c; every later check is counted from this value.
        val keys = d.c(home)

        games(home).binding.haveRefCode.performClick()
        idle()
        assertTrue(home.bottomSheetDialog.isShowing)

        // Only the inviter's code from the link is accepted.
        home.dialogBinding.enterRefCode.setText("stranger")
        home.dialogBinding.applyButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid Referral Code" }
        assertEquals("Invalid Referral Code", ShadowToast.getTextOfLatestToast())
        assertEquals(keys, d.c(home))

        home.dialogBinding.enterRefCode.setText("friend")
        home.dialogBinding.applyButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Reward Successful" }

        assertEquals("Reward Successful", ShadowToast.getTextOfLatestToast())
        // The inviter's code pays exactly 3, closes the sheet and leaves no launch pending.
        assertEquals(keys + 3, d.c(home))
        assertFalse(home.bottomSheetDialog.isShowing)
        assertFalse(home.isLaunchPending)

        // A second code is refused and pays nothing.
        home.dialogBinding.applyButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "You have already entered Referral Code" }
        assertEquals("You have already entered Referral Code", ShadowToast.getTextOfLatestToast())
        assertEquals(keys + 3, d.c(home))
        assertEquals(View.GONE, home.dialogBinding.progressBarBottomSheetButton.visibility)
    }

    @Test
    fun signingInFromHaveAReferralCodeEndsWithTheSheetOpen() {
        val start = throughTheStart()
        // Signed out (the sign-in stand-in keeps the user of an earlier test, and the app never signs out).
        val home = start.get().apply { currentUser = null }
        games(home).binding.haveRefCode.performClick()
        // The login screen is built from the Intent that Home started when the signed-out user
        // tapped haveRefCode.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        login.currentUser = null
        login.findViewById<View>(R.id.sign_in_button)!!.performClick()
        // Feeds back the result of the sign-in Intent that Login started, with RESULT_OK and the
        // account extras, as if Google sign-in had returned.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            account("u-home-sheet", "sheet@mail.test"))
        idle()
        // The Intent that Login starts once sign-in succeeds.
        val back = shadowOf(login).nextStartedActivity
        // Its CLEAR_TOP | SINGLE_TOP hands the Intent to the Home under the login screen; a new Home reads it too.
        start.newIntent(back)
        // Both ways of receiving that Intent open the sheet: onNewIntent on the existing Home, and
        // onCreate on a fresh Home built from it.
        assertTrue(home.bottomSheetDialog.isShowing)
        assertTrue(home(back).bottomSheetDialog.isShowing)
    }

    @Test
    fun aSignedInUserInvitesFriendsFromTheReferralScreen() {
        signIn("u-home-invite", "inviter@mail.test")
        val home = home()
        games(home).binding.inviteButton.performClick()
        assertEquals(ReferralActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun coinsBecomeKeysOnlyFromAThousandCoins() {
        val home = home()
        (home.binding.b as BottomNavigationCustomLayoutBinding).othersChip.performClick()
        idle()
        val others = home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as OthersFragment

        // With 640, the toast asks for 1000 − 640 = 360 more, and nothing is deducted.
        d.g(home, 640)
        d.h(home, 3)
        others.binding.convertToKeysChip.performClick()
        assertEquals("You need 360 more coins", ShadowToast.getTextOfLatestToast())
        assertEquals(640, d.b(home))

        // 1250 converts whole hundreds. 1200 becomes 12 keys on top of 3, making 15, and 50 is
        // left. The 1.5 s idle lets the confirm step finish and close the dialog.
        d.g(home, 1250)
        others.binding.convertToKeysChip.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        idle(1_500)
        assertEquals(50, d.b(home))
        assertEquals(15, d.c(home))
        assertFalse(dialog.isShowing)
        assertEquals("50", others.binding.coinsValue.text.toString())
        assertEquals("15", others.binding.keysValue.text.toString())

        // A new Home reads the same coins, keys and solved level back from the save-game store.
        d.i(home, 7)
        val again = home()
        (again.binding.b as BottomNavigationCustomLayoutBinding).othersChip.performClick()
        idle()
        val othersAgain = again.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as OthersFragment
        assertEquals("50", othersAgain.binding.coinsValue.text.toString())
        assertEquals("15", othersAgain.binding.keysValue.text.toString())
        assertEquals("7", othersAgain.binding.quizProgressValue.text.toString())
    }

    @Test
    fun startUpCarriesOverOldCountsRecordsTheInstallAndSetsTheReminder() {
        // Three Questions rows, two of them with Solved 1, so d.d must later return 2.
        QuestionDatabaseHelper(context).writableDatabase.apply {
            listOf("1" to "1", "2" to "0", "3" to "1").forEach { (no, solved) ->
                execSQL("INSERT INTO Questions(Question_No, Solved) VALUES (?, ?)", arrayOf(no, solved))
            }
            close()
        }
        KeysDatabaseHelper(context).writableDatabase.apply {
            // A Keys_Table row with Keys 7, which d.c must return once Home has started.
            execSQL("INSERT INTO Keys_Table(Index_, Keys) VALUES (?, ?)", arrayOf("1", "7"))
            close()
        }
        // The reminder time Home reads when it sets its alarm.
        context.getSharedPreferences("TIME_PREF", Context.MODE_PRIVATE).edit().putInt("HOUR", 23).putInt("MINUTE", 59).commit()

        val home = home()
        assertEquals(2, d.d(home))
        assertEquals(7, d.c(home))
        assertEquals("NO", f0.j(home).getString("IS_FIRST_TIME_INSTALL", null))
        // Both install markers are written by Home's start-up. The date must equal today's f0.h().
        assertEquals(f0.h(), f0.j(home).getString("FIRST_TIME_INSTALL_DATE", null))

        // The next alarm's PendingIntent must carry action NOTE with extras and repeat every
        // INTERVAL_DAY.
        val alarm = shadowOf(home.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val reminder = shadowOf(alarm.operation).savedIntent
        assertEquals("NOTE", reminder.action)
        assertTrue(reminder.extras != null)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
    }

    /**
     * Switches to the Others tab, idles until the transaction commits, and returns that fragment.
     */
    private fun others(home: Home): OthersFragment {
        (home.binding.b as BottomNavigationCustomLayoutBinding).othersChip.performClick()
        idle()
        return home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as OthersFragment
    }

    @Test
    fun theSponsorCardOpensTheRemoteGameLinkInACustomTab() {
        val home = home()
        // The sponsor card must start a VIEW Intent for the asserted URL. The Custom Tabs session
        // extra marks the Intent as one built for a custom tab.
        games(home).binding.ads.performClick()
        val tab = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://example.com/game", tab.dataString)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun saveProgressWritesTheSignedInUsersCountsOrSendsToLogin() {
        signIn("u-home-save", "saver@mail.test")
        // Seeds CE so the user's node exists before Home reads it.
        FirebaseDatabase.getInstance().reference.child("users").child("u-home-save").child("CE").setValue(0)
        val home = home()
        // Distinct values, so the assertion below can tell which saved field received which
        // number.
        d.g(home, 340)
        d.h(home, 6)
        d.i(home, 12)
        others(home).binding.saveProgress.performClick()
        idle()
        // Set by the listener callback. The idle afterwards lets the callback run, and the !!
        // fails if it never did.
        var record: DataSnapshot? = null
        FirebaseDatabase.getInstance().reference.child("users").child("u-home-save").child("Progress")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { record = snapshot }
                override fun onCancelled(error: DatabaseError) {}
            })
        idle()
        val saved = record!!.getValue(RewardCounts::class.java)!!
        // The saved fields must come out as keys 6, coins 340, quiz 12, and sudoku equal to
        // whatever d.f returns.
        assertEquals(listOf(6, 340, 12, d.f(home)), listOf(saved.keys, saved.coins, saved.quiz, saved.sudoku))

        // The app has no sign-out and the sign-in stand-in keeps its user, so a signed-out Home is
        // one whose user is null.
        val signedOut = home().apply { currentUser = null }
        others(signedOut).binding.saveProgress.performClick()
        // Without a user, saving only shows this toast and starts LoginActivity.
        assertEquals("Login to save your progress", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component!!.className)
    }
}
