/*
 * Runs one round of a timed multiple-choice arithmetic quiz and hands the final score on to
 * Result. onCreate reads the mode and multiplier extras, starts loading interstitial ads and runs
 * the 3-2-1 animator. From then on, nextQuestion picks a setup method by gameMode, and each setup
 * method calls newQuestion before it fills the cards and sets correctIndex. A tap (onClick) or a
 * timeout (QuestionTimer.onFinish) leads back to nextQuestion, until questionCount reaches
 * QUESTIONS_COUNT and endRound takes over. The shared mutable state is correctIndex,
 * questionCount, remainingSeconds and timer, and canStart must be true before any tap counts.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.IronSource
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ProgressLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The game screen of every math game: WHICHGAME names the mode, MULTIPLIER the booster. A 3-2-1
 * countdown runs first (CountdownAnimatorListener sets the mode up), then QUESTIONS_COUNT
 * questions of QUESTIONS_TIME each; the score, times MULTIPLIER, goes to Result.
 * Cards: secondCard = option_one (tag 0), fourthCard = option_two (1), thirdCard = option_three (2),
 * firstCard = option_four (3).
 */
class MathGamesActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val QUESTIONS_COUNT = 15
        /**
         * 10,000 ms per question, which is why remainingSeconds starts at 10.
         */
        const val QUESTIONS_TIME = 10L * 1000
        /**
         * Indexed by op in setupTrueFalse, which draws op from 0..2, so the ÷ entry is not reached
         * there.
         */
        private val SIGNS = listOf("+", "-", "×", "÷")

        /** Shows the right sign card in green (after a wrong pick in sign mode). */
        @JvmStatic
        fun refreshSignState(activity: MathGamesActivity) {
            // In sign mode correctIndex is the operator index chosen by setupSign, and it doubles
            // as the card position.
            activity.markCard(activity.correctIndex, R.color.Green)
        }
    }

    /** Setting values that decide whether questions are timed (see CountdownAnimatorListener). */
    class GamePrefs(var sound: Int = 0, var vibrate: Int = 0)

    lateinit var binding: ProgressLayoutBinding
    val prefs = GamePrefs()
    var gameMode: String = ""
    var scoreKey: String = ""
    var multiplier = 1
    val operators = mutableListOf<String>()
    var isPaused = false
    var canStart = false
    var nextGame: Class<*>? = null
    var nextGameExtra: String? = null
    var interstitialAd: InterstitialAd? = null
    private var fanInterstitial: com.facebook.ads.InterstitialAd? = null

    private val random = Random()
    private var timerEnabled = true
    private var timer: CountDownTimer? = null
    /**
     * Whole seconds left on the running question, updated each tick; onResume rebuilds the timer
     * from this value.
     */
    private var remainingSeconds = QUESTIONS_TIME / 1000
    private var questionCount = 0
    /**
     * Position in cards() and texts() of the right choice, compared with the tag of the tapped
     * card.
     */
    var correctIndex = 0
    private var countdown: ValueAnimator? = null

    /**
     * Order matters: cards()[i], texts()[i] and the card tag i must all mean the same choice.
     */
    private fun cards() = listOf(binding.secondCard, binding.fourthCard, binding.thirdCard, binding.firstCard)
    private fun texts() = listOf(binding.secondText, binding.fourthText, binding.thirdText, binding.firstText)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gameMode = intent.getStringExtra("WHICHGAME") ?: ""
        multiplier = intent.getIntExtra("MULTIPLIER", 1)

        if (getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE)
                .getBoolean("TEST_MODE", false)) AdSettings.setDebugBuild(true)
        InterstitialAd.load(this, getString(R.string.mathGames_InterstitialAD_id),
            AdRequest.Builder().build(), MathGamesAdLoadCallback(this))
        fanInterstitial = com.facebook.ads.InterstitialAd(this, getString(R.string.SmartInterstitial3_FAN)).also {
            it.loadAd(it.buildLoadAdConfig().withAdListener(MathGamesInterstitialAdListener(this)).build())
        }

        // 3-2-1 before the first question
        countdown = ValueAnimator.ofInt(4, 1).apply {
            // The int animator truncates 4 - 3f, so 3, 2 and 1 each show for about a second and 4
            // appears only on the first frame.
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(0, this@MathGamesActivity))
            addPauseListener(PauseStateAnimatorListener(this@MathGamesActivity))
            addListener(CountdownAnimatorListener(this@MathGamesActivity))
            start()
        }
    }

    fun setTimerEnabled(enabled: Boolean) {
        timerEnabled = enabled
    }

    /** Starts the first question's timer when timing is on. */
    fun startCountdown() {
        // Cancelling first keeps at most one QuestionTimer ticking.
        timer?.cancel()
        if (timerEnabled) timer = QuestionTimer(QUESTIONS_TIME).also { it.start() }
    }

    /** Starts the first question's timer; these modes are always timed. */
    fun startGame() {
        timerEnabled = true
        startCountdown()
    }

    /** Next question of the current mode, or the end of the round after QUESTIONS_COUNT. */
    fun nextQuestion() {
        // newQuestion increments questionCount, so after the 15th question has been shown, the
        // next call ends the round.
        if (questionCount >= QUESTIONS_COUNT) {
            endRound()
            return
        }
        when (gameMode) {
            "addition" -> setupAddition()
            "subtraction" -> setupSubtraction()
            "multiplication" -> setupMultiplication()
            "division" -> setupDivision()
            "exporoot" -> setupExponentRoot()
            "mix" -> setupMix()
            "sign" -> setupSign()
            "trueFalse" -> setupTrueFalse()
        }
        // When timing is off, no timer starts and the question waits for a tap.
        startCountdown()
    }

    /** Counts the question and makes the cards plain and clickable again. */
    private fun newQuestion() {
        questionCount++
        binding.headerText.text = questionCount.toString()
        binding.progressIndicator.progress = 0
        remainingSeconds = QUESTIONS_TIME / 1000
        binding.fifthText.text = remainingSeconds.toString()
        // Clears the green and primary highlights left by the previous answer.
        resetSignViews()
        cards().forEach { it.isClickable = true }
    }

    /** Restores the card colours (all modes; sign mode keeps its fixed sign texts). */
    fun resetSignViews() {
        cards().forEach { it.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_background)) }
        texts().forEach { it.setTextColor(ContextCompat.getColor(this, R.color.black)) }
    }

    /** Shows four choices with the answer at a random slot; other() draws a wrong one. */
    private fun <T> showChoices(answer: T, other: () -> T) {
        // The answer lands in one of the four slots at random, and each other slot gets a value
        // redrawn until it differs from the answer.
        correctIndex = random.nextInt(4)
        val texts = texts()
        for (i in 0..3) {
            var choice = answer
            if (i != correctIndex) {
                choice = other()
                // Comparison uses equals, so for Float answers 2.5f matches 2.5f and is redrawn.
                while (choice == answer) choice = other()
            }
            texts[i].text = choice.toString()
        }
    }

    /**
     * Rounds to two decimals, e.g. 3.14159 becomes 314.159, then 314, then 3.14.
     */
    private fun round2(value: Float) = (value * 100).roundToInt() / 100.0F

    private fun randomFloat(max: Float = 30f) = round2(random.nextFloat() * max)

    fun setupAddition() {
        newQuestion()
        val a = random.nextInt(100)
        val b = random.nextInt(100)
        binding.sixthText.text = "$a + $b"
        // Sums range from 0 to 198, and wrong choices come from 0..199.
        showChoices(a + b) { random.nextInt(200) }
    }

    fun setupSubtraction() {
        newQuestion()
        val a = random.nextInt(100)
        val b = random.nextInt(100)
        binding.sixthText.text = "$a - $b"
        // Wrong choices take the sign of the true difference, e.g. 10 - 40 = -30 draws them from
        // -199..0.
        showChoices(a - b) { if (a - b < 0) -random.nextInt(200) else random.nextInt(200) }
    }

    fun setupMultiplication() {
        newQuestion()
        val a = random.nextInt(30) + 1
        val b = random.nextInt(30) + 1
        binding.sixthText.text = "$a × $b"
        // wrong choices come from the hundred that holds the product
        val band = ((a * b - 1).coerceAtLeast(0) / 100) * 100
        showChoices(a * b) { band + random.nextInt(101) }
    }

    fun setupDivision() {
        newQuestion()
        // The dividend may be 0, but the divisor is at least 1.
        val a = random.nextInt(31)
        val b = random.nextInt(30) + 1
        binding.sixthText.text = "$a ÷ $b"
        // The answer is rounded to two decimals, e.g. 7 ÷ 3 shows 2.33, and wrong choices are
        // random two-decimal values up to 30.
        showChoices(round2(a.toFloat() / b)) { randomFloat() }
    }

    fun setupExponentRoot() {
        newQuestion()
        // An empty operators list always gives a power; otherwise any randomly drawn entry other
        // than "^" gives a square root.
        if (operators.isEmpty() || operators[random.nextInt(operators.size)] == "^") {
            val power = random.nextInt(2) + 2
            // Cubes use bases 0..15 (at most 3375), and squares use bases 0..29 (at most 841).
            val n = if (power == 3) random.nextInt(16) else random.nextInt(30)
            binding.sixthText.text = "$n ^ $power"
            var answer = 1
            repeat(power) { answer *= n }
            // The wrong-choice range grows with the answer, e.g. 15 ^ 3 = 3375 draws from 0..6749.
            showChoices(answer) { random.nextInt(maxOf(200, answer * 2)) }
        } else {
            val n = random.nextInt(1001)
            binding.sixthText.text = " \u221A $n"
            // n runs up to 1000, so roots run up to about 31.62 and wrong choices up to twice the
            // root.
            val root = round2(sqrt(n.toDouble()).toFloat())
            showChoices(root) { randomFloat(maxOf(30f, root * 2)) }
        }
    }

    fun setupMix() {
        // Each question draws its own operation. These multiplication and division branches use
        // factors 0..29, and multiplication wrong choices come from 0..199.
        when (random.nextInt(4)) {
            0 -> setupAddition()
            1 -> setupSubtraction()
            2 -> {
                newQuestion()
                val a = random.nextInt(30)
                val b = random.nextInt(30)
                binding.sixthText.text = "$a × $b"
                showChoices(a * b) { random.nextInt(200) }
            }
            else -> {
                newQuestion()
                val a = random.nextInt(30)
                val b = random.nextInt(30) + 1
                binding.sixthText.text = "$a ÷ $b"
                showChoices(round2(a.toFloat() / b)) { randomFloat() }
            }
        }
    }

    /** "a ? b = c": the cards hold + - × ÷ (tags 0..3), exactly one of them fits. */
    fun setupSign() {
        // Called once before the retry loop, so rejected draws do not count as questions.
        newQuestion()
        while (true) {
            val b = random.nextInt(12) + 1
            val c = random.nextInt(12) + 1
            val op = random.nextInt(4)
            // For ÷, a is built as b × c so it divides evenly.
            val a = if (op == 3) b * c else random.nextInt(20) + 1
            // The ÷ result is null when b does not divide a, so that entry cannot match.
            val result = listOf(a + b, a - b, a * b, if (a % b == 0) a / b else null)
            val fits = result.indices.filter { result[it] == result[op] }
            // A draw is kept only when the chosen operator is the one sign that fits. For example,
            // 4 ? 2 = 2 fits both - and ÷, so it is redrawn.
            if (fits.size == 1) {
                correctIndex = op
                binding.sixthText.text = "$a ? $b = ${result[op]}"
                return
            }
        }
    }

    /** "a op b = c", true half the time: T is option_one (tag 0), F option_two (tag 1). */
    fun setupTrueFalse() {
        newQuestion()
        val op = random.nextInt(3)
        // Multiplication uses factors 0..12, and addition and subtraction use 0..49.
        val a = random.nextInt(if (op == 2) 13 else 50)
        val b = random.nextInt(if (op == 2) 13 else 50)
        val answer = when (op) { 0 -> a + b; 1 -> a - b; else -> a * b }
        correctIndex = random.nextInt(2)
        // A false statement is off by 1..5 in either direction, e.g. 30 is shown as 25..29 or
        // 31..35, so it never equals the answer.
        val shown = if (correctIndex == 0) answer else answer + (random.nextInt(5) + 1) * (if (random.nextBoolean()) 1 else -1)
        binding.sixthText.text = "$a ${SIGNS[op]} $b = $shown"
    }

    fun markCard(index: Int, color: Int) {
        cards()[index].setCardBackgroundColor(ContextCompat.getColor(this, color))
        // The text turns white on every marked card, whichever colour the card gets.
        texts()[index].setTextColor(Color.WHITE)
    }

    override fun onClick(v: View) {
        // Taps are ignored until canStart is true and after endRound clears it.
        if (!canStart) return
        // All cards lock at once so a second tap cannot answer the same question again.
        cards().forEach { it.isClickable = false }
        timer?.cancel()
        val chosen = v.tag.toString().toInt()
        if (chosen == correctIndex) {
            // The score lives only as text in seventhText and is parsed and rewritten on each
            // correct answer.
            binding.seventhText.text = (binding.seventhText.text.toString().toInt() + 1).toString()
            markCard(chosen, R.color.Green)
        } else {
            markCard(chosen, R.color.colorPrimary)
            // the right answer shows 200 ms later
            lifecycleScope.launch {
                when (gameMode) {
                    "sign" -> SignClickCoroutine(this@MathGamesActivity)
                    "trueFalse" -> if (correctIndex == 0) trueFalseTextCoroutine() else trueFalseColorCoroutine()
                    else -> {
                        delay(200)
                        markCard(correctIndex, R.color.Green)
                    }
                }
            }
        }
        // Runs after every answer, right or wrong. whenResumed holds nextQuestion back while the
        // activity is paused, so the 500 ms pause follows the 200 ms reveal.
        lifecycleScope.launch {
            delay(500)
            whenResumed { nextQuestion() }
        }
    }

    /** Plays the end animation, then an interstitial if one is ready, else opens Result. */
    fun endRound() {
        // canStart is cleared first so taps during the end animation do nothing.
        canStart = false
        timer?.cancel()
        nextGame = Result::class.java
        // Example: 12 correct answers with multiplier 2 give "24".
        nextGameExtra = (binding.seventhText.text.toString().toInt() * multiplier).toString()
        binding.animationView.visibility = View.VISIBLE
        // the end animation is driven frame by frame, so its end does not wait for the view's
        // drawable to be shown
        val end = ValueAnimator.ofFloat(0f, 1f)
        end.duration = 1000
        end.addUpdateListener { binding.animationView.progress = it.animatedValue as Float }
        end.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch { DelayedOverlayHideCoroutineOne(this@MathGamesActivity).run() }
                val ad = interstitialAd
                // Ads are tried in order: AdMob, then IronSource for three modes, then FAN. Only
                // when none is ready does this method finish the activity and open Result itself.
                when {
                    ad != null -> {
                        ad.fullScreenContentCallback = MathGamesFullScreenCallback(this@MathGamesActivity)
                        ad.show(this@MathGamesActivity)
                    }
                    // only these modes set MathGamesIronSourceListener (CountdownAnimatorListener)
                    gameMode in listOf("addition", "subtraction", "multiplication") && IronSource.isInterstitialReady() ->
                        IronSource.showInterstitial("DefaultInterstitial")
                    fanInterstitial?.isAdLoaded == true -> fanInterstitial?.show()
                    else -> {
                        finish()
                        // nextGame was set above in endRound, so the !! cannot fail here.
                        launchGame(nextGame!!, nextGameExtra)
                    }
                }
            }
        })
        end.start()
    }

    /** Opens next (Result) with the score under scoreKey, the game and the multiplier. */
    fun launchGame(next: Class<*>, extra: String?) {
        val intent = Intent(this, next)
        intent.putExtra(scoreKey, extra)
        intent.putExtra("WHICHGAME", gameMode)
        intent.putExtra("MULTIPLIER", multiplier)
        startActivity(intent)
    }

    private inner class QuestionTimer(millis: Long) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up to whole seconds: 9,001 ms left shows 10 and 8,999 ms shows 9.
            remainingSeconds = (millisUntilFinished + 999) / 1000
            binding.fifthText.text = remainingSeconds.toString()
            // Elapsed time is divided down to whole seconds before the × 10, so 3,500 ms elapsed
            // gives 30.
            binding.progressIndicator.progress = ((QUESTIONS_TIME - millisUntilFinished) / 1000 * 10).toInt()
        }

        override fun onFinish() {
            binding.fifthText.text = "0"
            binding.progressIndicator.progress = 100
            // A timeout scores nothing; it locks the cards and moves straight on.
            cards().forEach { it.isClickable = false }
            nextQuestion()
        }
    }

    override fun onPause() {
        super.onPause()
        countdown?.pause()
        // The timer is cancelled, not paused. remainingSeconds keeps the last tick, and onResume
        // relies on it.
        timer?.cancel()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        countdown?.resume()
        // a running question gets back the seconds it had left
        if (canStart && timerEnabled && timer != null) {
            timer?.cancel()
            timer = QuestionTimer(remainingSeconds * 1000).also { it.start() }
        }
        IronSource.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator and timer are cancelled so they cannot call back into a destroyed activity.
        countdown?.cancel()
        timer?.cancel()
        fanInterstitial?.destroy()
    }
}
