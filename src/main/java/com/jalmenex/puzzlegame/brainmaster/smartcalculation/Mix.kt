/*
 * Runs a timed quiz of 15 mixed arithmetic questions, each offering four answer cards, and then
 * hands the score to the Result screen. loadQuestion builds a question, fills the cards and starts
 * a 10-second MixCountdownTimer. onClick scores the tapped card, colours the cards and, 500 ms
 * later, loads the next question. After the fifteenth answer, playEndAnimation plays a closing
 * animation and then shows the interstitial ad or opens Result. onPause and onResume stop the
 * timer and restart it from remainingTime, and onDestroy releases the timer and both ads.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityMixBinding
import com.jalmenex.puzzlegame.brainmaster.UiUtils.parseViewInt
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalcUtils.addToText
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random
import kotlin.math.roundToInt

class Mix : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityMixBinding
    /**
     * Position (0..3) of the card holding the right answer; it is compared with the tapped card's
     * tag in onClick.
     */
    var correctIndex = 0
    var paused = false
    /**
     * Read in onResume as seconds and multiplied by 1000 to restart the timer; nothing in this
     * class writes it.
     */
    var remainingTime: Long = 0
    var timer: MixCountdownTimer? = null
    /**
     * Card values for +, − and ×; floatChoices holds them for ÷ instead. Only one of the two lists
     * is filled for any question.
     */
    var choices = ArrayList<Int>()
    var floatChoices = ArrayList<Float>()
    var questionCount = 0
    var operandA = 0
    var operandB = 0
    /**
     * Kept as a Float so it can also hold the two-decimal quotient of a division question.
     */
    var answer = 0F
    var random = Random()
    var bannerAd: AdView? = null
    var interstitialAd: InterstitialAd? = null


    fun loadQuestion() {
        // Once the count passes 15, the call does nothing, so extra calls cannot add questions
        // past the end.
        questionCount++
        if (questionCount <= 15) {
            random = Random()
            // Picks the operator: 0 is +, 1 is −, 2 is × and 3 is ÷.
            val operator = random.nextInt(4)
            addToText(binding.currentQuestionTextview, 1)
            binding.circularProgressbar.progress = 0
            binding.optionOne.isClickable = true
            binding.optionTwo.isClickable = true
            binding.optionThree.isClickable = true
            binding.optionFour.isClickable = true
            // Cancels the previous question's timer before starting a new one, so only one
            // countdown runs at a time.
            timer?.cancel()
            // 10 * 1000 gives 10,000 ms, a ten-second limit for each question.
            timer = MixCountdownTimer(this, 10 * 1000.toLong()).apply {
                start()
            }
            // Both lists are cleared because the loop below appends four values to one of them,
            // and the display code reads indexes 0..3.
            choices.clear()
            floatChoices.clear()
            // Resets all four cards to the default colours, undoing the green or primary colour
            // onClick set on the last question.
            binding.optionOne.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.toolbar_background
                )
            )
            binding.optionOneTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.optionTwo.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.toolbar_background
                )
            )
            binding.optionTwoTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.optionThree.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.toolbar_background
                )
            )
            binding.optionThreeTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.optionFour.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.toolbar_background
                )
            )
            binding.optionFourTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
            when (operator) {
                0 -> {
                    // Operands are 0..99, so the sum is 0..198.
                    operandA = random.nextInt(100)
                    operandB = random.nextInt(100)
                    val questionText = "$operandA + $operandB"
                    binding.questionTextview.text = questionText
                    answer = (operandA + operandB).toFloat()
                }
                1 -> {
                    // Operands are 0..99, so the difference is -99..99.
                    operandA = random.nextInt(100)
                    operandB = random.nextInt(100)
                    val questionText = "$operandA - $operandB"
                    binding.questionTextview.text = questionText
                    answer = (operandA - operandB).toFloat()
                }
                2 -> {
                    // Smaller operands of 0..29 keep the product at 841 or below.
                    operandA = random.nextInt(30)
                    operandB = random.nextInt(30)
                    val questionText = "$operandA × $operandB"
                    binding.questionTextview.text = questionText
                    answer = (operandA * operandB).toFloat()
                }
                3 -> {
                    operandA = random.nextInt(30)
                    // Adding 1 makes the divisor 1..30, so it is never zero.
                    operandB = random.nextInt(30) + 1

                    val questionText = "$operandA ÷ $operandB"
                    // Quotient rounded to two decimals
                    answer =
                        (operandA.toFloat() / operandB * 100).roundToInt() / 100.0F

                    binding.questionTextview.text = questionText
                }
            }
            // The correct answer goes into a random slot so that its card position changes from
            // question to question.
            correctIndex = random.nextInt(4)
            for (i in 0..3) {
                if (i == correctIndex) {
                    // answer holds a whole number for these operators, so toInt() loses nothing.
                    if (operator == 0 || operator == 1 || operator == 2) choices.add(answer.toInt())
                    if (operator == 3) floatChoices.add(answer)
                } else {
                    // A wrong choice is drawn from 0..199 and then redrawn until it differs from
                    // the answer.
                    var j = random.nextInt(200)
                    if (operator == 0 || operator == 1 || operator == 2) {
                        // When the answer is negative, the wrong choice is made negative too, so
                        // it looks like a possible difference.
                        if (answer < 0) j *= -1
                        while (j.toFloat() == answer) {
                            j = random.nextInt(200)
                        }
                        choices.add(j)
                    } else if (operator == 3) {
                        // A wrong choice for division is a random value in 0..30 rounded to two
                        // decimals in the same way as the answer.
                        var j = (random.nextFloat() * 30 * 100).roundToInt() / 100.0F
                        while (j == answer) {
                            j = (random.nextFloat() * 30 * 100).roundToInt() / 100.0F
                        }
                        floatChoices.add(j)
                    }
                }
            }
            // Fills the card labels from whichever list was filled for this operator.
            when (operator) {
                0, 1, 2 -> {
                    binding.optionOneTextview.text = choices[0].toString()
                    binding.optionTwoTextview.text = choices[1].toString()
                    binding.optionThreeTextview.text = choices[2].toString()
                    binding.optionFourTextview.text = choices[3].toString()
                }
                else -> {
                    binding.optionOneTextview.text = floatChoices[0].toString()
                    binding.optionTwoTextview.text = floatChoices[1].toString()
                    binding.optionThreeTextview.text = floatChoices[2].toString()
                    binding.optionFourTextview.text = floatChoices[3].toString()
                }
            }
        }
    }


    fun playEndAnimation() {
        // Blocks further answers while the closing animation plays.
        binding.optionOne.isClickable = false
        binding.optionTwo.isClickable = false
        binding.optionThree.isClickable = false
        binding.optionFour.isClickable = false
        binding.loadingAnimLotti.visibility = View.VISIBLE
        binding.loadingAnimLotti.speed = 1F
        binding.loadingAnimLotti.playAnimation()
        binding.loadingAnimLotti.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.loadingAnimLotti.visibility = View.GONE
                // If the interstitial is loaded it is shown; otherwise this activity finishes and
                // Result opens with the score text under SCORE_MIX.
                interstitialAd?.let {
                    if (it.isAdLoaded) {
                        it.show()
                    } else {
                        finish()
                        Intent(
                            this@Mix,
                            Result::class.java
                        ).also { intent ->
                            intent.putExtra(
                                "SCORE_MIX",
                                binding.scoreMix.text.toString()
                            )
                            startActivity(intent)
                        }

                    }
                }

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onClick(v: View) {
        // Disables every card right away, so a second tap cannot score the same question twice.
        binding.optionOne.isClickable = false
        binding.optionTwo.isClickable = false
        binding.optionThree.isClickable = false
        binding.optionFour.isClickable = false
        // Each card's tag is its position as text, from 0 to 3, and this line compares it with
        // correctIndex.
        if (v.tag.toString().toInt() == correctIndex) {
            // The score is stored only as the view's text, so it is parsed, increased by one and
            // written back.
            binding.scoreMix.text = (binding.scoreMix.text.toString().toInt() + 1).toString()
            when (v.tag.toString().toInt()) {
                0 -> {
                    binding.optionOne.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.Green
                        )
                    )
                    binding.optionOneTextview.setTextColor(Color.WHITE)
                }
                1 -> {
                    binding.optionTwo.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionTwoTextview.setTextColor(Color.WHITE)
                }
                2 -> {
                    binding.optionThree.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionThreeTextview.setTextColor(Color.WHITE)
                }
                3 -> {
                    binding.optionFour.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionFourTextview.setTextColor(Color.WHITE)
                }
            }
        } else {
            // For a wrong answer, the tapped card is coloured colorPrimary and then, 200 ms later,
            // the correct card turns green.
            when (v.tag.toString().toInt()) {
                0 -> {
                    binding.optionOne.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimary
                        )
                    )
                    binding.optionOneTextview.setTextColor(Color.WHITE)
                }
                1 -> {
                    binding.optionTwo.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimary
                        )
                    )
                    binding.optionTwoTextview.setTextColor(Color.WHITE)
                }
                2 -> {
                    binding.optionThree.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimary
                        )
                    )
                    binding.optionThreeTextview.setTextColor(Color.WHITE)
                }
                3 -> {
                    binding.optionFour.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimary
                        )
                    )
                    binding.optionFourTextview.setTextColor(Color.WHITE)
                }
            }
            lifecycleScope.launch {
                delay(200)
                when (correctIndex) {
                    0 -> {
                        binding.optionOne.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext, R.color.Green
                            )
                        )
                        binding.optionOneTextview.setTextColor(Color.WHITE)
                    }
                    1 -> {
                        binding.optionTwo.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext, R.color.Green
                            )
                        )
                        binding.optionTwoTextview.setTextColor(Color.WHITE)
                    }
                    2 -> {
                        binding.optionThree.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext, R.color.Green
                            )
                        )
                        binding.optionThreeTextview.setTextColor(Color.WHITE)
                    }
                    3 -> {
                        binding.optionFour.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext, R.color.Green
                            )
                        )
                        binding.optionFourTextview.setTextColor(Color.WHITE)
                    }
                }
            }
        }
        // Stops the countdown once an answer has been given.
        timer?.cancel()
        // Waits 500 ms so the colours stay visible, then loads the next question. whenResumed
        // delays that step until the activity is resumed, so no question or timer starts while it
        // is paused.
        lifecycleScope.launch {
            delay(500)
            whenResumed {
                val text = parseViewInt(binding.currentQuestionTextview)
                // Reads the question number from the counter view; at 15 no further question is
                // loaded.
                if (text < 15) loadQuestion()
            }
        }
        // Runs right away, not after the delay. At question 15 the delayed block above loads
        // nothing and the end animation plays instead.
        if (parseViewInt(binding.currentQuestionTextview) == 15) {
            playEndAnimation()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.optionOne.setOnClickListener(this)
        binding.optionTwo.setOnClickListener(this)
        binding.optionThree.setOnClickListener(this)
        binding.optionFour.setOnClickListener(this)
        // Called before the ad setup, so the first question and its timer start as soon as the
        // layout is set.
        loadQuestion()
        val prefs = getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", MODE_PRIVATE)
        // The TEST_MODE preference switches the ad SDK into debug mode.
        if (prefs.getBoolean("TEST_MODE", false)) AdSettings.setDebugBuild(true)
        bannerAd = AdView(
            this, getString(R.string.SmartBanner3_FAN), AdSize.BANNER_HEIGHT_50
        )
        findViewById<LinearLayout>(R.id.banner_container)!!.addView(bannerAd)
        val listener = FacebookAdLogListener()
        val loadAdConfig = bannerAd?.buildLoadAdConfig()?.withAdListener(listener)?.build()
        bannerAd?.loadAd(loadAdConfig)
        // The interstitial is loaded here but shown only by playEndAnimation, and only if it has
        // finished loading by then.
        interstitialAd = InterstitialAd(this, getString(R.string.SmartInterstitial3_FAN))

        interstitialAd?.loadAd(
            interstitialAd?.buildLoadAdConfig()?.withAdListener(MixInterstitialAdListener(this))
                ?.build()
        )


    }

    public override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        bannerAd?.destroy()
        interstitialAd?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer on pause keeps it from running out while the quiz is hidden.
        timer?.cancel()
        paused = true
    }

    public override fun onResume() {
        super.onResume()
        // The paused check skips the first onResume after onCreate, so the timer that loadQuestion
        // started is not replaced.
        if (paused) {
            timer?.cancel()
            timer = MixCountdownTimer(this, remainingTime * 1000).apply { start() }
            paused = false
        }
    }


}
