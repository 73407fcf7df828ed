/*
 * A second click dispatcher of the same shape as ClickRouter, taking the action code first and an
 * untyped target. Action 0 only calls hideTimePicker on the settings screen. Action 1 opens the
 * referral screen, or opens login first when the hosting Home activity has no current user. The
 * remaining codes append a digit or delete the last character on question screens. A given number
 * means different things here and in ClickRouter, so each listener must be built with the router
 * whose table matches its target.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Intent
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.Question72Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question69Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question67Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment

/**
 * target is Any, so no compile-time type narrows what may be passed; a mismatch shows up as a
 * ClassCastException on click.
 */
class HomeClickRouter(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Unlisted values, including negative ones, reach the else branch and need a
        // Question72Fragment.
        when (action) {
            // Unlike action 0 in ClickRouter, this branch neither reads the picker nor writes
            // preferences.
            0 -> (target as SettingsActivity).hideTimePicker()
            1 -> {
                val fragment = target as GamesFragment
                // Inviting needs a signed-in user; otherwise go through login first.
                if ((fragment.activity as Home).currentUser == null) {
                    val intent = Intent(fragment.mContext, LoginActivity::class.java)
                    // Marks this login launch with the INVITE_ACTIVITY extra; how that changes the
                    // flow is decided inside LoginActivity.
                    intent.putExtra("INVITE_ACTIVITY", "invite_activity")
                    fragment.startActivity(intent)
                } else {
                    fragment.startActivity(Intent(fragment.mContext, ReferralActivity::class.java))
                }
            }
            // Each digit code pairs one screen type with one digit appended through that screen's
            // appendDigit.
            2 -> (target as Question100Fragment).appendDigit(0)
            3 -> (target as Question13Fragment).appendDigit(1)
            4 -> {
                val fragment = target as Question15Fragment
                // Question15Fragment names its field answerField; the same guard skips deletion
                // when the field is empty, where delete(-1, 0) would throw.
                val length = fragment.answerField.text.length
                if (length > 0) {
                    fragment.answerField.text.delete(length - 1, length)
                }
            }
            5 -> {
                // Guarded backspace: removes only the last character and does nothing on an empty
                // field.
                val fragment = target as Question2Fragment
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            6 -> {
                // Same guarded backspace, on the series screen's answer field.
                val fragment = target as SeriesQuestionFragment
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            7 -> (target as Question26Fragment).appendDigit(2)
            8 -> (target as Question28Fragment).appendDigit(3)
            9 -> (target as Question3Fragment).appendDigit(4)
            10 -> (target as Question31Fragment).appendDigit(5)
            11 -> (target as Question33Fragment).appendDigit(6)
            12 -> (target as Question35Fragment).appendDigit(7)
            13 -> (target as Question37Fragment).appendDigit(8)
            14 -> (target as Question39Fragment).appendDigit(9)
            15 -> (target as Question40Fragment).appendDigit(0)
            16 -> (target as Question43Fragment).appendDigit(1)
            17 -> {
                // Same guarded backspace; in ClickRouter, by contrast, AnswerInputScreenD only
                // appends a digit.
                val fragment = target as AnswerInputScreenD
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            18 -> (target as Question49Fragment).appendDigit(2)
            19 -> (target as Question50Fragment).appendDigit(3)
            20 -> (target as Question52Fragment).appendDigit(4)
            21 -> (target as Question54Fragment).appendDigit(5)
            22 -> (target as Question56Fragment).appendDigit(6)
            23 -> (target as Question58Fragment).appendDigit(7)
            24 -> (target as Question6Fragment).appendDigit(8)
            25 -> (target as Question61Fragment).appendDigit(9)
            26 -> (target as Question63Fragment).appendDigit(0)
            27 -> (target as Question67Fragment).appendDigit(1)
            28 -> {
                // Code 28 is the last listed one; any other value appends 2 on Question72Fragment.
                val fragment = target as Question69Fragment
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            else -> (target as Question72Fragment).appendDigit(2)
        }
    }
}
