/*
 * Empties an answer field on long press. Modes 0 to 3 each pick one fragment type and its field,
 * and every other mode uses the writeAnswerTextview in GeneralQuestionFragment's binding.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View

import androidx.fragment.app.Fragment

class ClearTextLongClickListener4(
    private val mode: Int,
    private val fragment: Fragment
) : View.OnLongClickListener {

    /**
     * Returns true, marking the long press as consumed, only when a field held text and was
     * cleared; an already empty field falls through to false, so the event is not reported as
     * handled.
     */
    override fun onLongClick(v: View?): Boolean {
        when (mode) {
            0 -> {
                val binding = (fragment as OppositeSumFragment).answerInput
                if (binding.text.isNotEmpty()) {
                    binding.setText("")
                    return true
                }
            }
            1 -> {
                val binding = (fragment as Question51Fragment).answerField
                if (binding.text.isNotEmpty()) {
                    binding.setText("")
                    return true
                }
            }
            2 -> {
                val binding = (fragment as Question75Fragment).answerInput
                if (binding.text.isNotEmpty()) {
                    binding.setText("")
                    return true
                }
            }
            3 -> {
                val binding = (fragment as Question98Fragment).answerEditText
                if (binding.text.isNotEmpty()) {
                    binding.setText("")
                    return true
                }
            }
            else -> {
                // After this cast, Kotlin smart-casts fragment, so the clear below can reach
                // fragment.binding directly.
                val binding = (fragment as GeneralQuestionFragment).binding.writeAnswerTextview
                if (binding.text.isNotEmpty()) {
                    fragment.binding.writeAnswerTextview.setText("")
                    return true
                }
            }
        }
        return false
    }
}
