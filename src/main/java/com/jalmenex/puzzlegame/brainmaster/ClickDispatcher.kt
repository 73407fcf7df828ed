/*
 * Routes a button click to one action chosen by an integer code given at construction, in the same
 * way as ActionClickListener2 but with different digits and actions for many of the same codes.
 * Code 0 shows a loading view on the reward screen and starts a connection check. Code 1 runs the
 * daily spin: it picks a random wheel segment, sets the matching reward value, and spins the wheel
 * image. Code 2 moves Home to OthersFragment. Codes 12 and 23 delete the last answer character,
 * and every other code adds a fixed digit to a question screen.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.lifecycle.f0
import androidx.lifecycle.lifecycleScope

import com.jalmenex.puzzlegame.brainmaster.home.DailyRewardDialogFragment
import com.jalmenex.puzzlegame.brainmaster.home.DailySpinAnimationListener
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.home.OthersFragment
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question34Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question36Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question38Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question55Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question59Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question60Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question62Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.MultiplicationQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SolutionQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * The action code and the target's type must match the branch that casts it. Unknown codes fall to
 * the else branch and expect a Question64Fragment.
 */
class ClickDispatcher(val action:Int,val target:Any):View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0->{
                (target as RewardReferral).apply {
                    // The loading layout is shown and the content hidden before the coroutine
                    // starts, so the loading state stays visible while connectionCheckCoroutine
                    // runs.
                    binding.loadingLayout.root.visibility= View.VISIBLE
                    binding.contentLayout.visibility= View.GONE
                    // The launch runs on the main dispatcher inside the activity's lifecycleScope,
                    // so it is cancelled when that lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        connectionCheckCoroutine()
                    }
                }
            }
            1->{
                (target as DailyRewardDialogFragment).apply {
                    // The fragment's context is stored only when attachedContext is still null, so
                    // a value stored earlier is kept.
                    if (attachedContext == null) {
                        attachedContext = context
                    }
                    attachedContext?.let { ctx ->
                        if (f0.f(ctx)) {
                            Toast.makeText(attachedContext, "Come Back Tomorrow for next Spin", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                    }
                    // nextInt(0, 6) returns 0 to 5, one value for each of six 60-degree segments.
                    val min: Int = Random.nextInt(0, 6)
                    // For example, min 2 gives 2 * 60 + 3600 = 3720 degrees: ten full turns plus
                    // 120.
                    val degree = min * 60 + 3600
                    // Each segment sets its own dayStreak value. The when covers all six results
                    // of nextInt, so every spin assigns one; for example, min 2 sets 55.
                    when (min) {
                        0 -> dayStreak = 75
                        1 -> dayStreak = 65
                        2 -> dayStreak = 55
                        3 -> dayStreak = 50
                        4 -> dayStreak = 70
                        5 -> dayStreak = 60
                    }
                    // The spin button is disabled and hidden before the animation starts, so
                    // another tap cannot start a second spin or reroll the result.
                    binding.spinButton.isEnabled = false
                    binding.spinButton.visibility = View.INVISIBLE
                    val rotateAnimation = RotateAnimation(
                        0f,
                        degree.toFloat(),
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    // The spin lasts 8 seconds. fillAfter keeps the wheel at its final angle
                    // instead of snapping back, and the decelerate interpolator slows it toward
                    // the end.
                    rotateAnimation.duration = 8000L
                    rotateAnimation.fillAfter = true
                    rotateAnimation.interpolator = DecelerateInterpolator()
                    binding.spinImage.animation = rotateAnimation
                    binding.spinImage.startAnimation(rotateAnimation)
                    // DailySpinAnimationListener is given this fragment, so it can reach the
                    // dayStreak chosen above.
                    rotateAnimation.setAnimationListener(DailySpinAnimationListener(this))
                }
            }
            2->{
                (target as Home).apply {
                    // The replace happens only while currentFragment is 1. Setting it to 2
                    // afterwards means repeated clicks do not replace the container again.
                    if(currentFragment==1) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.home_fragments_container, OthersFragment())
                            .commit()
                        currentFragment = 2
                        Log.i("currentFragment", currentFragment.toString())
                    }
                }

            }
            3->{
                (target as SequenceQuestionFragment).appendDigit(6)
            }
            4->{
                (target as QuestionFragmentE).appendDigit(7)
            }
            5->{
                (target as Question13Fragment).appendDigit(8)
            }
            6->{
                (target as Question15Fragment).appendDigit(9)
            }
            7->{
                (target as AnswerInputScreenA).appendDigit(0)
            }
            8->{
                (target as Question2Fragment).appendDigit(9)
            }
            9->{
                (target as SeriesQuestionFragment).appendDigit(9)
            }
            10->{
                (target as Question23Fragment).appendDigit(0)
            }
            11->{
                (target as Question27Fragment).appendDigit(1)
            }
            12->{
                (target as OppositeSumFragment).answerInput.let {
                    // Backspace for OppositeSumFragment: with "58" the length is 2 and delete(1,
                    // 2) leaves "5". Empty text is left unchanged.
                    if (it.text.isNotEmpty()) {
                        val length = it.text.length
                        (it.text.delete(length - 1, length))
                    }
                }

            }
            13->{
                (target as QuestionFragment).appendDigit(2)
            }
            14->{
                (target as Question34Fragment).appendDigit(3)
            }
            15->{
                (target as Question36Fragment).appendDigit(4)
            }
            16->{
                (target as Question38Fragment).appendDigit(5)
            }
            17->{
                (target as MultiplicationQuestionFragment).appendDigit(6)
            }
            18->{
                (target as Question41Fragment).appendDigit(7)
            }
            19->{
                (target as Question43Fragment).appendDigit(8)
            }
            20->{
                (target as AnswerInputScreenD).appendDigit(9)
            }
            // Codes 21, 22 and 24 to 28 add digits 0 to 6 to other question screens. Code 23 is a
            // backspace, not a digit.
            21->{
                (target as Question47Fragment).appendDigit(0)
            }
            22->{
                (target as Question5Fragment).appendDigit(1)
            }
            23->{
                (target as Question51Fragment).answerField.let {
                    // This is the same guarded last-character delete, applied to
                    // Question51Fragment's answerField.
                    if (it.text.isNotEmpty()) {
                        val length = it.text.length
                        (it.text.delete(length - 1, length))
                    }
                }

            }
            24->{
                (target as Question55Fragment).appendDigit(2)
            }
            25->{
                (target as SolutionQuestionFragment).appendDigit(3)
            }
            26->{
                (target as Question59Fragment).appendDigit(4)
            }
            27->{
                (target as Question60Fragment).appendDigit(5)
            }
            // Code 28 adds 6 here, where ActionClickListener2 adds 7, so the two listeners cannot
            // be swapped for the same button.
            28->{
                (target as Question62Fragment).appendDigit(6)
            }
            else->{
                (target as Question64Fragment).appendDigit(7)
            }

        }
    }
}
