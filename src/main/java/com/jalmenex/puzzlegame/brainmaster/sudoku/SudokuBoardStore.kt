package com.jalmenex.puzzlegame.brainmaster.sudoku

import android.content.Context
import android.content.SharedPreferences

/**
 * The per-level sudoku board store: each board is a JSON string in a preferences file of its own,
 * under the level's name ("Sudoku N") as file and key.
 */
object SudokuBoardStore {
    fun prefs(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun save(context: Context, name: String, json: String) = prefs(context, name).edit().putString(name, json).apply()
}
