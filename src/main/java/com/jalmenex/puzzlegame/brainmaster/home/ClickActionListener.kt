/*
 * Handles a click in one of two ways, picked by the type code. Type 0 treats owner as a
 * GamesFragment and extra as a URL string, and opens that URL in a Custom Tab with the smart_blue
 * toolbar. Any other type treats owner as a Sudoku screen and extra as a Dialog. It then clears
 * the stored state of the current level, resets the board from the puzzle's questions, refreshes
 * the cards and closes the dialog. The casts are unchecked, so an owner or extra of the wrong type
 * throws ClassCastException only when the view is clicked.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.app.Dialog
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

class ClickActionListener(owner: Any, type: Int, extra: Any): View.OnClickListener {
    private val owner: Any
    private val type: Int
    private val extra: Any
    init {
        this.owner = owner
        this.type= type
        this.extra= extra
    }
    override fun onClick(v: View) {
        // Only 0 is matched exactly; every other value, negative ones included, takes the Sudoku
        // branch.
        when(type) {
            0 -> {
                val fragment = owner as GamesFragment
                val url = extra as String
                val context = fragment.mContext
                // A detached fragment has no context, so the click does nothing.
                if (context != null) {
                    try {
                        // Open the link in a custom tab with the app's toolbar color
                        val colorParams = CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(ContextCompat.getColor(context, R.color.smart_blue))
                            .build()
                        CustomTabsIntent.Builder()
                            .setDefaultColorSchemeParams(colorParams)
                            .build()
                            .launchUrl(context, Uri.parse(url))
                    } catch (e: Exception) {
                        // A failed launch, such as a malformed URL or nothing able to open it, is
                        // only logged and never reaches the user.
                        Log.d("GAMESFRAGMENT1", "Exception: $e")
                    }
                }
            }
            else -> {
                val sudoku = owner as Sudoku
                val dialog = extra as Dialog
                val level = sudoku.currentLevel
                // With no current level the stored state is kept, but the board is still reset
                // below.
                if (level != null) {
                    // Levels count from 1: level 1 uses levelLabels[0].
                    val position = level.toInt()
                    // Drop the stored state of the current level
                    sudoku.levelStore.prefs(sudoku, "Sudoku " + sudoku.levelLabels[position - 1]).edit().clear().apply()
                }
                // Takes a fresh mutable copy, so later edits to currentValues leave sudokuQuestions
                // untouched.
                sudoku.currentValues = sudoku.sudokuQuestions.toMutableList()
                // Runs after currentValues is replaced, so the cards show the reset values.
                sudoku.refreshCardTexts()
                dialog.dismiss()
            }
        }
    }
}
