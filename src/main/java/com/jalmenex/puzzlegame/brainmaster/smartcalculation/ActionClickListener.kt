/*
 * Turns a view click into one of two actions chosen by type: opening a web page in a Custom Tab
 * with the app's blue toolbar, or passing a product to the store screen's billing flow. The Custom
 * Tab path first puts its extras on a plain intent, then copies them onto a freshly built
 * CustomTabsIntent before launching.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.browser.customtabs.CustomTabsIntent
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity

/**
 * Type 0 needs a Result activity and a String URL; any other type needs a StoreActivity and
 * ProductDetails. Both casts sit outside the try, so a mismatch throws.
 */
class ActionClickListener(val activity: AppCompatActivity, val payload: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val result = activity as Result
                val url = payload as String
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val colorBundle = Bundle()
                    // OR-ing with 0xff000000 sets the alpha byte to full, so a translucent colour
                    // resource still gives an opaque toolbar.
                    colorBundle.putInt(
                        "android.support.customtabs.extra.TOOLBAR_COLOR",
                        ContextCompat.getColor(result, R.color.smart_blue) or 0xff000000.toInt()
                    )
                    // The intent was just created with no extras, so this check is always true and
                    // a null session binder is always added.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        val sessionBundle = Bundle()
                        BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null)
                        intent.putExtras(sessionBundle)
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                    intent.putExtras(Bundle())
                    intent.putExtras(colorBundle)
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                    // putExtras(Intent) copies every extra from the plain intent, overwriting any
                    // entry with the same key on the built intent.
                    val builder = CustomTabsIntent.Builder().build().also { it.intent.putExtras(intent) }
                    builder.launchUrl(
                        result,
                        Uri.parse(url)
                    )
                }catch (e: java.lang.Exception){
                    // Launch failures, such as no app able to open the URL, are printed and
                    // otherwise ignored.
                    e.printStackTrace()
                }
            }
            else -> {
                (activity as StoreActivity).launchBillingFlow(payload as ProductDetails)
            }
        }
    }
}
