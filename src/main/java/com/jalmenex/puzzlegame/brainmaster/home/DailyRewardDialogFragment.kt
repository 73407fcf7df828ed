/*
 * Presents an untitled, non-cancelable dialog with the player's coin count and two buttons, each
 * asking ConsentManager to show an ad for this fragment with a different int code. onAttach keeps
 * the context, and onCreateView builds a DailySpinBinding from the inflated layout. onViewCreated
 * fills pref, saveGamePref and adManager and reads the starting coin count through d.b.
 * DailyRewardAdCallback reads the public fields coinBalance, dayStreak and saveGamePref after an
 * ad closes, so onViewCreated must have run before then.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.jalmenex.puzzlegame.brainmaster.util.DialogWindows
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.f0
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.DailySpinBinding
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics

class DailyRewardDialogFragment : DialogFragment() {

    /**
     * Stays null until onAttach; if it is still null at onViewCreated, coinBalance becomes null
     * and nothing is credited after the ad.
     */
    var attachedContext: Context? = null
    lateinit var pref: f0
    lateinit var binding: DailySpinBinding
    var isPremium = false
    var coinBalance: Int? = DEFAULT_COUNT
    /**
     * Doubled for the reward total, so at the default 0 nothing is added: 40 coins stay 40.
     */
    var dayStreak = 0
    lateinit var saveGamePref: d
    lateinit var adManager: ConsentManager

    companion object {
        const val DEFAULT_COUNT = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the dialog style must be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, 0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.daily_reward, container, false)
        // Fails like generated view binding when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val closeButtonDailyspin = ViewBindings.findChildViewById<View>(view, R.id.close_button_dailyspin) as ImageButton?
            ?: missingView(R.id.close_button_dailyspin)
        // Looked up only so a missing view fails early; the label, heading and imageView5 are not
        // kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.coins_label_daily_spin) as MaterialTextView? ?: missingView(R.id.coins_label_daily_spin)
        val coinsValueDailyspin = ViewBindings.findChildViewById<View>(view, R.id.coins_value_dailyspin) as MaterialTextView?
            ?: missingView(R.id.coins_value_dailyspin)
        val doubleCoinsButton = ViewBindings.findChildViewById<View>(view, R.id.double_coins_button) as MaterialButton?
            ?: missingView(R.id.double_coins_button)
        ViewBindings.findChildViewById<View>(view, R.id.heading) as TextView? ?: missingView(R.id.heading)
        ViewBindings.findChildViewById<View>(view, R.id.imageView5) as ImageView? ?: missingView(R.id.imageView5)
        val spinButton = ViewBindings.findChildViewById<View>(view, R.id.spin_button) as MaterialButton? ?: missingView(R.id.spin_button)
        val spinImage = ViewBindings.findChildViewById<View>(view, R.id.spin_image) as ImageView? ?: missingView(R.id.spin_image)
        this.binding = DailySpinBinding(
            view as ConstraintLayout,
            closeButtonDailyspin,
            coinsValueDailyspin,
            doubleCoinsButton,
            spinButton,
            spinImage
        )
        dialog?.window?.let { DialogWindows.setBackgroundColor(0, it) }
        // Back presses and outside taps cannot close the dialog, so it closes through dismiss(),
        // which the close button calls.
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pref = f0.b
        saveGamePref = d.d
        adManager = ConsentManager.instance
        // Overwrites the default 0 with the result of d.b, or with null when no context is
        // attached.
        val startingCoins = attachedContext?.let { d.b(it) }
        coinBalance = startingCoins
        coinBalance?.let {
            binding.coinsValueDailyspin.text = it.toString()
        }
        binding.spinButton.setOnClickListener {
            adManager.showAd(this,2)
        }
        // Visibility and the listener are set only while isPremium is false, its default;
        // otherwise the button keeps the layout's visibility and has no listener.
        if(!isPremium) {
            binding.closeButtonDailyspin.visibility = View.VISIBLE
            binding.closeButtonDailyspin.setOnClickListener {
                this.dismiss()
            }
        }
        binding.doubleCoinsButton.setOnClickListener {
            adManager.showAd(this,3)
        }
    }

    fun logVirtualCurrencyEarned(value: Long, currencyName: String) {
        // Logs an earn_virtual_currency event with the currency name and amount; requireContext
        // throws IllegalStateException if the fragment is not attached.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString("virtual_currency_name", currencyName)
        bundle.putLong("value", value)
        mFirebaseAnalytics.logEvent("earn_virtual_currency", bundle)
    }



}
