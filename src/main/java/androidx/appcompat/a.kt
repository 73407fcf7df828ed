package androidx.appcompat

import android.content.Context
import android.content.SharedPreferences

/**
 * The per-level sudoku board store (this app's own class, which the minifier moved into the
 * appcompat package): each board is a JSON string in a preferences file of its own, under the
 * level's name ("Sudoku N") as file and key.
 */
object a {
    fun d(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun g(context: Context, name: String, json: String) = d(context, name).edit().putString(name, json).apply()
}
