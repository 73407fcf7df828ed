/*
 * Dispatches button clicks to many screens by an integer action code fixed at construction,
 * casting the stored target to the type that code expects. Action 0 saves the time chosen in the
 * settings time picker to preferences and shows it in 12-hour form, 1 opens the Sudoku level
 * screen and 2 dismisses a dialog. The other codes either append a fixed digit to a question
 * screen's answer or remove its last character. A target that does not match its code fails with
 * ClassCastException only when clicked, not when the listener is built.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.sudoku.SudokuLevelActivity
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activities, fragments and dialogs all implement View.OnCreateContextMenuListener, so any of them
 * can be passed as target; action alone selects the cast, and any value outside 0 to 28 reaches
 * the else branch.
 */
class ClickRouter(val target: View.OnCreateContextMenuListener, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = target as SettingsActivity
                val hour: Int
                val minute: Int
                // Older platforms only offer the deprecated accessors.
                if (Build.VERSION.SDK_INT >= 23) {
                    // TimePicker reports hour as 0 to 23 and minute as 0 to 59 whatever its
                    // display mode.
                    hour = activity.timePicker!!.hour
                    minute = activity.timePicker!!.minute
                } else {
                    hour = activity.timePicker!!.currentHour
                    minute = activity.timePicker!!.currentMinute
                }
                // Stored under the keys HOUR and MINUTE; apply() writes in the background, so the
                // picker is hidden without waiting for the write.
                val editor = activity.preferences.edit()
                editor.putInt("HOUR", hour)
                editor.putInt("MINUTE", minute)
                editor.apply()
                activity.hideTimePicker()
                // Built without zero padding, so hour 9 and minute 5 give "9:5"; the HH:mm parser
                // still reads this as 09:05.
                val time = "$hour:$minute"
                try {
                    val inputFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    // Example: hour 14, minute 5 gives "14:5", parsed as 14:05 and shown as "02:05
                    // PM" in an English locale.
                    val outputFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val date: Date? = inputFormat.parse(time)
                    if (date != null) {
                        activity.timeText!!.text = outputFormat.format(date)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val fragment = target as GamesFragment
                // mContext from the fragment serves as the context for the launch intent.
                fragment.startActivity(Intent(fragment.mContext, SudokuLevelActivity::class.java))
            }
            2 -> (target as Dialog).dismiss()
            // Each digit code pairs one screen type with one digit; appendDigit itself is defined
            // on that screen.
            3 -> (target as Question100Fragment).appendDigit(9)
            4 -> (target as TriangleQuestionFragment).appendDigit(0)
            5 -> (target as Question15Fragment).appendDigit(1)
            6 -> {
                // Backspace: deletes only the last character, and an empty field is left alone
                // because delete(-1, 0) would throw.
                val fragment = target as AnswerInputScreenA
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            7 -> (target as Question2Fragment).appendDigit(1)
            8 -> (target as SeriesQuestionFragment).appendDigit(1)
            9 -> {
                // Same guarded backspace as action 6, on this screen's answer field.
                val fragment = target as Question23Fragment
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            10 -> (target as Question28Fragment).appendDigit(2)
            11 -> (target as Question3Fragment).appendDigit(3)
            12 -> (target as Question31Fragment).appendDigit(4)
            13 -> (target as Question33Fragment).appendDigit(5)
            14 -> (target as Question35Fragment).appendDigit(6)
            15 -> (target as Question37Fragment).appendDigit(7)
            16 -> (target as Question39Fragment).appendDigit(8)
            17 -> (target as Question40Fragment).appendDigit(9)
            18 -> (target as Question42Fragment).appendDigit(0)
            19 -> (target as AnswerInputScreenD).appendDigit(1)
            20 -> {
                // Same guarded backspace as action 6, on this screen's answer field.
                val fragment = target as Question47Fragment
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            21 -> (target as Question50Fragment).appendDigit(2)
            22 -> (target as Question52Fragment).appendDigit(3)
            23 -> (target as Question54Fragment).appendDigit(4)
            24 -> (target as Question56Fragment).appendDigit(5)
            25 -> (target as Question58Fragment).appendDigit(6)
            26 -> (target as Question6Fragment).appendDigit(7)
            27 -> (target as Question61Fragment).appendDigit(8)
            // Code 28 is the last listed one; every other value, negative ones included, is taken
            // as the zero key of Question66Fragment.
            28 -> (target as Question63Fragment).appendDigit(9)
            else -> (target as Question66Fragment).appendDigit(0)
        }
    }
}
