package androidx.constraintlayout.widget

import android.content.Context
import android.content.SharedPreferences

/**
 * The sponsor preferences filled from remote config (this app's own class, which the minifier
 * moved into the constraintlayout package).
 */
object i {
    @JvmField
    val n: i = this

    /** Sponsor game links: QUREKAIMAGELINK, QUREKAGAMELINK. */
    fun c(context: Context): SharedPreferences = context.getSharedPreferences("SPONSOR_PREF", Context.MODE_PRIVATE)

    /** Promo card: TITLE, DESC, IMAGELINK, CTATEXT, CTALINK, AD_ATTRIBUTION. */
    fun d(context: Context): SharedPreferences = context.getSharedPreferences("PROMO_PREF", Context.MODE_PRIVATE)
}
