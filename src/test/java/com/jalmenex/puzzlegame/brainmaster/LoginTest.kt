/*
 * Runs LoginActivity under Robolectric through the Google sign-in round trip and checks what a
 * sign-in leaves behind: the next started activity, the coin count in the SAVE_GAME_Pref file and
 * the user's node under users/<uid>. signIn drives the screen, account builds the result intent,
 * and record reads a node back synchronously by idling the main looper. The second test signs in
 * twice to check how local and cloud progress are merged.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.jalmenex.puzzlegame.brainmaster.home.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** Clicks the sign-in button and answers the sign-in screen the way Google's would. */
    private fun signIn(uid: String, result: Intent): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Nobody is signed in on this device yet: the auth stand-in still holds the user of an
        // earlier sign-in in this sandbox (the app never signs out), and with a user the button
        // opens ReferralActivity instead (DispatchClickListener 0).
        login.currentUser = null
        login.findViewById<View>(R.id.sign_in_button)!!.performClick()
        // The sign-in button starts an activity for a result. That request is answered with
        // RESULT_OK and the account extras, then the looper is idled so the result's callbacks run
        // before the test asserts.
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    private fun account(uid: String) = Intent().putExtra("id", uid).putExtra("email", "$uid@mail.test")
        .putExtra("displayName", "Player").putExtra("idToken", "token-$uid")

    private fun coins(activity: Activity) = activity.getSharedPreferences("SAVE_GAME_Pref", 0).getInt("COINS", 0)

    private fun record(uid: String): DataSnapshot {
        // The listener fires only when the looper is idled below; the !! fails the test if it
        // never fired.
        var record: DataSnapshot? = null
        FirebaseDatabase.getInstance().reference.child("users").child(uid)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { record = snapshot }
                override fun onCancelled(error: DatabaseError) {}
            })
        shadowOf(Looper.getMainLooper()).idle()
        return record!!
    }

    @Test
    fun newUserGetsARecordWithTheBonusThenHome() {
        val login = signIn("login-uid-1", account("login-uid-1"))
        assertEquals(Home::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
        // A new account's bonus: right after the first sign-in, the coin count is 100.
        assertEquals(100, coins(login))
        val record = record("login-uid-1")
        assertTrue(record.exists())
        // The new record stores the uid under RC.
        assertEquals("login-uid-1", record.child("RC").getValue(String::class.java))
    }

    @Test
    fun aSecondSignInPaysNoBonusAndKeepsTheLargerProgress() {
        val first = signIn("login-uid-2", account("login-uid-2"))
        assertEquals(Home::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // Later the same account signs in again, with fewer coins here but more solved levels.
        first.getSharedPreferences("SAVE_GAME_Pref", 0).edit().putInt("COINS", 30).putInt("QUIZ", 12).commit()

        val again = signIn("login-uid-2", account("login-uid-2"))
        assertEquals(Home::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // The larger value wins per field: coins stay at 100 rather than the local 30, quiz keeps
        // the local 12, and both merged values are written back under Progress.
        assertEquals(100, coins(again))
        assertEquals(12, again.getSharedPreferences("SAVE_GAME_Pref", 0).getInt("QUIZ", 0))
        val progress = record("login-uid-2").child("Progress")
        assertEquals(100, progress.child("coins").getValue(Int::class.java))
        assertEquals(12, progress.child("quiz").getValue(Int::class.java))
    }
}
