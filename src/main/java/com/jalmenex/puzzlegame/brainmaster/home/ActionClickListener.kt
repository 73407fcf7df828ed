/*
 * Handles three kinds of click, picked by code: opening a link from GamesFragment as a browser
 * intent carrying Custom Tabs extras, offering a rewarded ad from a Result screen after closing
 * its dialog, and wiping saved statistics for StatsDialogFragment. The untyped data and extra
 * arguments are cast only when the view is tapped, so a wrong pairing shows up then as a
 * ClassCastException. The ad path tries ConsentManager's loaded rewarded ad first, then a
 * time-gated Unity ad, and otherwise shows a toast.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat

import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.RewardAdCallback
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.Result
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.RewardEarnedListener
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.UnityRewardListener
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.StatsDialogFragment
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.unity3d.ads.UnityAds

import kotlin.jvm.internal.Ref

/**
 * Code 0 expects a GamesFragment and a String URL, code 1 a Dialog and a Result, and any other
 * code a StatsDialogFragment and a Dialog, as data and extra respectively.
 */
class ActionClickListener(private val data: View.OnCreateContextMenuListener, private val extra: Any, private val code: Int) : View.OnClickListener {

    companion object {
        private const val CODE_LINK = 0
        private const val CODE_AD = 1
    }

    override fun onClick(v: View) {
        when (code) {
            CODE_LINK -> {
                // Opens the link in a Custom Tab
                val frag = data as GamesFragment
                val link = extra as String
                val ctx = frag.mContext
                // Without a context there is nothing to start an activity from, so the tap does
                // nothing.
                if (ctx == null) return
                // Any exception, such as no installed app being able to view the link, is
                // swallowed, so a failed launch leaves the tap without visible effect.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // ORing with -16777216 sets every bit of the top byte, which is the alpha
                    // channel of an Android color int, so the toolbar color is fully opaque.
                    val color = ContextCompat.getColor(ctx, R.color.smart_blue) or -16777216
                    val colorBundle = android.os.Bundle().apply { putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color) }
                    // The intent was just created, so this check always passes and the session key
                    // ends up present with a null binder.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        intent.putExtras(android.os.Bundle().apply { BundleCompat.putBinder(this, "android.support.customtabs.extra.SESSION", null) })
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                    intent.putExtras(android.os.Bundle())
                    intent.putExtras(colorBundle)
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                    // What CustomTabsIntent.launchUrl does with the intent built above
                    ctx.startActivity(intent.setData(Uri.parse(link)))
                } catch (ignored: Exception) {
                }
            }
            CODE_AD -> {
                val dialog = data as Dialog
                val act = extra as Result
                // The dialog closes first, whichever ad branch follows.
                dialog.dismiss()
                if (ConsentManager.rewardedAd != null) {
                    // One IntRef starting at 1 is handed to both the callback and the listener, so
                    // they share a single mutable value.
                    val earnedRef = Ref.IntRef().apply { element = 1 }
                    val rewardAdCallback = RewardAdCallback(act, earnedRef)
                    val rewardEarnedListener = RewardEarnedListener(act, earnedRef)
                    act.consentManager
                    ConsentManager.showRewardedAd(act, rewardAdCallback, rewardEarnedListener)
                } else if (SystemClock.elapsedRealtime() - ConsentManager.loadTimeout > 180) {
                    // Reached only when no rewarded ad is loaded; elapsedRealtime counts
                    // milliseconds, so the Unity ad is shown only if more than 180 ms passed since
                    // loadTimeout, e.g. loadTimeout 10000 and now 10100 gives 100 and falls
                    // through to the toast.
                    UnityAds.show(act, "Rewarded_Android", UnityRewardListener(act))
                    // Restamping right after showing makes another tap within 180 ms fall through
                    // to the toast.
                    ConsentManager.loadTimeout = SystemClock.elapsedRealtime()
                } else {
                    Toast.makeText(act, "No ads Available right now", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Clears the saved statistics and resets the counters
                val frag = data as StatsDialogFragment
                val dialog = extra as Dialog
                val helper = frag.statsHelper
                androidx.lifecycle.h0.c(frag.context1).edit().clear().apply()
                // Clearing the stored values does not change what the views already show, so all
                // nine counters, three levels by you, computer and draw, are reset by hand.
                frag.binding.easyYou.setText("0")
                frag.binding.easyComp.setText("0")
                frag.binding.easyDraw.setText("0")
                frag.binding.mediumYou.setText("0")
                frag.binding.mediumComp.setText("0")
                frag.binding.mediumDraw.setText("0")
                frag.binding.hardYou.setText("0")
                frag.binding.hardComp.setText("0")
                frag.binding.hardDraw.setText("0")
                dialog.dismiss()
            }
        }
    }
}
