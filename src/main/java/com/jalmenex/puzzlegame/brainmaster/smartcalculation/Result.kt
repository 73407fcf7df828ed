/*
 * Shows the outcome of one math-game round and banks its score. onCreate takes the score from the
 * first present per-mode intent extra, adds it to that mode's running total in preferences and
 * shows coinBalance plus the score. All of that happens only on first creation, so a recreated
 * activity shows the same score without adding it again. It also shows a randomly chosen promo
 * image listed in remote config. The booster dialog restarts MathGamesActivity with a chosen
 * multiplier and the same game name.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.f0
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityResultBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.DialogBoosterBinding
import com.jalmenex.puzzlegame.brainmaster.questions.ResultClickListener
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.facebook.ads.AdSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.Random
import org.json.JSONObject

class Result : AppCompatActivity() {
    lateinit var binding: ActivityResultBinding
    /**
     * Read from the MULTIPLIER extra in onCreate; when the extra is absent it stays 1.
     */
    var multiplier = 1
    var gameName: String? = null
    /**
     * On first creation this is the parsed score extra; on recreation it is restored from the
     * saved bundle. It stays 0 if no score extra is present.
     */
    var earnedScore = 0L
    var coinBalance = 0
    var isActive = false

    lateinit var prefHelper: f0
    lateinit var screenState: ConsentManager
    var coinStore: d = d.d

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenState = ConsentManager
        val app = application as BaseApplication
        gameName = intent.getStringExtra("WHICHGAME")
        val auth = FirebaseAuth.getInstance()
        prefHelper = f0.b
        val prefs = f0.k(applicationContext)
        additionTotal = prefs.getInt("ADDITION_TOTAL_SCORE", 0)
        subtractionTotal = prefs.getInt("SUBTRACTION_TOTAL_SCORE", 0)
        multiplicationTotal = prefs.getInt("MULTIPLICATION_TOTAL_SCORE", 0)
        divisionTotal = prefs.getInt("DIVISION_TOTAL_SCORE", 0)
        expoTotal = prefs.getInt("EXPO_TOTAL_SCORE", 0)
        mixTotal = prefs.getInt("MIX_TOTAL_SCORE", 0)
        signTotal = prefs.getInt("SIGN_TOTAL_SCORE", 0)
        trueFalseTotal = prefs.getInt("TRUEFALSE_TOTAL_SCORE", 0)
        coinBalance = d.b(this)

        additionScore = intent.getStringExtra("SCORE_ADDITION")
        subtractionScore = intent.getStringExtra("SCORE_SUBTRACTION")
        multiplicationScore = intent.getStringExtra("SCORE_MULTIPLICATION")
        divisionScore = intent.getStringExtra("SCORE_DIVISION")
        expoRootScore = intent.getStringExtra("SCORE_EXPO_ROOT")
        mixScore = intent.getStringExtra("SCORE_MIX")
        signScore = intent.getStringExtra("SCORE_SIGN")
        trueFalseScore = intent.getStringExtra("SCORE_TRUE_FALSE")
        multiplier = intent.getIntExtra("MULTIPLIER", 1)
        Log.d(TAG, "onCreate: $multiplier")

        binding.playAgain.setOnClickListener(ResultClickListener(15, this))

        // Branches are tried in this fixed order and only the first non-null extra counts. If both
        // SCORE_ADDITION and SCORE_SUBTRACTION arrive, only the addition total grows. A
        // non-numeric string makes toLong throw NumberFormatException.
        if (savedInstanceState == null) when {
            additionScore != null -> {
                earnedScore = additionScore!!.toLong()
                prefs.edit()
                    .putInt("ADDITION_TOTAL_SCORE", additionTotal + additionScore!!.toInt()).apply()
            }
            subtractionScore != null -> {
                earnedScore = subtractionScore!!.toLong()
                prefs.edit()
                    .putInt("SUBTRACTION_TOTAL_SCORE", subtractionTotal + subtractionScore!!.toInt()).apply()
            }
            multiplicationScore != null -> {
                earnedScore = multiplicationScore!!.toLong()
                prefs.edit()
                    .putInt("MULTIPLICATION_TOTAL_SCORE", multiplicationTotal + multiplicationScore!!.toInt()).apply()
            }
            divisionScore != null -> {
                earnedScore = divisionScore!!.toLong()
                prefs.edit()
                    .putInt("DIVISION_TOTAL_SCORE", divisionTotal + divisionScore!!.toInt()).apply()
            }
            expoRootScore != null -> {
                earnedScore = expoRootScore!!.toLong()
                prefs.edit()
                    .putInt("EXPO_TOTAL_SCORE", expoTotal + expoRootScore!!.toInt()).apply()
            }
            mixScore != null -> {
                earnedScore = mixScore!!.toLong()
                prefs.edit()
                    .putInt("MIX_TOTAL_SCORE", mixTotal + mixScore!!.toInt()).apply()
            }
            signScore != null -> {
                earnedScore = signScore!!.toLong()
                prefs.edit()
                    .putInt("SIGN_TOTAL_SCORE", signTotal + signScore!!.toInt()).apply()
            }
            trueFalseScore != null -> {
                earnedScore = trueFalseScore!!.toLong()
                prefs.edit()
                    .putInt("TRUEFALSE_TOTAL_SCORE", trueFalseTotal + trueFalseScore!!.toInt()).apply()
            }
        } else earnedScore = savedInstanceState.getLong("EARNED_SCORE")

        // The earned score is added only on first creation. Example: balance 50 and score 12 shows
        // 62. After a rotation, coinBalance is read again and 0 is added, so the score is not
        // counted twice.
        val totalCoins = coinBalance + (if (savedInstanceState == null) earnedScore else 0L)
        binding.scoreResult.text = earnedScore.toString()
        binding.coinsValueResult.text = totalCoins.toString()

        d.g(this, totalCoins.toInt())
        // Logged only for a positive score on first creation, so recreation does not report the
        // same earnings again.
        if (earnedScore > 0 && savedInstanceState == null) {
            val analytics = FirebaseAnalytics.getInstance(this)
            val params = android.os.Bundle().apply {
                putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins_math_games")
                putLong(FirebaseAnalytics.Param.VALUE, earnedScore)
            }
            analytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, params)
            GameUtils.syncCoins(this)
        }

        if (f0.l(this)) {
            AdSettings.setDebugBuild(true)
        }

        binding.closeButtonResult.setOnClickListener {
            finish()
        }

        // ---- qureka image handling (Picasso) ----
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // An empty string skips the whole image block. A missing key or malformed JSON throws
        // inside the try, so no image is shown.
        val qurekaJson = remoteConfig.getString("qureka")
        if (qurekaJson.isNotEmpty()) {
            try {
                val obj = JSONObject(qurekaJson)
                val link1 = obj.getString("imageLink1")
                val link2 = obj.getString("imageLink2")
                val link3 = obj.getString("imageLink3")
                val list = ArrayList<String>()
                list.add(link1); list.add(link2); list.add(link3)
                // nextInt(3) gives 0, 1 or 2, matching the three links added to list.
                val randomIndex = Random().nextInt(3)
                Log.d("RESULT1", "onCreate: $randomIndex")
                val gameLink = obj.getString("gameLink")
                // All three links must be non-empty, even though only one of them is loaded.
                if (link1.isNotEmpty() && link2.isNotEmpty() && link3.isNotEmpty()) {
                    val picasso = Picasso.get()
                    val requestCreator = picasso.load(list[randomIndex])
                    requestCreator.into(binding.qurekaImageViewResult, object : Callback {
                        override fun onSuccess() {
                            Log.d("RESULT1", "onSuccess: ")
                            // The click handler is attached only after a successful load, so
                            // tapping a blank view does nothing.
                            binding.qurekaImageViewResult.setOnClickListener(ActionClickListener(this@Result, gameLink, 0))
                        }
                        override fun onError(e: java.lang.Exception) {
                            Log.d("RESULT1", "onError: " + e.message)
                            // Retries the same link once with no callback, so even if this retry
                            // succeeds, no click handler is attached.
                            picasso.load(list[randomIndex]).into(binding.qurekaImageViewResult, null)
                        }
                    })
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("EARNED_SCORE", earnedScore)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Because the dialog is made non-cancelable, the confirm button is its only handler.
     */
    fun showBoosterDialog(gameName: String?, boosterMultiplier: Int) {
        val dialogBinding = DialogBoosterBinding.inflate(layoutInflater)
        val dialog = Dialog(this@Result, android.R.style.Theme_Material_Light_Dialog_Alert)
        dialog.setContentView(dialogBinding.root)
        // A color of 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.attributes?.windowAnimations = R.style.DialogTheme
        dialog.show()
        dialog.setCancelable(false)
        dialogBinding.titleText.text = "${boosterMultiplier}X Booster"
        dialogBinding.confirmButton.setOnClickListener {
            // A tap does nothing while isActive is false, and the dialog stays open.
            if (isActive) {
                dialog.dismiss()
                openMathGames(boosterMultiplier, gameName)
            }
        }
    }

    /**
     * Sends the same WHICHGAME and MULTIPLIER keys that onCreate reads. finish keeps this result
     * screen off the back stack.
     */
    fun openMathGames(multiplier: Int, gameName: String?) {
        val intent = Intent(this, MathGamesActivity::class.java)
        intent.putExtra("WHICHGAME", gameName)
        intent.putExtra("MULTIPLIER", multiplier)
        startActivity(intent)
        Log.d(TAG, "scoreMultiplierSmartResult: $multiplier")
        finish()
    }

    companion object {
        const val INITIAL_SCORE = 0

        @JvmStatic
        fun showBoosterDialog(result: Result, gameName: String?, amount: Int) = result.showBoosterDialog(gameName, amount)
    }

    val TAG = "RESULT_ACTIVITY"
    val logTag get() = TAG
    val consentManager get() = screenState

    var additionScore: String? = null
    /**
     * Each total holds the stored preference value read in onCreate, with 0 when the key is
     * absent. The new sum is written straight to preferences and this field is not updated.
     */
    var additionTotal = 0
    var subtractionScore: String? = null
    var subtractionTotal = 0
    var multiplicationScore: String? = null
    var multiplicationTotal = 0
    var divisionScore: String? = null
    var divisionTotal = 0
    var expoRootScore: String? = null
    var expoTotal = 0
    var mixScore: String? = null
    var mixTotal = 0
    var signScore: String? = null
    var signTotal = 0
    var trueFalseScore: String? = null
    var trueFalseTotal = 0
}
