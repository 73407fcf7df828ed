package com.jalmenex.puzzlegame.brainmaster.splashscreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.questions.ClearClickListener
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionsClickHandler

/**
 * The onboarding pager shown once the privacy policy is accepted: three pages, Back and Next
 * buttons, and on the last page a button that opens Home.
 */
class SplashViewpager : AppCompatActivity() {
    lateinit var viewPager: ViewPager2
    lateinit var backButton: MaterialButton
    lateinit var nextButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_viewpager)
        viewPager = findViewById(R.id.viewPager)!!
        backButton = findViewById(R.id.back_button)!!
        nextButton = findViewById(R.id.next_button)!!
        viewPager.adapter = ViewPagerAdapter(this)
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
    }

    /** Rewires the buttons for each page: Back goes one page back, Next one forward or to Home. */
    class PageChangeCallback(val outer: SplashViewpager) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            outer.backButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            outer.backButton.setOnClickListener(ViewClickListener(position, 0, this))
            if (position == outer.viewPager.adapter!!.itemCount - 1) {
                outer.nextButton.setText(R.string.splash_get_started)
                outer.nextButton.setOnClickListener(QuestionsClickHandler(13, SplashPageChangeListener(outer)))
            } else {
                outer.nextButton.setText(R.string.splash_next)
                outer.nextButton.setOnClickListener(ClearClickListener(PAGE_FORWARD, outer))
            }
        }
    }

    /** The pager as the last page's button gets it, to open Home and close the pager. */
    class SplashPageChangeListener(val activity: SplashViewpager)

    companion object {
        /** ClearClickListener moves the pager one page forward for any code past its digit keys. */
        private const val PAGE_FORWARD = 16
    }
}
