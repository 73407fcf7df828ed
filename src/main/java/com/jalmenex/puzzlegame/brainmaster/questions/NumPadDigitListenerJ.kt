/*
 * Routes number-pad taps to the screen that owns the pad: the index i picks which concrete type l
 * is cast to and which action runs. Most indices append one fixed digit through that screen's
 * appendDigit, index 9 erases the last typed character, index 13 opens a restart confirmation on
 * Sudoku, and any other index shows l as a Dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.databinding.SudokuSecondaryBinding
import com.jalmenex.puzzlegame.brainmaster.store.DialogClickListener
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

/**
 * The caller must pair i with a matching l, because a mismatched pair makes the cast throw
 * ClassCastException on tap. The parameter type admits fragments, activities and dialogs alike.
 */
class NumPadDigitListenerJ(val l: View.OnCreateContextMenuListener, val i:Int): View.OnClickListener {

    override fun onClick(p0: View?) {
        // For indices 0 to 8 the digit is (i + 3) mod 10, so i = 7 appends 0. For indices 10 to 12
        // it is (i + 2) mod 10, so i = 12 appends 4.
        when (i){
            0-> {
                val binding = (l as FigureArithmeticQuestionFragment)
                binding.apply {
                    appendDigit(3)
                }

            }
            1->{
                val binding = (l as Question76Fragment)
                binding.apply {
                    appendDigit(4)
                }
            }
            2->{
                val binding = (l as NumberPadQuestionFragment)
                binding.apply {
                    appendDigit(5)
                }
            }
            3->{
                val binding = (l as SumGridQuestionFragment)
                binding.apply {
                    appendDigit(6)
                }
            }
            4->{
                val binding = (l as SheetHostFragment)
                binding.apply {
                    appendDigit(7)
                }
            }
            5->{
                val binding = (l as Question83Fragment)
                binding.apply {
                    appendDigit(8)
                }
            }
            6->{
                val binding = (l as Question85Fragment)
                binding.apply {
                    appendDigit(9)
                }
            }
            7->{
                val binding = (l as Question87Fragment)
                binding.apply {
                    appendDigit(0)
                }
            }
            8->{
                val binding = (l as NumpadQuestionFragment)
                binding.apply {
                    appendDigit(1)
                }
            }
            9->{
                val binding = (l as Question91Fragment)
                binding.apply {
                    var inputLength = answerEditText.text.length
                    // The length check keeps delete from running on an empty field, where the
                    // range would start at -1.
                    if (inputLength > 0)
                        answerEditText.text.delete(inputLength - 1, inputLength)
                }
            }
            10->{
                val binding =(l as Question95Fragment)
                binding.apply {
                    appendDigit(2)
                }
            }
           11->{
                val binding = (l as Question97Fragment)
                binding.apply {
                    appendDigit(3)
                }
            }
            12->{
                val binding = (l as  Question99Fragment)
                binding.apply {
                    appendDigit(4)
                }
            }
            13->{
                val binding = (l as Sudoku)
                binding.apply {
                    // The new binding is stored on the Sudoku instance and replaces any earlier
                    // one, so the listeners below act on this dialog's buttons.
                    confirmationDialogBinding = SudokuSecondaryBinding.inflate(layoutInflater)
                    // Sudoku is passed as the dialog's context, so it must itself be a Context.
                    val dialog = Dialog(binding, android.R.style.Theme_Material_Light_Dialog_Alert)
                    dialog.setContentView(confirmationDialogBinding.root)
                    dialog.window?.apply {
                        // A ColorDrawable of 0 is fully transparent, so only the custom layout
                        // shows.
                        setBackgroundDrawable(ColorDrawable(0))
                    }
                    confirmationDialogBinding.messageText.setText("Are you sure to restart game ?")

                    dialog.show()

                    // Cancel and confirm each get a listener that holds this dialog, keyed by
                    // index 12 and 1 respectively.
                    confirmationDialogBinding.cancelButton.setOnClickListener(IndexedDialogClickListener(dialog, 12))

                    confirmationDialogBinding.confirmButton.setOnClickListener(DialogClickListener(binding, dialog, 1))
                }
            }
            else->{
                // Every index outside 0 to 13, including negative ones, lands here.
                val binding = (l as Dialog)
                binding.apply {
                    binding.show()
                }
            }
        }
    }
}
