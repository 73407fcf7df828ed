/*
 * Routes clicks for many buttons through one listener: `kind` picks a branch and `target` is cast
 * to the type that branch expects. Kind 0 opens `ReferralActivity`. Kind 1 offers a rewarded ad
 * from the daily reward dialog. Kind 7 swaps the question container to `Question3Fragment`. Kinds
 * 6, 9 and 20 act as backspace keys, and every other kind appends one fixed digit. A `target` that
 * does not match its `kind` fails the cast with `ClassCastException` only when the button is
 * clicked, not at construction.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.jalmenex.puzzlegame.brainmaster.home.DailyRewardAdCallback
import com.jalmenex.puzzlegame.brainmaster.home.DailyRewardDialogFragment
import com.jalmenex.puzzlegame.brainmaster.home.RewardEarnedListener
import com.jalmenex.puzzlegame.brainmaster.home.UnityAdsShowListener
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question34Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question36Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question38Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question53Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question55Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question59Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question60Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question62Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question67Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.questions.MultiplicationQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.ScaleInAnimatorListener
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SolutionQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.unity3d.ads.UnityAds
import kotlin.jvm.internal.Ref

/**
 * Both values are fixed at construction, so each instance serves exactly one button with one
 * behaviour.
 */
class ClickDispatcher2(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val referral = target as RewardReferral
                // The intent is built with the application context but started through the
                // `RewardReferral` activity itself, so the new screen joins that activity's task.
                referral.startActivity(Intent(referral.applicationContext, ReferralActivity::class.java))
            }
            1 -> {
                val d = target as DailyRewardDialogFragment
                val binding = d.binding
                // The button is hidden before any ad attempt, so it stays gone on all three
                // branches below, including the toast branch, and a second tap cannot start
                // another ad.
                binding.doubleCoinsButton.visibility = View.GONE
                if (ConsentManager.rewardedAd != null) {
                    // One `BooleanRef` is handed to both the ad callback and the reward listener,
                    // so anything either one writes about the reward is visible to the other.
                    val rewardEarnedInParent = Ref.BooleanRef()
                    val rewardCallback = DailyRewardAdCallback(rewardEarnedInParent, d)
                    val rewardListener = RewardEarnedListener(rewardEarnedInParent, d)
                    d.adManager.showRewardedAd(d.requireActivity(), rewardCallback, rewardListener)
                } else if (ConsentManager.unityAdsInitialized) {
                    UnityAds.show(d.requireActivity(), "Rewarded_Android", UnityAdsShowListener(d))
                } else {
                    Toast.makeText(d.requireContext(), "No Ads Available right now", Toast.LENGTH_SHORT).show()
                }
            }
            // Each digit-key kind appends one hard-coded digit, and the digits run in sequence
            // across the kinds: kind 2 gives 8, kind 3 gives 9, kind 4 gives 0, kind 5 gives 1.
            2 -> (target as SequenceQuestionFragment).appendDigit(8)
            3 -> (target as QuestionFragmentE).appendDigit(9)
            4 -> (target as Question13Fragment).appendDigit(0)
            5 -> (target as Question16Fragment).appendDigit(1)
            6 -> {
                val fragment = target as Question18Fragment
                // Backspace: for text "123", length is 3 and `delete(2, 3)` removes the "3". The
                // length check skips empty text, where the range would start at -1.
                val length = fragment.answerEditText.text.length
                if (length > 0) {
                    fragment.answerEditText.text.delete(length - 1, length)
                }
            }
            7 -> {
                val listener = target as ScaleInAnimatorListener
                // The number pad is hidden before the transaction, because the fragment that owns
                // it is about to be replaced.
                listener.fragment.numPadView.visibility = View.GONE
                val fragmentManager = listener.fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit)
                // `replace` removes whatever fragment currently sits in `questions_container`
                // before adding `Question3Fragment`.
                fragmentTransaction.replace(R.id.questions_container, Question3Fragment())
                fragmentTransaction.commit()
            }
            8 -> (target as Question22Fragment).appendDigit(1)
            9 -> {
                val fragment = target as Question24Fragment
                // Same backspace logic as kind 6, applied to this fragment's `answerEdit` field.
                val length = fragment.answerEdit.text.length
                if (length > 0) {
                    fragment.answerEdit.text.delete(length - 1, length)
                }
            }
            // The digit sequence continues from kind 8: kind 10 gives 2, kind 11 gives 3, and so
            // on, wrapping from 9 back to 0.
            10 -> (target as OppositeSumFragment).appendDigit(2)
            11 -> (target as Question30Fragment).appendDigit(3)
            12 -> (target as QuestionFragment).appendDigit(4)
            13 -> (target as Question34Fragment).appendDigit(5)
            14 -> (target as Question36Fragment).appendDigit(6)
            15 -> (target as Question38Fragment).appendDigit(7)
            16 -> (target as MultiplicationQuestionFragment).appendDigit(8)
            17 -> (target as Question41Fragment).appendDigit(9)
            18 -> (target as Question43Fragment).appendDigit(0)
            19 -> (target as Question46Fragment).appendDigit(1)
            20 -> {
                val fragment = target as QuestionFragment2
                // Same backspace logic as kinds 6 and 9, applied to `answerInput`.
                val length = fragment.answerInput.text.length
                if (length > 0) {
                    fragment.answerInput.text.delete(length - 1, length)
                }
            }
            // After the kind 20 backspace the sequence resumes at 2 and ends at 9 for kind 28. Any
            // kind outside 0–28, including negative values, falls to the `else` branch and needs a
            // `Question67Fragment`.
            21 -> (target as Question51Fragment).appendDigit(2)
            22 -> (target as Question53Fragment).appendDigit(3)
            23 -> (target as Question55Fragment).appendDigit(4)
            24 -> (target as SolutionQuestionFragment).appendDigit(5)
            25 -> (target as Question59Fragment).appendDigit(6)
            26 -> (target as Question60Fragment).appendDigit(7)
            27 -> (target as Question62Fragment).appendDigit(8)
            28 -> (target as Question64Fragment).appendDigit(9)
            else -> (target as Question67Fragment).appendDigit(0)
        }
    }
}
