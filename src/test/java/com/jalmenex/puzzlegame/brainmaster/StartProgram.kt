package com.jalmenex.puzzlegame.brainmaster

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity
import com.jalmenex.puzzlegame.brainmaster.splashscreen.SplashViewpager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command of the README: Robolectric as the host launches the real LauncherActivity the
 * way Android does, runs the main looper, starts each activity the program asks for, and prints
 * the screens it reaches. Beside the host's part it plays a first-time user: it taps Accept on the
 * privacy dialog and Next through the onboarding pager; the program does the rest by itself.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        println("Screen: ${activity.javaClass.simpleName}")
        repeat(60) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.accept_button)?.performClick()
            (activity as? SplashViewpager)?.nextButton?.performClick()
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, next).setup().get()
                println("Screen: ${type.simpleName}")
            }
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog showing on ${activity.javaClass.simpleName}") }
        println("Reached: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
    }
}
