/*
 * Drives the referral and reward screens under Robolectric for a signed-in Firebase user. signIn
 * signs in with a Google credential built from an id, user points at that id's node under users,
 * and home, games and opened build each screen from the intent the previous one started. The
 * looper helpers exist because the screens do background work: idle advances the main looper by a
 * fixed time, and idleUntil repeats that until a condition holds. The tests cover the invite card
 * and its shared link, claiming a referral reward, the empty reward list, and the offerwall's
 * credit refresh.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.d
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.jalmenex.puzzlegame.brainmaster.databinding.BottomNavigationCustomLayoutBinding
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.home.OthersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper while background work (connection check, Lottie loading) finishes. */
    private fun idleUntil(done: () -> Boolean) {
        // Runs at most 100 rounds, each a 20 ms sleep for off-main-thread work plus 100 ms of
        // looper time. If done never becomes true it simply returns, and the assertion after it
        // fails.
        repeat(100) { if (done()) return; Thread.sleep(20); idle(100) }
    }

    private fun signIn(id: String, email: String) {
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra("id", id).putExtra("email", email)
            .putExtra("displayName", id).putExtra("idToken", "token-$id"))
        // The credential's token matches the idToken in the account intent, so both sign-ins refer
        // to the same account.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-$id", null))
    }

    private fun user(id: String) = FirebaseDatabase.getInstance().reference.child("users").child(id)

    private fun home(): Home = Robolectric.buildActivity(Home::class.java).setup().get().also { idle() }

    private fun games(home: Home) = home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as GamesFragment

    /** Builds the activity that [from] started, checking its class. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Building the activity from the started intent passes its extras on, as a real launch
        // would.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun sharedText(from: Activity): String {
        val chooser = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share goes through a chooser that wraps an ACTION_SEND intent; the shared text is
        // read from that inner intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun theInviteCardShowsTheCodeTheMessageAndSharesTheInviteLink() {
        signIn("ref-uid-1", "refplayer@mail.test")
        val home = home()
        games(home).binding.inviteButton.performClick()
        val referral = opened(home, ReferralActivity::class.java)

        assertEquals("refplayer", referral.findViewById<TextView>(R.id.ref_code)!!.text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Invite your friends with your link. Each friend who enters your code earns you 3 keys.",
            dialog.findViewById<TextView>(R.id.message)!!.text.toString())

        referral.findViewById<View>(R.id.share_button)!!.performClick()
        idle()
        // The share stores the generated link in SHORLINK_PREF. Its link query parameter carries
        // the inviter's uid as invitedby and the code as inviteecode.
        val link = referral.getSharedPreferences("SHORLINK_PREF", 0).getString("SHORTLINK", null)!!
        assertEquals("https://invite-host.example/?invitedby=ref-uid-1&inviteecode=refplayer",
            Uri.parse(link).getQueryParameter("link"))
        assertTrue(sharedText(referral).endsWith("Enter Code 'refplayer' and get 3 keys\n$link"))
        assertEquals(View.GONE, referral.findViewById<View>(R.id.button_progress)!!.visibility)

        // The link is kept: the next share sends it again at once.
        referral.findViewById<View>(R.id.share_button)!!.performClick()
        assertTrue(sharedText(referral).endsWith("Enter Code 'refplayer' and get 3 keys\n$link"))
    }

    @Test
    fun aClaimTakesOneRewardAddsThreeKeysAndOpensTheGift() {
        signIn("ref-uid-2", "claimer@mail.test")
        // Two referral rewards wait in the database, so the reward list shows two rows.
        user("ref-uid-2").child("R").setValue(2)
        val home = home()
        d.h(home, 4)
        games(home).binding.rewardRef.performClick()
        val rewards = opened(home, RewardReferral::class.java)
        val list = rewards.binding.recyclerViewReferReward
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        // A quick second tap, before the first claim is read back, claims nothing more.
        val claim = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.claim_reward_btn)!!
        // Two taps before any idling. Only one claim goes through, as the key count and the single
        // remaining row below show.
        repeat(2) { claim.performClick() }
        // Back is refused while the claim is processed, however often it is pressed.
        repeat(2) { rewards.onBackPressedDispatcher.onBackPressed() }
        assertFalse(rewards.isFinishing)
        assertEquals("Wait a minute", ShadowToast.getTextOfLatestToast())
        // Waits for d.c to read 7; idling 500 ms more lets any second claim land before the count
        // is checked.
        idleUntil { d.c(rewards) == 7 }
        idle(500)
        assertEquals(7, d.c(rewards))
        assertEquals(1, list.adapter!!.itemCount)
        var left: Int? = null
        user("ref-uid-2").child("R").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { left = snapshot.getValue(Int::class.java) }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        // R drops from 2 to 1 and the list from two rows to one, so exactly one reward was taken.
        assertEquals(1, left)

        val gift = opened(rewards, GiftAnimation_Activity::class.java)
        assertEquals(View.INVISIBLE, gift.congratsText.visibility)
        // Making the Lottie drawable visible lets its animation run under Robolectric;
        // congratsText becomes visible only after that.
        gift.findViewById<LottieAnimationView>(R.id.gift_anim)!!.drawable.setVisible(true, false)
        idleUntil { gift.congratsText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, gift.congratsText.visibility)
    }

    @Test
    fun withNoRewardsLeftTheScreenOffersTheInvite() {
        signIn("ref-uid-3", "nobody@mail.test")
        user("ref-uid-3").child("R").setValue(0)
        val rewards = Robolectric.buildActivity(RewardReferral::class.java).setup().get()
        // With R at 0, the screen shows the empty-state layout and hides the list.
        idleUntil { rewards.binding.noReferralLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, rewards.binding.noReferralLayout.visibility)
        assertEquals(View.GONE, rewards.binding.recyclerViewReferReward.visibility)
        rewards.binding.inviteButton.performClick()
        assertEquals(ReferralActivity::class.java.name, shadowOf(rewards).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOfferwallShowsAndRefreshingCreditsStopsTheShimmerOnTheCoins() {
        // Home's start-up consent (outside the EEA) starts ironSource with the offerwall.
        val home = home()
        (home.binding.b as BottomNavigationCustomLayoutBinding).othersChip.performClick()
        idle()
        (home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as OthersFragment)
            .binding.offerwall.performClick()
        val offerwall = opened(home, OfferwallActivity::class.java)
        val binding = offerwall.binding

        // After the action button is clicked, the title must show the 240 passed to d.g and no
        // not-ready toast may appear.
        d.g(offerwall, 240)
        binding.actionButton.performClick()
        idle()
        assertNotEquals("Offerwall is not ready.", ShadowToast.getTextOfLatestToast())
        assertEquals("240", binding.titleText.text.toString())

        d.g(offerwall, 310)
        // Tapping the icon starts the shimmer and hides the title at once. After idling, the
        // shimmer stops and is hidden, and the title shows the new 310.
        binding.iconImage.performClick()
        assertTrue(binding.shimmerLayout.isShimmerStarted)
        assertEquals(View.GONE, binding.titleText.visibility)
        idle()
        assertFalse(binding.shimmerLayout.isShimmerStarted)
        assertEquals(View.GONE, binding.shimmerLayout.visibility)
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertEquals("310", binding.titleText.text.toString())
    }
}
