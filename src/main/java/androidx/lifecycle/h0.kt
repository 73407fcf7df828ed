package androidx.lifecycle

import android.content.Context
import android.content.SharedPreferences

/**
 * Tic-tac-toe score counters (this app's own class, which the minifier moved into the lifecycle
 * package): c holds the all-time statistics that the stats dialog shows and resets, d the
 * scoreboard that each game mode shows and the getters read.
 */
object h0 {
    @JvmField
    val b: h0 = this

    fun c(context: Context): SharedPreferences = context.getSharedPreferences("TICTAC_STATS_PREF", Context.MODE_PRIVATE)

    fun d(context: Context): SharedPreferences = context.getSharedPreferences("TICTAC_SCORE_PREF", Context.MODE_PRIVATE)

    private fun count(context: Context, key: String): Int = d(context).getInt(key, 0)

    fun e(context: Context): Int = count(context, "DRAW_COUNT_EASY")
    fun f(context: Context): Int = count(context, "EASY_LOSE_COUNT")
    fun g(context: Context): Int = count(context, "EASY_WIN_COUNT")
    fun h(context: Context): Int = count(context, "DRAW_COUNT_HARD")
    fun i(context: Context): Int = count(context, "HARD_LOSE_COUNT")
    fun j(context: Context): Int = count(context, "HARD_WIN_COUNT")
    fun k(context: Context): Int = count(context, "DRAW_COUNT_MEDIUM")
    fun l(context: Context): Int = count(context, "MEDIUM_LOSE_COUNT")
    fun m(context: Context): Int = count(context, "MEDIUM_WIN_COUNT")
    fun n(context: Context): Int = count(context, "TWO_PLAYER_DRAW")
    fun o(context: Context): Int = count(context, "TWO_PLAYER_PLAYER1_WIN")
    fun p(context: Context): Int = count(context, "TWO_PLAYER_PLAYER2_WIN")
}
