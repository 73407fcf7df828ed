/*
 * Runs a quiz of power and square-root questions, each answered by tapping one of four cards while
 * a ten-second timer runs. onCreate builds the binding from the inflated layout, makes this
 * activity the click listener of all four cards, shows the first question and then loads a banner
 * ad and an interstitial ad. newQuestion computes correctAnswer, puts it at the random slot corP
 * among three distractors, and starts a new timer. onClick compares the tapped card's tag with
 * corP, colours the cards and updates the score. It then asks for the next question after 500 ms
 * while the count read from titleText is below 15, or plays the end animation when that count is
 * 15. The timer, paused and remainingMillis tie onPause and onResume to the timer that newQuestion
 * started.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.airbnb.lottie.LottieAnimationView
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.UiUtils
import com.jalmenex.puzzlegame.brainmaster.databinding.ResultCardBinding
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import java.util.Random
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExpoRoot : AppCompatActivity(), View.OnClickListener {

    /**
     * For power questions this holds the exact power. For root questions it holds the root rounded
     * to two decimals. newQuestion uses it to build the options and to keep distractors different
     * from it.
     */
    var correctAnswer: Float = 0F
    /**
     * Counts calls to newQuestion. Once it passes 15, newQuestion changes nothing.
     */
    var questionCount = 0
    /**
     * The countdown for the current question. Each new question and each resume cancel the old
     * timer before a new one replaces it.
     */
    var timer: ExpoRootTimer? = null
    /**
     * Set by onPause. onResume uses it so that only a resume after a pause restarts the timer.
     */
    var paused = false
    /**
     * This class never writes it. onResume multiplies it by 1000 to get the length of the
     * restarted timer.
     */
    var remainingMillis = 0L
    var bannerAd: AdView? = null
    var interstitialAd: InterstitialAd? = null
    lateinit var binding : ResultCardBinding
    var n1 = 0
    var n2 = 0
    var n3 = 0
    /**
     * Index 0..3 of the slot that holds the correct answer. onClick compares it with the tapped
     * card's tag, so card tags must be the integers 0..3 in the slot order used below.
     */
    var corP = 0
    /**
     * Root questions fill randomfloat and power questions fill randomdats. Each gets exactly four
     * entries in slot order.
     */
    var randomfloat = arrayListOf<Float>()
    var randomdats = arrayListOf<Int>()
    var dats = arrayListOf<String>()
    var random = Random()
    /**
     * Builds one question: it picks an operation, computes the answer, fills four slots with the
     * answer at corP and distractors elsewhere, and writes them to the cards.
     */
    fun newQuestion() {
        questionCount++
        if (questionCount <= 15) {
            // 0 makes a power question and 1 makes a square-root question.
            val ranop = random.nextInt(2)
            SmartCalcUtils.addToText(binding.titleText, 1)
            // Re-enables the cards, because onClick disables all four after a tap.
            binding.progressBar.progress = 0
            binding.secondCard.isClickable = true
            binding.fourthCard.isClickable = true
            binding.thirdCard.isClickable = true
            binding.firstCard.isClickable = true

            // Cancels the previous question's timer so it cannot keep running next to the new
            // ten-second one.
            timer?.cancel()
            timer = ExpoRootTimer(this, 1000L * 10)
            timer?.start()
            // Both lists are only appended to, so they are cleared here to keep indexes 0..3 for
            // this question.
            randomfloat.clear()
            randomdats.clear()
            var die: String? = null
            // Undoes the green or primary colours that onClick left on the cards.
            binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.secondText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.fourthText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.thirdText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.firstText.setTextColor(ContextCompat.getColor(this, R.color.black))


            if (ranop == 0) {
                // The base is 0..29 and the exponent is 2 or 3. For cubes the base is redrawn in
                // 0..15, so the largest answer is 15^3 = 3375, against 29^2 = 841 for squares. For
                // example, 7 ^ 3 gives 343.
                n1 = (random.nextInt(30 - 0))
                n2 = (random.nextInt(2)) + 2
                if (n2 == 3) {
                    n1 = (random.nextInt(16 - 0))
                }
                die = "$n1 ^ $n2"
                correctAnswer = Math.pow(n1.toDouble(), n2.toDouble()).toFloat()
            }


            if (ranop == 1) {
                // The radicand is 0..1000. Its root is scaled by 100, rounded and divided back, so
                // 50 gives 7.0710… → 707.1 → 707 → 7.07.
                n3 = (random.nextInt(1001 - 0))
                die = " \u221A $n3"
                correctAnswer = ((sqrt(n3.toDouble()) * 100).roundToInt()).toFloat()
                correctAnswer /= 100
            }


            binding.sixthText.text = die

            // The correct answer's slot is chosen uniformly from 0..3.
            corP = random.nextInt(4)
            for (i in 0..3) {
                if (i == corP) {
                    if (ranop == 0) {
                        randomdats.add(correctAnswer.toInt())
                    }
                    if (ranop == 1) {
                        randomfloat.add(correctAnswer)
                    }
                } else {
                    // The upper bound is max(200, 2 × answer): an answer of 343 draws from 0..685,
                    // and an answer of 9 draws from 0..199. Root questions compute this value but
                    // do not use it.
                    val randomint = random.nextInt(maxOf(200, correctAnswer.toInt() * 2))
                    if (ranop == 0) {
                        var checkZero = randomint
                        // Integer distractors come from 0 up to twice the correct answer (at least
                        // 0..199) and are compared as floats against the correct answer. They are
                        // redrawn until they differ from it.
                        while (checkZero.toFloat() == correctAnswer) {
                            checkZero = (random.nextInt(maxOf(200, correctAnswer.toInt() * 2)))
                        }
                        // Only equality with the answer is ruled out, so two distractors can be
                        // equal to each other.
                        randomdats.add(checkZero)
                    }

                    if (ranop == 1) {
                        // Float distractors fall in 0.00 up to twice the correct root (at least
                        // 30.00) with two decimals. A distractor is redrawn only
                        // when it equals the correct answer.
                        var checkZero = ((random.nextFloat() * maxOf(30F, correctAnswer * 2) * 100).roundToInt()).toFloat()
                        checkZero /= 100
                        while (checkZero == correctAnswer){
                            checkZero = ((random.nextFloat() * maxOf(30F, correctAnswer * 2) * 100).roundToInt()).toFloat()
                            checkZero /= 100
                        }
                        randomfloat.add(checkZero)
                    }
                }
            }
            // Slot 0 goes to secondCard, 1 to fourthCard, 2 to thirdCard and 3 to firstCard.
            // onClick's tag cases use the same mapping.
            if (ranop == 0) {
                binding.secondText.text = randomdats[0].toString()
                binding.fourthText.text = randomdats[1].toString()
                binding.thirdText.text = randomdats[2].toString()
                binding.firstText.text = randomdats[3].toString()
            }
            if (ranop == 1) {
                // Float.toString shows whole roots with one decimal, so √25 appears as 5.0.
                binding.secondText.text = randomfloat[0].toString()
                binding.fourthText.text = randomfloat[1].toString()
                binding.thirdText.text = randomfloat[2].toString()
                binding.firstText.text = randomfloat[3].toString()
            }
        }
    }

    /**
     * Locks the cards and plays the Lottie animation. When it ends, a loaded interstitial is
     * shown. If the interstitial exists but is not loaded, this activity finishes and opens Result
     * with the score text.
     */
    fun showEndAnimation() {
        binding.secondCard.isClickable = false
        binding.fourthCard.isClickable = false
        binding.thirdCard.isClickable = false
        binding.firstCard.isClickable = false
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.speed = 1F
        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {


            }

            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.visibility = View.GONE
                if (interstitialAd != null) {
                    if (interstitialAd!!.isAdLoaded) {
                        interstitialAd!!.show()
                    } else {
                        finish()
                        // The score goes under the key SCORE_EXPO_ROOT as the score view's text,
                        // not as a number.
                        val intent = Intent(this@ExpoRoot, Result::class.java)
                        intent.putExtra("SCORE_EXPO_ROOT", binding.seventhText.text.toString())
                        startActivity(intent)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {


            }

            override fun onAnimationRepeat(animation: Animator) {


            }
        })
    }

    /**
     * Handles a tap on any of the four cards. All cards are disabled first, so only the first tap
     * on a question counts. The view's tag must parse as an Int, or toInt throws.
     */
    override fun onClick(v: View) {
        var transparentBlue = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        var transparentGreen = ContextCompat.getColor(applicationContext, R.color.Green)
        binding.secondCard.isClickable = false
        binding.fourthCard.isClickable = false
        binding.thirdCard.isClickable = false
        binding.firstCard.isClickable = false
        if (v.tag.toString().toInt() == corP) {

            // The score view must hold an integer, because it is parsed, increased by one and
            // written back.
            val currentScore = binding.seventhText.text.toString().toInt()
            binding.seventhText.text = (currentScore + 1).toString()
            when (v.tag.toString().toInt()) {
                0 -> {
                    binding.secondCard.setCardBackgroundColor(transparentGreen)
                    binding.secondText.setTextColor(Color.WHITE)
                }
                1 -> {
                    binding.fourthCard.setCardBackgroundColor(transparentGreen)
                    binding.fourthText.setTextColor(Color.WHITE)
                }
                2 -> {
                    binding.thirdCard.setCardBackgroundColor(transparentGreen)
                    binding.thirdText.setTextColor(Color.WHITE)
                }
                3 -> {
                    binding.firstCard.setCardBackgroundColor(transparentGreen)
                    binding.firstText.setTextColor(Color.WHITE)
                }
            }
        } else {

            // On a wrong answer the tapped card turns colorPrimary. After 200 ms the correct card
            // at corP turns green, so the player sees both.
            when (v.tag.toString().toInt()) {
                0 -> {
                    binding.secondCard.setCardBackgroundColor(transparentBlue)
                    binding.secondText.setTextColor(Color.WHITE)
                }
                1 -> {
                    binding.fourthCard.setCardBackgroundColor(transparentBlue)
                    binding.fourthText.setTextColor(Color.WHITE)
                }
                2 -> {
                    binding.thirdCard.setCardBackgroundColor(transparentBlue)
                    binding.thirdText.setTextColor(Color.WHITE)
                }
                3 -> {
                    binding.firstCard.setCardBackgroundColor(transparentBlue)
                    binding.firstText.setTextColor(Color.WHITE)
                }
            }


            lifecycleScope.launch {
                delay(200)
                when (corP) {
                    0 -> {
                        binding.secondCard.setCardBackgroundColor(transparentGreen)
                        binding.secondText.setTextColor(Color.WHITE)
                    }
                    1 -> {
                        binding.fourthCard.setCardBackgroundColor(transparentGreen)
                        binding.fourthText.setTextColor(Color.WHITE)
                    }
                    2 -> {
                        binding.thirdCard.setCardBackgroundColor(transparentGreen)
                        binding.thirdText.setTextColor(Color.WHITE)
                    }
                    3 -> {
                        binding.firstCard.setCardBackgroundColor(transparentGreen)
                        binding.firstText.setTextColor(Color.WHITE)
                    }
                }

            }


        }
        // Stops the countdown, because the question has already been answered.
        timer?.cancel()
        // whenResumed holds the next question until the activity is resumed, so no question or
        // timer is created while it is paused.
        lifecycleScope.launch {
            delay(500L)
            whenResumed {
                if (UiUtils.parseViewInt(binding.titleText) < 15) {
                    newQuestion()
                }
            }
        }
        // This check runs right away rather than after the delay. On the last question the end
        // animation starts while the answer colours are still shown.
        if (UiUtils.parseViewInt(binding.titleText) == 15) {
            showEndAnimation()
        }


    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then bound by hand below.
        val view = layoutInflater.inflate(R.layout.activity_expo__root, null, false)

        // Looks up a child view the layout must contain and names its id when it is missing
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose lookups are thrown away are still required: requireChild throws if any id is
        // missing.
        requireChild(R.id.banner_container) as LinearLayout
        val progressBar = requireChild(R.id.circularProgressbar) as ProgressBar
        requireChild(R.id.constraintLayout2) as ConstraintLayout
        val currentQuestionText = requireChild(R.id.current_question_textview) as MaterialTextView
        requireChild(R.id.layout1) as ConstraintLayout
        requireChild(R.id.layout2) as ConstraintLayout
        requireChild(R.id.layout3) as ConstraintLayout
        val loadingAnimation = requireChild(R.id.loading_anim_lotti) as LottieAnimationView
        val optionFour = requireChild(R.id.option_four) as MaterialCardView
        val optionFourText = requireChild(R.id.option_four_textview) as MaterialTextView
        val optionOne = requireChild(R.id.option_one) as MaterialCardView
        val optionOneText = requireChild(R.id.option_one_textview) as MaterialTextView
        val optionThree = requireChild(R.id.option_three) as MaterialCardView
        val optionThreeText = requireChild(R.id.option_three_textview) as MaterialTextView
        val optionTwo = requireChild(R.id.option_two) as MaterialCardView
        val optionTwoText = requireChild(R.id.option_two_textview) as MaterialTextView
        val progressText = requireChild(R.id.progresstextview) as MaterialTextView
        val questionText = requireChild(R.id.question_textview) as MaterialTextView
        requireChild(R.id.row1) as ConstraintLayout
        requireChild(R.id.row2) as ConstraintLayout
        val scoreText = requireChild(R.id.score_expo_root) as MaterialTextView
        requireChild(R.id.score_label) as MaterialTextView
        requireChild(R.id.total) as MaterialTextView
        val root = view as ConstraintLayout
        // The views are passed by position, so their order must match the ResultCardBinding
        // constructor's parameters.
        binding = ResultCardBinding(
            root, progressBar, currentQuestionText, loadingAnimation, optionFour, optionFourText,
            optionOne, optionOneText, optionThree, optionThreeText, optionTwo, optionTwoText,
            progressText, questionText, scoreText
        )
        setContentView(root)
        dats.add("^")
        dats.add("\u221A")
        // The listeners are registered before the first question, so its cards respond at once.
        binding.secondCard.setOnClickListener(this)
        binding.fourthCard.setOnClickListener(this)
        binding.thirdCard.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        // The first question and its timer start before any ad setup.
        newQuestion()

        // Check the shared preferences if we've turned on Test Mode.
        val sharedPref = getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", MODE_PRIVATE)
        val testMode = sharedPref.getBoolean("TEST_MODE", false)
        if (testMode) {
            // When Test Mode is turned on, tell the Audience Network SDK to set up Test Mode.
            AdSettings.setDebugBuild(true)
        }


        // Set up the banner ad
        bannerAd = AdView(this, getString(R.string.SmartBanner2_FAN), AdSize.BANNER_HEIGHT_50)
        // The container's presence was already checked by requireChild above, so the non-null
        // assertion rests on that lookup.
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)!!
        adContainer.addView(bannerAd)
        val adConfig = bannerAd
            ?.buildLoadAdConfig()
            ?.withAdListener(NoOpAdListener2())
            ?.build()
        bannerAd?.loadAd(adConfig)

        // Set up the interstitial ad

        interstitialAd = InterstitialAd(this, getString(R.string.SmartInterstitial2_FAN))
        // ExpoRootAdListener is given this activity to handle the interstitial's load events.
        val interstitialAdConfig = interstitialAd!!
            .buildLoadAdConfig()
            ?.withAdListener(ExpoRootAdListener(this))
            ?.build()
        interstitialAd?.loadAd(interstitialAdConfig)
    }

    /**
     * Stops the timer and releases both ads when the activity is destroyed.
     */
    public override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        if (bannerAd != null) {
            bannerAd!!.destroy()
        }
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
    }

    /**
     * Cancels the countdown so it does not run while the activity is in the background.
     */
    public override fun onPause() {
        super.onPause()
        timer?.cancel()
        paused = true
    }

    /**
     * A first resume leaves newQuestion's timer alone, because paused is still false. After a
     * pause, a new timer is built from remainingMillis × 1000; a value of 4 gives 4000.
     */
    public override fun onResume() {
        super.onResume()
        if (paused) {
            timer?.cancel()
            timer = ExpoRootTimer(this, remainingMillis * 1000)
            timer?.start()
            paused = false
        }
    }
}
