/*
 * Runs a timed quiz of QUESTIONS_COUNT addition questions, each shown as four tappable answer
 * cards. onCreate wires the cards to onClick and asks the first question. onClick scores the tap
 * and colours the cards, then either schedules nextQuestion after 500 ms or calls endRound on the
 * last question. Each question gets a fresh AdditionTimer, which is cancelled on every answer,
 * pause and destroy, and rebuilt on resume from remainingSeconds. The score and the question
 * number live only as text in their views and are read back from there, while an Audience Network
 * banner and an IronSource interstitial are loaded alongside.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.UiUtils
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalcUtils.addToText
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityAdditionBinding
import com.facebook.ads.AbstractAdListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class Addition : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * Round length; nextQuestion and onClick both compare against it, so question 15 is the
         * last one asked.
         */
        const val QUESTIONS_COUNT = 15
        /**
         * Per-question time in milliseconds (10 × 1000 = 10 000), the same unit onResume builds
         * from remainingSeconds × 1000.
         */
        const val QUESTIONS_TIME = 10L * 1000
    }

    /**
     * Counts nextQuestion calls and only gates building a question; onClick decides whether to
     * advance from the number shown in currentQuestionTextview instead.
     */
    var questionCount = 0
    lateinit var binding: ActivityAdditionBinding
    private var firstNumber = 0
    private var secondNumber = 0
    /**
     * Position 0..3 of the right sum among the cards, compared with the tapped card's tag in
     * onClick.
     */
    private var correctIndex = 0
    private var answerChoices = ArrayList<Int>()
    /**
     * The running countdown; it is replaced, not reused, whenever a question starts or the
     * activity comes back from a pause.
     */
    var timer: AdditionTimer? = null
    /**
     * Set only in onPause, so onResume rebuilds the timer after a real pause and not on the first
     * resume after onCreate.
     */
    private var paused = false
    /**
     * Read as seconds by onResume; nothing in this class assigns it.
     */
    var remainingSeconds = 0L
    private var adView: AdView? = null

    /**
     * Builds one question: bumps the counter view, re-enables and recolours the four cards,
     * restarts the countdown and fills the cards with one right sum and three wrong values. Past
     * QUESTIONS_COUNT calls it does nothing.
     */
    fun nextQuestion() {
        questionCount++
        if (questionCount <= QUESTIONS_COUNT) {
            addToText(binding.currentQuestionTextview, 1)

            binding.circularProgressbar.progress = 0
            binding.optionOne.isClickable = true
            binding.optionTwo.isClickable = true
            binding.optionThree.isClickable = true
            binding.optionFour.isClickable = true

            // Cancel the previous countdown first so two timers never run for the same question.
            timer?.cancel()
            timer = AdditionTimer(this, QUESTIONS_TIME).apply { start() }
            // Cleared so the list always holds exactly four entries, one per card, after the loop
            // below.
            answerChoices.clear()
            //choices backgrounds color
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


            //Question
            val random = Random()
            // Operands are 0..99, so the sum is 0..198; for example 37 and 58 show "37 + 58" with
            // answer 95.
            firstNumber = random.nextInt(100)
            secondNumber = random.nextInt(100)
            val question = "$firstNumber + $secondNumber"
            binding.questionTextview.text = question

            //options
            correctIndex = random.nextInt(4)
            // With correctIndex 2 and sum 95, slot 2 gets 95 and the other three get random values
            // from 0..199, each redrawn while it equals 95.
            for (it in 0..3) {
                if (it == correctIndex) {
                    answerChoices.add(firstNumber + secondNumber)
                } else {
                    var wrongGen = random.nextInt(200)
                    while (wrongGen == (firstNumber + secondNumber)) {
                        wrongGen = random.nextInt(200)
                    }
                    answerChoices.add(wrongGen)
                }
            }
            // Entry i goes to card i, matching the card tags that onClick parses.
            binding.optionOneTextview.text = answerChoices[0].toString()
            binding.optionTwoTextview.text = answerChoices[1].toString()
            binding.optionThreeTextview.text = answerChoices[2].toString()
            binding.optionFourTextview.text = answerChoices[3].toString()
        }
    }

    /**
     * Handles a tap on any card: locks the cards, scores and colours the pick, stops the timer,
     * then advances after a delay or ends the round.
     */
    override fun onClick(v: View) {
        // Lock all four cards at once so a second tap cannot score the same question twice;
        // nextQuestion unlocks them.
        binding.optionOne.isClickable = false
        binding.optionTwo.isClickable = false
        binding.optionThree.isClickable = false
        binding.optionFour.isClickable = false

        // Each card's tag must hold its index as text ("0" to "3"); a missing or non-numeric tag
        // makes toInt throw.
        val chosenIndex = v.tag.toString().toInt()
        if (chosenIndex == correctIndex) {
            //hit
            binding.scoreAddition.text = (binding.scoreAddition.text.toString().toInt() + 1).toString()
            //update cardcolors and textviews

            when (chosenIndex) {
                0 -> {
                    binding.optionOne.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.Green)
                    ) //newColor is int
                    binding.optionOneTextview.setTextColor(Color.WHITE)
                }
                1 -> {
                    binding.optionTwo.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.Green)
                    ) //newColor is int
                    binding.optionTwoTextview.setTextColor(Color.WHITE)
                }
                2 -> {
                    binding.optionThree.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.Green)
                    ) //newColor is int
                    binding.optionThreeTextview.setTextColor(Color.WHITE)
                }
                3 -> {
                    binding.optionFour.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.Green)
                    ) //newColor is int
                    binding.optionFourTextview.setTextColor(Color.WHITE)
                }
            }

        } else {
            //miss
            when (chosenIndex) {
                // A wrong pick turns colorPrimary at once, while the right card is revealed in
                // green by the delayed block below.
                0 -> {
                    binding.optionOne.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                    ) //newColor is int
                    binding.optionOneTextview.setTextColor(Color.WHITE)

                }
                1 -> {
                    binding.optionTwo.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                    ) //newColor is int
                    binding.optionTwoTextview.setTextColor(Color.WHITE)

                }
                2 -> {
                    binding.optionThree.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                    ) //newColor is int
                    binding.optionThreeTextview.setTextColor(Color.WHITE)

                }
                3 -> {
                    binding.optionFour.setCardBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                    ) //newColor is int
                    binding.optionFourTextview.setTextColor(Color.WHITE)

                }
            }

            // show the correct answer after a short delay
            lifecycleScope.launch {
                // Green appears 200 ms after the wrong card is coloured, so both stay visible
                // until nextQuestion resets the colours at 500 ms.
                delay(200)
                when (correctIndex) {
                    0 -> {
                        binding.optionOne.setCardBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.Green)
                        ) //newColor is int
                        binding.optionOneTextview.setTextColor(Color.WHITE)
                    }
                    1 -> {
                        binding.optionTwo.setCardBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.Green)
                        ) //newColor is int
                        binding.optionTwoTextview.setTextColor(Color.WHITE)
                    }
                    2 -> {
                        binding.optionThree.setCardBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.Green)
                        ) //newColor is int
                        binding.optionThreeTextview.setTextColor(Color.WHITE)
                    }
                    3 -> {
                        binding.optionFour.setCardBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.Green)
                        ) //newColor is int
                        binding.optionFourTextview.setTextColor(Color.WHITE)
                    }
                }
            }
        }
        //end miss choice


        //next question or end round
        timer?.cancel()
        // After 500 ms, and only once the activity is resumed, advance if fewer than
        // QUESTIONS_COUNT questions have been shown; lifecycleScope drops this block if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            whenResumed {
                if (UiUtils.parseViewInt(binding.currentQuestionTextview) < QUESTIONS_COUNT) {
                    nextQuestion()
                }
            }
        }
        // Runs immediately, not after the delay: when the counter reads 15 the delayed block above
        // does nothing and endRound takes over.
        if (UiUtils.parseViewInt(binding.currentQuestionTextview) == QUESTIONS_COUNT) endRound()

    }


    /**
     * Closes the round by locking the cards and playing the loading animation; the exit happens
     * only when that animation ends.
     */
    fun endRound() {
        binding.optionOne.isClickable = false
        binding.optionTwo.isClickable = false
        binding.optionThree.isClickable = false
        binding.optionFour.isClickable = false
        binding.loadingAnimLotti.visibility = View.VISIBLE
        binding.loadingAnimLotti.speed = 1f
        binding.loadingAnimLotti.playAnimation()
        // The listener is added on each call, and only onAnimationEnd does anything.
        binding.loadingAnimLotti.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.loadingAnimLotti.visibility = View.GONE
                // When an interstitial is ready it is shown in place of leaving; this branch
                // neither finishes the activity nor opens Result.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("Interstitial1")
                } else {
                    finish()
                    val intent = Intent(this@Addition, Result::class.java)
                    // The score goes to Result as the score view's text under the key
                    // SCORE_ADDITION.
                    intent.putExtra("SCORE_ADDITION", binding.scoreAddition.text.toString())
                    startActivity(intent)
                }
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }



    /**
     * Releases the banner and stops the countdown so it cannot fire after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        timer?.cancel()
    }

    /**
     * Inflates the layout, attaches the card listeners, asks the first question, then loads the
     * banner and requests an interstitial.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.optionOne.setOnClickListener(this)
        binding.optionTwo.setOnClickListener(this)
        binding.optionThree.setOnClickListener(this)
        binding.optionFour.setOnClickListener(this)

        // Listeners are attached before the first question so the cards respond as soon as it
        // shows.
        nextQuestion()

         // create a AdView
        val sharedPrefs: SharedPreferences = this.getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE)
        // The TEST_MODE flag in this app's private preferences switches Audience Network to debug
        // mode before the banner is created.
        if(sharedPrefs.getBoolean("TEST_MODE",false))  AdSettings.setDebugBuild(true);
        adView = AdView(
            this,
            getString(R.string.SmartBanner4_FAN),
            AdSize.BANNER_HEIGHT_50
        )

        // Find the Ad Container
        binding.bannerContainer.addView(adView)
        // Request an ad
        val loadAdConfig = adView?.buildLoadAdConfig()?.withAdListener(object : AbstractAdListener() {
                    override fun onError(ad: Ad?, adError: AdError?) {
                        // Ad error callback
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        // Ad loaded callback
                    }

                    override fun onAdClicked(ad: Ad?) {
                        // Ad clicked callback
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                        // Ad impression logged callback
                    }
                })?.build()
        // All four ad callbacks are empty, so a failed banner load is ignored and the quiz runs
        // regardless.
        adView?.loadAd(loadAdConfig)


        // load interstitial
        IronSource.loadInterstitial()
        // The interstitial is requested at start so it has time to load before endRound checks
        // isInterstitialReady.
        IronSource.setInterstitialListener(InterstitialResultListener(this))

    }

    /**
     * Stops the countdown while hidden and flags the pause for onResume; IronSource is told about
     * the pause as well.
     */
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        paused = true
        IronSource.onPause(this)
    }

    /**
     * After a pause, a new timer is built from remainingSeconds; for example 4 seconds left gives
     * AdditionTimer(this, 4000). The progress bar is not reset here.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            timer?.cancel()
            AdditionTimer(this, remainingSeconds * 1000)
                .apply {
                    start()
                    timer = this
                }

            paused = false
        }
        IronSource.onResume(this)
    }
}
