/*
 * After a 50 ms delay, puts a new GamesFragment into Home's home_fragments_container through its
 * fragment manager and sets Home's currentFragment to 1. Because it implements a suspend function
 * type, an instance can be passed directly as a coroutine block.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import com.jalmenex.puzzlegame.brainmaster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BottomNavSetupCoroutine(private val home: Home) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(50)
        val transaction = home.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.home_fragments_container, GamesFragment())
        transaction.commit()
        // commit only schedules the transaction, so currentFragment is already 1 before the
        // fragment is actually attached.
        home.currentFragment = 1
    }
}
