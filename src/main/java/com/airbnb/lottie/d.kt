package com.airbnb.lottie

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's save-game store (this app's own class, which the minifier moved into Lottie's package):
 * coins, keys, the highest solved brain-teaser level and the sudokus completed, kept in the
 * "SAVE_GAME_Pref" file. Keys and the solved level read -1 until Home first sets them.
 */
object d {
    @JvmField
    val d: d = this

    @JvmStatic
    fun e(context: Context): SharedPreferences = context.getSharedPreferences("SAVE_GAME_Pref", Context.MODE_PRIVATE)

    /** Coins. */
    @JvmStatic
    fun b(context: Context): Int = e(context).getInt("COINS", 0)

    /** Keys. */
    @JvmStatic
    fun c(context: Context): Int = e(context).getInt("KEYS", -1)

    /** Highest solved brain-teaser level. */
    @JvmStatic
    fun d(context: Context): Int = e(context).getInt("QUIZ", -1)

    /** Sudokus completed. */
    @JvmStatic
    fun f(context: Context): Int = e(context).getInt("SUDOKU_COMPLETED", 0)

    @JvmStatic
    fun g(context: Context, coins: Int) = e(context).edit().putInt("COINS", coins).apply()

    @JvmStatic
    fun h(context: Context, keys: Int) = e(context).edit().putInt("KEYS", keys).apply()

    @JvmStatic
    fun i(context: Context, level: Int) = e(context).edit().putInt("QUIZ", level).apply()

    fun getCoins(context: Context): Int = b(context)

    fun setCoins(context: Context, coins: Int) = g(context, coins)
}
