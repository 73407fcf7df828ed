/*
 * Tests of the daily quest dialog opened from SmartCalculationsActivity. They write per-game
 * totals into TOTAL_SCORE_Pref, open the quests, and check the quest texts, the progress rings,
 * the claim button and KEYS in SAVE_GAME_Pref. One test checks that a day's completed quests are
 * paid once. The other checks that an old last_quest_date in APP_PREF wipes the stored totals and
 * the claim.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalmenex.puzzlegame.brainmaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyQuestTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Name prefixes of the eight games whose "<NAME>_TOTAL_SCORE" keys scoreAll writes.
     */
    private val games = listOf("ADDITION", "SUBTRACTION", "MULTIPLICATION", "DIVISION", "EXPO", "MIX", "SIGN", "TRUEFALSE")

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A missing KEYS entry reads as 0.
     */
    private fun keys() = context.getSharedPreferences("SAVE_GAME_Pref", Context.MODE_PRIVATE).getInt("KEYS", 0)

    /** Every game's total at [score], as Result leaves them. */
    private fun scoreAll(score: Int) = context.getSharedPreferences("TOTAL_SCORE_Pref", Context.MODE_PRIVATE).edit()
        .apply { games.forEach { putInt("${it}_TOTAL_SCORE", score) } }.apply()

    /** Opens the quests from the menu's button and waits for today's quests and their rings. */
    private fun openQuests(): View {
        val menu = Robolectric.buildActivity(SmartCalculationsActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.quest_fab_extended)!!.performClick()
        idle(2000) // the fetch starts 2 s after the dialog opens
        idle(2000) // rings fill
        // single() fails unless exactly one DailyQuestFragment is attached.
        val quests = menu.supportFragmentManager.fragments.single { it is DailyQuestFragment } as DailyQuestFragment
        return quests.requireView()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun completedQuestsOfTheDayAreClaimedOnceForTheirKeys() {
        scoreAll(100) // every target of remote_config.json is Total Score 0 + 100
        var quests = openQuests()
        // With every total at 100, the quest text names 100, the score reads 100 and the ring is
        // full.
        assertTrue(text(quests, R.id.quest1).startsWith("Score 100 in "))
        assertEquals("100", text(quests, R.id.quest3_score))
        assertEquals(100, quests.findViewById<CircularProgressIndicator>(R.id.circularProgressbar2)!!.progress)
        val claim = quests.findViewById<View>(R.id.claim_button)!!
        assertTrue(claim.isEnabled)
        claim.performClick()
        assertEquals(3, keys()) // "Keys": 5, less 2; no stored count reads as 0
        assertEquals("3 keys added.\nCome back tomorrow for next quest", text(quests, R.id.come_tomorrow_txtview))
        assertFalse(claim.isEnabled)

        // A fresh menu on the same day keeps claim disabled, shows the come-tomorrow text and pays
        // no more keys.
        quests = openQuests()
        assertFalse(quests.findViewById<View>(R.id.claim_button)!!.isEnabled)
        assertEquals(View.VISIBLE, quests.findViewById<View>(R.id.come_tomorrow_txtview)!!.visibility)
        assertEquals(3, keys())
    }

    @Test
    fun aNewDayClearsYesterdaysScoresAndClaim() {
        scoreAll(100)
        // The reward flag is set and the stored quest date is long past, so opening the quests
        // counts as a new day.
        context.getSharedPreferences("TOTAL_SCORE_Pref", Context.MODE_PRIVATE).edit().putBoolean("REWARD_GIVEN", true).apply()
        context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit().putString("last_quest_date", "01/01/2000").apply()
        val quests = openQuests()
        // The whole TOTAL_SCORE_Pref file is emptied, the REWARD_GIVEN flag included, so scores
        // read 0 and claim stays off.
        assertEquals(0, context.getSharedPreferences("TOTAL_SCORE_Pref", Context.MODE_PRIVATE).all.size)
        assertEquals("0", text(quests, R.id.quest1_score))
        assertEquals(0, quests.findViewById<CircularProgressIndicator>(R.id.circularProgressbar1)!!.progress)
        assertFalse(quests.findViewById<View>(R.id.claim_button)!!.isEnabled)
    }
}
