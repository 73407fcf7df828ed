/*
 * Drives the calculation menu, the game screen and the result screen under Robolectric, moving the
 * main looper by hand so that timed steps happen at exact virtual moments. pick and takeTheBooster
 * click through the menu's offer dialog and return the intent that would start a game instead of
 * launching it. game builds the screen from that intent, rightCard works out the correct card from
 * the question text, and playRound answers all 15 questions. The tests then check scoring, timing,
 * pausing, and the coins and totals that Result records.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.roundToInt
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class MathGamesTest {

    /**
     * Cards and their text views are listed in the same order, so index i in both lists is the
     * same answer slot; rightCard, colorOf and playRound rely on that pairing.
     */
    private val cards = listOf(R.id.option_one, R.id.option_two, R.id.option_three, R.id.option_four)
    private val choices = listOf(R.id.option_one_textview, R.id.option_two_textview, R.id.option_three_textview, R.id.option_four_textview)

    // menu card, mode, score extra, total the quests read
    private val modes = listOf(
        listOf(R.id.add_calc_btn, "addition", "SCORE_ADDITION", "ADDITION_TOTAL_SCORE"),
        listOf(R.id.sub_calc_btn, "subtraction", "SCORE_SUBTRACTION", "SUBTRACTION_TOTAL_SCORE"),
        listOf(R.id.mul_calc_btn, "multiplication", "SCORE_MULTIPLICATION", "MULTIPLICATION_TOTAL_SCORE"),
        listOf(R.id.div_calc_btn, "division", "SCORE_DIVISION", "DIVISION_TOTAL_SCORE"),
        listOf(R.id.exp_calc_btn, "exporoot", "SCORE_EXPO_ROOT", "EXPO_TOTAL_SCORE"),
        listOf(R.id.mix_calc_btn, "mix", "SCORE_MIX", "MIX_TOTAL_SCORE"),
        listOf(R.id.sign_calc_btn, "sign", "SCORE_SIGN", "SIGN_TOTAL_SCORE"),
        listOf(R.id.true_calc_btn, "trueFalse", "SCORE_TRUE_FALSE", "TRUEFALSE_TOTAL_SCORE"),
    )
    /**
     * Lists the operators each mode may show. sign and trueFalse have no entry because rightCard
     * returns for them before reading this map, and getValue would throw for them.
     */
    private val operators = mapOf(
        "addition" to setOf("+"), "subtraction" to setOf("-"), "multiplication" to setOf("×"),
        "division" to setOf("÷"), "exporoot" to setOf("^", "√"), "mix" to setOf("+", "-", "×", "÷"),
    )

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every main-looper task that falls due within the given virtual time, so no wait in
     * these tests uses real time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads the card's default background colour, which the game changes to mark right and wrong
     * picks.
     */
    private fun colorOf(a: Activity, card: Int) = a.findViewById<MaterialCardView>(cards[card])!!.cardBackgroundColor.defaultColor

    /**
     * Opens the preference file with the per-mode running totals, which Result adds to.
     */
    private fun totals() = context.getSharedPreferences("TOTAL_SCORE_Pref", Context.MODE_PRIVATE)

    /**
     * Runs before every test, so no test sees an ad left loaded, or a load left in flight, by an
     * earlier one.
     */
    @Before
    fun noRewardedAdYet() {
        // the ad store is one object for the whole sandbox
        ConsentManager.rewardedAd = null
        ConsentManager.rewardedLoading = false
    }

    /**
     * Runs create, start and resume, then idles 100 ms so that anything the menu posts has run
     * before a card is clicked.
     */
    private fun menu() = Robolectric.buildActivity(SmartCalculationsActivity::class.java).setup().get().also { idle(100) }

    /** Picks a card on the menu and plays at 1x from the offer dialog. */
    private fun pick(menu: SmartCalculationsActivity, card: Int): Intent {
        menu.findViewById<View>(card)!!.performClick()
        // The positive button starts the game at 1x; the started intent is recorded rather than
        // launched, and the caller builds the game from it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!.performClick()
        return shadowOf(menu).nextStartedActivity
    }

    /** Watches the ad from the offer dialog, accepts the booster it offers and returns the game that starts. */
    private fun takeTheBooster(from: Activity, multipliers: IntRange): Intent {
        // The negative button takes the ad path. After idling, the latest dialog is the booster
        // offer, not the offer dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!.performClick()
        idle(100) // the rewarded ad stand-in shows, rewards and closes
        val booster = ShadowDialog.getLatestDialog()
        val title = booster.findViewById<TextView>(R.id.title_text)!!.text.toString()
        booster.findViewById<View>(R.id.confirm_button)!!.performClick()
        val start = shadowOf(from).nextStartedActivity
        val multiplier = start.getIntExtra("MULTIPLIER", 0)
        // The title must match the multiplier in the intent: 4 needs "4X Booster", and 4 must also
        // lie in the given range.
        assertTrue(multiplier in multipliers)
        assertEquals("${multiplier}X Booster", title)
        return start
    }

    /** Builds the game screen and waits out the 3-2-1 countdown. */
    private fun game(intent: Intent) =
        Robolectric.buildActivity(MathGamesActivity::class.java, intent).setup().get().also { idle(3100) }

    /**
     * Rounds to two decimals and prints as a Float does. For example, 7/3 = 2.3333 becomes 233.33,
     * rounds to 233 and prints as "2.33", while 9/3 prints as "3.0".
     */
    private fun round2(value: Float) = ((value * 100).roundToInt() / 100.0F).toString()

    /** Index of the card that answers the shown question, checked against the mode's rules. */
    private fun rightCard(a: Activity, mode: String): Int {
        // Splits the question into space-separated tokens; the sign and trueFalse branches read
        // the operands at tokens 0 and 2 and the result at token 4.
        val q = text(a, R.id.question_textview)
        val shown = choices.map { text(a, it) }
        val p = q.trim().split(" ")
        when (mode) {
            "sign" -> {
                // In sign mode the cards always hold the four operators in this order, so the
                // index of the operator that fits is the card to press.
                assertEquals(listOf("+", "-", "×", "÷"), shown)
                val (x, y, c) = listOf(p[0], p[2], p[4]).map { it.toInt() }
                // Division fits only when it is exact: 7, 2, 3 fails because 7 % 2 is 1. Exactly
                // one operator may fit, or the question would have two right cards.
                val fits = listOf(x + y == c, x - y == c, x * y == c, x % y == 0 && x / y == c)
                assertEquals(q, 1, fits.count { it })
                return fits.indexOf(true)
            }
            "trueFalse" -> {
                // True/false uses only the first two cards and hides the third; card 0 is true and
                // card 1 is false.
                assertEquals(listOf("T", "F"), shown.take(2))
                assertEquals(View.GONE, a.findViewById<View>(R.id.option_three)!!.visibility)
                val (x, y, c) = listOf(p[0], p[2], p[4]).map { it.toInt() }
                // Any operator other than + or - must be ×, and the else branch asserts that.
                val value = when (p[1]) { "+" -> x + y; "-" -> x - y; else -> { assertEquals("×", p[1]); x * y } }
                return if (value == c) 0 else 1
            }
        }
        // Square-root questions start with √ and put the radicand at token 1; every other mode
        // puts the operator at token 1.
        val op = if (p[0] == "√") "√" else p[1]
        assertTrue("$mode: $q", op in operators.getValue(mode))
        // Builds each answer as the card text would show it. Sums, differences, products and
        // powers give whole numbers. Division and square root give two-decimal Float text. A power
        // multiplies the base p[2] times, so 2 ^ 3 folds 2, 2, 2 to 8.
        val answer = when (op) {
            "√" -> round2(sqrt(p[1].toDouble()).toFloat())
            "÷" -> round2(p[0].toFloat() / p[2].toInt())
            "+" -> (p[0].toInt() + p[2].toInt()).toString()
            "-" -> (p[0].toInt() - p[2].toInt()).toString()
            "×" -> (p[0].toInt() * p[2].toInt()).toString()
            else -> List(p[2].toInt()) { p[0].toInt() }.fold(1) { r, n -> r * n }.toString()
        }
        // Exactly one card may show the answer, so a duplicate choice fails with the question and
        // the choices in the message.
        assertEquals("$q $shown", 1, shown.count { it == answer })
        return shown.indexOf(answer)
    }

    /** Answers the 15 questions, wrongly at [wrongAt]; returns the screen that the round opens. */
    private fun playRound(a: MathGamesActivity, mode: String, wrongAt: Int = -1): Intent {
        repeat(15) { i ->
            assertEquals((i + 1).toString(), text(a, R.id.current_question_textview))
            val right = rightCard(a, mode)
            // Makes the wrong pick: right 0 becomes card 1, and any other right card becomes card
            // 0. The pick is therefore always wrong and always one of the two cards trueFalse
            // keeps visible.
            val pick = if (i == wrongAt) 1 - right.coerceAtMost(1) else right
            a.findViewById<View>(cards[pick])!!.performClick()
            // Waits 500 ms, the gap before the next question appears.
            idle(500)
        }
        // After the 15th answer the screen finishes and starts the next screen, whose intent is
        // returned unlaunched.
        idle(1500) // end animation, then the interstitial stand-in
        assertTrue(a.isFinishing)
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun eachModeFromTheMenuPlaysARoundByItsRulesAndResultCreditsTheScore() {
        // Each mode misses the fourth question and so scores 14. The mode at index n shows 14 × (n
        // + 1) coins; for example, division at index 3 shows 56, while its total stays 14.
        modes.forEachIndexed { n, (card, mode, scoreKey, totalKey) ->
            val start = pick(menu(), card as Int)
            assertEquals(mode, start.getStringExtra("WHICHGAME"))
            assertEquals(1, start.getIntExtra("MULTIPLIER", 0))
            val toResult = playRound(game(start), mode as String, wrongAt = 3)
            assertEquals(Result::class.java.name, toResult.component!!.className)
            assertEquals("14", toResult.getStringExtra(scoreKey as String))
            assertEquals(mode, toResult.getStringExtra("WHICHGAME"))

            val result = Robolectric.buildActivity(Result::class.java, toResult).setup().get()
            assertEquals("14", text(result, R.id.score_result))
            assertEquals((14 * (n + 1)).toString(), text(result, R.id.coins_value_result))
            // Each mode writes its own total key, which starts at 0 in a fresh sandbox.
            assertEquals(14, totals().getInt(totalKey as String, 0))
        }
    }

    @Test
    fun aRightAnswerScoresAndAWrongOneShowsTheRightCardThenTheNextQuestionComesAfter500ms() {
        val a = game(pick(menu(), R.id.add_calc_btn))
        val green = ContextCompat.getColor(a, R.color.Green)
        var right = rightCard(a, "addition")
        a.findViewById<View>(cards[right])!!.performClick()
        assertEquals("1", text(a, R.id.score_math_games))
        assertEquals(green, colorOf(a, right))
        // A right pick scores and turns green at once, but the counter moves only when the full
        // 500 ms has passed: it is still 1 at 450 ms and 2 at 500 ms.
        idle(450)
        assertEquals("1", text(a, R.id.current_question_textview))
        idle(50)
        assertEquals("2", text(a, R.id.current_question_textview))

        right = rightCard(a, "addition")
        // Takes the next card round the four, so the pick is never the right one; right 3 gives
        // wrong 0.
        val wrong = (right + 1) % 4
        a.findViewById<View>(cards[wrong])!!.performClick()
        assertEquals("1", text(a, R.id.score_math_games))
        // The wrong card turns colorPrimary at once, while the right card turns green only within
        // the following 200 ms.
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimary), colorOf(a, wrong))
        assertFalse(colorOf(a, right) == green)
        idle(200)
        assertEquals(green, colorOf(a, right))
    }

    @Test
    fun aPauseRightAfterAnAnswerHoldsTheNextQuestionUntilTheScreenResumes() {
        // Keeps the controller so that the same activity can be paused and resumed.
        val c = Robolectric.buildActivity(MathGamesActivity::class.java, pick(menu(), R.id.add_calc_btn)).setup()
        idle(3100)
        val a = c.get()
        a.findViewById<View>(cards[rightCard(a, "addition")])!!.performClick()
        // A pause inside the 500 ms gap holds the advance, so even 30 s later the counter still
        // reads 1.
        c.pause()
        idle(30_000)
        assertEquals("1", text(a, R.id.current_question_textview))
        // On resume the next question comes at once, and its own 10 s limit later moves the
        // counter to 3.
        c.resume()
        idle(10)
        assertEquals("2", text(a, R.id.current_question_textview))
        idle(10_000)
        assertEquals("3", text(a, R.id.current_question_textview))
    }

    @Test
    fun anUnansweredQuestionEndsAfter10sWithoutAPointAndTheRoundAfter15() {
        val a = game(pick(menu(), R.id.mul_calc_btn))
        a.findViewById<View>(cards[rightCard(a, "multiplication")])!!.performClick()
        idle(500) // question 2 starts now
        // Question 2 is still shown at 9.9 s and gone by 10.1 s, with no point added for it.
        idle(9900)
        assertEquals("2", text(a, R.id.current_question_textview))
        idle(200)
        assertEquals("3", text(a, R.id.current_question_textview))
        assertEquals("1", text(a, R.id.score_math_games))
        // Waits out 13 more questions at 10 s each, questions 3 to 15, plus 2 s for the end, so
        // the round finishes with the single point.
        idle(13 * 10_000L + 2000)
        assertTrue(a.isFinishing)
        assertEquals("1", shadowOf(a).nextStartedActivity.getStringExtra("SCORE_MULTIPLICATION"))
    }

    @Test
    fun theRewardedBoosterMultipliesTheScoreThatResultCredits() {
        // Answers all 15 sign questions correctly under a booster of 3 to 5, so the passed score
        // and the coins are both 15 × multiplier, e.g. 60 at 4.
        val menu = menu()
        menu.findViewById<View>(R.id.sign_calc_btn)!!.performClick()
        val start = takeTheBooster(menu, 3..5)
        val multiplier = start.getIntExtra("MULTIPLIER", 0)
        // Checks that the menu cards are still clickable after the booster path.
        assertTrue(menu.findViewById<View>(R.id.add_calc_btn)!!.isClickable)

        val toResult = playRound(game(start), "sign")
        assertEquals((15 * multiplier).toString(), toResult.getStringExtra("SCORE_SIGN"))
        val result = Robolectric.buildActivity(Result::class.java, toResult).setup().get()
        assertEquals((15 * multiplier).toString(), text(result, R.id.coins_value_result))
    }

    @Test
    fun playAgainRestartsTheSameGameAt1x() {
        // Builds Result straight from an intent carrying score 6 at multiplier 3. The coins show
        // 6, so the multiplier is not applied again, and the total is added once although the
        // screen is recreated.
        val intent = Intent(context, Result::class.java).putExtra("SCORE_MIX", "6")
            .putExtra("WHICHGAME", "mix").putExtra("MULTIPLIER", 3)
        val screen = Robolectric.buildActivity(Result::class.java, intent).setup()
        // Recreating the screen (a rotation) credits the score only once.
        screen.recreate()
        val result = screen.get()
        assertEquals("6", text(result, R.id.coins_value_result))
        assertEquals(6, totals().getInt("MIX_TOTAL_SCORE", 0))
        result.findViewById<View>(R.id.play_again)!!.performClick()
        assertTrue(result.isFinishing)
        val again = shadowOf(result).nextStartedActivity
        // With no ad held, play again restarts at 1x, and the first question passes the mix
        // checks.
        assertEquals(1, again.getIntExtra("MULTIPLIER", 0))
        val a = game(again)
        assertEquals("1", text(a, R.id.current_question_textview))
        rightCard(a, "mix")
    }

    @Test
    fun playAgainWithAnAdHeldOffersTheBoosterAndStartsTheSameGameWithIt() {
        val toResult = playRound(game(pick(menu(), R.id.add_calc_btn)), "addition")
        val result = Robolectric.buildActivity(Result::class.java, toResult).setup().get()
        // A played round leaves a rewarded ad loaded by the time Result opens, so play again
        // offers the booster (2 to 3 here) and keeps the mode.
        assertNotNull(ConsentManager.rewardedAd)
        result.findViewById<View>(R.id.play_again)!!.performClick()
        val again = takeTheBooster(result, 2..3)
        assertEquals("addition", again.getStringExtra("WHICHGAME"))
    }

    @Test
    fun withoutConsentTheMenuAndTheQuestButtonAskForItFirst() {
        // Marking the user as EEA with no stored choice makes the menu ask for ad consent before a
        // game.
        context.getSharedPreferences("CONSENT_PREF", Context.MODE_PRIVATE).edit().putInt("IS_EEA_USER", 1).apply()
        val menu = menu()
        menu.findViewById<View>(R.id.div_calc_btn)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.personalized_button)!! != null)
        // The quest button is held back too: no activity starts and no daily quest fragment is
        // added.
        menu.findViewById<View>(R.id.quest_fab_extended)!!.performClick()
        idle(100)
        assertNull(shadowOf(menu).nextStartedActivity)
        assertTrue(menu.supportFragmentManager.fragments.none { it is DailyQuestFragment })
    }
}
