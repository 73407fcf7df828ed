/*
 * Runs a fifteen-question multiple-choice multiplication quiz with a ten-second countdown per
 * question, a banner ad and an IronSource interstitial at the end. newQuestion builds each round:
 * it draws two factors, puts their product on one of four cards chosen at random and fills the
 * other cards with distractors from generateDistractor. onClick scores the tapped card, colours
 * the cards and, after a short delay, calls newQuestion again. On the fifteenth question it calls
 * playCompletionAnimation, which leads either to the interstitial or to Result. The shared fields
 * (factors, correctIndex, options, timer) tie these steps together, so a round must be built
 * before it can be answered.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityMultiplicationBinding
import com.jalmenex.puzzlegame.brainmaster.UiUtils.parseViewInt
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalcUtils.addToText
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class Multiplication : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityMultiplicationBinding
    var firstFactor = 0
    var secondFactor = 0
    /**
     * Counts calls to newQuestion. Later rounds are gated by the counter in
     * currentQuestionTextview, not by this field.
     */
    var questionCount = 0
    var random =  Random()
    /**
     * Holds 0..3 and is compared with each card's tag in onClick. Card tags must therefore be "0"
     * to "3", in the same order as options.
     */
    var correctIndex = 0
    /**
     * Scratch slot that generateDistractor writes and newQuestion reads straight after.
     */
    var distractor = 0
    var options = arrayListOf<Int>()
    var countdownTimer: CountDownTimer? = null
    var paused = false
    /**
     * Treated as whole seconds: onResume multiplies it by 1000 to rebuild the timer.
     */
    var remainingSeconds: Long = 0
    var bannerAd: AdView?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiplicationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.optionOne.setOnClickListener(this)
        binding.optionTwo.setOnClickListener(this)
        binding.optionThree.setOnClickListener(this)
        binding.optionFour.setOnClickListener(this)


        // Starts the first round and its timer before any ad setup.
        newQuestion()


        // Check if test mode is on:
        val preference =
            this.getSharedPreferences(
                "com.jalmenex.puzzlegame.brainmaster",
                Context.MODE_PRIVATE
            )
        val testMode =
            preference.getBoolean(
                "TEST_MODE",
                false
            )
        // When the TEST_MODE preference is set, the Audience Network SDK runs as a debug build.
        if (testMode) {
            AdSettings.setDebugBuild(true)
        }

        bannerAd =
            AdView(
                this,
                getString(R.string.SmartBanner4_FAN),
                AdSize.BANNER_HEIGHT_50
            )
        binding.bannerContainer.addView(bannerAd)

        // If bannerAd were null, the safe calls would pass a null config to a call that is itself
        // skipped.
        val loadAdConfig =
            bannerAd?.buildLoadAdConfig()?.withAdListener(
                EmptyAdListener()
            )?.build()
        bannerAd?.loadAd(loadAdConfig)

        // Loads the interstitial at startup so it can be ready when the completion animation ends.
        IronSource.loadInterstitial()
        IronSource.setInterstitialListener(MultiplicationInterstitialListener(this))
    }

    fun newQuestion(){
        questionCount += 1
        // Past fifteen, this method does nothing. onClick also stops asking for rounds once the
        // on-screen counter reaches 15.
        if(questionCount<=15){
            // onClick reads this displayed counter back with parseViewInt to decide whether
            // another round follows.
            addToText(binding.currentQuestionTextview,1)
            binding.circularProgressbar.progress = 0
            binding.optionOne.isClickable = true
            binding.optionTwo.isClickable = true
            binding.optionThree.isClickable = true
            binding.optionFour.isClickable = true

            // Cancels any earlier countdown first, so only one timer runs at a time.
            countdownTimer?.cancel()
            countdownTimer = MultiplicationTimer(this, 1000 * 10)
            countdownTimer?.start()

            // Without clearing, the new values would be appended after the previous round's, and
            // options[0..3] would still show the old round.
            options.clear()
            // Undoes the green and colorPrimary highlights that onClick applied in the previous
            // round.
            binding.optionOne.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.toolbar_background
                )
            )
            binding.optionOneTextview.setTextColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.black
                )
            )
            binding.optionTwo.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.toolbar_background
                )
            )
            binding.optionTwoTextview.setTextColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.black
                )
            )
            binding.optionThree.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.toolbar_background
                )
            )
            binding.optionThreeTextview.setTextColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.black
                )
            )
            binding.optionFour.setCardBackgroundColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.toolbar_background
                )
            )
            binding.optionFourTextview.setTextColor(
                ContextCompat.getColor(
                    this@Multiplication,
                    R.color.black
                )
            )

            // Both factors fall in 1..30, so the product is 1..900. That range lies inside the
            // bands generateDistractor handles.
            firstFactor = random.nextInt(30) + 1
            secondFactor = random.nextInt(30) + 1
            val question = "$firstFactor × $secondFactor"
            binding.questionTextview.text = (question)
            correctIndex = random.nextInt(4)
            // For example, with 7 × 8 = 56 and correctIndex 2, slots 0, 1 and 3 get numbers from
            // 0..100 other than 56, and slot 2 gets 56. Only the product is excluded, so two
            // distractors can be equal.
            for (i in 0 until 4) {
                if (i != correctIndex) {
                    generateDistractor()
                    // Redraws until the value differs from the product. Each band holds 101
                    // values, so this ends quickly.
                    while (distractor == (firstFactor * secondFactor)) {
                        generateDistractor()
                    }
                    options.add(distractor)
                } else {
                    options.add(firstFactor * secondFactor)
                }
            }
            binding.optionOneTextview.text = options[0].toString()
            binding.optionTwoTextview.text = options[1].toString()
            binding.optionThreeTextview.text = options[2].toString()
            binding.optionFourTextview.text = options[3].toString()
        }
    }

    /**
     * Picks a distractor in the hundred-band of the product. For example, 23 × 17 = 391 falls in
     * 301..400, so the result is 300 plus 0..100, which is 300..400. Each band spans 101 values,
     * so a band's top (for example 200) can also come from the next band. Products are always
     * 1..900, so one branch always sets the value.
     */
    fun generateDistractor(){
        when (firstFactor * secondFactor) {

            in 0..100 -> {
                distractor = random.nextInt(101)
            }

            in 101..200 -> {
                distractor = 100 + random.nextInt(101)
            }

            in 201..300 -> {
                distractor = 200 + random.nextInt(101)
            }

            in 301..400 -> {
                distractor = 300 + random.nextInt(101)
            }

            in 401..500 -> {
                distractor = 400 + random.nextInt(101)
            }

            in 501..600 -> {
                distractor = 500 + random.nextInt(101)
            }

            in 601..700 -> {
                distractor = 600 + random.nextInt(101)
            }

            in 701..800 -> {
                distractor = 700 + random.nextInt(101)
            }

            in 801..900 -> {
                distractor = 800 + random.nextInt(101)
            }

        }
    }
    /**
     * Locks all four cards first, so a second tap cannot score the same round twice.
     */
    override fun onClick(v: View) {
        binding.optionOne.isClickable = false
        binding.optionTwo.isClickable = false
        binding.optionThree.isClickable = false
        binding.optionFour.isClickable = false
        // The tag is parsed as an integer. A card without a numeric tag would throw here.
        if(v.tag.toString().toInt() == correctIndex){
            // The score lives only as text in this view. It is parsed, incremented and written
            // back.
            val currentScore = binding.scoreMultiplication.text.toString()
            binding.scoreMultiplication.text =
                (currentScore.toInt() + 1).toString()
            when(v.tag.toString().toInt()) {
                0 -> {
                    binding.optionOne.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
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
        }
        else {
            // Marks the wrong pick in colorPrimary. The correct card is revealed separately below.
            when(v.tag.toString().toInt()){
                0->{
                    binding.optionOne.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.colorPrimary))
                    binding.optionOneTextview.setTextColor(Color.WHITE)
                }
                1->{
                    binding.optionTwo.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.colorPrimary))
                    binding.optionTwoTextview.setTextColor(Color.WHITE)
                }
                2->{
                    binding.optionThree.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.colorPrimary))
                    binding.optionThreeTextview.setTextColor(Color.WHITE)
                }
                3->{
                    binding.optionFour.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.colorPrimary))
                    binding.optionFourTextview.setTextColor(Color.WHITE)
                }
            }

            // After 200 ms the correct card turns green. This lands before the 500 ms delay below
            // resets the colours for the next round.
            lifecycleScope.launch {
                delay(200)
                when(correctIndex){
                    0->{
                        binding.optionOne.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.Green))
                        binding.optionOneTextview.setTextColor(Color.WHITE)
                    }
                    1->{
                        binding.optionTwo.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.Green))
                        binding.optionTwoTextview.setTextColor(Color.WHITE)
                    }
                    2->{
                        binding.optionThree.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.Green))
                        binding.optionThreeTextview.setTextColor(Color.WHITE)
                    }
                    3->{
                        binding.optionFour.setCardBackgroundColor(ContextCompat.getColor(applicationContext,R.color.Green))
                        binding.optionFourTextview.setTextColor(Color.WHITE)
                    }
                }
            }

        }
        // Stops the countdown so it cannot expire on a question already answered.
        countdownTimer?.cancel()
        lifecycleScope.launch {
            delay(500)
            // whenResumed holds the next round until the activity is resumed. This keeps a new
            // question and timer from starting while it is paused.
            whenResumed {
                if(parseViewInt(binding.currentQuestionTextview)<15){
                    newQuestion()
                }
            }
        }
        // Checked right away, not after the delay. On question 15 the animation starts, and the
        // delayed block above does nothing.
        if(parseViewInt(binding.currentQuestionTextview) == 15){
            playCompletionAnimation()
        }

    }
    /**
     * Locks the cards again and plays the Lottie animation. The end of the quiz is decided in the
     * listener.
     */
    fun playCompletionAnimation(){
        binding.optionOne.isClickable = false
        binding.optionTwo.isClickable = false
        binding.optionThree.isClickable = false
        binding.optionFour.isClickable = false
        binding.loadingAnimLotti.visibility = View.VISIBLE
        binding.loadingAnimLotti.speed = 1.0f
        binding.loadingAnimLotti.playAnimation()
        binding.loadingAnimLotti.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.loadingAnimLotti.visibility = View.GONE

                // If the interstitial is ready, it is shown, and this branch neither finishes the
                // activity nor opens Result.
                val ready = IronSource.isInterstitialReady()
                if(ready){
                    IronSource.showInterstitial("Interstitial3")
                }else{
                    // Otherwise the activity finishes and opens Result, passing the score text
                    // under SCORE_MULTIPLICATION.
                    finish()
                    val intent = Intent(this@Multiplication, Result::class.java)
                    intent.putExtra("SCORE_MULTIPLICATION", binding.scoreMultiplication.text.toString())
                    startActivity(intent)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    /**
     * Releases the banner and stops the countdown, so neither outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
        countdownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()

        // Stops the countdown while in the background. The flag tells onResume to rebuild it.
        countdownTimer?.cancel()
        paused = true
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the timer only after a real pause. The first onResume after onCreate keeps the
        // timer that newQuestion started.
        if(paused){
            val millisUntilFinished = remainingSeconds.times(1000)
            countdownTimer?.cancel()
            countdownTimer = MultiplicationTimer(this, millisUntilFinished)
            countdownTimer?.start()
            paused = false
        }

        IronSource.onResume(this)
    }
}
