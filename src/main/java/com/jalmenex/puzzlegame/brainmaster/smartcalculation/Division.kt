/*
 * Runs a fifteen-question division quiz in which each question offers four rounded answers on
 * tappable cards, with a countdown per question and Audience Network banner and interstitial ads.
 * onCreate builds the binding by hand, registers the activity as the click listener of all four
 * cards and starts the first round. startRound draws a new question, fills the shared options
 * list, records correctIndex and restarts the timer. onClick scores the tap, colours the cards,
 * cancels the timer and schedules the next round. On question fifteen it calls playFinishAnimation
 * instead, which either shows a loaded interstitial or opens Result with the score; onPause and
 * onResume replace the timer across interruptions.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.DivisionBinding
import com.jalmenex.puzzlegame.brainmaster.UiUtils.parseViewInt
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalcUtils.addToText
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The activity is itself the View.OnClickListener for the four option cards, so onClick tells them
 * apart only through each view's tag.
 */
class Division : AppCompatActivity(), View.OnClickListener {
    /**
     * Incremented on every startRound call; calls after the fifteenth increment it but do nothing
     * else.
     */
    var roundCount: Int = 0
    var timer: DivisionTimer? = null
    /**
     * Set by onPause and cleared by onResume, so a timer is rebuilt only after a real pause and
     * not on the first resume that follows onCreate.
     */
    var paused = false
    var remainingMillis: Long = 0L

    var bannerAd: AdView? = null
    var interstitialAd: InterstitialAd? = null

    lateinit var binding: DivisionBinding

    var dividend: Int = 0
    var divisor: Int = 0
    var answer: Float = 0f
    /**
     * Position 0–3 of the correct value inside options, compared against the tapped card's tag in
     * onClick.
     */
    var correctIndex: Int = 0
    /**
     * Cleared and refilled with exactly four values each round; index i is shown on the i-th card,
     * from optionOne to optionFour.
     */
    val options = arrayListOf<Float>()

    /**
     * Resets the progress bar, re-enables and recolours all cards, then builds the question, so
     * every round starts from the same visual state whatever the previous round's colours were.
     */
    fun startRound() {
        roundCount++
        if (roundCount <= 15) {
            addToText(binding.currentQuestionTextView, 1)
            binding.progressBar.progress = 0

            binding.optionOneCard.isClickable = true
            binding.optionTwoCard.isClickable = true
            binding.optionThreeCard.isClickable = true
            binding.optionFourCard.isClickable = true

            // Cancelling before replacing keeps only one timer alive; otherwise the old instance
            // would keep running unreferenced next to the new one.
            timer?.cancel()
            val timerDuration = 10L * 1000
            timer = DivisionTimer(this, timerDuration)
            timer?.start()
            options.clear()

            binding.optionOneCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.optionOneText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.optionTwoCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.optionTwoText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.optionThreeCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.optionThreeText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.optionFourCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background))
            binding.optionFourText.setTextColor(ContextCompat.getColor(this, R.color.black))

            val random = java.util.Random()

            // The dividend is drawn from 0..30 and the divisor from 1..30, so the divisor is never
            // zero; a zero dividend gives an answer of 0.0.
            dividend = random.nextInt(31)
            divisor = random.nextInt(30) + 1

            answer = dividend.toFloat() / divisor
            // Rounds to two decimals through an integer: 7 ÷ 3 gives 2.3333…, times 100 is 233.33,
            // roundToInt gives 233, and dividing by 100 gives 2.33.
            answer = ((100 * answer).roundToInt()).toFloat() / 100   // 2 décimales

            val originalEquation = "$dividend ÷ $divisor"
            binding.questionText.text = originalEquation

            // The correct answer lands on a uniformly random card, and the loop below fills the
            // other three slots around it.
            correctIndex = random.nextInt(4)

            for (i in 0..3) {
                if (i != correctIndex) {
                    // Each wrong value is a random float in [0, 30) rounded to two decimals the
                    // same way as the answer, so both are compared on equal terms by the while
                    // check.
                    var wrongAnswer = ((100 * (random.nextFloat() * 30)).roundToInt()).toFloat() / 100
                    while (wrongAnswer == answer) {
                        wrongAnswer = ((100 * (random.nextFloat() * 30)).roundToInt()).toFloat() / 100
                    }
                    options.add(wrongAnswer)
                } else options.add(answer)
            }

            // Float.toString decides the display, so 2.33 shows as "2.33" and a whole quotient
            // such as 5 shows as "5.0".
            binding.optionOneText.text = options[0].toString()
            binding.optionTwoText.text = options[1].toString()
            binding.optionThreeText.text = options[2].toString()
            binding.optionFourText.text = options[3].toString()

        }
    }

    /**
     * Locks the cards first so no further taps can reach onClick while the closing animation
     * plays.
     */
    fun playFinishAnimation() {
        binding.optionOneCard.isClickable = false
        binding.optionTwoCard.isClickable = false
        binding.optionThreeCard.isClickable = false
        binding.optionFourCard.isClickable = false
        // show loading anim
        binding.loadingAnim.apply {
            visibility = View.VISIBLE
            speed = 1f
            playAnimation()
        }

        // wait until animation ends
        binding.loadingAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.loadingAnim.visibility = View.GONE

                // FAN INTERS
                this@Division.interstitialAd?.let {ad ->
                    if (ad.isAdLoaded) ad.show()
                    else {
                        // finish current activity before starting new activity
                        finish()

                        // show result to user
                        val intent = Intent(this@Division, Result::class.java)
                        // The score travels as the text of scoreDivision under the key
                        // "SCORE_DIVISION", so Result receives the same string the player saw.
                        intent.putExtra("SCORE_DIVISION", binding.scoreDivision.text.toString())
                        startActivity(intent)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Reached only through a card tap; all four cards are locked at once so one question can be
     * answered only once.
     */
    override fun onClick(v: View) {

        // disable clicking on any option
        binding.optionOneCard.isClickable = false
        binding.optionTwoCard.isClickable = false
        binding.optionThreeCard.isClickable = false
        binding.optionFourCard.isClickable = false

        // Each card's tag must hold its index 0–3 as text; a null tag becomes the string "null",
        // and toInt then throws NumberFormatException.
        if (v.tag.toString().toInt() == correctIndex) {
            // The score is kept only as the text of scoreDivision and is re-parsed and incremented
            // on each correct answer.
            binding.scoreDivision.text =
                (binding.scoreDivision.text.toString().toInt() + 1).toString()

            // set background green
            // set text color white
            when (v.tag.toString().toInt()) {
                0 -> {
                    binding.optionOneCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionOneText.setTextColor(-0x1)  // white
                }
                1 -> {
                    binding.optionTwoCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionTwoText.setTextColor(-0x1)
                }
                2 -> {
                    binding.optionThreeCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionThreeText.setTextColor(-0x1)
                }
                3 -> {
                    binding.optionFourCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.Green
                        )
                    )
                    binding.optionFourText.setTextColor(-0x1)
                }
            }
        } else {
            // set background to the primary color
            // set text color white
            when (v.tag.toString().toInt()) {
                // A wrong pick turns the tapped card to the primary colour first, and the
                // coroutine below then marks the right card green.
                0 -> {
                    binding.optionOneCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorPrimary
                        )
                    )
                    binding.optionOneText.setTextColor(-0x1)  // white
                }
                1 -> {
                    binding.optionTwoCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorPrimary
                        )
                    )
                    binding.optionTwoText.setTextColor(-0x1)
                }
                2 -> {
                    binding.optionThreeCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorPrimary
                        )
                    )
                    binding.optionThreeText.setTextColor(-0x1)
                }
                3 -> {
                    binding.optionFourCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorPrimary
                        )
                    )
                    binding.optionFourText.setTextColor(-0x1)
                }
            }

            // wait 200 ms for user to get feedback
            lifecycleScope.launch {
                delay(200)

                // show correct answer
                when (correctIndex) {
                    0 -> {
                        binding.optionOneCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.Green
                            )
                        )
                        binding.optionOneText.setTextColor(-0x1) // white
                    }
                    1 -> {
                        binding.optionTwoCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.Green
                            )
                        )
                        binding.optionTwoText.setTextColor(-0x1)
                    }
                    2 -> {
                        binding.optionThreeCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.Green
                            )
                        )
                        binding.optionThreeText.setTextColor(-0x1)
                    }
                    3 -> {
                        binding.optionFourCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.Green
                            )
                        )
                        binding.optionFourText.setTextColor(-0x1)
                    }
                }
            }
        }

        // Stops the countdown as soon as an answer is given, so the timer cannot act on a question
        // that is already answered.
        timer?.cancel()


        // wait 500ms then start next round
        lifecycleScope.launch {
            delay(500)
            whenResumed {

                // On question fifteen this check fails, so no sixteenth question is drawn while
                // the finish animation runs.
                if (parseViewInt(binding.currentQuestionTextView) < 15) {
                    startRound()
                }
            }
        }

        // finish game after 15 questions
        if (parseViewInt(binding.currentQuestionTextView) == 15) {
            playFinishAnimation()
        }
    }

    // finds a child view by id or throws naming the missing id
    private fun <T : View> requireChild(root: View, id: Int): T {
        val found: View? = ViewBindings.findChildViewById(root, id)
        @Suppress("UNCHECKED_CAST")
        return found as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The order matters: the binding must exist before listeners and startRound use it, and
     * setContentView must run before findViewById can locate the banner container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate the layout and bind its views, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_division, null, false)
        // The results of these lookups are discarded; the calls only assert that the views exist
        // in the layout.
        requireChild<LinearLayout>(view, R.id.banner_container)
        val progressBar = requireChild<ProgressBar>(view, R.id.circularProgressbar)
        requireChild<ConstraintLayout>(view, R.id.constraintLayout2)
        val currentQuestionText = requireChild<MaterialTextView>(view, R.id.current_question_textview)
        requireChild<ConstraintLayout>(view, R.id.layout1)
        requireChild<ConstraintLayout>(view, R.id.layout2)
        requireChild<ConstraintLayout>(view, R.id.layout3)
        val loadingAnim = requireChild<LottieAnimationView>(view, R.id.loading_anim_lotti)
        val optionFourCard = requireChild<MaterialCardView>(view, R.id.option_four)
        val optionFourText = requireChild<MaterialTextView>(view, R.id.option_four_textview)
        val optionOneCard = requireChild<MaterialCardView>(view, R.id.option_one)
        val optionOneText = requireChild<MaterialTextView>(view, R.id.option_one_textview)
        val optionThreeCard = requireChild<MaterialCardView>(view, R.id.option_three)
        val optionThreeText = requireChild<MaterialTextView>(view, R.id.option_three_textview)
        val optionTwoCard = requireChild<MaterialCardView>(view, R.id.option_two)
        val optionTwoText = requireChild<MaterialTextView>(view, R.id.option_two_textview)
        val progressText = requireChild<MaterialTextView>(view, R.id.progresstextview)
        val questionText = requireChild<MaterialTextView>(view, R.id.question_textview)
        requireChild<ConstraintLayout>(view, R.id.row1)
        requireChild<ConstraintLayout>(view, R.id.row2)
        val scoreDivision = requireChild<MaterialTextView>(view, R.id.score_division)
        requireChild<MaterialTextView>(view, R.id.score_label)
        requireChild<MaterialTextView>(view, R.id.total)

        // The inflated root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        // The binding is built by hand from the views found above, so the argument order must
        // match the DivisionBinding constructor.
        binding = DivisionBinding(
            root, progressBar, currentQuestionText, loadingAnim,
            optionFourCard, optionFourText, optionOneCard, optionOneText,
            optionThreeCard, optionThreeText, optionTwoCard, optionTwoText,
            progressText, questionText, scoreDivision
        )
        setContentView(root)

        // listeners
        binding.optionOneCard.setOnClickListener(this)
        binding.optionTwoCard.setOnClickListener(this)
        binding.optionThreeCard.setOnClickListener(this)
        binding.optionFourCard.setOnClickListener(this)

        // The first question and its timer start before any ad setup, so the quiz does not wait
        // for ad loading.
        startRound()
        paused = false





        // < ========================= FAN Banner =========================>
        val sharedPreferences = getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("TEST_MODE", false)) {
            AdSettings.setDebugBuild(true)
        }

        bannerAd = AdView(this, getString(R.string.SmartBanner1_FAN), AdSize.BANNER_HEIGHT_50)
        // This works only because setContentView has already attached the layout; before that,
        // findViewById would find nothing and the !! would throw.
        findViewById<LinearLayout>(R.id.banner_container)!!.apply { addView(bannerAd) }

        val bannerListener = AdEventLogger()
        val loadBannerConfig = bannerAd?.buildLoadAdConfig()?.withAdListener(bannerListener)?.build()
        bannerAd?.loadAd(loadBannerConfig)




        // < ========================= FAN Interstitial =========================>
        interstitialAd = InterstitialAd(this, getString(R.string.SmartInterstitial1_FAN))
        // The interstitial is loaded up front so it may be ready by the time playFinishAnimation
        // checks isAdLoaded after question fifteen.
        val interstitialListener = DivisionAdListener(this)
        val loadInterstitialConfig = interstitialAd
            ?.buildLoadAdConfig()
            ?.withAdListener(interstitialListener)
            ?.build()
        interstitialAd?.loadAd(loadInterstitialConfig)
    }


    // destroy & pause and resume
    override fun onDestroy() {
        super.onDestroy()

        // FAN
        bannerAd?.destroy()
        interstitialAd?.destroy()

        timer?.cancel()
    }

    /**
     * The timer is cancelled rather than paused, and the flag tells onResume to build a
     * replacement.
     */
    override fun onPause() {
        super.onPause()

        timer?.cancel()
        paused = true
    }

    /**
     * A fresh DivisionTimer is built whose duration is remainingMillis multiplied by 1000; the old
     * instance is cancelled first so only one runs.
     */
    override fun onResume() {
        super.onResume()

        if (paused) {
            val remainingTime = remainingMillis
            timer?.cancel()

            val timerDuration = remainingTime * 1000
            timer = DivisionTimer(this, timerDuration)
            timer?.start()

            paused = false
        }
    }
}
