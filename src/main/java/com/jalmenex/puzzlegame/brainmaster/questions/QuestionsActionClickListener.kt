/*
 * Handles clicks for question keypads, advancing a level and a paid Sudoku hint, choosing the
 * behavior from the action number fixed at construction and casting the untyped target to the
 * class that action needs. Actions 0–2 and 4–13 append one digit, and 3 and 14 erase the last
 * character. Action 15 tries to show an ad and then replaces the current GeneralQuestionFragment
 * with the next question. Any other number reveals the solution digit in the selected Sudoku cell
 * for 25 coins.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.material.textview.MaterialTextView
import com.ironsource.mediationsdk.IronSource

class QuestionsActionClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as Question68Fragment).appendDigit(9)
            1 -> (target as QuestionSevenFragment).appendDigit(0)
            2 -> (target as Question72Fragment).appendDigit(1)
            3 -> (target as FigureArithmeticQuestionFragment).apply {
                answerEditText.text.let { ans ->
                    val len = ans.length
                    // The guard leaves an empty answer unchanged; otherwise only the final
                    // character is removed.
                    if (len > 0) {
                        ans.delete(len - 1, len)
                    }
                }
            }

            4 -> (target as NumberPadQuestionFragment).appendDigit(2)
            5 -> (target as SumGridQuestionFragment).appendDigit(3)
            6 -> (target as SheetHostFragment).appendDigit(4)
            7 -> (target as Question83Fragment).appendDigit(5)
            8 -> (target as Question85Fragment).appendDigit(6)
            9 -> (target as Question87Fragment).appendDigit(7)
            10 -> (target as Question89Fragment).appendDigit(8)
            11 -> (target as Question90Fragment).appendDigit(9)
            12 -> (target as Question92Fragment).appendDigit(0)
            13 -> (target as Question95Fragment).appendDigit(1)


            14 -> (target as Question97Fragment).apply {
                answerEditText.text.let { ans ->
                    val len = ans.length
                    if (len > 0) {
                        ans.delete(len - 1, len)
                    }
                }
            }

            15 -> (target as GeneralQuestionFragment).apply {
                // A ready ad is shown under the "Level_Complete" placement. Otherwise a load is
                // requested only while isFirstVisit is false, and setting it to true stops later
                // clicks from repeating that request.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("Level_Complete")
                } else {
                    if (!isFirstVisit && !IronSource.isInterstitialReady()) {
                        IronSource.loadInterstitial()
                        isFirstVisit = true
                    }
                }
                // Question 100 is the last one, so only the next-level panel is hidden and no new
                // fragment is made. With questionIndex 99 the flow stops here; with 98 it
                // moves on to 99.
                if (questionIndex + 1 == 100) {
                    nextLevelLayout.visibility = View.GONE
                } else {
                    (requireActivity() as QuestionsViewpager).apply {
                        showInterstitial()
                    }
                    // The new fragment learns its question from the "QUESTION_NO" argument, one
                    // past the current index, so index 42 passes 43.
                    val nextFragment = GeneralQuestionFragment()
                    val bundle = Bundle()
                    bundle.putInt("QUESTION_NO", questionIndex + 1)
                    nextFragment.arguments = bundle
                    nextLevelLayout.visibility = View.GONE
                    val fragmentManager =
                        requireActivity().supportFragmentManager.beginTransaction()
                    fragmentManager.setCustomAnimations(R.anim.fraganimenter, R.anim.fraganimexit)
                    // replace() runs without addToBackStack, so Back does not return to the
                    // previous question. The custom animations are set before replace() so that
                    // they apply to it.
                    fragmentManager.replace(R.id.questions_container, nextFragment)
                    fragmentManager.commit()
                }

            }

            else -> (target as Sudoku).apply {
                // -1 means no cell is selected. A selected cell that is not editable also gets the
                // "Select Cell first" message.
                if (selectedIndex != -1 && isEditable(selectedIndex)) {
                    getSavedGamePref()
                    val currentCoins = com.airbnb.lottie.d.b(this@apply)
                    // A hint costs 25: a balance of 40 drops to 15. Below 25, the not-enough
                    // message appears and nothing is charged.
                    if (currentCoins >= 25) {
                        val currentText =
                            (cardViews[selectedIndex] as TextView?)?.text.toString()
                        // Comparing the cell's shown text with the solution digit avoids charging
                        // for a cell that already holds the right value.
                        if (currentText != sudokuSolution[selectedIndex].toString()) {
                            getSavedGamePref()
                            val finalCoins = currentCoins - 25
                            com.airbnb.lottie.d.g(this@apply, finalCoins)
                            GameUtils.updateStats(this@apply)
                            (binding.coinTextSudoku as MaterialTextView).text = finalCoins.toString()
                            // currentValues and the cell text both get the solution digit before
                            // onPuzzleSolved runs.
                            currentValues[selectedIndex] = sudokuSolution[selectedIndex]
                            refreshGroupValues()

                            (cardViews[selectedIndex] as TextView?)?.text =
                                sudokuSolution[selectedIndex].toString()
                            resetCardColors(selectedIndex)
                            onPuzzleSolved()
                            logSpentCoins(25)
                        } else {
                            Toast.makeText(
                                this@apply,
                                "Selected cell is correct",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }


                    } else {
                        showNotEnoughCoins("Not Enough Coins")
                    }
                } else {
                    Toast.makeText(this@apply, "Select Cell first", Toast.LENGTH_SHORT).show()
                }


            }
        }
    }
}
