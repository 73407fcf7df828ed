/*
 * Handles one kind of click, chosen by the integer selector given at construction. Selector 0
 * signs in or opens referrals from the login screen, and 1 opens the system notification settings
 * for this app. Every other selector acts on a question fragment's answer input: it either passes
 * a fixed digit to the fragment's appendDigit or deletes the last character of its answer field.
 * The target is cast to the type its selector expects, so a selector paired with the wrong target
 * throws ClassCastException on the first click.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Intent
import android.os.Build
import android.view.View

import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.FigureArithmeticQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question67Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question70Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question72Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE

/**
 * target stays typed as Any; its real type is checked only by the casts in onClick.
 */
class DispatchClickListener(
    private val selector: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * No state is kept between clicks; each tap re-reads the selector and re-casts the target.
     */
    override fun onClick(v: View) {
        when (selector) {

            0 -> {
                val activity = target as LoginActivity

                // With no signed-in user, the progress bar is shown and the sign-in intent from
                // signInClient goes to the activity's launcher; signInClient must be set by then
                // or the !! throws. With a user already present, the click opens ReferralActivity
                // directly.
                if (activity.currentUser == null) {
                    activity.progressBar?.visibility = View.VISIBLE
                    val signInIntent = activity.signInClient!!.signInIntent
                    activity.launcher.launch(signInIntent)

                } else {
                    val targetIntent = Intent(
                        activity.applicationContext,
                        ReferralActivity::class.java
                    )
                    activity.startActivity(targetIntent)
                }
            }

            1 -> {
                // The bare cast smart-casts target to SettingsActivity for the rest of this
                // branch.
                target as SettingsActivity

                val packageName = target.applicationContext.packageName
                try {
                    val localIntent = Intent().apply {
                        // From API 26 (O) the package is sent in the
                        // android.provider.extra.APP_PACKAGE extra; below that, the intent carries
                        // app_package and the app's uid instead.
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("android.provider.extra.APP_PACKAGE", packageName)
                            }
                            else -> {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("app_package", packageName)
                                putExtra(
                                    "app_uid",
                                    target.applicationContext.applicationInfo.uid
                                )
                            }
                        }
                    }
                    // Any exception from startActivity, such as no activity on the device handling
                    // this intent, is caught, and the tap then does nothing.
                    target.startActivity(localIntent)
                } catch (ignored: Exception) {
                }
            }

            2 -> {
                // Digit buttons: each selector from 2 to 28, except 3, 15 and 26, passes the fixed
                // digit in its branch to that fragment's appendDigit. For example, selector 13
                // sends 0 to Question39Fragment.
                val fragment = target as QuestionFragmentE
                fragment.appendDigit(1)
            }

            // Backspace removes only the last character: "427" (length 3) becomes "42" through
            // delete(2, 3). An empty field is left alone, since len - 1 would be -1.
            3 -> {
                val fragment = target as Question13Fragment
                val len = fragment.answerEdit.text.length
                if (len > 0) {
                    fragment.answerEdit.text.delete(len - 1, len)
                }
            }

            4 -> {
                val fragment = target as AnswerInputScreenA
                fragment.appendDigit(2)
            }

            5 -> {
                val fragment = target as Question23Fragment
                fragment.appendDigit(2)
            }

            6 -> {
                val fragment = target as Question26Fragment
                fragment.appendDigit(3)
            }

            7 -> {
                val fragment = target as Question28Fragment
                fragment.appendDigit(4)
            }

            8 -> {
                val fragment = target as Question3Fragment
                fragment.appendDigit(5)
            }

            9 -> {
                val fragment = target as Question31Fragment
                fragment.appendDigit(6)
            }

            10 -> {
                val fragment = target as Question33Fragment
                fragment.appendDigit(7)
            }

            11 -> {
                val fragment = target as Question35Fragment
                fragment.appendDigit(8)
            }

            12 -> {
                val fragment = target as Question37Fragment
                fragment.appendDigit(9)
            }

            13 -> {
                val fragment = target as Question39Fragment
                fragment.appendDigit(0)
            }

            14 -> {
                val fragment = target as Question41Fragment
                fragment.appendDigit(1)
            }

            15 -> {
                val fragment = target as Question43Fragment
                // Same backspace as selector 3, but on answerEditText instead of answerEdit.
                val len = fragment.answerEditText.text.length
                if (len > 0) {
                    fragment.answerEditText.text.delete(len - 1, len)
                }
            }

            16 -> {
                val fragment = target as Question47Fragment
                fragment.appendDigit(2)
            }

            17 -> {
                val fragment = target as Question49Fragment
                fragment.appendDigit(3)
            }

            18 -> {
                val fragment = target as Question50Fragment
                fragment.appendDigit(4)
            }

            19 -> {
                val fragment = target as Question52Fragment
                fragment.appendDigit(5)
            }

            20 -> {
                val fragment = target as Question54Fragment
                fragment.appendDigit(6)
            }

            21 -> {
                val fragment = target as Question56Fragment
                fragment.appendDigit(7)
            }

            22 -> {
                val fragment = target as Question58Fragment
                fragment.appendDigit(8)
            }

            23 -> {
                val fragment = target as Question6Fragment
                fragment.appendDigit(9)
            }

            24 -> {
                val fragment = target as Question61Fragment
                fragment.appendDigit(0)
            }

            25 -> {
                val fragment = target as Question64Fragment
                fragment.appendDigit(1)
            }

            26 -> {
                val fragment = target as Question67Fragment
                // Same backspace as selector 3.
                val len = fragment.answerEdit.text.length
                if (len > 0) {
                    fragment.answerEdit.text.delete(len - 1, len)
                }
            }

            27 -> {
                val fragment = target as Question70Fragment
                fragment.appendDigit(2)
            }

            28 -> {
                val fragment = target as Question72Fragment
                fragment.appendDigit(3)
            }

            else -> {
                // As the else branch, this takes every selector not listed above, including
                // negative ones and anything from 29 up. Such a click fails the cast unless its
                // target really is a FigureArithmeticQuestionFragment.
                val fragment = target as FigureArithmeticQuestionFragment
                fragment.appendDigit(4)
            }
        }
    }
}
