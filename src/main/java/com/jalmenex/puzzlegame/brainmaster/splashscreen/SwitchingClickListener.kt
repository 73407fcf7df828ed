/*
 * A click listener whose kind picks the action: 0 accepts the launcher's privacy policy, 1 starts
 * billing for a store product, and any other value runs a wrapped Snackbar action listener and
 * then dismisses the bar. owner and argument are cast by kind without checks, so a mismatched pair
 * throws on click.
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class SwitchingClickListener(val owner: Any, val kind: Int, val argument: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = owner as LauncherActivity
                val dialog = argument as Dialog

                // Set the preferences to indicate that the user accepted the policy
                val editor = activity.preferences.edit()
                // This literal must match LauncherActivity's ACCEPTED key; apply() updates memory
                // at once and writes to disk in the background.
                editor.putBoolean("ACCEPTED", true)
                editor.apply()

                dialog.dismiss()

                // Start the follow-up work and move on to the SplashViewpager screen
                val application = activity.application as BaseApplication
                // The block runs in the launcher's lifecycleScope, which is cancelled when that
                // activity is destroyed after the finish() call below.
                activity.lifecycleScope.launch {
                    com.jalmenex.puzzlegame.brainmaster.splashscreen.ShowDialogCoroutine(activity, application)()
                }
                activity.startActivity(Intent(activity.applicationContext, SplashViewpager::class.java))
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
                activity.finish()
            }
            1 -> {
                // Launch the billing flow for the selected product
                val activity = owner as StoreActivity
                val skuDetail = argument as ProductDetails
                activity.launchBillingFlow(skuDetail)
            }
            else -> {
                // Any kind other than 0 or 1 lands here; the wrapped listener receives the same
                // clicked view.
                val bar = owner as Snackbar
                val listener = argument as View.OnClickListener
                // The wrapped listener runs before the bar is dismissed.
                listener.onClick(v)
                bar.dismiss()
            }
        }
    }
}
