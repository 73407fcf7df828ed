package com.jalmenex.puzzlegame.brainmaster.util

import android.content.Context
import android.net.ConnectivityManager
import com.airbnb.lottie.d
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.home.RewardCounts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the signed-in user's cloud copy of the local progress up to date, and checks the
 * connection. The callers name the one push after their own event; all of them write the same
 * users/<uid>/Progress{keys, coins, quiz, sudoku}.
 */
object GameUtils {
    val auth: FirebaseAuth
        get() = FirebaseAuth.getInstance()

    /** Writes the local progress to users/<uid>/Progress; does nothing when nobody is signed in. */
    fun saveProgress(context: Context) {
        val uid = auth.currentUser?.uid ?: return
        val progress = RewardCounts(d.c(context), d.b(context), d.d(context), d.f(context))
        FirebaseDatabase.getInstance().reference.child("users").child(uid).child("Progress").setValue(progress)
    }

    fun updateUserData(context: Context) = saveProgress(context)
    fun onCoinsChanged(context: Context) = saveProgress(context)
    fun syncCoins(context: Context) = saveProgress(context)
    fun syncKeys(context: Context) = saveProgress(context)
    fun syncProgress(context: Context) = saveProgress(context)
    fun updateCloud(context: Context) = saveProgress(context)
    fun updateStats(context: Context) = saveProgress(context)
    fun onRewardApplied(context: Context) = saveProgress(context)
    fun onVictory(context: Context) = saveProgress(context)
    fun saveGameResults(context: Context) = saveProgress(context)

    /** True when the device has a network that reaches the internet. */
    suspend fun isInternetAvailable(): Boolean = withContext(Dispatchers.IO) {
        val manager = BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        manager?.activeNetworkInfo?.isConnected == true
    }

    suspend fun checkConnection(): Boolean = isInternetAvailable()
}
