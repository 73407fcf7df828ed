/*
 * A second index-driven click router: the constructor index selects one when branch, which casts
 * owner to the screen type it expects. Depending on the branch, it toggles an expandable settings
 * card, opens SmartCalculationsActivity, offers a coin-to-key conversion dialog or hides an
 * expanded bottom sheet. Other branches remove the last character of an answer field or append a
 * fixed digit to a question fragment's answer. Branch 2 is the only one that builds its own UI;
 * its confirm button hands the computed totals to CoinExchangeClickListener. A mismatched owner
 * type throws ClassCastException when the view is clicked.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.databinding.CoinConvertDialogBinding
import com.jalmenex.puzzlegame.brainmaster.home.CoinExchangeClickListener
import com.jalmenex.puzzlegame.brainmaster.home.GamesFragment
import com.jalmenex.puzzlegame.brainmaster.home.OthersFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * index and owner are private and fixed, so each button needs its own instance. Any index outside
 * 0 to 28 reaches the Question66Fragment branch, which appends 8.
 */
class RouterClickListener(private val index: Int, private val owner: Any) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val fragment = owner as SettingsActivity
                val i = SettingsActivity.NO_FLAG

                // Toggles cardView2: GONE becomes VISIBLE, and any other state, INVISIBLE
                // included, becomes GONE. cardView2 must be non-null, or the !! throws.
                if (fragment.cardView2!!.visibility == View.GONE) {
                    // beginDelayedTransition must be called before the visibility change so that
                    // AutoTransition, scoped to cardView, animates the change instead of letting
                    // the layout jump.
                    TransitionManager.beginDelayedTransition(
                        fragment.cardView,
                        AutoTransition()
                    )
                    fragment.cardView2!!.visibility =
                        View.VISIBLE
                } else {
                    // Both directions record the transition first; moving this call after the
                    // assignment would drop the animation for collapsing.
                    TransitionManager.beginDelayedTransition(
                        fragment.cardView,
                        AutoTransition()
                    )
                    fragment.cardView2!!.visibility =
                        View.GONE
                }
            }
            1 -> {
                val b = owner as GamesFragment
                val t0 = GamesFragment.REQUEST_CODE
                // Launches SmartCalculationsActivity with no extras, and no result comes back to
                // this fragment.
                val intent = Intent(b.context, SmartCalculationsActivity::class.java)
                b.startActivity(intent)
            }
            2 -> {
                val b = owner as OthersFragment
                val t1 = OthersFragment.DEFAULT_VALUE
                b.saveGamePref
                val userCoins = d.b(b.requireContext())
                b.saveGamePref
                // Both counts are read from the fragment's context through d.b and d.c before any
                // check, so the dialog shows the values as of this click.
                val userKeys = d.c(b.requireContext())
                // The bar is 1000 coins: with 750 coins the toast reads "You need 250 more coins"
                // and no dialog opens.
                if (userCoins < 1000) {
                    Toast.makeText(
                        b.requireContext(),
                        "You need " + (1000 - userCoins) + " more coins",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Every 100 coins become one key; the remainder stays as coins
                    val afterKeys = userKeys + userCoins / 100
                    // Example: 1234 coins and 5 keys give afterKeys 17 and afterCoins 34; exactly
                    // 1000 coins add 10 keys and leave 0 coins.
                    val afterCoins = userCoins % 100

                    val dialogBinding = CoinConvertDialogBinding.inflate(b.layoutInflater)
                    // The dialog uses the material light alert theme, and its window gets a
                    // transparent background so only the inflated layout paints. A null window
                    // just skips that step.
                    val dialog = Dialog(b.requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
                    val window = dialog.window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.setContentView(dialogBinding.root)
                    dialog.show()
                    // The texts are set after show() through the binding, whose views are already
                    // the dialog's content.
                    dialogBinding.messageText.text = "Convert coins to keys ? This cannot be reversed"
                    dialogBinding.summaryText.text = "After Conversion\nKeys = $afterKeys" +
                            "\nCoins = $afterCoins"
                    // This branch stores nothing itself; the confirm listener receives the new and
                    // the original coin and key counts together with the dialog.
                    dialogBinding.confirmButton.setOnClickListener(
                        CoinExchangeClickListener(
                            b,
                            afterCoins,
                            afterKeys,
                            userCoins,
                            userKeys,
                            dialog
                        )
                    )
                    dialogBinding.cancelButton.setOnClickListener(ClickRouter(dialog, 2))
                }
            }
            3 -> {
                val b = owner as Question100Fragment
                // Each digit branch appends its own constant: index 3 gives 7, 4 gives 8, 5 gives
                // 9, 6 gives 0 and 8 gives 9.
                b.appendDigit(7)
            }
            4 -> {
                val b = owner as TriangleQuestionFragment
                val index = TriangleQuestionFragment.DEFAULT_INDEX
                b.appendDigit(8)
            }
            5 -> {
                val b = owner as Question14Fragment
                val t = Question14Fragment.INITIAL_INDEX
                b.appendDigit(9)
            }
            6 -> {
                val b = owner as Question16Fragment
                val t = Question16Fragment.DEFAULT_VALUE
                b.appendDigit(0)
            }
            7 -> {
                val fragment = owner as Question2Fragment
                // Only an expanded sheet is hidden; a sheet that is collapsed, dragging, settling
                // or already hidden is left as it is.
                if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            8 -> {
                val b = owner as Question20Fragment
                val t2 = Question20Fragment.DEFAULT_VALUE
                b.appendDigit(9)
            }
            // From index 9 on, the appended digit rises by one per branch and wraps after 9,
            // skipping the backspace branches 11 and 22: 9 gives 0, 19 gives 9, 20 gives 0 and 28
            // gives 7.
            9 -> {
                val b = owner as Question22Fragment
                val i = Question22Fragment.DEFAULT_VALUE
                b.appendDigit(0)
            }
            10 -> {
                val b = owner as Question26Fragment
                val i = Question26Fragment.DEFAULT_ZERO
                b.appendDigit(1)
            }
            11 -> {
                val fragment = owner as Question28Fragment
                val editTextLength = fragment.answerEdit.text.length
                // Backspace: "45" has length 2 and delete(1, 2) leaves "4"; the length check keeps
                // an empty field from reaching delete(-1, 0).
                if (editTextLength > 0)
                    fragment.answerEdit.text.delete(editTextLength - 1, editTextLength)
            }
            12 -> {
                val b = owner as Question31Fragment
                val i = Question31Fragment.DEFAULT_INDEX
                b.appendDigit(2)
            }
            13 -> {
                val b = owner as Question33Fragment
                val t = Question33Fragment.initialValue
                b.appendDigit(3)
            }
            14 -> {
                val b = owner as Question35Fragment
                val t3 = Question35Fragment.DEFAULT_FLAGS
                b.appendDigit(4)
            }
            15 -> {
                val b = owner as Question37Fragment
                val i = Question37Fragment.NO_VALUE
                b.appendDigit(5)
            }
            16 -> {
                val b = owner as Question39Fragment
                val i = Question39Fragment.DEFAULT_FLAG
                b.appendDigit(6)
            }
            17 -> {
                val b = owner as Question40Fragment
                val i = Question40Fragment.DEFAULT_FLAG
                b.appendDigit(7)
            }
            18 -> {
                val b = owner as Question42Fragment
                val i = Question42Fragment.NO_VALUE
                b.appendDigit(8)
            }
            19 -> {
                val b = owner as Question44Fragment
                val t = Question44Fragment.defaultValue
                b.appendDigit(9)
            }
            20 -> {
                val b = owner as Question46Fragment
                val i = Question46Fragment.DEFAULT_FLAGS
                // This is the wrap point: Question46Fragment gets 0 right after index 19 appended
                // 9.
                b.appendDigit(0)
            }
            21 -> {
                val b = owner as Question49Fragment
                val t = Question49Fragment.DEFAULT
                b.appendDigit(1)
            }
            22 -> {
                val fragment = owner as Question50Fragment
                val editTextLength = fragment.answerEditText.text.length
                // Same backspace for Question50Fragment's answerEditText.
                if (editTextLength > 0)
                    fragment.answerEditText.text.delete(editTextLength - 1, editTextLength)
            }
            23 -> {
                val b = owner as Question54Fragment
                val c = Question54Fragment.DEFAULT_FLAG
                b.appendDigit(2)
            }
            24 -> {
                val b = owner as Question56Fragment
                val i = Question56Fragment.UNSET
                b.appendDigit(3)
            }
            25 -> {
                val b = owner as Question58Fragment
                val i = Question58Fragment.ZERO
                b.appendDigit(4)
            }
            26 -> {
                val b = owner as Question6Fragment
                val t = Question6Fragment.DEFAULT_INDEX
                b.appendDigit(5)
            }
            27 -> {
                val b = owner as Question61Fragment
                val i = Question61Fragment.DEFAULT_INDEX
                b.appendDigit(6)
            }
            28 -> {
                val b = owner as Question63Fragment
                val t = Question63Fragment.ZERO_CONSTANT
                b.appendDigit(7)
            }
            else -> {
                // Catch-all for any other index; the rising sequence ends here with 8 for
                // Question66Fragment.
                val b = owner as Question66Fragment
                val t = Question66Fragment.DEFAULT_FLAG
                b.appendDigit(8)
            }
        }
    }
}
