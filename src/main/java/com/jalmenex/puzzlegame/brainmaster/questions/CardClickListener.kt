/*
 * Handles taps on two kinds of cards, chosen by i: level cards in a QuestionListLayout2 and cells
 * of a Sudoku board. A level card may first bring up the ad consent dialog and stop there.
 * Otherwise it reads a level value and opens question index+1 only when that level permits it, or
 * shows a toast. A Sudoku cell is marked as selected if editable, and duplicate checks run when it
 * holds text.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

/**
 * i 0 means obj is a QuestionListLayout2; any other i means a Sudoku.
 */
class CardClickListener(val index:Int,val i:Int,val obj:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(i){
            0->{
                (obj as QuestionListLayout2).apply {

                    appContext?.let {

                        // When consentPreferences exists and the two f0 calls return 1 and -1, the
                        // consent dialog is shown and the return below skips all level handling
                        // for this tap.
                        if(consentPreferences != null && androidx.lifecycle.f0.n(it) == 1 && androidx.lifecycle.f0.m(it) == -1) {

                            ConsentManager.showConsentDialog(
                                AdConsentDialogBinding.inflate(
                                    layoutInflater) , it)
                            return
                        }
                        // level stays null unless animationComposition is set, and a null level
                        // falls through to the toast in the else branch.
                        var level:Int? = null
                        if(animationComposition!= null) {
                            level = com.airbnb.lottie.d.d(it)
                        }
                        Log.i("QUESTIONLIST2",index.toString())
                        // Any level below 40 blocks every card. With level 45, card 40 opens
                        // question 41, card 43 opens 44 since 45 >= 43, and card 47 shows the
                        // toast.
                        if (level != null && level >= 40){
                            if (index==40){

                                (obj as QuestionListLayout2).openQuestionAt(41)

                            }else {
                                if (level >= index) {
                                    (obj as QuestionListLayout2).openQuestionAt(index+1)

                                }else{
                                    Toast.makeText(it, "Complete Previous Level", Toast.LENGTH_SHORT).show()
                                }

                            }
                        }else{
                            Toast.makeText(it, "Complete Previous Level ", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else->{
                (obj as Sudoku).apply {
                    // A tap on a non-editable cell does nothing at all, so selectedIndex keeps its
                    // previous value and no colors change.
                    if (isEditable(index)) {
                        selectedIndex = index
                        cardViews[index]?.setBackgroundColor(ContextCompat.getColor(this, R.color.selected_card_background))
                        resetCardColors(index)
                            val text = cardViews[index]?.text
                            if (text.toString()!=""){
                                highlightDuplicatesInRow()
                                highlightDuplicatesInColumn()
                                highlightDuplicatesInBox()
                            }

                    }
                }
            }
        }
    }
}
