/*
 * Receives Home's pending dynamic link result. With data and a link, it stores the Uri on Home,
 * sets isDeepLinkChecked and saves DEEPLINK and HAS_DEEP_LINK in refCodePrefs. With no data, it
 * restores deepLinkUri from a saved DEEPLINK string and leaves it unchanged if none was saved.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class DeepLinkResultHandler(private val home: Home): Function1<PendingDynamicLinkData?, Unit> {
    override fun invoke(data: PendingDynamicLinkData?) {
        data?.let {
            home.deepLinkUri = it.link
            // link can be null even when data exists; deepLinkUri then becomes null and nothing is
            // saved or restored.
            if (home.deepLinkUri != null) {
                home.isDeepLinkChecked = true
                val editor = home.refCodePrefs!!.edit()
                editor.putString("DEEPLINK", home.deepLinkUri.toString())
                editor.putBoolean("HAS_DEEP_LINK", home.isDeepLinkChecked)
                editor.apply()
            }
        } ?: run {
            // No pending link: fall back to the last stored deep link
            home.refCodePrefs?.getString("DEEPLINK", null)?.let { deep ->
                home.deepLinkUri = Uri.parse(deep)
            }
        }
    }
}
