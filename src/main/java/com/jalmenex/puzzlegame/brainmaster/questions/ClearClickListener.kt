/*
 * Routes a button tap to one of several question screens picked by i, casting obj to the type that
 * i expects, so a mismatched obj throws ClassCastException. Most cases append one fixed digit
 * through appendDigit. Case 6 removes the last character of the answer field. Any i above 15 moves
 * a SplashViewpager forward one page.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.splashscreen.SplashViewpager

class ClearClickListener(val i:Int,val obj:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(i){
            0->(obj as QuestionSevenFragment).appendDigit(6)
            1->(obj as Question71Fragment).appendDigit(7)
            2-> (obj as Question73Fragment).appendDigit(8)
            3->(obj as Question75Fragment).appendDigit(9)
            4->(obj as Question77Fragment).appendDigit(0)
            5->(obj as SumGridQuestionFragment).appendDigit(1)
            6 -> {
                val question81Fragment = obj as SheetHostFragment
                val currentLength =question81Fragment.answerEditText.text.length
                // The length check stops delete from getting a negative start on an empty field;
                // for example, text "42" has length 2, and delete(1, 2) leaves "4".
                if (currentLength > 0) {
                    question81Fragment.answerEditText.text.delete(currentLength - 1, currentLength)
                }
            }
            7->(obj as Question85Fragment).appendDigit(2)
            8->(obj as Question87Fragment).appendDigit(3)
            9->(obj as Question89Fragment).appendDigit(4)
            10->(obj as Question90Fragment).appendDigit(5)
            11->(obj as Question92Fragment).appendDigit(6)
            12->(obj as Question94Fragment).appendDigit(7)
            13->(obj as Question96Fragment).appendDigit(8)
            14->(obj as Question98Fragment).appendDigit(9)
            15->(obj as GeneralQuestionFragment).appendDigit(9)
            else-> {
                val splashViewpager = obj as SplashViewpager
                // Navigate to the next page
                splashViewpager.viewPager.setCurrentItem(splashViewpager.viewPager.currentItem + 1)
            }
        }
    }
}
