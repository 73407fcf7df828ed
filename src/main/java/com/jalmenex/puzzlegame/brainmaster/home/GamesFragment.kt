/*
 * Builds the home games screen: a horizontal, snapping list of promo banners built over the items
 * list, a promo image loaded from a stored link, and buttons that pass taps to separate click
 * listener classes. onStart starts a Remote Config fetch whose completion goes to
 * RemoteConfigListener. onViewCreated assigns pref and sponserPref before wiring the views, so
 * those fields can be used only after that callback. Banner taps come back through the adapter
 * callbacks: a Spin item leads to a consent dialog, the daily reward dialog or a
 * come-back-tomorrow toast, and any other item opens its link.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.i
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.f0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.GamesBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.HomeClickRouter
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class GamesFragment : Fragment(), DailyRewardAdapter.OnItemClickListener,
    DailyRewardAdapter.OnButtonClickListener {
    /**
     * Set in onAttach, and filled from context in onViewCreated and the click callbacks when it is
     * still null. Code that needs it goes through ?.let, so that code does nothing rather than
     * fail when it is null.
     */
    var mContext: Context? = null
    var remoteConfig: FirebaseRemoteConfig? = null
    lateinit var binding:GamesBinding
    lateinit var sponserPref: i
    /**
     * Handed to DailyRewardAdapter in onViewCreated. The click callbacks index into the list the
     * adapter passes back, not into this field.
     */
    var items: ArrayList<PromoBannerItem> = ArrayList()
    lateinit var pref: f0
    var pendingText: String? = null
    /**
     * The toasts on the host's coins and keys buttons read indices 0 and 3, so reordering this
     * list changes those messages.
     */
    val benefitLines = listOf(
        "Play Math games to earn coins",
        "Play Math games to improve your calculation speed",
        "Practice Questions daily to improve your logic",
        "Invite friends to get Keys"
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GamesBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        return view
    }
    /**
     * Sets the image fully transparent and then fades it to opaque over 1000 ms. The animator
     * starts on its own without start(). The parameter defaults to this fragment.
     */
    fun animateLogoIn(v: GamesFragment = this) {
        v.binding.qurekaImageView.alpha=0f
        v.binding.qurekaImageView.animate().alpha(1f).setDuration(1000).setInterpolator(FastOutSlowInInterpolator())
    }
    override fun onStart() {
        super.onStart()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig?.setConfigSettingsAsync(configSettings)

        // RemoteConfigListener fills the promo banners from the activated values. Passing the
        // activity ties the listener to its lifecycle.
        remoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener(mContext as AppCompatActivity, RemoteConfigListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mContext==null){mContext=context}
        // Both fields are lateinit. They must be assigned here first because everything below and
        // the click callbacks read them.
        sponserPref=i.n
        pref= f0.b
        binding.recyclerViewHome.adapter = mContext?.let { DailyRewardAdapter(it, items, this, this) }
        binding.recyclerViewHome.layoutManager = if (mContext != null) LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        ) else null
        mContext?.let {
            // The fade layout animation is used when SPONSER_LIST_LOADED is true; otherwise
            // recy_layoutanimation is used.
            if (pref.j(it).getBoolean("SPONSER_LIST_LOADED", false)
            ) {
                val controller = AnimationUtils.loadLayoutAnimation(
                    it,
                    R.anim.recy_layoutanimation_fade
                )
                binding.recyclerViewHome.layoutAnimation = controller
            } else {
                val controller = AnimationUtils.loadLayoutAnimation(
                    it,
                    R.anim.recy_layoutanimation
                )
                binding.recyclerViewHome.layoutAnimation = controller
            }
        }
        // LinearSnapHelper settles the horizontal list after a drag or fling so that the item
        // nearest the centre snaps into place.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerViewHome)

        // Both values are read once, when the view is created. An empty or missing image link
        // skips loading entirely.
        val promoImageUrl = mContext?.let{ sponserPref.c(it).getString("QUREKAIMAGELINK", "") }
         val promoUrl = mContext?.let{ sponserPref.c(it).getString("QUREKAGAMELINK", "") }
        Log.d("GAMESFRAGMENT1", "onSuccess: $promoImageUrl")
        if (!promoImageUrl.isNullOrEmpty()) {

            Picasso.get()
                .load(promoImageUrl)
                .into(binding.qurekaImageView, object : Callback {
                    override fun onSuccess() {
                        animateLogoIn(this@GamesFragment)
                        binding.qurekaImageView.setOnClickListener {
                            if (!promoUrl.isNullOrEmpty()) {
                                val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(promoUrl))
                                startActivity(openUrlIntent)
                            }
                        }
                    }
                    override fun onError(e: Exception?) {
                    }
                })


        }
        binding.ticTacButton.setOnClickListener(FragmentClickListener(0, this))
        binding.questionQuizBtn.setOnClickListener(SettingsClickListener(1, this))
        binding.mathGamesButton.setOnClickListener(RouterClickListener(1, this))
        binding.ads.setOnClickListener {
            // This handler reads the link at click time, so it picks up values stored after the
            // view was created. An empty or missing link makes the tap do nothing.
            val gameLink = mContext?.let { sponserPref.c(it).getString("QUREKAGAMELINK", "") }
            if (!gameLink.isNullOrEmpty()) {
                ActionClickListener(this, gameLink, 0).onClick(it)
            }
        }
        binding.rewardRef.setOnClickListener(RewardClickListener(0, this))
        binding.sudokuButton.setOnClickListener(com.jalmenex.puzzlegame.brainmaster.ClickRouter(this, 1))
        binding.inviteButton.setOnClickListener(HomeClickRouter(1, this))
        // The referral sheet belongs to Home; its apply button checks the typed code here.
        (activity as Home).dialogBinding.applyButton.setOnClickListener(InviteClickListener(0, this))
        binding.haveRefCode.setOnClickListener(NavigationClickListener(1, this))
        (activity as Home).binding.coinsButton.setOnClickListener {
            Toast.makeText(mContext, benefitLines[0], Toast.LENGTH_SHORT).show()
        }
        (activity as Home).binding.keysButton.setOnClickListener {
            Toast.makeText(mContext, benefitLines[3], Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Reads LAST_DAILY_REWARD_DATE and compares it with the string returned by pref.h(), parsing
     * both as dd/MM/yyyy, which means only the day counts. If no date is stored, including when
     * mContext is null, the result is false. A later pref.h() date clears DAILY_REWARD_GIVEN and
     * gives false; an earlier one gives true. Equal days, a null parse result and a ParseException
     * all fall through to true. Requires pref to have been assigned in onViewCreated.
     */
    fun isDailyRewardClaimed(): Boolean {
        val sharedPreferences = mContext?.let { pref.j(it) }

        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val lastDailyRewardDate = sharedPreferences?.getString("LAST_DAILY_REWARD_DATE", null)

        if (lastDailyRewardDate != null) {
            try {
                val lastDate = currentDate.parse(lastDailyRewardDate)
                val nextDate = currentDate.parse(pref.h())

               if (nextDate!=null && nextDate.after(lastDate)){
                    mContext?.let {
                        pref.j(it).edit()
                            .putBoolean("DAILY_REWARD_GIVEN", false).apply()
                    }

                    return false }
                if (nextDate!=null&&nextDate.before(lastDate)) {
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return true
        }

        return false
    }

    companion object {
        val REQUEST_CODE: Int = 0
    }

    /**
     * Tapping the last banner shows a toast, and the normal handling below still runs after it. A
     * Spin banner starts the reward flow only when pref.f is false; otherwise the user gets the
     * come-back-tomorrow toast. Any other banner opens its ctaLink with ACTION_VIEW unless the
     * link is empty.
     */
    override fun onButtonClick(mList: List<PromoBannerItem>, position: Int) {
        if (mContext==null){mContext=context}
        if (position == binding.recyclerViewHome.adapter?.itemCount?.minus(1)) {
            Toast.makeText(mContext, "wiil be updated soon", Toast.LENGTH_SHORT).show()
        }
        var fragmentTransaction: FragmentTransaction? = null;
        if (mList[position].ctaText == "Spin") {


            mContext?.let {
                if (!pref.f(it)) {
                    // When both checks match, the consent dialog is shown instead. Because let is
                    // inline, the return leaves onButtonClick itself, so no reward dialog follows.
                    if (pref.n(it) == 1 && pref.m(it) == -1) {
                        val home = activity as Home
                        val binding = AdConsentDialogBinding.inflate(home.layoutInflater)
                        val reminderHelper = home.reminderHelper
                        reminderHelper.showConsentDialog(binding, home)
                        return
                    }
                    val newDialogFragment = DailyRewardDialogFragment()
                    fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
                    if (fragmentTransaction != null) {
                        // The dialog is not cancelable, so back presses and touches outside it do
                        // not dismiss it.
                        newDialogFragment.isCancelable = false

                        newDialogFragment.show(fragmentTransaction!!, null)
                    }


                } else {
                    Toast.makeText(it, "Come back tomorrow for next Spin", Toast.LENGTH_LONG)
                        .show()
                }
            }
        } else {
            if (mList[position].ctaLink != "") {
                val openUrlIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(mList[position].ctaLink))
                startActivity(openUrlIntent)
            }
        }
    }

    /**
     * Follows the same flow as onButtonClick. The last position shows a toast, Spin leads to the
     * consent dialog, the reward dialog or the toast, and any other banner opens its non-empty
     * ctaLink.
     */
    override fun onItemClick(mList: List<PromoBannerItem>, position: Int) {
        if (mContext==null){mContext=context}
       if (position == binding.recyclerViewHome.adapter?.itemCount?.minus(1)) {
            Toast.makeText(mContext, "wiil be updated soon", Toast.LENGTH_SHORT).show()
        }
            var fragmentTransaction: FragmentTransaction? = null;
        if (mList[position].ctaText == "Spin") {


            mContext?.let {
                if (!pref.f(it)) {
                    if (pref.n(it) == 1 && pref.m(it) == -1) {
                        val home = activity as Home
                        val binding = AdConsentDialogBinding.inflate(home.layoutInflater)
                        val reminderHelper = home.reminderHelper
                        reminderHelper.showConsentDialog(binding, home)
                        // This is a non-local return out of onItemClick, so the reward dialog
                        // below is skipped.
                        return
                    }
                    val newDialogFragment = DailyRewardDialogFragment()
                    fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
                    if (fragmentTransaction != null) {
                        newDialogFragment.isCancelable = false

                        newDialogFragment.show(fragmentTransaction!!, null)
                    }


                } else {
                    Toast.makeText(it, "Come back tomorrow for next Spin", Toast.LENGTH_LONG)
                        .show()
                }
            }
        } else {
            if (mList[position].ctaLink != "") {
                val openUrlIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(mList[position].ctaLink))
                startActivity(openUrlIntent)
            }
        }

        }
}
