/*
 * Shows the referral rewards stored under users/<uid> and lets the player claim them one at a
 * time. At start, and whenever Retry is pressed, a connectivity check runs. If the device is
 * online, loadReferralData clears the list and attaches a one-shot ReferralCountListener with no
 * count, which either fills rewardList or shows the invite layout. Tapping a reward reaches
 * onRewardClaimed. That method attaches a listener carrying the current key count, which lowers
 * "R" by one and then calls loadReferralData again. isProcessing keeps a second claim from
 * starting while one is still pending.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.databinding.RecyclerviewRewardRefBinding
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardReferral : AppCompatActivity(), ReferralRewardAdapter.OnRewardClaimListener {
    /**
     * Set true only when a claim query starts. The listener clears it after success, an empty
     * count or a cancel, and the no-internet branches clear it too.
     */
    var isProcessing = false
    lateinit var binding: RecyclerviewRewardRefBinding
    var rewardList: ArrayList<RewardItem2>? = null
    lateinit var adapter: ReferralRewardAdapter
    var user: FirebaseUser? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var saveGamePref: d

    /**
     * Assigned only in loadReferralData when a user is signed in. onRewardClaimed reads it, so it
     * must already be set before any claim.
     */
    lateinit var databaseToCheckExistUsers: DatabaseReference

    override fun onRewardClaimed() {
        // Taps that arrive while a claim is pending are dropped, so "R" is lowered at most once
        // per pending query.
        if (isProcessing) return
        binding.progressBarLayoutRewardReferral.a.visibility = View.VISIBLE
        binding.progressBarLayoutRewardReferral.b.visibility = View.VISIBLE

        // The listener saves this count plus 3 once the decrement succeeds. For example, 5 keys
        // become 8.
        val xCount = saveGamePref.c(this).toString().toInt()

        if (FirebaseAuth.getInstance().currentUser != null) {
            // Set before the coroutine starts, so taps made during the connectivity check are
            // already ignored.
            isProcessing = true
            lifecycleScope.launch(Dispatchers.Main) {
                if (GameUtils.isInternetAvailable()) {
                    Log.i("CONNECTION1", "Internet")
                    databaseToCheckExistUsers
                        .addListenerForSingleValueEvent(ReferralCountListener(this@RewardReferral, xCount))
                } else {
                    Log.i("CONNECTION1", "No Internet")
                    Toast.makeText(this@RewardReferral, "No / Slow Internet Connection", Toast.LENGTH_SHORT).show()
                    binding.progressBarLayoutRewardReferral.a.visibility = View.GONE
                    binding.progressBarLayoutRewardReferral.b.visibility = View.GONE
                    // Cleared so that the player can tap a reward again once the connection is
                    // back.
                    isProcessing = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerviewRewardRefBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        saveGamePref = d.d

        // The adapter and the listener share this one list. The listener appends one RewardItem2
        // for each unit of "R".
        rewardList = ArrayList()
        adapter = ReferralRewardAdapter(rewardList, this)
        val gridLayoutManager = GridLayoutManager(applicationContext, 1)
        binding.recyclerViewReferReward.layoutManager = gridLayoutManager
        binding.recyclerViewReferReward.itemAnimator = DefaultItemAnimator()

        val firebaseAuth = FirebaseAuth.getInstance()
        user = firebaseAuth.currentUser

        // Runs the same check as the Retry button, so the first load and every retry follow one
        // path.
        connectionCheckCoroutine()

        binding.retryRewardButton.setOnClickListener {
            connectionCheckCoroutine()
        }

        binding.recyclerViewReferReward.visibility = View.VISIBLE
        binding.progressBarLayoutRewardReferral.a.visibility = View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener{
            onBackPressedDispatcher.onBackPressed()
        }

        // Only a claim in progress shows b. The initial load shows a alone.
        binding.progressBarLayoutRewardReferral.b.visibility = View.GONE
    }

    fun connectionCheckCoroutine() {
        lifecycleScope.launch {
            if (GameUtils.isInternetAvailable()) {
                Log.i("CONNECTION1", "Internet")
                loadReferralData()
            } else {
                Log.i("CONNECTION1", "No Internet")
                binding.progressBarLayoutRewardReferral.a.visibility = View.GONE
                showNoInternetAnimation(this@RewardReferral)
                // Pressing Retry hides the animation through loadReferralData once the device is
                // online.
                binding.retryRewardButton.visibility = View.VISIBLE
                isProcessing = false
            }
        }
    }

    fun loadReferralData() {
        // The listener appends items rather than replacing them. Clearing here keeps a reload
        // after a claim from stacking the old rewards on top of the new ones.
        rewardList?.clear()
        adapter.notifyDataSetChanged()
        binding.noInternetAnim.visibility = View.GONE
        binding.noInternetConnectionTextview.visibility = View.GONE

        if (user == null) {
            Log.i("CONNECTION1", "User Null")
        } else {
            // Rebuilt from the current uid on every load. Claims then query the same node this
            // load just read.
            databaseToCheckExistUsers = FirebaseDatabase.getInstance().reference.child("users")
                .child(user!!.uid)
            databaseToCheckExistUsers.addListenerForSingleValueEvent(ReferralCountListener(this))

            // Register the back-press handler for this screen
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun showNoInternetAnimation(referralRewardFragment: RewardReferral) {
            val animationView: LottieAnimationView = referralRewardFragment.binding.noInternetAnim
            val s: Int = View.VISIBLE
            animationView.visibility = s
            // With a repeat count of 1, the animation plays through twice and then stops.
            animationView.repeatCount = 1
            animationView.setSpeed(1f)
            animationView.playAnimation()
        }

        fun setInviteClickListener(referralRewardFragment: RewardReferral) {
            // The click listener is attached only when the invite layout is already visible.
            // Otherwise the button gets no listener here.
            if (referralRewardFragment.binding.inviteLayout.visibility == View.VISIBLE) {
                referralRewardFragment.binding.inviteButton.setOnClickListener(ClickDispatcher2(0, referralRewardFragment))
            }
        }
    }

}
