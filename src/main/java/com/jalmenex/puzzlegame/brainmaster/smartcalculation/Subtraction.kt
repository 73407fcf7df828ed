/*
 * Runs a 15-question subtraction quiz screen. generateQuestion draws two numbers from 0 to 99,
 * puts their difference on one of four option cards chosen at random, and starts a new
 * SubtractionCountDownTimer with 10000. onClick scores the tapped card, colors it, and queues the
 * next question half a second later. The question counter text holds the quiz's progress: onClick
 * reads it to choose between another question and playEndAnimation, which shows an IronSource
 * interstitial when one is ready and otherwise opens Result with the score text. Pausing and
 * resuming cancel the timer and build a new one from remainingMillis.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.content.Context
import android.content.Intent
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
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivitySubtractionBinding
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.ironsource.mediationsdk.IronSource
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Subtraction : AppCompatActivity(), View.OnClickListener {

  /**
   * Counts every generateQuestion call, including calls past 15. Only generateQuestion reads it;
   * onClick follows progress through the counter text instead.
   */
  var questionCount = 0
  var timer: SubtractionCountDownTimer? = null
  /**
   * Set by onPause so that onResume builds a new timer only after a real pause, not on the first
   * resume after onCreate.
   */
  var wasPaused = false
  var remainingMillis: Long = 0L
  var bannerAd: AdView? = null
  lateinit var binding: ActivitySubtractionBinding
  var firstNumber = 0
  var secondNumber = 0
  var correctIndex = 0
  /**
   * Holds the four shown answers in card order, so index i matches the card whose tag is i, and
   * correctIndex points at the true difference.
   */
  val options = ArrayList<Int>()

  fun generateQuestion() {
    questionCount++
    if (questionCount <= 15) {
      addToText(binding.currentQuestionTextview, 1)
      binding.circularProgressbar.setProgress(0)
      binding.optionOne.isClickable = true
      binding.optionTwo.isClickable = true
      binding.optionThree.isClickable = true
      binding.optionFour.isClickable = true
      // The old timer is cancelled before it is replaced, so its countdown does not keep running
      // next to the new one.
      timer?.cancel()
      timer = SubtractionCountDownTimer(this, 1000 * 10L)
      timer?.start()
      // Cleared because add appends; without this, options[0] to options[3] would still show the
      // previous question's values.
      options.clear()
      binding.optionOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
      binding.optionOneTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
      binding.optionTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
      binding.optionTwoTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
      binding.optionThree.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
      binding.optionThreeTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
      binding.optionFour.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
      binding.optionFourTextview.setTextColor(ContextCompat.getColor(this, R.color.black))
      val r = Random()
      // Both operands fall in 0 to 99, so the answer lies between -99 and 99; for 72 - 15 the
      // answer is 57.
      firstNumber = r.nextInt(100)
      secondNumber = r.nextInt(100)
      binding.questionTextview.text = "$firstNumber - $secondNumber"
      correctIndex = r.nextInt(4)
      // With correctIndex 2 and 72 - 15, options becomes [x, y, 57, z], so 57 lands on the third
      // card.
      for (i in 0 until 4) {
        if (i == correctIndex) {
          options.add(firstNumber - secondNumber)
        } else {
          // Wrong options are drawn from 0 to 199 and made negative when the true answer is
          // negative, so their sign matches it; a draw equal to the answer is drawn again.
          var randomOption = r.nextInt(200)
          if (firstNumber - secondNumber < 0) {
            randomOption *= -1
          }
          while (randomOption == firstNumber - secondNumber) {
            randomOption = r.nextInt(200)
          }
          options.add(randomOption)
        }
      }
      binding.optionOneTextview.text = options[0].toString()
      binding.optionTwoTextview.text = options[1].toString()
      binding.optionThreeTextview.text = options[2].toString()
      binding.optionFourTextview.text = options[3].toString()
    }
  }

  /**
   * The cards are disabled again so nothing can be tapped while the closing animation plays.
   */
  fun playEndAnimation() {
    binding.optionOne.isClickable = false
    binding.optionTwo.isClickable = false
    binding.optionThree.isClickable = false
    binding.optionFour.isClickable = false
    val animationView = binding.loadingAnimLotti
    animationView.apply {
      visibility = View.VISIBLE
      speed = 1.0F
      playAnimation()
    }
    animationView.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}
      override fun onAnimationEnd(animation: Animator) {
        binding.loadingAnimLotti.visibility = View.GONE
        // When an interstitial is ready, this branch neither finishes the activity nor opens
        // Result; what happens next depends on the SubtractionInterstitialListener given this
        // activity in onCreate.
        if (IronSource.isInterstitialReady()) {
          IronSource.showInterstitial("Interstitial2")
        } else {
          finish()
          val result = Intent(this@Subtraction, Result::class.java)
          // The score is passed as the raw score text under SCORE_SUBTRACTION, and calling finish
          // first keeps the quiz off the back stack.
          result.putExtra("SCORE_SUBTRACTION", binding.scoreSubtraction.text.toString())
          startActivity(result)
        }
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })
  }

  /**
   * Disabling all four cards first lets only one tap count per question. Each card's tag must
   * parse as its index from 0 to 3, or toInt throws.
   */
  override fun onClick(v: View) {
    binding.optionOne.isClickable = false
    binding.optionTwo.isClickable = false
    binding.optionThree.isClickable = false
    binding.optionFour.isClickable = false
    if (v.tag.toString().toInt() == correctIndex) {
      // The score exists only as this TextView's text and is read back as an integer, so that text
      // must start as a number.
      binding.scoreSubtraction.text = (binding.scoreSubtraction.text.toString().toInt() + 1).toString()
      when (v.tag.toString().toInt()) {
        0 -> {
          binding.optionOne.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
          binding.optionOneTextview.setTextColor(Color.WHITE)
        }

        1 -> {
          binding.optionTwo.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
          binding.optionTwoTextview.setTextColor(Color.WHITE)
        }

        2 -> {
          binding.optionThree.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
          binding.optionThreeTextview.setTextColor(Color.WHITE)
        }

        3 -> {
          binding.optionFour.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
          binding.optionFourTextview.setTextColor(Color.WHITE)
        }
      }
    } else {
      when (v.tag.toString().toInt()) {
        0 -> {
          binding.optionOne.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
          binding.optionOneTextview.setTextColor(Color.WHITE)
        }

        1 -> {
          binding.optionTwo.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
          binding.optionTwoTextview.setTextColor(Color.WHITE)
        }

        2 -> {
          binding.optionThree.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
          binding.optionThreeTextview.setTextColor(Color.WHITE)
        }

        3 -> {
          binding.optionFour.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
          binding.optionFourTextview.setTextColor(Color.WHITE)
        }
      }
      // Reveal the correct answer shortly after a wrong pick
      lifecycleScope.launch {
        // The 200 ms gap lets the wrong pick show in colorPrimary before the correct card turns
        // green.
        delay(200)
        when (correctIndex) {
          0 -> {
            binding.optionOne.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
            binding.optionOneTextview.setTextColor(Color.WHITE)
          }

          1 -> {
            binding.optionTwo.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
            binding.optionTwoTextview.setTextColor(Color.WHITE)
          }

          2 -> {
            binding.optionThree.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
            binding.optionThreeTextview.setTextColor(Color.WHITE)
          }

          3 -> {
            binding.optionFour.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.Green))
            binding.optionFourTextview.setTextColor(Color.WHITE)
          }
        }
      }
    }
    // Cancelling here keeps the countdown from running during the feedback delay after an answer.
    timer?.cancel()
    lifecycleScope.launch {
      delay(500)
      // whenResumed suspends the block while the activity is not resumed, so an answer given just
      // before a pause gets its next question only after the user returns.
      whenResumed {
        // The counter is read again after the delay; at 15, no sixteenth question is made.
        if (UiUtils.parseViewInt(binding.currentQuestionTextview) < 15) {
          generateQuestion()
        }
      }
    }
    // This check runs at tap time, before the delayed block, so answering the fifteenth question
    // starts the end animation at once.
    if (UiUtils.parseViewInt(binding.currentQuestionTextview) == 15) {
      playEndAnimation()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySubtractionBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.optionOne.setOnClickListener(this)
    binding.optionTwo.setOnClickListener(this)
    binding.optionThree.setOnClickListener(this)
    binding.optionFour.setOnClickListener(this)
    // The first question and its timer start before the ads are set up.
    generateQuestion()
    val sharedPrefs = getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE)
    // TEST_MODE is false when the preference is missing, so debug ad builds happen only when true
    // was stored.
    if (sharedPrefs.getBoolean("TEST_MODE", false)) {
      AdSettings.setDebugBuild(true)
    }
    bannerAd = AdView(this, getString(R.string.SmartBanner4_FAN), AdSize.BANNER_HEIGHT_50)
    binding.bannerContainer.addView(bannerAd)
    val adListener = FacebookAdNonNullListener()
    // The load config carries the listener, so banner callbacks go to FacebookAdNonNullListener.
    val loadAdConfig = bannerAd?.buildLoadAdConfig()?.withAdListener(adListener)?.build()
    bannerAd?.loadAd(loadAdConfig)
    IronSource.loadInterstitial()
    IronSource.setInterstitialListener(SubtractionInterstitialListener(this))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Destroying the banner and cancelling the timer here keep neither running against a destroyed
    // activity.
    bannerAd?.destroy()
    timer?.cancel()
  }

  override fun onPause() {
    super.onPause()
    // Cancelling on pause stops the countdown while the screen is hidden; wasPaused tells onResume
    // to start a new one.
    timer?.cancel()
    wasPaused = true
    IronSource.onPause(this)
  }

  override fun onResume() {
    super.onResume()
    IronSource.onResume(this)
    if (wasPaused) {
      // Restart the countdown with the time that was left before pausing
      val savedTime = remainingMillis
      timer?.cancel()
      // This class only reads remainingMillis, and scales it by 1000 here in the same form as 1000
      // * 10L in generateQuestion, so it is treated as whole seconds: a saved 4 restarts the
      // countdown at 4000.
      timer = SubtractionCountDownTimer(this, savedTime * 1000)
      timer?.start()
      wasPaused = false
    }
  }
}
