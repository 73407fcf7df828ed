/*
 * Dispatches a click by its integer action, like InviteClickListener but with its own table of
 * fragments and digits. Action 0 sends a user with a non-null currentUser on Home to the referral
 * reward screen, and anyone else to login with two extras attached. Action 1 opens the offerwall.
 * The remaining actions append a fixed digit to a question fragment's answer, except 12 and 23,
 * which erase its last character. Each branch casts fragment to exactly one type, so the creator
 * must pass the fragment that matches the action.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.jalmenex.puzzlegame.brainmaster.LoginActivity
import com.jalmenex.puzzlegame.brainmaster.OfferwallActivity
import com.jalmenex.puzzlegame.brainmaster.RewardReferral
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question68Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment

/**
 * The listener holds no state beyond the two constructor values. Every click repeats its branch's
 * work from scratch, such as starting another activity on each tap of action 0 or 1.
 */
class  RewardClickListener(val action: Int, val fragment: Fragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0-> {
                // The cast in the condition smart-casts fragment for the rest of this branch,
                // which is why fragment.startActivity compiles without another cast. Moving that
                // cast breaks both calls. A null currentUser sends the user to the login screen.
                if(((fragment as GamesFragment).activity as Home).currentUser != null) fragment.startActivity(Intent(fragment.context,
                                    RewardReferral::class.java))
                else{
                    // Both keys and values are fixed strings put on the login intent. Changing
                    // either changes what the started activity receives under that key.
                    val intent = Intent(fragment.context, LoginActivity::class.java)
                    intent.putExtra("REWARD_ACTIVITY1","reward_activity")
                    intent.putExtra("REWARD_ACTIVITY2", "reward_activity_text")
                    // fragment is already smart-cast to GamesFragment at this point, so this
                    // startActivity needs no cast.
                    fragment.startActivity(intent)
                }
            }
            // requireContext throws if OthersFragment is detached when the click arrives.
            1 -> (fragment as OthersFragment).startActivity(Intent((fragment as OthersFragment).requireContext(), OfferwallActivity::class.java))
            // Digits differ from InviteClickListener for the same action number. For example,
            // action 2 appends 5 here but 3 there, both to Question100Fragment.
            2 -> (fragment as Question100Fragment).appendDigit(5)
            3 -> (fragment as TriangleQuestionFragment).appendDigit(6)
            4 -> (fragment as Question14Fragment).appendDigit(7)
            5 -> (fragment as Question16Fragment).appendDigit(8)
            6 -> (fragment as Question18Fragment).appendDigit(9)
            7 -> (fragment as Question20Fragment).appendDigit(7)
            8 -> (fragment as Question22Fragment).appendDigit(8)
            9 -> (fragment as Question24Fragment).appendDigit(9)
            10 -> (fragment as Question27Fragment).appendDigit(0)
            11 -> (fragment as Question3Fragment).appendDigit(1)
            12 -> {
                // remove the last entered character
                val question = fragment as Question31Fragment
                // This backspace works on Question31Fragment's answerInput rather than an
                // answerEditText. A length of 0 skips delete, which would otherwise be called as
                // delete(-1, 0) and throw.
                val length = question.answerInput.text.length
                if (length > 0) question.answerInput.text.delete(length - 1, length)
            }
            13 -> (fragment as Question35Fragment).appendDigit(2)
            14 -> (fragment as Question37Fragment).appendDigit(3)
            15 -> (fragment as Question39Fragment).appendDigit(4)
            16 -> (fragment as Question40Fragment).appendDigit(5)
            17 -> (fragment as Question42Fragment).appendDigit(6)
            18 -> (fragment as Question44Fragment).appendDigit(7)
            19 -> (fragment as Question46Fragment).appendDigit(8)
            20 -> (fragment as QuestionFragment2).appendDigit(9)
            21 -> (fragment as Question5Fragment).appendDigit(0)
            22 -> (fragment as Question52Fragment).appendDigit(1)
            23 -> {
                // remove the last entered character
                val question = fragment as Question54Fragment
                // The same one-character backspace applies to Question54Fragment's answerEditText;
                // for example, "45" becomes "4".
                val length = question.answerEditText.text.length
                if (length > 0) question.answerEditText.text.delete(length - 1, length)
            }
            24 -> (fragment as Question58Fragment).appendDigit(2)
            25 -> (fragment as Question6Fragment).appendDigit(3)
            26 -> (fragment as Question61Fragment).appendDigit(4)
            27 -> (fragment as Question63Fragment).appendDigit(5)
            // Any action not listed, such as 29 or -1, falls to the else below. It must come with
            // a Question68Fragment, which receives digit 7.
            28 -> (fragment as Question66Fragment).appendDigit(6)
            else -> (fragment as Question68Fragment).appendDigit(7)
        }
    }
}
