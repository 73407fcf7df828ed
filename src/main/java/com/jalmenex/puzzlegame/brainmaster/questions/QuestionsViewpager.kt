/*
 * Shows one question of a 100-question puzzle set and sells keys through a bottom sheet that pays
 * them out for rewarded ads. onCreate inflates the question screen and the sheet, checks that
 * every required view exists, and builds both bindings before anything else reads them. It then
 * picks the question named in the launching Intent and wires the listeners. The rewarded ad runs
 * on shared flags: a tap sets adWaitingToShow, loadRewardedAd fills rewardedAd and clears
 * adLoading, and showRewardedAd plays the ad and loads the next one when it is dismissed.
 * IronSource interstitials are loaded in onCreate and shown by showInterstitial, with
 * interstitialRequested marking a load already asked for.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.BottomSheetDialogBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.ToolbarBinding
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

import java.util.ArrayList

class QuestionsViewpager : AppCompatActivity() {

    companion object {
        /**
         * Starting value of keyCount, so the count begins at zero.
         */
        const val INITIAL_COUNT = 0
    }

    /**
     * Set once in onCreate from the stored consent values; when false, loadRewardedAd builds a
     * request marked non-personalized.
     */
    var personalizedAds = false
    /**
     * Written into the title when an ad is dismissed with a reward pending while the sheet is
     * closed.
     */
    var keyCount = INITIAL_COUNT
    /**
     * Started only through a safe call, so a dismissal with no animator prepared changes nothing.
     */
    var coinAnimator: ValueAnimator? = null
    /**
     * True from the start of RewardedAd.load until either load callback runs; the ad button reads
     * it so a tap doesn't start a second load while one is running.
     */
    var adLoading = false
    /**
     * Marks that the user tapped for an ad: a finished load then shows the ad at once, and a
     * failed load shows a toast. Showing the ad, or failing to show it, clears it.
     */
    var adWaitingToShow = false
    /**
     * Cleared when the ad goes full screen, and read when it is dismissed to decide whether the
     * key display changes.
     */
    var rewardPending = false

    /**
     * Null until a load succeeds; it is reset on a failed load and after each dismissal, because a
     * rewarded ad object can be shown only once.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Rebuilt on every loadRewardedAd call, so a change to personalizedAds applies to the next
     * load.
     */
    lateinit var adRequest: AdRequest
    lateinit var bottomSheetDialogBinding: BottomSheetDialogBinding
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var binding: ToolbarBinding
    /**
     * Starts true because onCreate asks for an interstitial at once; the listener resets it on a
     * failed load, a close or a failed show, which lets showInterstitial ask again.
     */
    var interstitialRequested = true

    /**
     * One slot per question, filled from the extras QUESTION1 to QUESTION100; a slot stays null
     * when its extra is absent or the loop has stopped before it.
     */
    var questions = arrayOfNulls<String>(100)

    lateinit var saveGamePref: com.airbnb.lottie.d
    /**
     * 100 items, one per level, built at the end of onCreate.
     */
    val levelItems = ArrayList<QuestionsDataClass>()
    /**
     * 100 fragments in level order, so index 0 belongs to level 1 and index 99 to level 100.
     */
    lateinit var fragmentList : ArrayList<Fragment>

    lateinit var pref: androidx.lifecycle.f0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root becomes the content view only after every lookup below
        // succeeds.
        val root = layoutInflater.inflate(R.layout.questions_viewpager, null, false)

        // Reports a view that the inflated layout must contain but lacks
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each lookup returns the view or throws through missingView; lookups whose result is
        // dropped only prove that the view exists.
        val backButton = ViewBindings.findChildViewById<ImageButton>(root, R.id.back_button)
            ?: missingView(root, R.id.back_button)
        ViewBindings.findChildViewById<ImageView>(root, R.id.imageView) ?: missingView(root, R.id.imageView)
        ViewBindings.findChildViewById<ImageView>(root, R.id.imageView2) ?: missingView(root, R.id.imageView2)
        val keyTextView = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.key_textView)
            ?: missingView(root, R.id.key_textView)
        ViewBindings.findChildViewById<MaterialTextView>(root, R.id.level_text) ?: missingView(root, R.id.level_text)
        val nextLevelLayout = ViewBindings.findChildViewById<View>(root, R.id.next_level_layout)
            ?: missingView(root, R.id.next_level_layout)
        ViewBindings.findChildViewById<MaterialButton>(nextLevelLayout, R.id.go_to_next_level)
            ?: missingView(nextLevelLayout, R.id.go_to_next_level)
        ViewBindings.findChildViewById<ImageView>(nextLevelLayout, R.id.imageView4)
            ?: missingView(nextLevelLayout, R.id.imageView4)
        ViewBindings.findChildViewById<MaterialTextView>(nextLevelLayout, R.id.textView)
            ?: missingView(nextLevelLayout, R.id.textView)
        nextLevelLayout as ConstraintLayout
        // The cast throws if the layout's root is not a ConstraintLayout, so the binding never
        // gets another root type.
        val rootLayout = root as ConstraintLayout
        val questionsContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.questions_container)
            ?: missingView(root, R.id.questions_container)
        val showDialogCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.show_dialog_card)
            ?: missingView(root, R.id.show_dialog_card)
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.topLayout) ?: missingView(root, R.id.topLayout)

        // The local binding is copied to the field on the next line, so the listeners below and
        // the ad methods read the same object.
        val binding = ToolbarBinding(rootLayout, backButton, keyTextView, questionsContainer, showDialogCard)
        this.binding = binding
        setContentView(rootLayout)
        pref= androidx.lifecycle.f0.b
        saveGamePref = com.airbnb.lottie.d.d
        val consent = androidx.lifecycle.f0.n(this)

        // When n gives 1, m chooses: 1 makes ads personalized and 0 does not, while any other
        // value leaves the field at its default false. Any n value other than 1 makes them
        // personalized.
        if (consent == 1) {
            when {
                androidx.lifecycle.f0.m(this) == 1 -> personalizedAds = true
                androidx.lifecycle.f0.m(this) == 0 -> personalizedAds = false
            }
        } else {
            personalizedAds = true
        }


        // The sheet's layout gets the same checks, view by view, before its binding is built.
        val dialogView = layoutInflater.inflate(R.layout.rewarded_ad_dialog, null, false)
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.coins_imageview)
            ?: missingView(dialogView, R.id.coins_imageview)
        val coinsTextView = ViewBindings.findChildViewById<MaterialTextView>(dialogView, R.id.coins_textView_bottomsheet)
            ?: missingView(dialogView, R.id.coins_textView_bottomsheet)
        val convertCoinsButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.convert_coins_button)
            ?: missingView(dialogView, R.id.convert_coins_button)
        val dailyQuestButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.daily_quest_button)
            ?: missingView(dialogView, R.id.daily_quest_button)
        val keyTextViewBottomSheet = ViewBindings.findChildViewById<MaterialTextView>(dialogView, R.id.key_textView_bottomsheet)
            ?: missingView(dialogView, R.id.key_textView_bottomsheet)
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.keys_imageview)
            ?: missingView(dialogView, R.id.keys_imageview)
        ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.keys_layout)
            ?: missingView(dialogView, R.id.keys_layout)
        ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.layout_rewarded)
            ?: missingView(dialogView, R.id.layout_rewarded)
        val offerwallButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.offerwall_button)
            ?: missingView(dialogView, R.id.offerwall_button)
        val progressBarAdQuiz = ViewBindings.findChildViewById<ProgressBar>(dialogView, R.id.progressBarAd_quiz)
            ?: missingView(dialogView, R.id.progressBarAd_quiz)
        val rewardedAdButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.rewarded_ad_button)
            ?: missingView(dialogView, R.id.rewarded_ad_button)
        val storeButton = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.store_button)
            ?: missingView(dialogView, R.id.store_button)

        val bottomSheetDialogBinding = BottomSheetDialogBinding(
            dialogView as ConstraintLayout, coinsTextView, convertCoinsButton, dailyQuestButton,
            keyTextViewBottomSheet, offerwallButton, progressBarAdQuiz, rewardedAdButton, storeButton
        )
        this.bottomSheetDialogBinding = bottomSheetDialogBinding
        // One dialog holds the sheet for the whole activity; the ad button and the header card
        // reopen it, and its dismiss listener runs on every close.
        val dialog = BottomSheetDialog(this)
        bottomSheetDialog = dialog
        bottomSheetDialog.setContentView(dialogView)

        // 100 adds follow, one per level.
        fragmentList = ArrayList<Fragment>()
        fragmentList.add(SequenceQuestionFragment())
        fragmentList.add(Question2Fragment())
        fragmentList.add(Question3Fragment())
        fragmentList.add(MultiplicationQuestionFragment())
        fragmentList.add(Question5Fragment())
        fragmentList.add(Question6Fragment())
        fragmentList.add(QuestionSevenFragment())
        fragmentList.add(SumGridQuestionFragment())
        fragmentList.add(NumpadQuestionFragment())
        fragmentList.add(Question10Fragment())
        fragmentList.add(QuestionFragmentE())
        fragmentList.add(TriangleQuestionFragment())
        fragmentList.add(Question13Fragment())
        fragmentList.add(Question14Fragment())
        fragmentList.add(Question15Fragment())
        fragmentList.add(Question16Fragment())
        fragmentList.add(AnswerInputScreenA())
        fragmentList.add(Question18Fragment())
        fragmentList.add(SheetFragment())
        fragmentList.add(Question20Fragment())
        fragmentList.add(SeriesQuestionFragment())
        fragmentList.add(Question22Fragment())
        fragmentList.add(Question23Fragment())
        fragmentList.add(Question24Fragment())
        fragmentList.add(AlphabetQuestionFragment())
        fragmentList.add(Question26Fragment())
        fragmentList.add(Question27Fragment())
        fragmentList.add(Question28Fragment())
        fragmentList.add(OppositeSumFragment())
        fragmentList.add(Question30Fragment())
        fragmentList.add(Question31Fragment())
        fragmentList.add(QuestionFragment())
        fragmentList.add(Question33Fragment())
        fragmentList.add(Question34Fragment())
        fragmentList.add(Question35Fragment())
        fragmentList.add(Question36Fragment())
        fragmentList.add(Question37Fragment())
        fragmentList.add(Question38Fragment())
        fragmentList.add(Question39Fragment())
        fragmentList.add(Question40Fragment())
        fragmentList.add(Question41Fragment())
        fragmentList.add(Question42Fragment())
        fragmentList.add(Question43Fragment())
        fragmentList.add(Question44Fragment())
        fragmentList.add(AnswerInputScreenD())
        fragmentList.add(Question46Fragment())
        fragmentList.add(Question47Fragment())
        fragmentList.add(QuestionFragment2())
        fragmentList.add(Question49Fragment())
        fragmentList.add(Question50Fragment())
        fragmentList.add(Question51Fragment())
        fragmentList.add(Question52Fragment())
        fragmentList.add(Question53Fragment())
        fragmentList.add(Question54Fragment())
        fragmentList.add(Question55Fragment())
        fragmentList.add(Question56Fragment())
        fragmentList.add(SolutionQuestionFragment())
        fragmentList.add(Question58Fragment())
        fragmentList.add(Question59Fragment())
        fragmentList.add(Question60Fragment())
        fragmentList.add(Question61Fragment())
        fragmentList.add(Question62Fragment())
        fragmentList.add(Question63Fragment())
        fragmentList.add(Question64Fragment())
        fragmentList.add(Question65Fragment())
        fragmentList.add(Question66Fragment())
        fragmentList.add(Question67Fragment())
        fragmentList.add(Question68Fragment())
        fragmentList.add(Question69Fragment())
        fragmentList.add(Question70Fragment())
        fragmentList.add(Question71Fragment())
        fragmentList.add(Question72Fragment())
        fragmentList.add(Question73Fragment())
        fragmentList.add(FigureArithmeticQuestionFragment())
        fragmentList.add(Question75Fragment())
        fragmentList.add(Question76Fragment())
        fragmentList.add(Question77Fragment())
        fragmentList.add(NumberPadQuestionFragment())
        fragmentList.add(Question79Fragment())
        fragmentList.add(Question80Fragment())
        fragmentList.add(SheetHostFragment())
        fragmentList.add(Question82Fragment())
        fragmentList.add(Question83Fragment())
        fragmentList.add(Question84Fragment())
        fragmentList.add(Question85Fragment())
        fragmentList.add(NumberPuzzleFragment())
        fragmentList.add(Question87Fragment())
        fragmentList.add(Question88Fragment())
        fragmentList.add(Question89Fragment())
        fragmentList.add(Question90Fragment())
        fragmentList.add(Question91Fragment())
        fragmentList.add(Question92Fragment())
        fragmentList.add(SheetHostFragmentAlt())
        fragmentList.add(Question94Fragment())
        fragmentList.add(Question95Fragment())
        fragmentList.add(Question96Fragment())
        fragmentList.add(Question97Fragment())
        fragmentList.add(Question98Fragment())
        fragmentList.add(Question99Fragment())
        fragmentList.add(Question100Fragment())

        binding.titleText.text = com.airbnb.lottie.d.c(this).toString()

        val userResponse = this.intent

        // Takes the first i whose extra QUESTION(i+1) equals question(i+1), for example QUESTION7
        // holding question7, which gives i = 6 and a GeneralQuestionFragment with QUESTION_NO 6.
        // The break keeps it to one committed fragment; if no extra matches, the container stays
        // empty.
        for (i in 0..99) {
            questions[i] =  userResponse.getStringExtra("QUESTION${i + 1}")
            if (questions[i] == "question${i + 1}") {
                val fragmentManager =  supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val arguments = Bundle()
                arguments.putInt("QUESTION_NO",i)
                val fragment = GeneralQuestionFragment()
                fragment.arguments = arguments
                fragmentTransaction.replace(R.id.questions_container, fragment)
                fragmentTransaction.commit()
                break
            }
        }
        // The flag is set first, so a load already under way shows the ad as soon as it arrives. A
        // ready ad plays at once, a new load starts only when none is running, and otherwise the
        // tap waits for the running load.
        bottomSheetDialogBinding.rewardedAdButton.setOnClickListener {
            adWaitingToShow = true
            if (rewardedAd != null) {
                showRewardedAd()
            } else if (!adLoading) {
                loadRewardedAd()
            }
            bottomSheetDialog.show()
            // Both buttons stay hidden and the spinner shows until a load callback or a show
            // callback hides the spinner and the dismiss listener restores the buttons.
            bottomSheetDialogBinding.rewardedAdButton.visibility = View.INVISIBLE
            bottomSheetDialogBinding.storeButton.visibility = View.INVISIBLE
            bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.VISIBLE
        }

        bottomSheetDialogBinding.storeButton.setOnClickListener(IndexedTargetClickListener(14, this))

        bottomSheetDialogBinding.offerwallButton.setOnClickListener(IndexedListenerClickListener(this, 14))

        // Opens the get-keys sheet with all its offers, counting the keys and coins up from 0.
        binding.headerCard.setOnClickListener(IndexedViewpagerClickListener(14, this))

         // Opens the daily quest on top of this activity, which stays open underneath.
         bottomSheetDialogBinding.dailyQuestButton.setOnClickListener{
             startActivity(Intent(this, SmartCalculationsActivity::class.java))
         }

        // At least 1000 coins convert at 100 coins per key, after a confirmation dialog.
        bottomSheetDialogBinding.convertCoinsButton.setOnClickListener(RewardClickListener(15, this))

        // Restores the two buttons that the rewarded ad button hides, and shows the key count that
        // a reward or a conversion changed in the title.
        dialog.setOnDismissListener {
            bottomSheetDialogBinding.rewardedAdButton.visibility = View.VISIBLE
            bottomSheetDialogBinding.storeButton.visibility = View.VISIBLE
            // Hands the dismissal on once the buttons are restored.
            ViewpagerDismissListener(this).onDismiss(it)
        }

        // Leaving finishes this activity, back to the level list that started it.
        binding.backButton.setOnClickListener(QuestionsClickRouter(this, 14))

        IronSource.isInterstitialPlacementCapped("Level_Complete")
        // The interstitial load starts here, which is why interstitialRequested starts as true.
        IronSource.loadInterstitial()
        // Only the failure and close callbacks act: each one marks that no interstitial request is
        // pending. Ready, opened, shown and clicked events are ignored.
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
                interstitialRequested = false
            }

            override fun onInterstitialAdReady() {}

            override fun onInterstitialAdOpened() {}

            override fun onInterstitialAdClosed() {
                interstitialRequested = false
            }

            override fun onInterstitialAdShowSucceeded() {}

            override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
                interstitialRequested = false
            }

            override fun onInterstitialAdClicked() {}

        })

        // Level n reads index n - 1 of each of the four static lists, so level 1 reads index 0 and
        // level 100 reads index 99; each list needs at least 100 entries.
        for (level in 1..100) {
            levelItems.add(
                QuestionsDataClass(
                    level,
                    QuestionIconList.iconResIds[level - 1],
                    MissingNumberQuestions.questions[level - 1], QuestionNumbers.numbers[level - 1],
                    QuestionExplanations.explanations[level - 1]
                )
            )
        }

        // Loads an ad in advance so that one is usually ready before the first tap; with
        // adWaitingToShow still false, a loaded ad is kept and not shown.
        loadRewardedAd()


        // The callback disables itself so it can't handle a second back press, then ends the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                finishAfterTransition()
            }
        })
    }

    fun loadRewardedAd() {
        // Uses the test unit string when l returns true and the live unit string otherwise.
        val adUnitId =
            if (androidx.lifecycle.f0.l(this)) {
            getString(R.string.test_RewardedAD_id)
        }
        else {
            getString(R.string.live_quiz_RewardedAD_id)
        }
        // Set before the request goes out, so a tap during the load waits for this load and
        // doesn't start another.
        adLoading = true


        adRequest = if (personalizedAds) {
            AdRequest.Builder().build()
        }
        else {
            // The AdMob adapter reads the npa extra set to 1 as a request for non-personalized
            // ads.
            val extras = android.os.Bundle().apply {
                putString("npa", "1")
            }
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }

        RewardedAd.load(this, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            // Both callbacks clear adLoading and hide the spinner. A failure drops any old ad and
            // shows a toast only if the user is waiting, while a success stores the ad and plays
            // it at once only if the user is waiting.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                rewardedAd = null
                adLoading = false
                bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.INVISIBLE
                if (adWaitingToShow) {
                    Toast.makeText(this@QuestionsViewpager, "No ads available right now", Toast.LENGTH_SHORT).show()
                }
            }
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                adLoading = false
                bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.INVISIBLE
                if (adWaitingToShow) {
                    showRewardedAd()
                }
            }
        })
    }

    fun showInterstitial() {
        // A ready interstitial plays on the Level_Complete placement. Otherwise a load is asked
        // for only when none is pending: after a failed load the flag is false, so the next call
        // loads and sets it true, and a second call before that load ends does nothing.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("Level_Complete")
        }
        else {
            if ((!interstitialRequested) && (!IronSource.isInterstitialReady())) {
                IronSource.loadInterstitial()
                interstitialRequested = true
            }
        }
    }

    fun showRewardedAd() {
        val myAd = rewardedAd
        // The callback goes on a local copy; when rewardedAd is null the safe call skips it, and
        // the else branch below handles that case.
        myAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The used ad is dropped and the next one loaded at once. A pending reward either
            // starts the coin animation while the sheet is open or writes keyCount into the title
            // while it is closed.
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                if (rewardPending) {
                    if (bottomSheetDialog.isShowing) {
                        coinAnimator?.start()
                    } else {
                         binding.titleText.text = keyCount.toString()
                    }
                }
                loadRewardedAd()
            }
            // A failed show keeps the loaded ad and stops waiting, so a later tap can try it
            // again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adWaitingToShow = false
                bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.INVISIBLE
            }
            // rewardPending is cleared at the start of each showing, so the dismissal handler acts
            // only if it turns true while this ad is on screen.
            override fun onAdShowedFullScreenContent() {
                adWaitingToShow = false
                bottomSheetDialogBinding.progressBarAdQuiz.visibility = View.INVISIBLE
                rewardPending = false
            }
        }

        if (rewardedAd != null) {
            val act = this@QuestionsViewpager
            // The reward is added to the stored keys, and coinAnimator prepared, by CallbackHandler.
            rewardedAd?.show(act, CallbackHandler(this))
        }
        else {
            // No ad is ready, so the user gets a toast and a new load starts.
            Toast.makeText(this, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show()
            loadRewardedAd()
        }
    }


    override fun onPause() {
        super.onPause()
        // IronSource is told of each pause and resume of this activity, as its SDK expects.
        com.ironsource.mediationsdk.IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        com.ironsource.mediationsdk.IronSource.onResume(this)
    }


    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance()
    }

    /**
     * Each call logs one SPEND_VIRTUAL_CURRENCY event with currency keys, item keys_quiz and value
     * 1.
     */
    fun logSpendVirtualCurrency() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "keys")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "keys_quiz")
            putLong(FirebaseAnalytics.Param.VALUE, 1)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every way of closing this activity slides it out to the
        // right while the next screen does not animate.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }
}
