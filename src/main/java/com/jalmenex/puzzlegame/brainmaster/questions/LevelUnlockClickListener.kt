/*
 * Handles a tap on a level entry. It either shows the ad consent dialog or opens the level when it
 * is unlocked, and otherwise shows a toast.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import android.widget.Toast
import androidx.lifecycle.f0
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

class LevelUnlockClickListener(
    val host: QuestionListLayout1,
    val level: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // With no context attached, the click is ignored.
        val ctx = host.context ?: return
        when {
            // The consent dialog takes precedence when consentPreferences is set, f0.n returns 1
            // and f0.m returns -1.
            host.consentPreferences != null && f0.n(ctx) == 1
                && host.consentPreferences != null && f0.m(ctx) == -1 ->
                ConsentManager.showConsentDialog(
                    AdConsentDialogBinding.inflate(host.layoutInflater),
                    host.context ?: return,
                )
            else -> {
                // unlocked stays null when lottieComposition is null, so only level 0 can open
                // then. Example: with unlocked 3, level 3 opens intent 4, while level 4 shows the
                // toast.
                val unlocked = host.lottieComposition?.let { d.d(ctx) }
                when {
                    level == 0 -> host.openIntent(1)
                    unlocked != null && unlocked >= level -> host.openIntent(level + 1)
                    else -> Toast.makeText(ctx, "Complete Previous Level", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
