/*
 * Shows a dialog of win, loss and draw counters for easy, medium and hard play, with a reset flow
 * and a native ad. onCreate sets the no-title style. onCreateView inflates the layout into binding
 * and adjusts the window. onViewCreated then fills the nine labels, builds the reset confirmation
 * dialog and passes the ad container to ConsentManager. binding and context1 are lateinit, so
 * nothing may read them before those callbacks have run.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.h0
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.FragmentStatsDialogBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.ResetConfirmLayoutBinding
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.facebook.ads.AdSettings

class StatsDialogFragment : DialogFragment() {

    companion object {
        /**
         * Serves as the default when a counter key is absent, so a counter that was never written
         * reads as 0. It is also the value every counter is reset to.
         */
        const val INITIAL_COUNT = 0
    }
    /**
     * All nine counters are read and reset through statsHelper.c(context1).
     */
    val statsHelper = h0
    /**
     * Assigned in onViewCreated before any listener is registered, so the reset handlers can use
     * it; reading it earlier throws.
     */
    lateinit var context1: Context
    lateinit var binding: FragmentStatsDialogBinding
    private lateinit var consentManager: ConsentManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not in the view callbacks.
        setStyle(STYLE_NO_TITLE, 0)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView: View = layoutInflater.inflate(R.layout.fragment_stats_dialog, container, false)
        binding = FragmentStatsDialogBinding.bind(rootView)

        // The window exists only when the fragment is shown as a dialog. The transparent
        // background leaves only the inflated layout visible. Outside taps no longer dismiss the
        // dialog, so the close button or back press ends it.
        if (dialog?.window != null) {
            dialog?.apply {
                window?.also { window ->
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            dialog?.setCanceledOnTouchOutside(false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared banner reference is cleared only once it was shown; otherwise it
        // outlives this view.
        if (ConsentManager.nativeImpressed) {
            ConsentManager.nativeBannerAd = null
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        consentManager = ConsentManager
        dialog?.window?.attributes?.windowAnimations = R.style.DialogTheme
        context1 = view.context
        // Each label shows one counter. Win and loss keys have the form LEVEL_WIN_COUNT or
        // LEVEL_LOSE_COUNT, while draw keys have the form DRAW_COUNT_LEVEL. These strings must
        // match the ones the reset writes below.
        binding.easyYou.text = statsHelper.c(context1).getInt("EASY_WIN_COUNT", INITIAL_COUNT).toString()
        binding.mediumYou.text = statsHelper.c(context1).getInt("MEDIUM_WIN_COUNT", INITIAL_COUNT).toString()
        binding.hardYou.text = statsHelper.c(context1).getInt("HARD_WIN_COUNT", INITIAL_COUNT).toString()
        binding.easyComp.text = statsHelper.c(context1).getInt("EASY_LOSE_COUNT", INITIAL_COUNT).toString()
        binding.mediumComp.text = statsHelper.c(context1).getInt("MEDIUM_LOSE_COUNT", INITIAL_COUNT).toString()
        binding.hardComp.text = statsHelper.c(context1).getInt("HARD_LOSE_COUNT", INITIAL_COUNT).toString()
        binding.easyDraw.text = statsHelper.c(context1).getInt("DRAW_COUNT_EASY", INITIAL_COUNT).toString()
        binding.mediumDraw.text = statsHelper.c(context1).getInt("DRAW_COUNT_MEDIUM", INITIAL_COUNT).toString()
        binding.hardDraw.text = statsHelper.c(context1).getInt("DRAW_COUNT_HARD", INITIAL_COUNT).toString()

        // The confirmation dialog is built once per view and reused: every tap on resetStats shows
        // the same instance, and both yes and no dismiss it.
        val confirmDialogBinding = ResetConfirmLayoutBinding.inflate(layoutInflater)
        val yes = confirmDialogBinding.yes
        val no = confirmDialogBinding.no
        val confirmDiag = Dialog(context1, android.R.style.Theme_Material_Light_Dialog_Alert)
        confirmDiag.setContentView(confirmDialogBinding.root)
        confirmDiag.window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        binding.close.setOnClickListener { dismiss() }
        binding.resetStats.setOnClickListener { confirmDiag.show() }
        // Zeroes all nine keys, then re-reads them, so the labels show what statsHelper.c now
        // returns rather than an assumed zero.
        yes.setOnClickListener {
            // The lambda apply is Kotlin's scope function over the editor; the bare apply() after
            // it is the editor's own method, which saves the puts.
            statsHelper.c(context1).edit().apply {
                    putInt("EASY_WIN_COUNT", INITIAL_COUNT)
                    putInt("MEDIUM_WIN_COUNT", INITIAL_COUNT)
                    putInt("HARD_WIN_COUNT", INITIAL_COUNT)
                    putInt("EASY_LOSE_COUNT", INITIAL_COUNT)
                    putInt("MEDIUM_LOSE_COUNT", INITIAL_COUNT)
                    putInt("HARD_LOSE_COUNT", INITIAL_COUNT)
                    putInt("DRAW_COUNT_EASY",INITIAL_COUNT)
                    putInt("DRAW_COUNT_MEDIUM", INITIAL_COUNT)
                    putInt("DRAW_COUNT_HARD", INITIAL_COUNT)
                }.apply()
            binding.easyYou.text = statsHelper.c(context1)
                .getInt("EASY_WIN_COUNT", INITIAL_COUNT).toString()
            binding.mediumYou.text = statsHelper.c(context1)
                .getInt("MEDIUM_WIN_COUNT", INITIAL_COUNT).toString()
            binding.easyYou.text = statsHelper.c(context1).getInt("EASY_WIN_COUNT", INITIAL_COUNT)
                .toString()
            binding.hardYou.text = statsHelper.c(context1).getInt("HARD_WIN_COUNT", INITIAL_COUNT)
                .toString()
            binding.easyComp.text = statsHelper.c(context1)
                .getInt("EASY_LOSE_COUNT", INITIAL_COUNT).toString()
            binding.mediumComp.text = statsHelper.c(context1).getInt("MEDIUM_LOSE_COUNT", INITIAL_COUNT).toString()
            binding.hardComp.text = statsHelper.c(context1).getInt("HARD_LOSE_COUNT", INITIAL_COUNT)
                .toString()
            binding.easyDraw.text = statsHelper.c(context1)
                .getInt("DRAW_COUNT_EASY", INITIAL_COUNT).toString()
            binding.mediumDraw.text = statsHelper.c(context1)
                .getInt("DRAW_COUNT_MEDIUM", INITIAL_COUNT).toString()
            binding.hardDraw.text = statsHelper.c(context1).getInt("DRAW_COUNT_HARD", INITIAL_COUNT)
                .toString()
            confirmDiag.dismiss()
        }
        no.setOnClickListener {
            confirmDiag.dismiss()
        }
        // TEST_MODE is read from a separately named preference file and defaults to false when
        // absent. When it is true, the Facebook SDK is switched to debug-build mode before the
        // native ad is requested.
        val sharedPreferences = context1.getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("TEST_MODE", false)) {
            AdSettings.setDebugBuild(true)
        }
        // The shimmer placeholder is stopped and hidden before showNativeAd receives
        // nativeBannerAdContainer.
        binding.shimmerFrameLayoutAd.stopShimmer()
        binding.shimmerFrameLayoutAd.visibility = View.GONE
           consentManager.showNativeAd(context1,  binding.nativeBannerAdContainer)
    }



}
