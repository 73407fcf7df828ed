/*
 * Robolectric tests of the question levels: the level list, the QuestionsViewpager that shows one
 * GeneralQuestionFragment per level, answer checks through the on-screen number pad, the key-paid
 * solution sheet, coin-to-key conversion and the offerwall button. A level is opened from an
 * Intent whose "QUESTIONn" extra names it. Answers are entered by clicking pad keys, and snackbar
 * text is found by searching the whole view tree. Values are seeded and checked through calls on d
 * with the shared application context, so what a test sets before building an activity is what
 * that activity starts with.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.d
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalmenex.puzzlegame.brainmaster.OfferwallActivity
import com.jalmenex.puzzlegame.brainmaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuestionsTest {

    /**
     * A getter, so each use returns the current test's application.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the level list and returns its first page once the pager has attached it. */
    private fun firstPage(): QuestionListLayout1 {
        // single() throws unless exactly one QuestionListLayout1 is attached once the pager has
        // idled.
        val list = Robolectric.buildActivity(QuestionListLayout::class.java).setup().get()
        idle()
        return list.supportFragmentManager.fragments.filterIsInstance<QuestionListLayout1>().single()
    }

    /**
     * Returns null when the click started nothing, which is how a locked level shows up.
     */
    private fun clickLevel(page: QuestionListLayout1, id: Int): Intent? {
        page.requireView().findViewById<View>(id)!!.performClick()
        idle()
        return shadowOf(page.requireActivity()).nextStartedActivity
    }

    private fun level(intent: Intent): QuestionsViewpager =
        Robolectric.buildActivity(QuestionsViewpager::class.java, intent).setup().get().also { idle() }

    private fun QuestionsViewpager.question() =
        supportFragmentManager.findFragmentById(R.id.questions_container) as GeneralQuestionFragment

    /**
     * Collects the text of every TextView under v, depth first, so a snackbar's message is found
     * wherever it sits in the decor view.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun snackbarShows(activity: QuestionsViewpager, text: String): Boolean {
        // The short idle lets a just-requested snackbar attach before the view tree is searched.
        idle(100)
        return text in texts(activity.window.decorView)
    }

    /**
     * Clears the answer first so digits from an earlier try don't carry over. Then it presses the
     * keys in order and submits; for example, numPad_one, numPad_two enters 12.
     */
    private fun type(q: GeneralQuestionFragment, vararg keys: Int) {
        q.requireView().findViewById<EditText>(R.id.write_answer_textview)!!.setText("")
        keys.forEach { q.requireView().findViewById<View>(it)!!.performClick() }
        q.requireView().findViewById<View>(R.id.submit_button)!!.performClick()
    }

    @Test
    fun levelOneFromTheListIsCheckedSavedAndLeadsToLevelTwo() {
        val intent = clickLevel(firstPage(), R.id.one)!!
        assertEquals("question1", intent.getStringExtra("QUESTION1"))
        val activity = level(intent)
        val q = activity.question()
        assertEquals(0, q.questionIndex)
        assertEquals("Level 1", activity.findViewById<TextView>(R.id.level_text)!!.text.toString())

        // A wrong answer of 5 shows "Try Again" and d.d returns −1.
        type(q, R.id.numPad_five)
        assertTrue(snackbarShows(activity, "Try Again"))
        assertEquals(-1, d.d(activity))

        q.requireView().findViewById<LottieAnimationView>(R.id.celebration_anim)!!.drawable.setVisible(true, false)
        // 12 is level 1's answer, after which d.d returns 1. The 10 s idle lets the celebration
        // finish before the next-level panel is checked.
        type(q, R.id.numPad_one, R.id.numPad_two)
        assertEquals(1, d.d(activity))
        idle(10_000)
        val panel = activity.findViewById<View>(R.id.next_level_layout)!!
        assertEquals(View.VISIBLE, panel.visibility)
        panel.findViewById<View>(R.id.go_to_next_level)!!.performClick()
        idle()
        // Go to next level moves the same activity to question index 1, and the label changes to
        // Level 2.
        assertEquals(1, activity.question().questionIndex)
        assertEquals("Level 2", activity.findViewById<TextView>(R.id.level_text)!!.text.toString())
    }

    @Test
    fun aLevelOpensOnlyOnceTheLevelsBeforeItAreSolved() {
        val page = firstPage()
        // Level three stays locked, starting nothing and showing a toast, until d.i is given 2.
        // Level two still opens afterwards.
        assertNull(clickLevel(page, R.id.three))
        assertEquals("Complete Previous Level", ShadowToast.getTextOfLatestToast())
        d.i(ctx, 2)
        assertEquals("question3", clickLevel(page, R.id.three)!!.getStringExtra("QUESTION3"))
        // A solved level stays playable.
        assertEquals("question2", clickLevel(page, R.id.two)!!.getStringExtra("QUESTION2"))
    }

    @Test
    fun theSolutionCostsOneKeyOnceAndWithoutKeysSaysSo() {
        // With 2 keys, the first solution tap costs one key, updates the key label and expands the
        // sheet showing 12. A second tap on the same level costs nothing more.
        d.h(ctx, 2)
        val activity = level(Intent(ctx, QuestionsViewpager::class.java).putExtra("QUESTION1", "question1"))
        val q = activity.question()
        val solution = q.numPadBinding.solution
        solution.performClick()
        idle()
        assertEquals(1, d.c(activity))
        assertEquals("1", activity.findViewById<TextView>(R.id.key_textView)!!.text.toString())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, q.bottomSheetBehavior.state)
        assertEquals("12", q.solutionText1.text.toString())
        solution.performClick()
        idle()
        assertEquals(1, d.c(activity))

        // With 0 keys, the solution shows a snackbar, charges nothing and leaves the sheet
        // collapsed.
        d.h(ctx, 0)
        val poor = level(Intent(ctx, QuestionsViewpager::class.java).putExtra("QUESTION2", "question2"))
        poor.question().numPadBinding.solution.performClick()
        assertTrue(snackbarShows(poor, "You have no keys"))
        assertEquals(0, d.c(poor))
        assertFalse(poor.question().bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)

        // Level 82's explanation adds up: (2 × 4 × 7) - (5 + 4 + 7) is 40.
        d.h(ctx, 1)
        val level82 = level(Intent(ctx, QuestionsViewpager::class.java).putExtra("QUESTION82", "question82"))
        level82.question().numPadBinding.solution.performClick()
        idle()
        assertTrue(level82.question().solutionText2.text.contains("(2 × 4 × 7) - (5 + 4 + 7) = 40"))
    }

    @Test
    fun convertingCoinsNeedsAThousandAndGivesAKeyPerHundred() {
        // 999 is one short of 1000, so the toast asks for 1 more and the keys stay at 2.
        d.g(ctx, 999)
        d.h(ctx, 2)
        val activity = level(Intent(ctx, QuestionsViewpager::class.java).putExtra("QUESTION1", "question1"))
        activity.findViewById<View>(R.id.show_dialog_card)!!.performClick()
        idle()
        assertTrue(activity.bottomSheetDialog.isShowing)
        val convert = activity.bottomSheetDialog.findViewById<View>(R.id.convert_coins_button)!!
        convert.performClick()
        assertEquals("You need 1 more coins", ShadowToast.getTextOfLatestToast())
        assertEquals(2, d.c(activity))

        // 1050 becomes 10 keys plus 2, making 12, with 50 left. The label shows 12 only after the
        // sheet is dismissed.
        d.g(activity, 1050)
        convert.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        idle(1500)
        assertEquals(50, d.b(activity))
        assertEquals(12, d.c(activity))
        activity.bottomSheetDialog.dismiss()
        idle()
        assertEquals("12", activity.findViewById<TextView>(R.id.key_textView)!!.text.toString())
    }

    @Test
    fun theGetKeysSheetOpensTheOfferwallScreen() {
        // The Get Keys sheet's offerwall button must start OfferwallActivity.
        val activity = level(Intent(ctx, QuestionsViewpager::class.java).putExtra("QUESTION1", "question1"))
        activity.findViewById<View>(R.id.show_dialog_card)!!.performClick()
        activity.bottomSheetDialog.findViewById<View>(R.id.offerwall_button)!!.performClick()
        assertEquals(OfferwallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
