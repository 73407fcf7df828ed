/*
 * Routes clicks from many screens through one listener type. The index given at construction picks
 * a when branch, and that branch casts owner to the screen type it expects before acting on it.
 * Index 0 opens the ad consent dialog for SettingsActivity. Indices 2, 16 and 27 remove the last
 * character of an answer field. Every other index appends one fixed digit to a question fragment's
 * answer. If owner is the wrong type for its index, the cast throws ClassCastException when the
 * view is clicked, not when the listener is built.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question62Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question69Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question70Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.MultiplicationQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

/**
 * The caller must pair index and owner correctly: index 9, for example, needs a Question28Fragment
 * and appends 5. Any index without its own branch, including negatives and values from 29 up,
 * falls to the Question70Fragment branch.
 */
class DispatchClickListener2(val index: Int, val owner: Any) :
    View.OnClickListener {

    /**
     * The clicked view is not read, so the behaviour rests entirely on index and owner, and each
     * button needs its own instance.
     */
    override fun onClick(view: View?) {
        when (index) {

            0 -> {
                val fragment = owner as SettingsActivity
                val i = SettingsActivity.NO_FLAG
                // A new AdConsentDialogBinding is inflated from the activity's layoutInflater on
                // every click and passed with the activity to ConsentManager.showConsentDialog, so
                // no dialog layout is reused between clicks.
                ConsentManager.showConsentDialog(AdConsentDialogBinding.inflate(fragment.layoutInflater),fragment)
            }

            1 -> {
                val b = owner as SequenceQuestionFragment
                val s = SequenceQuestionFragment.DEFAULT_VALUE
                // The digit is fixed per branch rather than derived from index: index 1 appends 1,
                // while indices 3, 5 and 6 all append 2.
                b.appendDigit(1)
            }
            2 -> {
                val fragment = owner as QuestionFragmentE
                val editTextLength = fragment.answerEditText.text.length
                // Backspace: with "123" the length is 3 and delete(2, 3) leaves "12"; the length
                // check keeps an empty field from reaching delete(-1, 0).
                if (editTextLength > 0)
                    fragment.answerEditText.text.delete(editTextLength - 1, editTextLength)
            }
            3 -> {
                val b = owner as Question15Fragment
                b.appendDigit(2)
            }
            4 -> {
                val b = owner as AnswerInputScreenA
                val i = AnswerInputScreenA.DEFAULT_KEY

                // Index 4 appends 3 to AnswerInputScreenA, one more than index 3, but indices 5
                // and 6 go back to 2 before the steady rise begins at index 7.
                b.appendDigit(3)
            }
            5 -> {
                val b = owner as Question2Fragment
                val flag = Question2Fragment.defaultValue
                b.appendDigit(2)
            }
            6 -> {
                val b = owner as SeriesQuestionFragment
                val flag = SeriesQuestionFragment.NO_VALUE
                b.appendDigit(2)
            }
            7 -> {
                val b = owner as Question23Fragment
                val flag = Question23Fragment.NONE
                // From index 7 on, the appended digit rises by one per branch and wraps after 9,
                // skipping the backspace branches: 7 gives 3, 13 gives 9, 14 gives 0 and 17 gives
                // 2.
                b.appendDigit(3)
            }
            8 -> {
                val b = owner as Question26Fragment
                val number = Question26Fragment.DEFAULT_ZERO
                b.appendDigit(4)
            }
            9 -> {
                val b = owner as Question28Fragment
                val i = Question28Fragment.DEFAULT_FLAG
                b.appendDigit(5)
            }
            10 -> {
                val b = owner as Question3Fragment
                val flag = Question3Fragment.UNSET_VALUE

                b.appendDigit(6)
            }
            11 -> {
                val b = owner as Question31Fragment
                val t1 = Question31Fragment.DEFAULT_INDEX
                b.appendDigit(7)
            }
            12 -> {
                val b = owner as Question33Fragment
                val flag = Question33Fragment.initialValue
                b.appendDigit(8)
            }
            13 -> {
                val b = owner as Question35Fragment
                val flag = Question35Fragment.DEFAULT_FLAGS
                b.appendDigit(9)
            }
            14 -> {
                val b = owner as Question37Fragment
                val flag = Question37Fragment.NO_VALUE
                // This is the first wrap point: after 9 at index 13, Question37Fragment receives
                // 0, and index 25 wraps the same way after index 24.
                b.appendDigit(0)
            }
            15 -> {
                val b = owner as MultiplicationQuestionFragment
                val i3 = MultiplicationQuestionFragment.INITIAL_VALUE
                b.appendDigit(1)
            }
            16 -> {
                val fragment = owner as Question41Fragment
                val editTextLength = fragment.answerInput.text.length
                // Same backspace as index 2, applied to Question41Fragment's answerInput instead
                // of an answerEditText.
                if (editTextLength > 0)
                    fragment.answerInput.text.delete(editTextLength - 1, editTextLength)
            }
            17 -> {
                val b = owner as AnswerInputScreenD
                val i = AnswerInputScreenD.INITIAL_VALUE

                b.appendDigit(2)
            }
            18 -> {
                val b = owner as Question47Fragment
                val flag = Question47Fragment.NO_VALUE

                b.appendDigit(3)
            }
            19 -> {
                val b = owner as Question49Fragment
                val flag = Question49Fragment.DEFAULT
                b.appendDigit(4)
            }
            20 -> {
                val b = owner as Question50Fragment
                val i = Question50Fragment.DEFAULT_VALUE

                b.appendDigit(5)
            }
            21 -> {
                val b = owner as Question52Fragment
                val i = Question52Fragment.DEFAULT_FLAG
                b.appendDigit(6)
            }
            22 -> {
                val b = owner as Question54Fragment
                val c = Question54Fragment.DEFAULT_FLAG
                b.appendDigit(7)
            }
            23 -> {
                val b = owner as Question56Fragment
                val i = Question56Fragment.UNSET
                b.appendDigit(8)
            }
            24 -> {
                val b = owner as Question58Fragment
                val i = Question58Fragment.ZERO

                b.appendDigit(9)
            }
            25 -> {
                val b = owner as Question6Fragment
                val t1 = Question6Fragment.DEFAULT_INDEX

                b.appendDigit(0)
            }
            26 -> {
                val b = owner as Question62Fragment
                val flag = Question62Fragment.DEFAULT_VALUE

                b.appendDigit(1)
            }
            27 -> {
                val fragment = owner as Question64Fragment
                val editTextLength = fragment.answerEditText.text.length
                // Same backspace for Question64Fragment; after this branch the digit sequence
                // resumes at index 28 with 2.
                if (editTextLength > 0)
                    fragment.answerEditText.text.delete(editTextLength - 1, editTextLength)
            }
            28 -> {
                val b = owner as Question69Fragment
                val flag = Question69Fragment.ZERO_VALUE

                b.appendDigit(2)
            }
            else -> {
                // Catch-all branch: the rising sequence ends here with 3 for Question70Fragment.
                val b = owner as Question70Fragment
                val number = Question70Fragment.DEFAULT_VALUE
                b.appendDigit(3)
            }
        }
    }

}
