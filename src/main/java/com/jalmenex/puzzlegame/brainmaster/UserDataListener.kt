package com.jalmenex.puzzlegame.brainmaster

import android.widget.Toast
import com.jalmenex.puzzlegame.brainmaster.home.RewardCounts
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.gms.internal.ads.q5

/**
 * Handles the users/<M()> snapshot for the signed-in user; both branches end in openHome.
 */
class UserDataListener(@JvmField val loginActivity: LoginActivity, @JvmField val user: com.google.firebase.auth.e) : com.google.firebase.database.n {
    override fun a(dataSnapshot: q5) {
        // When d() holds, stored progress is merged into local prefs; otherwise a new user record
        // is written and a sign-up bonus added.
        if (dataSnapshot.d()) {
            Toast.makeText(loginActivity.applicationContext, "SignInSuccess", 1).show()
            if (dataSnapshot.f("Progress")) {
                val rewardCounts = dataSnapshot.c("Progress").e(RewardCounts::class.java) as RewardCounts?
                if (rewardCounts != null) {
                    // Keep the higher of the local and the stored progress
                    loginActivity.pref
                    // Example: 40 local coins and 120 stored gives 120, so logging in never lowers
                    // a count.
                    val _coins = Math.max(com.airbnb.lottie.d.b(loginActivity), rewardCounts.coins)
                    loginActivity.pref
                    val _keys = Math.max(com.airbnb.lottie.d.c(loginActivity), rewardCounts.keys)
                    loginActivity.pref
                    val _quiz = Math.max(com.airbnb.lottie.d.d(loginActivity), rewardCounts.quiz)
                    loginActivity.pref
                    val _sudoku = Math.max(com.airbnb.lottie.d.f(loginActivity), rewardCounts.sudoku)
                    loginActivity.pref
                    com.airbnb.lottie.d.g(loginActivity, _coins)
                    loginActivity.pref
                    com.airbnb.lottie.d.h(loginActivity, _keys)
                    loginActivity.pref
                    com.airbnb.lottie.d.i(loginActivity, _quiz)
                    loginActivity.pref
                    com.airbnb.lottie.d.e(loginActivity).edit().putInt("SUDOKU_COMPLETED", _sudoku).apply()
                    GameUtils.saveProgress(loginActivity)
                }
            }
            LoginActivity.openHome(loginActivity)
        } else if (!dataSnapshot.d()) {
            Toast.makeText(loginActivity.applicationContext, "SignInSuccess", 1).show()
            val childByPath = com.google.firebase.database.f.a().b().c("users").c(user.M())
            // The referral is stored only when one was given and it is not the user's own M(), so
            // self-referral is not recorded.
            if (loginActivity.referralCode != null && user.M() != loginActivity.referralCode)
                childByPath.c("RB").e(loginActivity.referralCode as Any)
            childByPath.c("CE").e(0)
            val childRC = childByPath.c("RC")

            val email = loginActivity.user!!.I()
            childRC.e(if (email != null) email.substring(0, email.indexOf("@")) else "")
            childByPath.c("1st Install Date").e(androidx.lifecycle.f0.j(loginActivity).getString("FIRST_TIME_INSTALL_DATE", null))
            childByPath.c("Last Open Date").e(androidx.lifecycle.f0.h())

            // New account: sign-up bonus of 100 coins
            val sharedPreferences = loginActivity.getSharedPreferences("SAVE_GAME_Pref", 0)
            // Example: 50 coins becomes 150.
            val i = sharedPreferences.getInt("COINS", 0) + 100
            loginActivity.getSharedPreferences("SAVE_GAME_Pref", 0).edit().putInt("COINS", i).apply()
            GameUtils.saveProgress(loginActivity)
            LoginActivity.openHome(loginActivity)
        }
    }

    /**
     * Errors are dropped: openHome is not called and no message is shown.
     */
    override fun b(databaseError: com.google.firebase.database.a){}
}
