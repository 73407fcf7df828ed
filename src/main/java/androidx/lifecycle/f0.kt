package androidx.lifecycle

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's settings, consent and install preferences (this app's own class, which the minifier
 * moved into the lifecycle package).
 */
object f0 {
    @JvmField
    val b: f0 = this

    /** Consent prefs: IS_EEA_USER, and IS_CONSENTED as the consent buttons write it. */
    fun e(context: Context): SharedPreferences = context.getSharedPreferences("CONSENT_PREF", Context.MODE_PRIVATE)

    /** True once today's daily spin reward was given. */
    fun f(context: Context): Boolean = j(context).getBoolean("DAILY_REWARD_GIVEN", false)

    /** "dark" or "light". */
    fun g(context: Context): String = i(context).getString("DARK_THEME_NEW", "light") ?: "light"

    /** Today's date as dd/MM/yyyy, the form its readers parse. */
    fun h(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /** Settings: DARK_THEME_NEW, VIBRATION. */
    fun i(context: Context): SharedPreferences = context.getSharedPreferences("SETTINGS_PREF", Context.MODE_PRIVATE)

    /** App state: install date, daily reward, sponsor list, quest date. */
    fun j(context: Context): SharedPreferences = context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)

    /** Math-game totals and the quest reward flag. */
    fun k(context: Context): SharedPreferences = context.getSharedPreferences("TOTAL_SCORE_Pref", Context.MODE_PRIVATE)

    /** Test mode: test ad ids and debug settings. */
    fun l(context: Context): Boolean =
        context.getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", Context.MODE_PRIVATE).getBoolean("TEST_MODE", false)

    /** Personalised-ads consent: 1 yes, 0 no, -1 not chosen. */
    fun m(context: Context): Int = e(context).getInt("IS_CONSENTED", -1)

    /** EEA user: 1 yes, 0 no, -1 unknown. */
    fun n(context: Context): Int = e(context).getInt("IS_EEA_USER", -1)

    fun o(context: Context, loaded: Boolean) = j(context).edit().putBoolean("SPONSER_LIST_LOADED", loaded).apply()
}
