/*
 * Handles a tap on one level button of QuestionListLayout3. It either shows the ad consent dialog,
 * or opens a question screen through the fragment's openIntent when the value from d.d(context)
 * allows it, or otherwise shows a "Complete Previous Level" toast.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.util.Log
import android.view.View
import android.widget.Toast
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

class LevelClickListener(val fragment:QuestionListLayout3, val level:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.attachedContext
        if (context != null) {
            // When connectivity's n returns 1 and m returns -1, the consent dialog is shown and no
            // level opens on this tap.
            if (fragment.connectivity?.n(context) == 1 && fragment.connectivity?.m(context) == -1) {
                val consentBinding = AdConsentDialogBinding.inflate(fragment.layoutInflater)
                fragment.attachedContext?.let { ConsentManager.showConsentDialog(consentBinding, it) }
            } else {
                // levelProgress is set only in the fragment's onViewCreated; before that thisLevel
                // stays null and the toast branch runs.
                val thisLevel = if (fragment.levelProgress != null) d.d(context) else null
                Log.i("QUESTIONLIST2",level.toString())
                // Example: the button with level 82 opens 83 only when thisLevel is at least 82,
                // while level 80 opens 81 as soon as thisLevel reaches 80.
                if (thisLevel != null && thisLevel >= 80) {
                        if (level == 80) {
                            fragment.openIntent(81)
                        } else if (thisLevel >= level) {
                            fragment.openIntent(level + 1)
                        } else {
                            Toast.makeText(context, "Complete Previous Level", Toast.LENGTH_SHORT).show()
                        }
                } else {
                    Toast.makeText(context, "Complete Previous Level ", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
