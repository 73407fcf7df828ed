/*
 * Turns a click into one of fourteen actions, chosen by a mode fixed at construction. Most modes
 * cast the target to one question fragment and append a set digit. Mode 6 removes the last
 * character of an answer input instead, and every other mode opens the privacy-policy link from
 * the launcher activity.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Intent
import android.net.Uri
import android.view.View

import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity

class ClearButtonListener(private val mode: Int, private val target: Any) : View.OnClickListener {

    /**
     * Each branch casts target without a check, so a mode paired with the wrong target type throws
     * ClassCastException only when the view is clicked.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as Question75Fragment).appendDigit(6)
            1 -> (target as Question77Fragment).appendDigit(7)
            2 -> (target as Question79Fragment).appendDigit(8)
            3 -> (target as Question80Fragment).appendDigit(9)
            4 -> (target as Question82Fragment).appendDigit(0)
            5 -> (target as Question85Fragment).appendDigit(1)
            6 -> {
                val fragment = target as Question87Fragment
                val editable = fragment.answerInput.text
                val length = editable.length
                // The length check leaves an empty field alone; for "42", delete(1, 2) leaves "4".
                if (length > 0) editable.delete(length - 1, length)
            }

            7 -> (target as Question90Fragment).appendDigit(2)
            8 -> (target as Question92Fragment).appendDigit(3)
            9 -> (target as Question94Fragment).appendDigit(4)
            10 -> (target as Question96Fragment).appendDigit(5)
            11 -> (target as Question98Fragment).appendDigit(6)
            12 -> (target as GeneralQuestionFragment).appendDigit(6)
            else -> {
                // Every mode outside 0..12, negatives included, ends up here, so target must then
                // be a LauncherActivity.
                val activity = target as LauncherActivity
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacyPolicyLink)))
                )
            }
        }
    }
}
