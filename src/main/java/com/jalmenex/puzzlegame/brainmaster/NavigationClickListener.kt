/*
 * Dispatches clicks by a type code fixed at construction. target is cast to the class each branch
 * expects, so a mismatched pair throws ClassCastException on click. Branches 0 to 2 navigate: they
 * close settings, open the referral sheet or login, and open the app's store page. Most higher
 * branches append a fixed digit to a question fragment's answer, while 16 and 27 delete the last
 * character. Type 29 and above, and negative types, reach the Question66Fragment branch.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.home.OthersFragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question55Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment

class NavigationClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view : View) {
        when (type) {
            // finish returns the user to whichever activity sits below SettingsActivity on the
            // back stack.
            0 -> (target as SettingsActivity).finish()
            1 -> {
                val gamesFragment = target as GamesFragment
                // The host activity must be a Home, or the cast throws. A signed-in user gets
                // Home's bottom sheet directly, without going through login.
                if ((gamesFragment.activity as Home).currentUser != null) {
                    (gamesFragment.activity as Home).bottomSheetDialog.show()
                } else {
                    // Not signed in: open login and ask it to show the referral code dialog afterwards
                    val intent = Intent(gamesFragment.mContext, LoginActivity::class.java)
                    // Both the key and the value are fixed strings, so whatever reads this intent
                    // must match them exactly.
                    intent.putExtra("REFERRAL_CODE_DIALOG", "referral_code_dialog_text")
                    gamesFragment.startActivity(intent)
                }
            }
            2 -> {
                val othersFragment = target as OthersFragment
                try {
                    othersFragment.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + othersFragment.activity?.packageName)))
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: fall back to the web page
                    othersFragment.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + othersFragment.activity?.packageName)))
                }
            }
            // Digit branches. For example, type 8 on a Question20Fragment appends 4, which is the
            // same digit that type 5 appends on Question14Fragment.
            3 -> (target as Question100Fragment).appendDigit(2)
            4 -> (target as TriangleQuestionFragment).appendDigit(3)
            5 -> (target as Question14Fragment).appendDigit(4)
            6 -> (target as Question16Fragment).appendDigit(5)
            7 -> (target as Question18Fragment).appendDigit(6)
            8 -> (target as Question20Fragment).appendDigit(4)
            9 -> (target as Question22Fragment).appendDigit(5)
            10 -> (target as Question24Fragment).appendDigit(6)
            11 -> (target as Question27Fragment).appendDigit(7)
            12 -> (target as OppositeSumFragment).appendDigit(8)
            13 -> (target as Question30Fragment).appendDigit(9)
            14 -> (target as QuestionFragment).appendDigit(0)
            15 -> (target as Question35Fragment).appendDigit(1)
            16 -> {
                val questionFragment37 = target as Question37Fragment
                // Backspace for Question37Fragment. The length > 0 test stops delete from
                // receiving a start of -1 when the field is empty.
                val length = questionFragment37.answerEditText.text.length
                if (length > 0) {
                    // Drops one character, so "45" becomes "4".
                    questionFragment37.answerEditText.text.delete(length - 1, length)
                    return
                } else {
                    return
                }
            }
            17 -> (target as Question40Fragment).appendDigit(2)
            18 -> (target as Question42Fragment).appendDigit(3)
            19 -> (target as Question44Fragment).appendDigit(4)
            20 -> (target as Question46Fragment).appendDigit(5)
            21 -> (target as QuestionFragment2).appendDigit(6)
            22 -> (target as Question5Fragment).appendDigit(7)
            23 -> (target as Question51Fragment).appendDigit(8)
            // Question52Fragment is also a target of GameClickListener type 21, which appends 8.
            // Here type 24 appends 9, so the listener attached to a button decides the digit.
            24 -> (target as Question52Fragment).appendDigit(9)
            25 -> (target as Question55Fragment).appendDigit(0)
            26 -> (target as Question58Fragment).appendDigit(1)
            27 -> {
                val questionFragment6 = target as Question6Fragment
                // Same backspace as type 16, applied to Question6Fragment's answerEditText.
                val length = questionFragment6.answerEditText.text.length
                if (length > 0) {
                    questionFragment6.answerEditText.text.delete(length - 1, length)
                    return
                } else {
                    return
                }
            }
            // Type 28 appends 2; every type not matched above falls to the else branch and appends
            // 3.
            28 -> (target as Question63Fragment).appendDigit(2)
            else -> (target as Question66Fragment).appendDigit(3)
        }
    }
}
