/*
 * Receives IronSource offerwall callbacks for an OfferwallActivity. Every callback logs under the
 * Ironsource_OfferWall tag. The callbacks that change the screen post a Runnable holding the
 * activity through runOnUiThread, so the view work runs on the main thread.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.util.Log
import android.widget.Toast
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener

class OfferwallCallbackListener(private val activity: OfferwallActivity) : OfferwallListener {

    override fun onGetOfferwallCreditsFailed(error: IronSourceError) {
        Log.d("Ironsource_OfferWall", "onGetOfferwallCreditsFailed :  " + error.errorCode)
        // A failed credit fetch still posts TaskRunnable with code 0 to the UI thread.
        activity.runOnUiThread(TaskRunnable(0, activity))
    }

    override fun onOfferwallAdCredited(creditedAmount: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
        // The credit itself is applied later by OfferwallCreditRunnable on the UI thread; this
        // method returns true at once.
        activity.runOnUiThread(OfferwallCreditRunnable(activity, creditedAmount, totalCredits))
        return true
    }

    override fun onOfferwallAvailable(isAvailable: Boolean) {
        Log.d("Ironsource_OfferWall", "onOfferwallAvailable: $isAvailable")
    }

    override fun onOfferwallClosed() {
        Log.d("Ironsource_OfferWall", "onOfferwallClosed : ")
        // Closing the offerwall requests credits again and posts OfferwallBalanceRunnable with
        // code 1.
        IronSource.getOfferwallCredits()
        activity.runOnUiThread(OfferwallBalanceRunnable(activity, 1))
    }

    override fun onOfferwallOpened() {
        Log.d("Ironsource_OfferWall", "onOfferwallOpened:")
    }

    override fun onOfferwallShowFailed(error: IronSourceError) {
        Log.d("Ironsource_OfferWall", "onOfferwallShowFailed :  " + error.errorMessage)
        // Only error code 520 produces a toast; any other show failure is only logged.
        if (error.errorCode == 520) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }
}
