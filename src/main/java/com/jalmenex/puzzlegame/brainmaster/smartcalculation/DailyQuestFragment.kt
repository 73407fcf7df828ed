/*
 * Shows the daily quest dialog. It binds the quest layout by hand, fills an ad slot through
 * ConsentManager, and runs a countdown to a reset point just after local midnight. All times are
 * milliseconds since local midnight: startTimer records the target as endTime, and onStop saves
 * millisLeft, TIMER_RUNNING and endTime to QUEST_TIMER_Pref and cancels the CountDownTimer.
 * onStart reads them back and restarts from endTime minus the current time of day. When the
 * countdown ends, onFinish zeroes the three progress rings and scores, clears TOTAL_SCORE_Pref,
 * refreshes Remote Config with the day of month, and starts the next countdown.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.DailyQuestBinding
import com.jalmenex.puzzlegame.brainmaster.questions.CloseSheetClickListener3
import com.jalmenex.puzzlegame.brainmaster.questions.SudokuKeyListener
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.facebook.ads.AdSettings
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class DailyQuestFragment : DialogFragment() {
    val maxProgress = 100
    var analytics: FirebaseAnalytics? = null
    var remoteConfig : FirebaseRemoteConfig?= null
    /**
     * Own copy of the host context, set in onAttach and refilled from getContext() in onStart,
     * onStop and onFinish when null. fetchRemoteConfig also casts it to AppCompatActivity.
     */
    private var context: Context? = null
    /**
     * Milliseconds still to count down; updated on every tick and persisted as MILLIS_LEFT.
     */
    private var millisLeft: Long = 0
    /**
     * Target time in milliseconds since local midnight, set by startTimer. It can exceed
     * 86,400,000 when the target falls after midnight, e.g. 86,403,000.
     */
    private var endTime: Long = 0
    /**
     * True from startTimer until onFinish or an expired restore; saved as TIMER_RUNNING so onStart
     * knows whether to recompute from END_TIME or start fresh.
     */
    private var timerRunning = false
    private var timer: CountDownTimer?= null
    var animatorOne:ObjectAnimator?=null
    var animatorTwo:ObjectAnimator?=null
    var animatorThree:ObjectAnimator?=null
    lateinit var binding: DailyQuestBinding


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar; theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        context?.let {
            analytics = FirebaseAnalytics.getInstance(it)
        }
        // Inflates by layout id rather than through DailyQuestBinding.inflate, so the run block
        // below builds the binding from views it finds one by one.
        val view = layoutInflater.inflate(R.layout.quest_dialog, container, false)

        // Look up every view of the layout; id is the one looked up last, reported if it is missing
        var id = R.id.allContent_layout
        run bind@{
            val allContentLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind
            id = R.id.circularProgressbar1
            val circularProgressbar1 = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator? ?: return@bind
            id = R.id.circularProgressbar2
            val circularProgressbar2 = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator? ?: return@bind
            id = R.id.circularProgressbar3
            val circularProgressbar3 = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator? ?: return@bind
            id = R.id.claim_button
            val claimButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@bind
            id = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@bind
            id = R.id.come_tomorrow_txtview
            val comeTomorrowTxtview = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.completed_anim
            val completedAnim = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView? ?: return@bind
            id = R.id.daily_quest_heading
            // The heading and timer_layout are looked up only so that a missing one raises the
            // error below; neither is passed to the binding.
            ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.native_banner_ad_container
            val nativeBannerAdContainer = ViewBindings.findChildViewById<View>(view, id) as NativeAdLayout? ?: return@bind
            id = R.id.no_internet_layout
            val noInternetLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@bind
            id = R.id.quest1
            val quest1 = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.quest1_score
            val quest1Score = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.quest2
            val quest2 = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.quest2_score
            val quest2Score = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.quest3
            val quest3 = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.quest3_score
            val quest3Score = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.quest_layout
            val questLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@bind
            id = R.id.retry_quest_button
            val retryQuestButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@bind
            id = R.id.shimmer1
            val shimmer1 = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind
            id = R.id.shimmer2
            val shimmer2 = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind
            id = R.id.shimmer_view_container
            val shimmerViewContainer = ViewBindings.findChildViewById<View>(view, id) as ShimmerFrameLayout? ?: return@bind
            id = R.id.shimmer_view_containerAd
            val shimmerViewContainerAd = ViewBindings.findChildViewById<View>(view, id) as ShimmerFrameLayout? ?: return@bind
            id = R.id.timer
            val timerView = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@bind
            id = R.id.timer_layout
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@bind
            // The arguments are positional and must stay in the order of the DailyQuestBinding
            // constructor.
            binding = DailyQuestBinding(
                view as ConstraintLayout,
                allContentLayout, circularProgressbar1, circularProgressbar2,
                circularProgressbar3, claimButton, closeButton, comeTomorrowTxtview,
                completedAnim, nativeBannerAdContainer, noInternetLayout, quest1, quest1Score,
                quest2, quest2Score, quest3, quest3Score, questLayout,
                retryQuestButton, shimmer1, shimmer2, shimmerViewContainer,
                shimmerViewContainerAd, timerView
            )

            val dialog: Dialog? = this.dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    // Color 0 is fully transparent, so only the layout's own background shows
                    // around the dialog content.
                    window.setBackgroundDrawable(ColorDrawable(0))
                }
            }

            return binding.root
        }
        // Reached only when a lookup returned null; id still holds that view's id, so the message
        // names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears ConsentManager's shared pending flag. The cached nativeBannerAd is set to null
        // only when nativeImpressed is true; otherwise it is left in place.
        ConsentManager.nativeAdPending = false
        if (ConsentManager.nativeImpressed) {
            ConsentManager.nativeBannerAd = null
        }
        // Cancels each animator that exists and is still running; null or stopped ones are
        // skipped.
        if (animatorOne!=null){
            if(animatorOne!!.isRunning){
                animatorOne!!.cancel()
            }
        }
        if (animatorTwo!=null){
            if(animatorTwo!!.isRunning){
                animatorTwo!!.cancel()
            }
        }
        if (animatorThree!=null){
            if(animatorThree!!.isRunning){
                animatorThree!!.cancel()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Pause animation when the fragment is not visible
        if (animatorOne!=null){
            if(animatorOne!!.isRunning){
                animatorOne!!.pause()
            }
        }
        if (animatorTwo!=null){
            if(animatorTwo!!.isRunning){
                animatorTwo!!.pause()
            }
        }
        if (animatorThree!=null){
            if(animatorThree!!.isRunning){
                animatorThree!!.pause()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // The time of day is read once here and reused by both branches.
        val c = Calendar.getInstance()
        if (context == null){
            context = getContext()
        }
        if( context!=null){
            // Restores what onStop saved. With no saved state, TIMER_RUNNING defaults to false and
            // the else branch starts a fresh countdown.
            timerRunning = context!!.getSharedPreferences("QUEST_TIMER_Pref", Context.MODE_PRIVATE)
                .getBoolean("TIMER_RUNNING", false)
            if(timerRunning){
                millisLeft = context!!.getSharedPreferences("QUEST_TIMER_Pref", Context.MODE_PRIVATE)
                    .getLong("MILLIS_LEFT", 86400200L)
                c.timeInMillis
                // Shows the saved MILLIS_LEFT at once; it is replaced below by the value
                // recomputed from END_TIME.
                updateTimerText()
                var hour = c.get(Calendar.HOUR_OF_DAY)
                var minute = c.get(Calendar.MINUTE)
                var second = c.get(Calendar.SECOND)
                Log.d("MINUTE1", "onStart: $minute")
                var millis = c.get(Calendar.MILLISECOND)
                hour *= (3600 * 1000)
                minute *= (60 * 1000)
                second *= 1000
                // totalTime is milliseconds since local midnight. At 23:59:59.500 it is
                // 86,399,500, which still fits in an Int.
                var totalTime = hour + minute + second + millis
                endTime = context!!.getSharedPreferences("QUEST_TIMER_Pref", Context.MODE_PRIVATE)
                    .getLong("END_TIME", 0L)
                // The remaining time comes from the saved target, so time spent stopped is
                // subtracted. For example, endTime 86,403,000 at 18:30:00.000 (totalTime
                // 66,600,000) leaves 19,803,000.
                millisLeft = endTime - totalTime
                // A target already passed shows 00:00:00 and no timer is started, so onFinish and
                // its reset are not triggered on this path.
                if(millisLeft < 0){
                    millisLeft =0
                    timerRunning = false
                    updateTimerText()
                }
                else{
                    startTimer()
                }

            }
            else{
                c.timeInMillis
                var hour = c.get(Calendar.HOUR_OF_DAY)
                var minute = c.get(Calendar.MINUTE)
                var second = c.get(Calendar.SECOND)
                var millis = c.get(Calendar.MILLISECOND)
                hour *= (3600 * 1000)
                minute *= (60 * 1000)
                second *= 1000
                var totalTime = hour + minute + second + millis
                // 86,403,000 is one day plus 3 seconds, so the countdown ends 3 seconds after
                // midnight. At 18:30:00.000 this gives 86,403,000 − 66,600,000 = 19,803,000 ms,
                // shown as 05:30:03.
                millisLeft = 86403000L - totalTime.toLong()

                startTimer()

            }
        }

    }

    override fun onStop() {
        super.onStop()
        if (context == null){
            context = getContext()
        }
        if( context!=null){
            // Three separate apply() writes of the values onStart reads back. apply() commits to
            // memory at once and writes to disk in the background.
            context!!.getSharedPreferences("QUEST_TIMER_Pref", Context.MODE_PRIVATE).edit()
                .putLong("MILLIS_LEFT", millisLeft).apply()
            context!!.getSharedPreferences("QUEST_TIMER_Pref", Context.MODE_PRIVATE).edit()
                .putBoolean("TIMER_RUNNING", timerRunning).apply()
            context!!.getSharedPreferences("QUEST_TIMER_Pref", Context.MODE_PRIVATE).edit()
                .putLong("END_TIME", endTime).apply()
        }
        // Cancelling stops ticks while the dialog is not visible. onStart builds a new timer
        // rather than resuming this one.
        if (timer!=null){
            timer!!.cancel()

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the placeholder shimmer for the quest list and for the ad slot; the ad shimmer is
        // handed to ConsentManager.loadNativeAd below.
        binding.shimmerViewContainer.startShimmer()
        binding.shimmerViewContainerAd.startShimmer()
        binding.closeButton.setOnClickListener(CloseSheetClickListener3(16, this))
        // DateUpdateCoroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            DateUpdateCoroutine(this@DailyQuestFragment)
        }
        binding.retryQuestButton.setOnClickListener(SudokuKeyListener(16, this))
        context?.let { context ->
            val sharedPref = context.getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE)
            // TEST_MODE in the app's preferences puts Audience Network into debug mode before any
            // ad request below.
            if (sharedPref.getBoolean("TEST_MODE",false)) {
                AdSettings.setDebugBuild(true)
            }
        }
        ConsentManager.showNativeAd(requireContext(), binding.nativeBannerAdContainer)
        // The placement id comes from a string resource. The new ad object, the container and the
        // ad shimmer all go to ConsentManager.loadNativeAd.
        val adView = NativeBannerAd(requireContext(), getString(R.string.TicTacStatsNativeBanner_FAN))
        ConsentManager.loadNativeAd(requireContext(), adView, binding.nativeBannerAdContainer, binding.shimmerViewContainerAd)
    }


    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun fetchRemoteConfig(classObject: DailyQuestFragment,date: String) {
            classObject.remoteConfig = FirebaseRemoteConfig.getInstance()
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
            val settings = settingsBuilder.build()

            classObject.remoteConfig?.let {
                it.setConfigSettingsAsync(settings)
            }
            if(classObject.activity!=null){
                classObject.remoteConfig?.let {
                    it.fetchAndActivate().addOnCompleteListener(classObject.context as AppCompatActivity, QuestRefreshListener(classObject,date))
                }
            }
        }
    }

    /**
     * Checks substrings in a fixed order and the first match wins, so a type containing both "mix"
     * and "true" reads as Mix. A type that matches none leaves the text unchanged. For example,
     * ("division_2", 40) gives "Score 40 in Division".
     */
    fun setScoreText(questType: String,score:Int,textView:MaterialTextView){
        if(questType.contains("addition")) {
            textView.setText("Score " + score + " in Addition")
        }
        else if(questType.contains("subtraction")) {
            textView.setText("Score " + score + " in Subtraction")
        }
        else if(questType.contains("multiply")){
            textView.setText("Score " + score + " in Multiply")
        }
        else if(questType.contains("division")) {
            textView.setText("Score " + score + " in Division")
        }
        else if(questType.contains("expo")) {
            textView.setText("Score " + score + " in Expo, Root")
        }
        else if(questType.contains("mix")) {
            textView.setText("Score " + score + " in MIx")
        }
        else if(questType.contains("sign")){
            textView.setText("Score " + score + " in Sign")
        }
        else if(questType.contains("true")) {
            textView.setText("Score " + score + " in True False")
        }
    }
    /**
     * Sets endTime to now plus millisLeft, both in milliseconds since local midnight, then counts
     * millisLeft down in one-second ticks. For example, 66,600,000 + 19,803,000 gives endTime
     * 86,403,000. Callers must set millisLeft before calling.
     */
    fun startTimer(){
        val c = Calendar.getInstance()
        c.timeInMillis
        var hour = c.get(Calendar.HOUR_OF_DAY)
        var minute = c.get(Calendar.MINUTE)
        var second = c.get(Calendar.SECOND)
        var millis = c.get(Calendar.MILLISECOND)
        hour *= (3600 * 1000)
        minute *= (60 * 1000)
        second *= 1000

        var totalTime = hour + minute + second + millis
        endTime = totalTime + millisLeft
        timer = object : CountDownTimer(millisLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Keeps millisLeft current so onStop saves the latest value.
                millisLeft = millisUntilFinished
                updateTimerText()
            }

            override fun onFinish() {
                val calendar = Calendar.getInstance()
                timerRunning = false
                val date = calendar[Calendar.DAY_OF_MONTH].toString()
                // The day of month as text, e.g. "7" on the 7th, is passed through to
                // QuestRefreshListener.
                fetchRemoteConfig(this@DailyQuestFragment, date)
                binding.circularProgressbar1.progress = ZERO_VALUE
                binding.circularProgressbar2.progress = ZERO_VALUE
                binding.circularProgressbar3.progress = ZERO_VALUE
                binding.quest1Score.text = ZERO_VALUE.toString()
                binding.quest2Score.text = ZERO_VALUE.toString()
                binding.quest3Score.text = ZERO_VALUE.toString()
                if(binding.completedAnim.visibility == View.VISIBLE){
                    binding.completedAnim.visibility=View.GONE
                }
                if(binding.comeTomorrowTxtview.visibility == View.VISIBLE){
                    binding.comeTomorrowTxtview.visibility=View.GONE
                }
                // Claiming is disabled together with the zeroed progress.
                binding.claimButton.isEnabled = false

                if (context == null){
                    context = getContext()
                }
                // Clear all saved scores
                context?.let {
                    // clear() empties all of TOTAL_SCORE_Pref, not just the three quest scores.
                    it.getSharedPreferences("TOTAL_SCORE_Pref", Context.MODE_PRIVATE).edit().clear().apply()

                }
                calendar.timeInMillis
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val second = calendar.get(Calendar.SECOND)
                val millis = calendar.get(Calendar.MILLISECOND)
                val milliseconds = ((hour * 3600 * 1000) + (minute * 60 * 1000) + (second * 1000) + millis).toLong()
                // The next target is again 3 seconds after the coming midnight. Firing at
                // 00:00:03.000 gives 86,403,000 − 3,000 = 86,400,000, one full day.
                millisLeft = 86403000L - milliseconds

                // startTimer replaces timer with a new CountDownTimer, so the countdown repeats
                // every day while the dialog stays visible.
                startTimer()
            }
        }

        timer!!.start()
        // Set after start() so that onStop records the countdown as running.
        timerRunning = true
    }
    fun updateTimerText(){
        // Hours are not wrapped at 24, so 90,000,000 ms shows 25. For example, 3,723,000 ms gives
        // 1 h, 62 % 60 = 2 min and 3723 % 60 = 3 s, shown as 01:02:03.
        val hour = (millisLeft.toInt() / 3600000)
        val minutes = (millisLeft / 60000).toInt()%60
        val seconds = (millisLeft / 1000).toInt()%60
        var timeLeft = String.format(Locale.getDefault(), "%02d:%02d:%02d",hour,minutes,seconds)
        binding.timer.text = timeLeft
    }

}
