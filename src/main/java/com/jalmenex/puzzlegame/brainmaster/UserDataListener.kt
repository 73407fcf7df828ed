package com.jalmenex.puzzlegame.brainmaster

import android.widget.Toast
import com.jalmenex.puzzlegame.brainmaster.home.RewardCounts
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Handles the users/<uid> snapshot for the signed-in user; both branches end in openHome.
 */
class UserDataListener(@JvmField val loginActivity: LoginActivity, @JvmField val user: FirebaseUser) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // When the record exists, stored progress is merged into local prefs; otherwise a new user record
        // is written and a sign-up bonus added.
        if (dataSnapshot.exists()) {
            Toast.makeText(loginActivity.applicationContext, "SignInSuccess", 1).show()
            if (dataSnapshot.hasChild("Progress")) {
                val rewardCounts = dataSnapshot.child("Progress").getValue(RewardCounts::class.java) as RewardCounts?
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
        } else if (!dataSnapshot.exists()) {
            Toast.makeText(loginActivity.applicationContext, "SignInSuccess", 1).show()
            val childByPath = FirebaseDatabase.getInstance().reference.child("users").child(user.uid)
            // The referral is stored only when one was given and it is not the user's own uid, so
            // self-referral is not recorded.
            if (loginActivity.referralCode != null && user.uid != loginActivity.referralCode)
                childByPath.child("RB").setValue(loginActivity.referralCode as Any)
            childByPath.child("CE").setValue(0)
            val childRC = childByPath.child("RC")

            val email = loginActivity.currentUser!!.email
            childRC.setValue(if (email != null) email.substring(0, email.indexOf("@")) else "")
            childByPath.child("1st Install Date").setValue(androidx.lifecycle.f0.j(loginActivity).getString("FIRST_TIME_INSTALL_DATE", null))
            childByPath.child("Last Open Date").setValue(androidx.lifecycle.f0.h())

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
     * On error openHome is not called; the error message is shown to the user.
     */
    override fun onCancelled(databaseError: DatabaseError){
        Toast.makeText(loginActivity.applicationContext, databaseError.message, Toast.LENGTH_LONG).show()
    }
}
