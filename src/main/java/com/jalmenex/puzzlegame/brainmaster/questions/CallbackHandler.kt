package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One class implements several unrelated callbacks. Each method casts target to the type it needs,
 * so an instance works only for the callback that matches its target. Any other method throws
 * ClassCastException.
 */
class CallbackHandler(private val target: Any) : OnUserEarnedRewardListener, SuccessContinuation<Void?, Boolean>,
    com.google.android.datatransport.runtime.synchronization.a.a_2, com.google.firebase.inject.a.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.s.a,
    OnSuccessListener<com.google.firebase.appcheck.a> {

    override fun onUserEarnedReward(item: RewardItem) {
        val viewpager = target as QuestionsViewpager

        val i = QuestionsViewpager.INITIAL_COUNT
        val amount = item.amount
        // rewardPending is set before the analytics logging and the updates that follow.
        viewpager.rewardPending = true
        val instance = FirebaseAnalytics.getInstance(viewpager)
        val bundle = Bundle().apply {
            putString("virtual_currency_name", "keys_quiz_Ad")
            putLong("value", amount.toLong())
        }
        instance.a(bundle, "earn_virtual_currency")
        // keyCount becomes d.c's result plus the reward amount, and that sum is then passed to
        // d.h.
        viewpager.keyCount = com.airbnb.lottie.d.c(viewpager) + amount
        val keys = viewpager.keyCount
        com.airbnb.lottie.d.h(viewpager, keys)
        GameUtils.onRewardApplied(viewpager)
        val values = IntArray(2)
        // The start value is read after d.h has run. If d.c now returns 12 and amount is 5, the
        // count runs from 7 to 12.
        values[0] = com.airbnb.lottie.d.c(viewpager) - amount
        values[1] = viewpager.keyCount
        val animator = ValueAnimator.ofInt(*values)
        // The animator is kept in coinAnimator with a 300 ms delay and a 300 ms duration. It is
        // not started in this method.
        viewpager.coinAnimator = animator
        if (animator != null) {
            animator.setDuration(300L).setInterpolator(DecelerateInterpolator())
            animator.startDelay = 300L
            val update = RewardKeysUpdateListener(viewpager)
            animator.addUpdateListener(update)
        }
    }

    override fun then(o: Void?): Task<Boolean> {
        val remoteConfig = target as com.google.firebase.remoteconfig.c
        val task: Task<com.google.firebase.remoteconfig.internal.e> = remoteConfig.c.b()
        val task1: Task<com.google.firebase.remoteconfig.internal.e> = remoteConfig.d.b()
        // whenAllComplete finishes once both fetches finish, whether they succeed or fail. The
        // follow-up then runs on remoteConfig.b with both tasks in hand.
        return Tasks.whenAllComplete(task, task1)
            .continueWithTask(remoteConfig.b, com.google.firebase.remoteconfig.b(remoteConfig, task, task1))
    }

    override fun b(provider: com.google.firebase.inject.b) {
        val owner = target as com.google.firebase.database.android.b
        val provided = provider.get()
        // The provided value is stored as is; the nullable cast lets a null result through.
        owner.b.set(provided as com.google.firebase.appcheck.interop.a?)
    }

    override fun a(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.d).f()
    }

    /**
     * target must be both a t0.a and a g, because it is cast to each in turn.
     */
    override fun onSuccess(result: com.google.firebase.appcheck.a) {
        val listener = target as com.google.firebase.database.core.t0.a
        val token = result.a()
        (listener as com.google.firebase.database.core.g).a(token)
    }

    override fun apply(arg: Any?): Any? {
        val store = target as com.google.android.datatransport.runtime.scheduling.persistence.s
        val database = arg as SQLiteDatabase
        // Has no WHERE clause, so every dropped-event row is deleted.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        // Sets every row of global_log_event_state to the string form of store.b.a(). The order
        // matters: the dropped rows are cleared before the upload time is recorded.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
        return null
    }
}
