/*
 * Dispatches number-pad taps by the index i, casting l to the screen that owns the pad and running
 * that screen's action. Most indices append one digit, index 6 erases the last typed character,
 * index 13 starts the rewarded-ad flow on QuestionsViewpager, and any other index triggers a back
 * press on TicToc. Because l is Any, the cast is the only check that i and l agree, and a mismatch
 * throws ClassCastException on tap.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

class NumPadDigitListenerM( val i:Int, val l: Any): View.OnClickListener {

    override fun onClick(p0: View?) {
        // For indices 0 to 5 the digit is (i + 6) mod 10, so i = 4 appends 0. For indices 7 to 12
        // it is (i + 5) mod 10, so i = 9 appends 4.
        when (i){
            0-> {
                val binding = (l as FigureArithmeticQuestionFragment)
                binding.apply {
                    appendDigit(6)
                }

            }
            1->{
                val binding = (l as Question76Fragment)
                binding.apply {
                    appendDigit(7)
                }
            }
            2->{
                val binding = (l as NumberPadQuestionFragment)
                binding.apply {
                    appendDigit(8)
                }
            }
            3->{
                val binding = (l as SumGridQuestionFragment)
                binding.apply {
                    appendDigit(9)
                }
            }
            4->{
                val binding = (l as SheetHostFragment)
                binding.apply {
                    appendDigit(0)
                }
            }
            5->{
                val binding = (l as Question84Fragment)
                binding.apply {
                    appendDigit(1)
                }
            }
            6->{
                val binding = (l as NumberPuzzleFragment)
                binding.apply {
                    var inputLength = answerEditText.text.length
                    // Skips the delete on an empty field, where the range would start at -1.
                    if (inputLength > 0)
                        answerEditText.text.delete(inputLength - 1, inputLength)
                }
            }
            7->{
                val binding = (l as NumpadQuestionFragment)
                binding.apply {
                    appendDigit(2)
                }
            }
            8->{
                val binding = (l as Question91Fragment)
                binding.apply {
                    appendDigit(3)
                }
            }
            9->{
                val binding = (l as SheetHostFragmentAlt)
                binding.apply {
                    appendDigit(4)
                }
            }
            10->{
                val binding = (l as Question95Fragment)
                binding.apply {
                    appendDigit(5)
                }
            }
            11->{
                val binding = (l as Question97Fragment)
                binding.apply {
                    appendDigit(6)
                }
            }
            12->{
                val binding = (l as Question99Fragment)
                binding.apply {
                    appendDigit(7)
                }
            }
            13->{
                val binding = (l as QuestionsViewpager)
                binding.apply {
                    // While an ad is still loading, the tap only sets adWaitingToShow and shows
                    // the progress bar, and no ad is requested here.
                    if (adLoading){
                        adWaitingToShow = true
                        bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.VISIBLE
                    }
                    else{
                        // When pref's n returns 1 and m returns -1, the consent dialog takes the
                        // place of the ad and the progress bar stays as it was.
                        if(
                            pref.n(this) == 1 &&
                            pref.m(this) == -1
                        )
                        {
                            ConsentManager.showConsentDialog(
                                AdConsentDialogBinding.inflate(layoutInflater), this
                            )
                        }
                        else{
                            // The flag and the progress bar are set before showRewardedAd, so both
                            // are already in place when that call runs.
                            adWaitingToShow = true
                            bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.VISIBLE
                            showRewardedAd()}

                    }

                }
            }
            else->{
                val binding = (l as TicToc)
                binding.apply {
                    // The back press goes through the activity's dispatcher, so any registered
                    // back callbacks run instead of a direct finish.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
